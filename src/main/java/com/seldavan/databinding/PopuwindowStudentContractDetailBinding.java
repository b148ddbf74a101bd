/*
 * Binds the popup layout popuwindow_student_contract_detail, turning its root and six child rows
 * (all LinearLayout) into fields of one object. The two inflate methods create the view tree and
 * hand its root to bind, while bind can also wrap a tree inflated elsewhere. bind looks up the
 * children one by one under the root and stops at the first that is absent. An object therefore
 * exists only when all six were found.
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

public final class PopuwindowStudentContractDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idCancelContract;

  @NonNull
  public final LinearLayout idChangeProduct;

  @NonNull
  public final LinearLayout idFreezeContract;

  @NonNull
  public final LinearLayout idRefundContract;

  @NonNull
  public final LinearLayout idTransferContract;

  @NonNull
  public final LinearLayout idUnfreezeContract;

  /**
   * Private, so instances come only from bind, which has already found every view passed in here.
   */
  private PopuwindowStudentContractDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idCancelContract, @NonNull LinearLayout idChangeProduct,
      @NonNull LinearLayout idFreezeContract, @NonNull LinearLayout idRefundContract,
      @NonNull LinearLayout idTransferContract, @NonNull LinearLayout idUnfreezeContract) {
    this.rootView = rootView;
    this.idCancelContract = idCancelContract;
    this.idChangeProduct = idChangeProduct;
    this.idFreezeContract = idFreezeContract;
    this.idRefundContract = idRefundContract;
    this.idTransferContract = idTransferContract;
    this.idUnfreezeContract = idUnfreezeContract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuwindowStudentContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuwindowStudentContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies layout parameters.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popuwindow_student_contract_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuwindowStudentContractDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found; if
    // id_change_product is absent, id is left at R.id.id_change_product and the four later lookups
    // are skipped.
    missingId: {
      id = R.id.id_cancel_contract;
      LinearLayout idCancelContract = rootView.findViewById(id);
      if (idCancelContract == null) {
        break missingId;
      }

      id = R.id.id_change_product;
      LinearLayout idChangeProduct = rootView.findViewById(id);
      if (idChangeProduct == null) {
        break missingId;
      }

      id = R.id.id_freeze_contract;
      LinearLayout idFreezeContract = rootView.findViewById(id);
      if (idFreezeContract == null) {
        break missingId;
      }

      id = R.id.id_refund_contract;
      LinearLayout idRefundContract = rootView.findViewById(id);
      if (idRefundContract == null) {
        break missingId;
      }

      id = R.id.id_transfer_contract;
      LinearLayout idTransferContract = rootView.findViewById(id);
      if (idTransferContract == null) {
        break missingId;
      }

      id = R.id.id_unfreeze_contract;
      LinearLayout idUnfreezeContract = rootView.findViewById(id);
      if (idUnfreezeContract == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new PopuwindowStudentContractDetailBinding((LinearLayout) rootView, idCancelContract,
          idChangeProduct, idFreezeContract, idRefundContract, idTransferContract,
          idUnfreezeContract);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
