/*
 * Binds the popupwindow_contract_tip layout, a LinearLayout root with two child LinearLayouts
 * exposed as recordLayout and settingLayout. The inflate overloads build the view and pass it to
 * bind, which finds both children and returns a binding or throws with the missing ID.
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

public final class PopupwindowContractTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final LinearLayout settingLayout;

  private PopupwindowContractTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recordLayout, @NonNull LinearLayout settingLayout) {
    this.rootView = rootView;
    this.recordLayout = recordLayout;
    this.settingLayout = settingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowContractTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowContractTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching hands bind the layout root; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.popupwindow_contract_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowContractTipBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // record_layout is tried first, so it is the one reported when neither child exists.
      id = R.id.record_layout;
      LinearLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a LinearLayout throws ClassCastException
      // here.
      return new PopupwindowContractTipBinding((LinearLayout) rootView, recordLayout,
          settingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
