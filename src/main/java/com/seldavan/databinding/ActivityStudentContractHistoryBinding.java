/*
 * Binds the contract-history screen's layout. inflate builds the tree detached and optionally adds
 * it to a parent, then bind finds the shade view and the list by id and wraps them together with
 * the root. A missing child raises a NullPointerException naming its resource.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.rollview.MyListView;

public final class ActivityStudentContractHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View idGrayShadeView;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout idParentLayout;

  @NonNull
  public final MyListView idStudentContractHistoryList;

  private ActivityStudentContractHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull View idGrayShadeView, @NonNull RelativeLayout idParentLayout,
      @NonNull MyListView idStudentContractHistoryList) {
    this.rootView = rootView;
    this.idGrayShadeView = idGrayShadeView;
    this.idParentLayout = idParentLayout;
    this.idStudentContractHistoryList = idStudentContractHistoryList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentContractHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentContractHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done by hand below, so the inflater returns the inflated
    // root rather than parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_student_contract_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentContractHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.id_gray_shade_view;
      View idGrayShadeView = rootView.findViewById(id);
      if (idGrayShadeView == null) {
        break missingId;
      }

      // This cast happens before the list lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when the list is missing.
      RelativeLayout idParentLayout = (RelativeLayout) rootView;

      id = R.id.id_student_contract_history_list;
      MyListView idStudentContractHistoryList = rootView.findViewById(id);
      if (idStudentContractHistoryList == null) {
        break missingId;
      }

      return new ActivityStudentContractHistoryBinding((RelativeLayout) rootView, idGrayShadeView,
          idParentLayout, idStudentContractHistoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
