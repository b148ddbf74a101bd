/*
 * Holds direct references to the two BrandButton children, one BrandTextView and one BrandEditText
 * of the tree inflated from dialog_pin_refund_layout, rooted at a LinearLayout. Both inflate
 * overloads build the tree and pass it to bind. bind looks up the four required IDs in order and
 * builds the instance only if each one is found; otherwise it throws with the name of the first
 * missing ID.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class DialogPinRefundLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idCancleBtn;

  @NonNull
  public final BrandTextView idCurrentNum;

  @NonNull
  public final BrandEditText idInputEdit;

  @NonNull
  public final BrandButton idSubmitBtn;

  private DialogPinRefundLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idCancleBtn, @NonNull BrandTextView idCurrentNum,
      @NonNull BrandEditText idInputEdit, @NonNull BrandButton idSubmitBtn) {
    this.rootView = rootView;
    this.idCancleBtn = idCancleBtn;
    this.idCurrentNum = idCurrentNum;
    this.idInputEdit = idInputEdit;
    this.idSubmitBtn = idSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinRefundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinRefundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root itself. A supplied parent still
    // provides LayoutParams, and the root is added to the parent only on request.
    View root = inflater.inflate(R.layout.dialog_pin_refund_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinRefundLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookup order decides which ID is reported when several are missing. With both
    // R.id.id_input_edit and R.id.id_submit_btn absent, the error names only id_input_edit,
    // because the block breaks at its check first.
    missingId: {
      id = R.id.id_cancle_btn;
      BrandButton idCancleBtn = rootView.findViewById(id);
      if (idCancleBtn == null) {
        break missingId;
      }

      id = R.id.id_current_num;
      BrandTextView idCurrentNum = rootView.findViewById(id);
      if (idCurrentNum == null) {
        break missingId;
      }

      id = R.id.id_input_edit;
      BrandEditText idInputEdit = rootView.findViewById(id);
      if (idInputEdit == null) {
        break missingId;
      }

      id = R.id.id_submit_btn;
      BrandButton idSubmitBtn = rootView.findViewById(id);
      if (idSubmitBtn == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new DialogPinRefundLayoutBinding((LinearLayout) rootView, idCancleBtn, idCurrentNum,
          idInputEdit, idSubmitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
