/*
 * Binds the activity_grade_edit_new layout to typed fields. Both inflate overloads build the view
 * tree and pass it to bind, which resolves twenty-one required children before it constructs the
 * object. A missing ID makes bind throw instead of returning a partial binding, and the error
 * names the first view not found. Every child here is cast to a specific class, so a view of the
 * wrong type at any ID also fails at bind time, with ClassCastException.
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

public final class ActivityGradeEditNewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once; bind calls the constructor only after every
   * lookup is non-null, so callers can rely on these fields without null checks.
   */
  @NonNull
  public final LinearLayout idClassRuleLayout;

  @NonNull
  public final BrandTextView idClassRuleTopTv;

  @NonNull
  public final LinearLayout idClassTimeLayout;

  @NonNull
  public final BrandTextView idClassTimeTopTv;

  @NonNull
  public final LinearLayout idContractStudentLayout;

  @NonNull
  public final BrandButton idDeleteBtn;

  @NonNull
  public final BrandTextView idGradeEditClass;

  @NonNull
  public final LinearLayout idGradeEditClassLayout;

  /**
   * The three BrandEditText fields and this one are cast to BrandEditText in bind, so the layout
   * must use that class or a subclass at these IDs, not the BrandTextView used for the read-only
   * fields.
   */
  @NonNull
  public final BrandEditText idGradeEditClassfee;

  @NonNull
  public final LinearLayout idGradeEditClassroomLayout;

  @NonNull
  public final BrandTextView idGradeEditClassroomname;

  @NonNull
  public final BrandEditText idGradeEditDemoStudentLimit;

  @NonNull
  public final BrandEditText idGradeEditGradenameEdit;

  @NonNull
  public final BrandTextView idGradeEditMoney;

  @NonNull
  public final LinearLayout idGradeEditMoneyLayout;

  @NonNull
  public final BrandTextView idGradeEditMoneyTv;

  @NonNull
  public final BrandEditText idGradeEditStandardStudentLimit;

  @NonNull
  public final BrandTextView idGradeEditTeacher;

  @NonNull
  public final BrandTextView idTopTipBaseMsg;

  @NonNull
  public final BrandTextView idTopTipClassReduce;

  @NonNull
  public final BrandTextView idTopTipClassStudentNumber;

  /**
   * Private so that bind is the only way to build an instance. The arguments follow the order of
   * the call at the end of bind, and with many BrandTextView parameters a swapped pair would
   * compile but point fields at the wrong views.
   */
  private ActivityGradeEditNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idClassRuleLayout, @NonNull BrandTextView idClassRuleTopTv,
      @NonNull LinearLayout idClassTimeLayout, @NonNull BrandTextView idClassTimeTopTv,
      @NonNull LinearLayout idContractStudentLayout, @NonNull BrandButton idDeleteBtn,
      @NonNull BrandTextView idGradeEditClass, @NonNull LinearLayout idGradeEditClassLayout,
      @NonNull BrandEditText idGradeEditClassfee,
      @NonNull LinearLayout idGradeEditClassroomLayout,
      @NonNull BrandTextView idGradeEditClassroomname,
      @NonNull BrandEditText idGradeEditDemoStudentLimit,
      @NonNull BrandEditText idGradeEditGradenameEdit, @NonNull BrandTextView idGradeEditMoney,
      @NonNull LinearLayout idGradeEditMoneyLayout, @NonNull BrandTextView idGradeEditMoneyTv,
      @NonNull BrandEditText idGradeEditStandardStudentLimit,
      @NonNull BrandTextView idGradeEditTeacher, @NonNull BrandTextView idTopTipBaseMsg,
      @NonNull BrandTextView idTopTipClassReduce,
      @NonNull BrandTextView idTopTipClassStudentNumber) {
    this.rootView = rootView;
    this.idClassRuleLayout = idClassRuleLayout;
    this.idClassRuleTopTv = idClassRuleTopTv;
    this.idClassTimeLayout = idClassTimeLayout;
    this.idClassTimeTopTv = idClassTimeTopTv;
    this.idContractStudentLayout = idContractStudentLayout;
    this.idDeleteBtn = idDeleteBtn;
    this.idGradeEditClass = idGradeEditClass;
    this.idGradeEditClassLayout = idGradeEditClassLayout;
    this.idGradeEditClassfee = idGradeEditClassfee;
    this.idGradeEditClassroomLayout = idGradeEditClassroomLayout;
    this.idGradeEditClassroomname = idGradeEditClassroomname;
    this.idGradeEditDemoStudentLimit = idGradeEditDemoStudentLimit;
    this.idGradeEditGradenameEdit = idGradeEditGradenameEdit;
    this.idGradeEditMoney = idGradeEditMoney;
    this.idGradeEditMoneyLayout = idGradeEditMoneyLayout;
    this.idGradeEditMoneyTv = idGradeEditMoneyTv;
    this.idGradeEditStandardStudentLimit = idGradeEditStandardStudentLimit;
    this.idGradeEditTeacher = idGradeEditTeacher;
    this.idTopTipBaseMsg = idTopTipBaseMsg;
    this.idTopTipClassReduce = idTopTipClassReduce;
    this.idTopTipClassStudentNumber = idTopTipClassStudentNumber;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, which bind has already checked by casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-supplied layout params and is not
   * attached.
   */
  @NonNull
  public static ActivityGradeEditNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: with attachToParent true, parent must be non-null, since addView is called on it
   * without a check.
   */
  @NonNull
  public static ActivityGradeEditNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; a non-null parent only supplies layout params,
    // and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_grade_edit_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is shared with callers of bind, so both entry points fail the same way on an
    // incomplete layout.
    return bind(root);
  }

  /**
   * Usable on any view tree, not only one made by inflate, provided it contains every required ID.
   */
  @NonNull
  public static ActivityGradeEditNewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID of the failed lookup is still available after a
    // break.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the block. If the first five
    // IDs resolve but id_delete_btn does not, id equals R.id.id_delete_btn at the throw, and no
    // later lookups run.
    missingId: {
      id = R.id.id_class_rule_layout;
      // findViewById also matches rootView itself if it carries this ID, so the search covers the
      // root and all its descendants.
      LinearLayout idClassRuleLayout = (LinearLayout) rootView.findViewById(id);
      if (idClassRuleLayout == null) {
        break missingId;
      }

      id = R.id.id_class_rule_top_tv;
      BrandTextView idClassRuleTopTv = (BrandTextView) rootView.findViewById(id);
      if (idClassRuleTopTv == null) {
        break missingId;
      }

      id = R.id.id_class_time_layout;
      LinearLayout idClassTimeLayout = (LinearLayout) rootView.findViewById(id);
      if (idClassTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_class_time_top_tv;
      BrandTextView idClassTimeTopTv = (BrandTextView) rootView.findViewById(id);
      if (idClassTimeTopTv == null) {
        break missingId;
      }

      id = R.id.id_contract_student_layout;
      LinearLayout idContractStudentLayout = (LinearLayout) rootView.findViewById(id);
      if (idContractStudentLayout == null) {
        break missingId;
      }

      id = R.id.id_delete_btn;
      // A view found here that is not a BrandButton throws ClassCastException on this line, before
      // the null check runs.
      BrandButton idDeleteBtn = (BrandButton) rootView.findViewById(id);
      if (idDeleteBtn == null) {
        break missingId;
      }

      id = R.id.id_grade_edit_class;
      BrandTextView idGradeEditClass = (BrandTextView) rootView.findViewById(id);
      if (idGradeEditClass == null) {
        break missingId;
      }

      id = R.id.id_grade_edit_class_layout;
      LinearLayout idGradeEditClassLayout = (LinearLayout) rootView.findViewById(id);
      if (idGradeEditClassLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_edit_classfee;
      BrandEditText idGradeEditClassfee = (BrandEditText) rootView.findViewById(id);
      if (idGradeEditClassfee == null) {
        break missingId;
      }

      id = R.id.id_grade_edit_classroom_layout;
      LinearLayout idGradeEditClassroomLayout = (LinearLayout) rootView.findViewById(id);
      if (idGradeEditClassroomLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_edit_classroomname;
      BrandTextView idGradeEditClassroomname = (BrandTextView) rootView.findViewById(id);
      if (idGradeEditClassroomname == null) {
        break missingId;
      }

      id = R.id.id_grade_edit_demoStudentLimit;
      BrandEditText idGradeEditDemoStudentLimit = (BrandEditText) rootView.findViewById(id);
      if (idGradeEditDemoStudentLimit == null) {
        break missingId;
      }

      id = R.id.id_grade_edit_gradename_edit;
      BrandEditText idGradeEditGradenameEdit = (BrandEditText) rootView.findViewById(id);
      if (idGradeEditGradenameEdit == null) {
        break missingId;
      }

      id = R.id.id_grade_edit_money;
      BrandTextView idGradeEditMoney = (BrandTextView) rootView.findViewById(id);
      if (idGradeEditMoney == null) {
        break missingId;
      }

      id = R.id.id_grade_edit_money_layout;
      LinearLayout idGradeEditMoneyLayout = (LinearLayout) rootView.findViewById(id);
      if (idGradeEditMoneyLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_edit_money_tv;
      BrandTextView idGradeEditMoneyTv = (BrandTextView) rootView.findViewById(id);
      if (idGradeEditMoneyTv == null) {
        break missingId;
      }

      id = R.id.id_grade_edit_standardStudentLimit;
      BrandEditText idGradeEditStandardStudentLimit = (BrandEditText) rootView.findViewById(id);
      if (idGradeEditStandardStudentLimit == null) {
        break missingId;
      }

      id = R.id.id_grade_edit_teacher;
      BrandTextView idGradeEditTeacher = (BrandTextView) rootView.findViewById(id);
      if (idGradeEditTeacher == null) {
        break missingId;
      }

      id = R.id.id_top_tip_base_msg;
      BrandTextView idTopTipBaseMsg = (BrandTextView) rootView.findViewById(id);
      if (idTopTipBaseMsg == null) {
        break missingId;
      }

      id = R.id.id_top_tip_class_reduce;
      BrandTextView idTopTipClassReduce = (BrandTextView) rootView.findViewById(id);
      if (idTopTipClassReduce == null) {
        break missingId;
      }

      id = R.id.id_top_tip_class_student_number;
      BrandTextView idTopTipClassStudentNumber = (BrandTextView) rootView.findViewById(id);
      if (idTopTipClassStudentNumber == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; rootView is cast to LinearLayout only
      // at this point, so a root of another type fails after every child was found.
      return new ActivityGradeEditNewBinding((LinearLayout) rootView, idClassRuleLayout,
          idClassRuleTopTv, idClassTimeLayout, idClassTimeTopTv, idContractStudentLayout,
          idDeleteBtn, idGradeEditClass, idGradeEditClassLayout, idGradeEditClassfee,
          idGradeEditClassroomLayout, idGradeEditClassroomname, idGradeEditDemoStudentLimit,
          idGradeEditGradenameEdit, idGradeEditMoney, idGradeEditMoneyLayout, idGradeEditMoneyTv,
          idGradeEditStandardStudentLimit, idGradeEditTeacher, idTopTipBaseMsg, idTopTipClassReduce,
          idTopTipClassStudentNumber);
    }
    // Converts the stored numeric ID into its resource name, so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout and this class disagree about a required view; no binding object is
    // returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
