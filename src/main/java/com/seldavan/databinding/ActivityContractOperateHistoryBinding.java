/*
 * Wraps the views of the activity_contract_operate_history layout in a typed holder whose fields
 * are never null once it is built. inflate inflates the layout, optionally adds it to a parent,
 * and then hands the root to bind. bind finds each of the eleven required ids under that root in a
 * fixed order and only then calls the private constructor. A missing id stops the process with an
 * exception that names it.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityContractOperateHistoryBinding implements ViewBinding {
  /**
   * The layout's root view. bind casts it to LinearLayout, so any other root class causes a
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idContractContinueListview;

  @NonNull
  public final BrandTextView idCustomDateTextview;

  @NonNull
  public final BrandTextView idDataClientAddWeek;

  @NonNull
  public final LinearLayout idDataClientSelectDate;

  @NonNull
  public final LinearLayout idHadAllocationLayout;

  @NonNull
  public final BrandTextView idHadAllocationTv;

  /**
   * Typed as plain View, so callers get only View methods on it without casting it themselves.
   */
  @NonNull
  public final View idHadAllocationView;

  @NonNull
  public final LinearLayout idNoDataTipLayout;

  @NonNull
  public final LinearLayout idNoTipLayout;

  @NonNull
  public final BrandTextView idNoTipTv;

  @NonNull
  public final View idNoTipView;

  /**
   * Reached only from bind after every view has been found. Its parameter order must stay in step
   * with bind's argument list.
   */
  private ActivityContractOperateHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idContractContinueListview,
      @NonNull BrandTextView idCustomDateTextview, @NonNull BrandTextView idDataClientAddWeek,
      @NonNull LinearLayout idDataClientSelectDate,
      @NonNull LinearLayout idHadAllocationLayout, @NonNull BrandTextView idHadAllocationTv,
      @NonNull View idHadAllocationView, @NonNull LinearLayout idNoDataTipLayout,
      @NonNull LinearLayout idNoTipLayout, @NonNull BrandTextView idNoTipTv,
      @NonNull View idNoTipView) {
    this.rootView = rootView;
    this.idContractContinueListview = idContractContinueListview;
    this.idCustomDateTextview = idCustomDateTextview;
    this.idDataClientAddWeek = idDataClientAddWeek;
    this.idDataClientSelectDate = idDataClientSelectDate;
    this.idHadAllocationLayout = idHadAllocationLayout;
    this.idHadAllocationTv = idHadAllocationTv;
    this.idHadAllocationView = idHadAllocationView;
    this.idNoDataTipLayout = idNoDataTipLayout;
    this.idNoTipLayout = idNoTipLayout;
    this.idNoTipTv = idNoTipTv;
    this.idNoTipView = idNoTipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractOperateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractOperateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // The optional attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_contract_operate_history, parent, false);
    // A true flag with a null parent fails here on addView, before any binding is created.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a LinearLayout. Each id is searched through
   * the root and all of its descendants.
   */
  @NonNull
  public static ActivityContractOperateHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still set to that lookup's id. A full run
    // returns from inside the block.
    missingId: {
      // The lookups run in the same order as the fields. If several ids are missing, only the
      // first in this order is reported.
      id = R.id.id_contract_continue_listview;
      ListView idContractContinueListview = rootView.findViewById(id);
      if (idContractContinueListview == null) {
        break missingId;
      }

      id = R.id.id_custom_date_textview;
      BrandTextView idCustomDateTextview = rootView.findViewById(id);
      if (idCustomDateTextview == null) {
        break missingId;
      }

      id = R.id.id_data_client_add_week;
      BrandTextView idDataClientAddWeek = rootView.findViewById(id);
      if (idDataClientAddWeek == null) {
        break missingId;
      }

      id = R.id.id_data_client_select_date;
      LinearLayout idDataClientSelectDate = rootView.findViewById(id);
      if (idDataClientSelectDate == null) {
        break missingId;
      }

      id = R.id.id_had_allocation_layout;
      LinearLayout idHadAllocationLayout = rootView.findViewById(id);
      if (idHadAllocationLayout == null) {
        break missingId;
      }

      id = R.id.id_had_allocation_tv;
      BrandTextView idHadAllocationTv = rootView.findViewById(id);
      if (idHadAllocationTv == null) {
        break missingId;
      }

      id = R.id.id_had_allocation_view;
      // A lookup typed as plain View only needs some view to have this id, so it cannot fail with
      // a class mismatch.
      View idHadAllocationView = rootView.findViewById(id);
      if (idHadAllocationView == null) {
        break missingId;
      }

      id = R.id.id_no_data_tip_layout;
      LinearLayout idNoDataTipLayout = rootView.findViewById(id);
      if (idNoDataTipLayout == null) {
        break missingId;
      }

      id = R.id.id_no_tip_layout;
      LinearLayout idNoTipLayout = rootView.findViewById(id);
      if (idNoTipLayout == null) {
        break missingId;
      }

      id = R.id.id_no_tip_tv;
      BrandTextView idNoTipTv = rootView.findViewById(id);
      if (idNoTipTv == null) {
        break missingId;
      }

      id = R.id.id_no_tip_view;
      View idNoTipView = rootView.findViewById(id);
      if (idNoTipView == null) {
        break missingId;
      }

      // All eleven views were found, so the binding can be built. The root is cast only at this
      // point.
      return new ActivityContractOperateHistoryBinding((LinearLayout) rootView,
          idContractContinueListview, idCustomDateTextview, idDataClientAddWeek,
          idDataClientSelectDate, idHadAllocationLayout, idHadAllocationTv, idHadAllocationView,
          idNoDataTipLayout, idNoTipLayout, idNoTipTv, idNoTipView);
    }
    // Resolves the failing id to its full resource name for the exception message, which is thrown
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
