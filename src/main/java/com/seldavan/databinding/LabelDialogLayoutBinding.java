/*
 * Binds a label_dialog_layout tree to an object holding its LinearLayout root and two
 * BrandTextView children. bind is the single lookup point, used by both inflate overloads, and it
 * either returns a fully populated binding or throws naming the first missing ID.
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

public final class LabelDialogLayoutBinding implements ViewBinding {
  /**
   * Handed out by getRoot; the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idLabelDelTv;

  @NonNull
  public final BrandTextView idLabelModiTv;

  private LabelDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idLabelDelTv, @NonNull BrandTextView idLabelModiTv) {
    this.rootView = rootView;
    this.idLabelDelTv = idLabelDelTv;
    this.idLabelModiTv = idLabelModiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor measured against any
    // container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.label_dialog_layout, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order id_label_del_tv, then id_label_modi_tv. The first null exits the
    // block with id still set to that lookup's ID.
    missingId: {
      id = R.id.id_label_del_tv;
      BrandTextView idLabelDelTv = rootView.findViewById(id);
      if (idLabelDelTv == null) {
        break missingId;
      }

      id = R.id.id_label_modi_tv;
      BrandTextView idLabelModiTv = rootView.findViewById(id);
      if (idLabelModiTv == null) {
        break missingId;
      }

      // Casting the root means a non-LinearLayout root throws ClassCastException here.
      return new LabelDialogLayoutBinding((LinearLayout) rootView, idLabelDelTv, idLabelModiTv);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
