/*
 * Binds the dialog_refund_contract_layout tree: two BrandButton, five BrandTextView and two
 * BrandEditText children of a LinearLayout root are looked up once and kept in final public
 * fields. Both inflate overloads produce the view tree and delegate to bind, which checks the nine
 * IDs one after another. bind constructs the binding only when all nine are present. A missing
 * view ends the search at once and surfaces as a NullPointerException carrying that view's
 * resource name, so callers get either a fully populated binding or none.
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

public final class DialogRefundContractLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idCancleBtn;

  @NonNull
  public final BrandTextView idClasshourRemainTv;

  @NonNull
  public final BrandTextView idClasshourTv;

  @NonNull
  public final BrandTextView idCurrentNum;

  @NonNull
  public final BrandTextView idGiftClasshourRemainTv;

  @NonNull
  public final BrandTextView idGiftClasshourTv;

  @NonNull
  public final BrandEditText idInputEdit;

  @NonNull
  public final BrandEditText idRefundPriceEt;

  @NonNull
  public final BrandButton idSubmitBtn;

  /**
   * Private, so an instance exists only after bind has confirmed that every argument is non-null.
   */
  private DialogRefundContractLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idCancleBtn, @NonNull BrandTextView idClasshourRemainTv,
      @NonNull BrandTextView idClasshourTv, @NonNull BrandTextView idCurrentNum,
      @NonNull BrandTextView idGiftClasshourRemainTv, @NonNull BrandTextView idGiftClasshourTv,
      @NonNull BrandEditText idInputEdit, @NonNull BrandEditText idRefundPriceEt,
      @NonNull BrandButton idSubmitBtn) {
    this.rootView = rootView;
    this.idCancleBtn = idCancleBtn;
    this.idClasshourRemainTv = idClasshourRemainTv;
    this.idClasshourTv = idClasshourTv;
    this.idCurrentNum = idCurrentNum;
    this.idGiftClasshourRemainTv = idGiftClasshourRemainTv;
    this.idGiftClasshourTv = idGiftClasshourTv;
    this.idInputEdit = idInputEdit;
    this.idRefundPriceEt = idRefundPriceEt;
    this.idSubmitBtn = idSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundContractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundContractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the return value is the layout's root rather than the
    // parent. LayoutParams still come from a non-null parent.
    View root = inflater.inflate(R.layout.dialog_refund_contract_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundContractLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If R.id.id_classhour_tv is missing, id already holds that value when the break at its check
    // leaves the block. The six lookups after it are skipped, and the error reports that ID.
    missingId: {
      id = R.id.id_cancle_btn;
      BrandButton idCancleBtn = rootView.findViewById(id);
      if (idCancleBtn == null) {
        break missingId;
      }

      id = R.id.id_classhour_remain_tv;
      BrandTextView idClasshourRemainTv = rootView.findViewById(id);
      if (idClasshourRemainTv == null) {
        break missingId;
      }

      id = R.id.id_classhour_tv;
      BrandTextView idClasshourTv = rootView.findViewById(id);
      if (idClasshourTv == null) {
        break missingId;
      }

      id = R.id.id_current_num;
      BrandTextView idCurrentNum = rootView.findViewById(id);
      if (idCurrentNum == null) {
        break missingId;
      }

      id = R.id.id_gift_classhour_remain_tv;
      BrandTextView idGiftClasshourRemainTv = rootView.findViewById(id);
      if (idGiftClasshourRemainTv == null) {
        break missingId;
      }

      id = R.id.id_gift_classhour_tv;
      BrandTextView idGiftClasshourTv = rootView.findViewById(id);
      if (idGiftClasshourTv == null) {
        break missingId;
      }

      id = R.id.id_input_edit;
      BrandEditText idInputEdit = rootView.findViewById(id);
      if (idInputEdit == null) {
        break missingId;
      }

      id = R.id.id_refund_price_et;
      BrandEditText idRefundPriceEt = rootView.findViewById(id);
      if (idRefundPriceEt == null) {
        break missingId;
      }

      id = R.id.id_submit_btn;
      BrandButton idSubmitBtn = rootView.findViewById(id);
      if (idSubmitBtn == null) {
        break missingId;
      }

      // All nine references are known to be non-null at this point. The root must be a
      // LinearLayout, or the cast throws.
      return new DialogRefundContractLayoutBinding((LinearLayout) rootView, idCancleBtn,
          idClasshourRemainTv, idClasshourTv, idCurrentNum, idGiftClasshourRemainTv,
          idGiftClasshourTv, idInputEdit, idRefundPriceEt, idSubmitBtn);
    }
    // The resource name is looked up only on this failure path, using the id left by the last step
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
