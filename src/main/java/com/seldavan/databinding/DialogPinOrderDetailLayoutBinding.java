/*
 * Wraps the view tree inflated from dialog_pin_order_detail_layout and keeps direct references to
 * its eight BrandTextView children and one BrandButton. Both inflate overloads build the tree and
 * hand it to bind, which looks up each required child by ID. bind constructs the binding only when
 * every child is found; otherwise it throws, naming the first ID that is missing. Instances are
 * immutable once built, and getRoot returns the LinearLayout under which all the fields were
 * found.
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
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Instances come only from bind, because the constructor is private; each field is final and is
 * set exactly once there.
 */
public final class DialogPinOrderDetailLayoutBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind. The cast in bind runs after all child lookups
   * succeed, so a root that is not a LinearLayout fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idOrderDetailPayPrice;

  @NonNull
  public final BrandTextView idOrderDetailPaytime;

  @NonNull
  public final BrandTextView idOrderDetailRefundApplyTime;

  @NonNull
  public final BrandTextView idOrderDetailRefundApplyer;

  @NonNull
  public final BrandTextView idOrderDetailRefundNo;

  @NonNull
  public final BrandTextView idOrderDetailRefundPrice;

  @NonNull
  public final BrandTextView idOrderDetailStatus;

  @NonNull
  public final BrandTextView idOrderDetailTransactionNo;

  @NonNull
  public final BrandButton idSubmitBtn;

  /**
   * Only stores the references. Every null check has already happened in bind before this
   * constructor is reached.
   */
  private DialogPinOrderDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idOrderDetailPayPrice, @NonNull BrandTextView idOrderDetailPaytime,
      @NonNull BrandTextView idOrderDetailRefundApplyTime,
      @NonNull BrandTextView idOrderDetailRefundApplyer,
      @NonNull BrandTextView idOrderDetailRefundNo,
      @NonNull BrandTextView idOrderDetailRefundPrice,
      @NonNull BrandTextView idOrderDetailStatus,
      @NonNull BrandTextView idOrderDetailTransactionNo, @NonNull BrandButton idSubmitBtn) {
    this.rootView = rootView;
    this.idOrderDetailPayPrice = idOrderDetailPayPrice;
    this.idOrderDetailPaytime = idOrderDetailPaytime;
    this.idOrderDetailRefundApplyTime = idOrderDetailRefundApplyTime;
    this.idOrderDetailRefundApplyer = idOrderDetailRefundApplyer;
    this.idOrderDetailRefundNo = idOrderDetailRefundNo;
    this.idOrderDetailRefundPrice = idOrderDetailRefundPrice;
    this.idOrderDetailStatus = idOrderDetailStatus;
    this.idOrderDetailTransactionNo = idOrderDetailTransactionNo;
    this.idSubmitBtn = idSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root layout attributes are not turned into LayoutParams.
    // attachToParent is forced to false because there is no container to add the view to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the call return the layout's own root rather than the
    // parent. A non-null parent still supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_pin_order_detail_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. That case requires a non-null parent, because
      // addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinOrderDetailLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step assigns id before its lookup, so when a break leaves this block, id holds the ID
    // that was not found. Example: if R.id.id_order_detail_paytime is absent, the block exits at
    // that check with id set to it. The seven lookups after it are never run.
    missingId: {
      id = R.id.id_order_detail_pay_price;
      BrandTextView idOrderDetailPayPrice = rootView.findViewById(id);
      if (idOrderDetailPayPrice == null) {
        break missingId;
      }

      id = R.id.id_order_detail_paytime;
      BrandTextView idOrderDetailPaytime = rootView.findViewById(id);
      if (idOrderDetailPaytime == null) {
        break missingId;
      }

      id = R.id.id_order_detail_refund_apply_time;
      BrandTextView idOrderDetailRefundApplyTime = rootView.findViewById(id);
      if (idOrderDetailRefundApplyTime == null) {
        break missingId;
      }

      id = R.id.id_order_detail_refund_applyer;
      BrandTextView idOrderDetailRefundApplyer = rootView.findViewById(id);
      if (idOrderDetailRefundApplyer == null) {
        break missingId;
      }

      id = R.id.id_order_detail_refund_no;
      BrandTextView idOrderDetailRefundNo = rootView.findViewById(id);
      if (idOrderDetailRefundNo == null) {
        break missingId;
      }

      id = R.id.id_order_detail_refund_price;
      BrandTextView idOrderDetailRefundPrice = rootView.findViewById(id);
      if (idOrderDetailRefundPrice == null) {
        break missingId;
      }

      id = R.id.id_order_detail_status;
      BrandTextView idOrderDetailStatus = rootView.findViewById(id);
      if (idOrderDetailStatus == null) {
        break missingId;
      }

      id = R.id.id_order_detail_transaction_no;
      BrandTextView idOrderDetailTransactionNo = rootView.findViewById(id);
      if (idOrderDetailTransactionNo == null) {
        break missingId;
      }

      id = R.id.id_submit_btn;
      BrandButton idSubmitBtn = rootView.findViewById(id);
      if (idSubmitBtn == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast requires the root passed in
      // to be a LinearLayout.
      return new DialogPinOrderDetailLayoutBinding((LinearLayout) rootView, idOrderDetailPayPrice,
          idOrderDetailPaytime, idOrderDetailRefundApplyTime, idOrderDetailRefundApplyer,
          idOrderDetailRefundNo, idOrderDetailRefundPrice, idOrderDetailStatus,
          idOrderDetailTransactionNo, idSubmitBtn);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name, so
    // the exception message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
