/*
 * Binds the item_contract_history layout: inflate creates it, and bind collects five BrandTextView
 * children and one plain View by ID and stores them with the LinearLayout root. Construction
 * happens only after all six lookups return a view, and the first absent ID aborts with a
 * NullPointerException naming it.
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

public final class ItemContractHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idContractCodeTv;

  @NonNull
  public final BrandTextView idContractSaleTv;

  @NonNull
  public final BrandTextView idContractStudentTv;

  @NonNull
  public final BrandTextView idTopIssinTip;

  @NonNull
  public final BrandTextView idTopTimeTip;

  @NonNull
  public final View idView;

  private ItemContractHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idContractCodeTv, @NonNull BrandTextView idContractSaleTv,
      @NonNull BrandTextView idContractStudentTv, @NonNull BrandTextView idTopIssinTip,
      @NonNull BrandTextView idTopTimeTip, @NonNull View idView) {
    this.rootView = rootView;
    this.idContractCodeTv = idContractCodeTv;
    this.idContractSaleTv = idContractSaleTv;
    this.idContractStudentTv = idContractStudentTv;
    this.idTopIssinTip = idTopIssinTip;
    this.idTopTimeTip = idTopTimeTip;
    this.idView = idView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps root as the layout's own root view,
    // which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_contract_history, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, only on request, and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may come from inflate or from an existing tree, since findViewById checks rootView
   * and every descendant.
   */
  @NonNull
  public static ItemContractHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first null. If id_top_issin_tip is missing,
    // the code, sale and student text views are found first, the break leaves id set to
    // id_top_issin_tip, and id_top_time_tip and id_view are not searched.
    missingId: {
      id = R.id.id_contract_code_tv;
      BrandTextView idContractCodeTv = rootView.findViewById(id);
      if (idContractCodeTv == null) {
        break missingId;
      }

      id = R.id.id_contract_sale_tv;
      BrandTextView idContractSaleTv = rootView.findViewById(id);
      if (idContractSaleTv == null) {
        break missingId;
      }

      id = R.id.id_contract_student_tv;
      BrandTextView idContractStudentTv = rootView.findViewById(id);
      if (idContractStudentTv == null) {
        break missingId;
      }

      id = R.id.id_top_issin_tip;
      BrandTextView idTopIssinTip = rootView.findViewById(id);
      if (idTopIssinTip == null) {
        break missingId;
      }

      id = R.id.id_top_time_tip;
      BrandTextView idTopTimeTip = rootView.findViewById(id);
      if (idTopTimeTip == null) {
        break missingId;
      }

      id = R.id.id_view;
      // Typed only as View, so any view carrying this ID is accepted; only its absence fails.
      View idView = rootView.findViewById(id);
      if (idView == null) {
        break missingId;
      }

      return new ItemContractHistoryBinding((LinearLayout) rootView, idContractCodeTv,
          idContractSaleTv, idContractStudentTv, idTopIssinTip, idTopTimeTip, idView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
