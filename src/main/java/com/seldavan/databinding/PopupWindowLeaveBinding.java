/*
 * Binds the popup_window_leave layout: a LinearLayout root and three child LinearLayouts reached
 * through final fields. inflate builds the view tree and forwards its root to bind. bind looks up
 * the three children in a fixed order and constructs the binding only when all of them are
 * present. Callers use getRoot for the popup content and the fields for the children.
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

public final class PopupWindowLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idPopupWindowLeaveAll;

  @NonNull
  public final LinearLayout idPopupWindowLeaveLeave;

  @NonNull
  public final LinearLayout idPopupWindowLeavePending;

  private PopupWindowLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idPopupWindowLeaveAll,
      @NonNull LinearLayout idPopupWindowLeaveLeave,
      @NonNull LinearLayout idPopupWindowLeavePending) {
    this.rootView = rootView;
    this.idPopupWindowLeaveAll = idPopupWindowLeaveAll;
    this.idPopupWindowLeaveLeave = idPopupWindowLeaveLeave;
    this.idPopupWindowLeavePending = idPopupWindowLeavePending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into layout params
    // until the caller attaches it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowLeaveBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run all, leave, pending; with several views missing, the message names the first
      // of these that fails.
      id = R.id.id_popup_window_leave_all;
      LinearLayout idPopupWindowLeaveAll = rootView.findViewById(id);
      if (idPopupWindowLeaveAll == null) {
        break missingId;
      }

      id = R.id.id_popup_window_leave_leave;
      LinearLayout idPopupWindowLeaveLeave = rootView.findViewById(id);
      if (idPopupWindowLeaveLeave == null) {
        break missingId;
      }

      id = R.id.id_popup_window_leave_pending;
      LinearLayout idPopupWindowLeavePending = rootView.findViewById(id);
      if (idPopupWindowLeavePending == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the NullPointerException below when the root is not a
      // LinearLayout.
      return new PopupWindowLeaveBinding((LinearLayout) rootView, idPopupWindowLeaveAll,
          idPopupWindowLeaveLeave, idPopupWindowLeavePending);
    }
    // id now holds the failed lookup's ID, for example R.id.id_popup_window_leave_pending when
    // only the last child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
