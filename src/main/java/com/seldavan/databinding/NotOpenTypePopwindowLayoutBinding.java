/*
 * Binds the not_open_type_popwindow_layout layout, a LinearLayout root with three LinearLayout
 * children, into a holder of final references. inflate builds the tree and hands it to bind, which
 * looks up the three children in order. bind throws on the first missing id, so a returned holder
 * always has all three fields set.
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

public final class NotOpenTypePopwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notOpenTypeAll;

  @NonNull
  public final LinearLayout notOpenTypeExpire;

  @NonNull
  public final LinearLayout notOpenTypeNotExpire;

  private NotOpenTypePopwindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notOpenTypeAll, @NonNull LinearLayout notOpenTypeExpire,
      @NonNull LinearLayout notOpenTypeNotExpire) {
    this.rootView = rootView;
    this.notOpenTypeAll = notOpenTypeAll;
    this.notOpenTypeExpire = notOpenTypeExpire;
    this.notOpenTypeNotExpire = notOpenTypeNotExpire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotOpenTypePopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot itself, for
    // example as a popup's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotOpenTypePopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and attaching is left to the step below;
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.not_open_type_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotOpenTypePopwindowLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      // Order sets which id the error names: if all three children are missing, the message
      // reports not_open_type_all.
      id = R.id.not_open_type_all;
      LinearLayout notOpenTypeAll = rootView.findViewById(id);
      if (notOpenTypeAll == null) {
        break missingId;
      }

      id = R.id.not_open_type_expire;
      LinearLayout notOpenTypeExpire = rootView.findViewById(id);
      if (notOpenTypeExpire == null) {
        break missingId;
      }

      id = R.id.not_open_type_not_expire;
      LinearLayout notOpenTypeNotExpire = rootView.findViewById(id);
      if (notOpenTypeNotExpire == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new NotOpenTypePopwindowLayoutBinding((LinearLayout) rootView, notOpenTypeAll,
          notOpenTypeExpire, notOpenTypeNotExpire);
    }
    // Reached only through a break; the resource name of the failed id makes the message specific.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
