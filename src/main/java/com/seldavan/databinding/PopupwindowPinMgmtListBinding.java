/*
 * Gives typed access to the five LinearLayout children of the popupwindow_pin_mgmt_list layout,
 * four numbered ones and id_pin_mgmt_list_all, plus the LinearLayout root. An instance exists only
 * after bind has found all five, so callers can use every field without null checks. Both inflate
 * methods go through the same bind.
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

public final class PopupwindowPinMgmtListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idPinMgmtList1;

  @NonNull
  public final LinearLayout idPinMgmtList2;

  @NonNull
  public final LinearLayout idPinMgmtList3;

  @NonNull
  public final LinearLayout idPinMgmtList4;

  @NonNull
  public final LinearLayout idPinMgmtListAll;

  private PopupwindowPinMgmtListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idPinMgmtList1, @NonNull LinearLayout idPinMgmtList2,
      @NonNull LinearLayout idPinMgmtList3, @NonNull LinearLayout idPinMgmtList4,
      @NonNull LinearLayout idPinMgmtListAll) {
    this.rootView = rootView;
    this.idPinMgmtList1 = idPinMgmtList1;
    this.idPinMgmtList2 = idPinMgmtList2;
    this.idPinMgmtList3 = idPinMgmtList3;
    this.idPinMgmtList4 = idPinMgmtList4;
    this.idPinMgmtListAll = idPinMgmtListAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowPinMgmtListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent layout parameters and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowPinMgmtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand below, so bind runs on it either
    // way. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popupwindow_pin_mgmt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowPinMgmtListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.id_pin_mgmt_list_1;
      LinearLayout idPinMgmtList1 = rootView.findViewById(id);
      if (idPinMgmtList1 == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_list_2;
      LinearLayout idPinMgmtList2 = rootView.findViewById(id);
      if (idPinMgmtList2 == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_list_3;
      LinearLayout idPinMgmtList3 = rootView.findViewById(id);
      if (idPinMgmtList3 == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_list_4;
      LinearLayout idPinMgmtList4 = rootView.findViewById(id);
      if (idPinMgmtList4 == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_list_all;
      LinearLayout idPinMgmtListAll = rootView.findViewById(id);
      if (idPinMgmtListAll == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout. Binding a view whose class is not LinearLayout throws
      // ClassCastException here, even when all five children exist.
      return new PopupwindowPinMgmtListBinding((LinearLayout) rootView, idPinMgmtList1,
          idPinMgmtList2, idPinMgmtList3, idPinMgmtList4, idPinMgmtListAll);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing id_pin_mgmt_list_3 is reported by that name, not by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
