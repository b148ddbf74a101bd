/*
 * Wraps the list_view_simple_select_item layout, whose RelativeLayout root holds one image view
 * and one text view. Inflation always goes through bind. bind looks up the image view first, then
 * the name text view, and throws on the first one it cannot find.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ListViewSimpleSelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idSimpleImageview;

  @NonNull
  public final BrandTextView idSimpleNameTextview;

  private ListViewSimpleSelectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idSimpleImageview, @NonNull BrandTextView idSimpleNameTextview) {
    this.rootView = rootView;
    this.idSimpleImageview = idSimpleImageview;
    this.idSimpleNameTextview = idSimpleNameTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewSimpleSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewSimpleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_view_simple_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewSimpleSelectItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the resource name can be reported.
    int id;
    missingId: {
      id = R.id.id_simple_imageview;
      // If both children are missing, this is the lookup that fails, so the error names
      // id_simple_imageview.
      ImageView idSimpleImageview = rootView.findViewById(id);
      if (idSimpleImageview == null) {
        break missingId;
      }

      id = R.id.id_simple_name_textview;
      BrandTextView idSimpleNameTextview = rootView.findViewById(id);
      if (idSimpleNameTextview == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a non-RelativeLayout root throws
      // ClassCastException here.
      return new ListViewSimpleSelectItemBinding((RelativeLayout) rootView, idSimpleImageview,
          idSimpleNameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
