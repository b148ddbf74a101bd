/*
 * Binds the layout_student_contract_history_filter view tree to twenty-four typed fields. There
 * are ten LinearLayout, nine BrandTextView, two RelativeLayout, two BrandButton and one ListView.
 * Eight of the LinearLayout fields pair with a BrandTextView of the same stem, such as
 * idGradeLayout and idGradeTv. Both inflate overloads pass the new tree to bind, which resolves
 * each id in alphabetical order and calls the private constructor only when all are found. A
 * missing view stops binding with a NullPointerException naming the first absent id.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class LayoutStudentContractHistoryFilterBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idAftTimeLayout;

  @NonNull
  public final BrandTextView idAftTimeTv;

  /**
   * idAgree and idBack are RelativeLayout, and idAgree is a different view from the BrandButton
   * idSelectAgreeBtn. The declared type must match the view in the layout, or bind throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final RelativeLayout idAgree;

  @NonNull
  public final RelativeLayout idBack;

  @NonNull
  public final LinearLayout idClasshourStatusLayout;

  @NonNull
  public final BrandTextView idClasshourStatusTv;

  @NonNull
  public final LinearLayout idContractLayout;

  @NonNull
  public final BrandTextView idContractTv;

  @NonNull
  public final LinearLayout idGradeLayout;

  @NonNull
  public final BrandTextView idGradeTv;

  @NonNull
  public final LinearLayout idOperatorLayout;

  @NonNull
  public final BrandTextView idOperatorTv;

  /**
   * Unlike the paired rows, this layout and idSelectLayout have no matching text view field, and
   * idTopCenterTv has no matching layout.
   */
  @NonNull
  public final LinearLayout idOtherConditionLayout;

  @NonNull
  public final LinearLayout idPreTimeLayout;

  @NonNull
  public final BrandTextView idPreTimeTv;

  @NonNull
  public final BrandButton idSelectAgreeBtn;

  @NonNull
  public final LinearLayout idSelectLayout;

  /**
   * The only ListView in this binding, taken from the mixed-case id id_select_listView. The R
   * constant must be spelled that way for the lookup to compile.
   */
  @NonNull
  public final ListView idSelectListView;

  @NonNull
  public final BrandButton idSelectResetBtn;

  @NonNull
  public final LinearLayout idSignatureStatusLayout;

  @NonNull
  public final BrandTextView idSignatureStatusTv;

  @NonNull
  public final BrandTextView idTopCenterTv;

  @NonNull
  public final LinearLayout idTypeLayout;

  @NonNull
  public final BrandTextView idTypeTv;

  /**
   * Arguments are positional and must stay in the same order as the argument list in bind. Ten
   * share LinearLayout and nine share BrandTextView, so swapping two of the same type would
   * compile and silently bind the wrong views, for example idGradeTv with idOperatorTv.
   */
  private LayoutStudentContractHistoryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idAftTimeLayout, @NonNull BrandTextView idAftTimeTv,
      @NonNull RelativeLayout idAgree, @NonNull RelativeLayout idBack,
      @NonNull LinearLayout idClasshourStatusLayout, @NonNull BrandTextView idClasshourStatusTv,
      @NonNull LinearLayout idContractLayout, @NonNull BrandTextView idContractTv,
      @NonNull LinearLayout idGradeLayout, @NonNull BrandTextView idGradeTv,
      @NonNull LinearLayout idOperatorLayout, @NonNull BrandTextView idOperatorTv,
      @NonNull LinearLayout idOtherConditionLayout, @NonNull LinearLayout idPreTimeLayout,
      @NonNull BrandTextView idPreTimeTv, @NonNull BrandButton idSelectAgreeBtn,
      @NonNull LinearLayout idSelectLayout, @NonNull ListView idSelectListView,
      @NonNull BrandButton idSelectResetBtn, @NonNull LinearLayout idSignatureStatusLayout,
      @NonNull BrandTextView idSignatureStatusTv, @NonNull BrandTextView idTopCenterTv,
      @NonNull LinearLayout idTypeLayout, @NonNull BrandTextView idTypeTv) {
    this.rootView = rootView;
    this.idAftTimeLayout = idAftTimeLayout;
    this.idAftTimeTv = idAftTimeTv;
    this.idAgree = idAgree;
    this.idBack = idBack;
    this.idClasshourStatusLayout = idClasshourStatusLayout;
    this.idClasshourStatusTv = idClasshourStatusTv;
    this.idContractLayout = idContractLayout;
    this.idContractTv = idContractTv;
    this.idGradeLayout = idGradeLayout;
    this.idGradeTv = idGradeTv;
    this.idOperatorLayout = idOperatorLayout;
    this.idOperatorTv = idOperatorTv;
    this.idOtherConditionLayout = idOtherConditionLayout;
    this.idPreTimeLayout = idPreTimeLayout;
    this.idPreTimeTv = idPreTimeTv;
    this.idSelectAgreeBtn = idSelectAgreeBtn;
    this.idSelectLayout = idSelectLayout;
    this.idSelectListView = idSelectListView;
    this.idSelectResetBtn = idSelectResetBtn;
    this.idSignatureStatusLayout = idSignatureStatusLayout;
    this.idSignatureStatusTv = idSignatureStatusTv;
    this.idTopCenterTv = idTopCenterTv;
    this.idTypeLayout = idTypeLayout;
    this.idTypeTv = idTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudentContractHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudentContractHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, while false leaves attaching to the
    // addView below. With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_student_contract_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudentContractHistoryFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Each miss exits at once, so only the first absent id is reported. For example, if
    // id_pre_time_tv and id_type_tv are both missing, the fourteen lookups before id_pre_time_tv
    // succeed and id stops at R.id.id_pre_time_tv. The later id_type_tv is never checked.
    missingId: {
      id = R.id.id_aft_time_layout;
      LinearLayout idAftTimeLayout = rootView.findViewById(id);
      if (idAftTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_aft_time_tv;
      BrandTextView idAftTimeTv = rootView.findViewById(id);
      if (idAftTimeTv == null) {
        break missingId;
      }

      id = R.id.id_agree;
      RelativeLayout idAgree = rootView.findViewById(id);
      if (idAgree == null) {
        break missingId;
      }

      id = R.id.id_back;
      RelativeLayout idBack = rootView.findViewById(id);
      if (idBack == null) {
        break missingId;
      }

      id = R.id.id_classhour_status_layout;
      LinearLayout idClasshourStatusLayout = rootView.findViewById(id);
      if (idClasshourStatusLayout == null) {
        break missingId;
      }

      id = R.id.id_classhour_status_tv;
      BrandTextView idClasshourStatusTv = rootView.findViewById(id);
      if (idClasshourStatusTv == null) {
        break missingId;
      }

      id = R.id.id_contract_layout;
      LinearLayout idContractLayout = rootView.findViewById(id);
      if (idContractLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_tv;
      BrandTextView idContractTv = rootView.findViewById(id);
      if (idContractTv == null) {
        break missingId;
      }

      id = R.id.id_grade_layout;
      LinearLayout idGradeLayout = rootView.findViewById(id);
      if (idGradeLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_tv;
      BrandTextView idGradeTv = rootView.findViewById(id);
      if (idGradeTv == null) {
        break missingId;
      }

      id = R.id.id_operator_layout;
      LinearLayout idOperatorLayout = rootView.findViewById(id);
      if (idOperatorLayout == null) {
        break missingId;
      }

      id = R.id.id_operator_tv;
      BrandTextView idOperatorTv = rootView.findViewById(id);
      if (idOperatorTv == null) {
        break missingId;
      }

      id = R.id.id_other_condition_layout;
      LinearLayout idOtherConditionLayout = rootView.findViewById(id);
      if (idOtherConditionLayout == null) {
        break missingId;
      }

      id = R.id.id_pre_time_layout;
      LinearLayout idPreTimeLayout = rootView.findViewById(id);
      if (idPreTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_pre_time_tv;
      BrandTextView idPreTimeTv = rootView.findViewById(id);
      if (idPreTimeTv == null) {
        break missingId;
      }

      // This is the button found alongside idSelectLayout, idSelectListView and idSelectResetBtn.
      // Like every lookup here, it searches rootView and its descendants.
      id = R.id.id_select_agree_btn;
      BrandButton idSelectAgreeBtn = rootView.findViewById(id);
      if (idSelectAgreeBtn == null) {
        break missingId;
      }

      id = R.id.id_select_layout;
      LinearLayout idSelectLayout = rootView.findViewById(id);
      if (idSelectLayout == null) {
        break missingId;
      }

      id = R.id.id_select_listView;
      ListView idSelectListView = rootView.findViewById(id);
      if (idSelectListView == null) {
        break missingId;
      }

      id = R.id.id_select_reset_btn;
      BrandButton idSelectResetBtn = rootView.findViewById(id);
      if (idSelectResetBtn == null) {
        break missingId;
      }

      id = R.id.id_signature_status_layout;
      LinearLayout idSignatureStatusLayout = rootView.findViewById(id);
      if (idSignatureStatusLayout == null) {
        break missingId;
      }

      id = R.id.id_signature_status_tv;
      BrandTextView idSignatureStatusTv = rootView.findViewById(id);
      if (idSignatureStatusTv == null) {
        break missingId;
      }

      id = R.id.id_top_center_tv;
      BrandTextView idTopCenterTv = rootView.findViewById(id);
      if (idTopCenterTv == null) {
        break missingId;
      }

      id = R.id.id_type_layout;
      LinearLayout idTypeLayout = rootView.findViewById(id);
      if (idTypeLayout == null) {
        break missingId;
      }

      id = R.id.id_type_tv;
      BrandTextView idTypeTv = rootView.findViewById(id);
      if (idTypeTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout, even when
      // all twenty-four children were found.
      return new LayoutStudentContractHistoryFilterBinding((LinearLayout) rootView, idAftTimeLayout,
          idAftTimeTv, idAgree, idBack, idClasshourStatusLayout, idClasshourStatusTv,
          idContractLayout, idContractTv, idGradeLayout, idGradeTv, idOperatorLayout, idOperatorTv,
          idOtherConditionLayout, idPreTimeLayout, idPreTimeTv, idSelectAgreeBtn, idSelectLayout,
          idSelectListView, idSelectResetBtn, idSignatureStatusLayout, idSignatureStatusTv,
          idTopCenterTv, idTypeLayout, idTypeTv);
    }
    // getResourceName yields the package:type/entry name, so the id_pre_time_tv example ends the
    // message with ":id/id_pre_time_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
