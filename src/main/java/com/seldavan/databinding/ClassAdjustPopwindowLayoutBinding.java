/*
 * Binds class_adjust_popwindow_layout to its two BrandTextViews. inflate builds the tree, bind
 * finds id_class_del_tv and then id_class_modi_tv under the root, and the private constructor
 * stores them with the root cast to LinearLayout. A missing view stops binding with a
 * NullPointerException naming its id.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ClassAdjustPopwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idClassDelTv;

  @NonNull
  public final BrandTextView idClassModiTv;

  private ClassAdjustPopwindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idClassDelTv, @NonNull BrandTextView idClassModiTv) {
    this.rootView = rootView;
    this.idClassDelTv = idClassDelTv;
    this.idClassModiTv = idClassModiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAdjustPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassAdjustPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment happens below so that bind gets the
    // root rather than the parent, which means parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.class_adjust_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassAdjustPopwindowLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // If both text views are missing, only id_class_del_tv is reported, since the search stops
      // at the first null.
      id = R.id.id_class_del_tv;
      BrandTextView idClassDelTv = rootView.findViewById(id);
      if (idClassDelTv == null) {
        break missingId;
      }

      id = R.id.id_class_modi_tv;
      BrandTextView idClassModiTv = rootView.findViewById(id);
      if (idClassModiTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ClassAdjustPopwindowLayoutBinding((LinearLayout) rootView, idClassDelTv,
          idClassModiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
