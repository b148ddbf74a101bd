/*
 * Binds the refund-grade list screen's layout: a LinearLayout root holding a BrandButton and a
 * MyListView. inflate builds the tree and optionally attaches it. bind checks both views by id
 * before the private constructor stores them, and a missing view raises a NullPointerException
 * naming its resource.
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
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandButton;

public final class ActivityStudentContractRefundGradeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idContractRefundGradeBtn;

  @NonNull
  public final MyListView idContractRefundGradeListview;

  private ActivityStudentContractRefundGradeListBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idContractRefundGradeBtn,
      @NonNull MyListView idContractRefundGradeListview) {
    this.rootView = rootView;
    this.idContractRefundGradeBtn = idContractRefundGradeBtn;
    this.idContractRefundGradeListview = idContractRefundGradeListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentContractRefundGradeListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentContractRefundGradeListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned root is this layout and not the
    // parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_student_contract_refund_grade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentContractRefundGradeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out and skips the return while id still names the missing view. For
    // example, if only the list view is absent, id holds R.id.id_contract_refund_grade_listview
    // when the error message is built.
    missingId: {
      id = R.id.id_contract_refund_grade_btn;
      BrandButton idContractRefundGradeBtn = rootView.findViewById(id);
      if (idContractRefundGradeBtn == null) {
        break missingId;
      }

      id = R.id.id_contract_refund_grade_listview;
      MyListView idContractRefundGradeListview = rootView.findViewById(id);
      if (idContractRefundGradeListview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass.
      return new ActivityStudentContractRefundGradeListBinding((LinearLayout) rootView,
          idContractRefundGradeBtn, idContractRefundGradeListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
