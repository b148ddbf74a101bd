/*
 * Wraps popwindow_delete, whose LinearLayout root holds one BrandTextView found by ID. inflate
 * builds the tree and calls bind, which returns the wrapper or throws if that text view is absent.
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

public final class PopwindowDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idClassDelTv;

  private PopwindowDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idClassDelTv) {
    this.rootView = rootView;
    this.idClassDelTv = idClassDelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView attaches the root only when asked, and parent must then
    // not be null.
    View root = inflater.inflate(R.layout.popwindow_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a break always means id_class_del_tv was not found.
      id = R.id.id_class_del_tv;
      BrandTextView idClassDelTv = rootView.findViewById(id);
      if (idClassDelTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PopwindowDeleteBinding((LinearLayout) rootView, idClassDelTv);
    }
    // The exception message ends in the ID's resource name, e.g. id/id_class_del_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
