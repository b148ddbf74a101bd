/*
 * Binds the list header layout, whose RelativeLayout root holds an add-button container, its
 * ImageView and a BrandTextView title. The one-argument inflate delegates with no parent. The
 * three-argument one inflates and optionally attaches. Both hand the view to bind, which checks
 * the three children in order and either returns a binding or throws for the first one absent.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class IncludeNormalListTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idFragmentListAddLl;

  @NonNull
  public final ImageView idFragmentListAddView;

  @NonNull
  public final BrandTextView idFragmentListTitleTextview;

  private IncludeNormalListTopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout idFragmentListAddLl, @NonNull ImageView idFragmentListAddView,
      @NonNull BrandTextView idFragmentListTitleTextview) {
    this.rootView = rootView;
    this.idFragmentListAddLl = idFragmentListAddLl;
    this.idFragmentListAddView = idFragmentListAddView;
    this.idFragmentListTitleTextview = idFragmentListTitleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNormalListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false even when attachToParent is true. A non-null
   * parent supplies layout params, and the explicit addView does the attaching, so parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static IncludeNormalListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_normal_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are by id under rootView, and rootView must be a RelativeLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static IncludeNormalListTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_fragment_list_add_ll;
      LinearLayout idFragmentListAddLl = rootView.findViewById(id);
      if (idFragmentListAddLl == null) {
        break missingId;
      }

      id = R.id.id_fragment_list_add_view;
      ImageView idFragmentListAddView = rootView.findViewById(id);
      if (idFragmentListAddView == null) {
        break missingId;
      }

      id = R.id.id_fragment_list_title_textview;
      BrandTextView idFragmentListTitleTextview = rootView.findViewById(id);
      if (idFragmentListTitleTextview == null) {
        break missingId;
      }

      return new IncludeNormalListTopBinding((RelativeLayout) rootView, idFragmentListAddLl,
          idFragmentListAddView, idFragmentListTitleTextview);
    }
    // id still holds the id whose lookup returned null, because each check assigns id before
    // findViewById and breaks straight out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
