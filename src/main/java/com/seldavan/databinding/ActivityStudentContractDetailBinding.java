/*
 * Wraps the views of the activity_student_contract_detail layout in one object, so callers reach
 * each view through a typed field instead of repeated lookups. Callers either let inflate build
 * the view tree or pass an existing tree to bind. Both paths end in bind, which looks up every
 * view by id and hands them to the private constructor. An object is only built when all lookups
 * succeed, so every public field is non-null and fixed for the binding's lifetime, and getRoot
 * returns the same LinearLayout each time.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Implements ViewBinding, whose getRoot contract lets generic code take the top view of any
 * binding without knowing its layout.
 */
public final class ActivityStudentContractDetailBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts it to LinearLayout, so a layout whose root is another
   * type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idContractDetailCommentLayout;

  @NonNull
  public final BrandTextView idContractDetailCommentTv;

  @NonNull
  public final BrandTextView idContractDetailContractMoney;

  /**
   * An ImageView rather than a BrandTextView, so callers set an image on it, not text.
   */
  @NonNull
  public final ImageView idContractDetailContractState;

  @NonNull
  public final BrandTextView idContractDetailContractTime;

  @NonNull
  public final BrandTextView idContractDetailCourseName;

  @NonNull
  public final BrandTextView idContractDetailCourseState;

  @NonNull
  public final BrandTextView idContractDetailEndTime;

  @NonNull
  public final LinearLayout idContractDetailEnddateLayout;

  @NonNull
  public final BrandTextView idContractDetailExpireDate;

  @NonNull
  public final LinearLayout idContractDetailExpiredateLayout;

  @NonNull
  public final BrandTextView idContractDetailFitCourse;

  @NonNull
  public final BrandTextView idContractDetailFitCoursePresent;

  @NonNull
  public final BrandTextView idContractDetailHistoryOperateTimeTv;

  @NonNull
  public final BrandTextView idContractDetailHistoryOperateTv;

  @NonNull
  public final LinearLayout idContractDetailLeaveCntLayout;

  @NonNull
  public final BrandTextView idContractDetailLeaveCntTv;

  /**
   * Declared as a plain View, so only View methods such as visibility are available on it without
   * a cast.
   */
  @NonNull
  public final View idContractDetailLeaveRuleDashline;

  @NonNull
  public final LinearLayout idContractDetailLeaveTimeLayout;

  @NonNull
  public final BrandTextView idContractDetailLeaveTimeTv;

  @NonNull
  public final BrandTextView idContractDetailPresentRemian;

  @NonNull
  public final BrandTextView idContractDetailPresentTime;

  @NonNull
  public final BrandTextView idContractDetailRemainTime;

  @NonNull
  public final BrandTextView idContractDetailSalesName;

  @NonNull
  public final BrandTextView idContractDetailSignName;

  @NonNull
  public final BrandTextView idContractDetailSignTime;

  @NonNull
  public final BrandTextView idContractDetailStartTime;

  @NonNull
  public final BrandTextView idContractDetailStudentAge;

  @NonNull
  public final BrandTextView idContractDetailStudentGender;

  @NonNull
  public final BrandTextView idContractDetailStudentName;

  @NonNull
  public final BrandTextView idContractDetailStudentNumber;

  /**
   * Also an ImageView, like idContractDetailContractState.
   */
  @NonNull
  public final ImageView idEditContract;

  @NonNull
  public final LinearLayout idStudentContractDetailHistoryLayout;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after each
   * of the 33 lookups returned a view. The argument order must match the call in bind exactly:
   * most parameters share the BrandTextView type, so a swap would still compile.
   */
  private ActivityStudentContractDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idContractDetailCommentLayout,
      @NonNull BrandTextView idContractDetailCommentTv,
      @NonNull BrandTextView idContractDetailContractMoney,
      @NonNull ImageView idContractDetailContractState,
      @NonNull BrandTextView idContractDetailContractTime,
      @NonNull BrandTextView idContractDetailCourseName,
      @NonNull BrandTextView idContractDetailCourseState,
      @NonNull BrandTextView idContractDetailEndTime,
      @NonNull LinearLayout idContractDetailEnddateLayout,
      @NonNull BrandTextView idContractDetailExpireDate,
      @NonNull LinearLayout idContractDetailExpiredateLayout,
      @NonNull BrandTextView idContractDetailFitCourse,
      @NonNull BrandTextView idContractDetailFitCoursePresent,
      @NonNull BrandTextView idContractDetailHistoryOperateTimeTv,
      @NonNull BrandTextView idContractDetailHistoryOperateTv,
      @NonNull LinearLayout idContractDetailLeaveCntLayout,
      @NonNull BrandTextView idContractDetailLeaveCntTv,
      @NonNull View idContractDetailLeaveRuleDashline,
      @NonNull LinearLayout idContractDetailLeaveTimeLayout,
      @NonNull BrandTextView idContractDetailLeaveTimeTv,
      @NonNull BrandTextView idContractDetailPresentRemian,
      @NonNull BrandTextView idContractDetailPresentTime,
      @NonNull BrandTextView idContractDetailRemainTime,
      @NonNull BrandTextView idContractDetailSalesName,
      @NonNull BrandTextView idContractDetailSignName,
      @NonNull BrandTextView idContractDetailSignTime,
      @NonNull BrandTextView idContractDetailStartTime,
      @NonNull BrandTextView idContractDetailStudentAge,
      @NonNull BrandTextView idContractDetailStudentGender,
      @NonNull BrandTextView idContractDetailStudentName,
      @NonNull BrandTextView idContractDetailStudentNumber, @NonNull ImageView idEditContract,
      @NonNull LinearLayout idStudentContractDetailHistoryLayout) {
    // Only view references are stored and the binding keeps no other state, so reading a field
    // always reaches the live view.
    this.rootView = rootView;
    this.idContractDetailCommentLayout = idContractDetailCommentLayout;
    this.idContractDetailCommentTv = idContractDetailCommentTv;
    this.idContractDetailContractMoney = idContractDetailContractMoney;
    this.idContractDetailContractState = idContractDetailContractState;
    this.idContractDetailContractTime = idContractDetailContractTime;
    this.idContractDetailCourseName = idContractDetailCourseName;
    this.idContractDetailCourseState = idContractDetailCourseState;
    this.idContractDetailEndTime = idContractDetailEndTime;
    this.idContractDetailEnddateLayout = idContractDetailEnddateLayout;
    this.idContractDetailExpireDate = idContractDetailExpireDate;
    this.idContractDetailExpiredateLayout = idContractDetailExpiredateLayout;
    this.idContractDetailFitCourse = idContractDetailFitCourse;
    this.idContractDetailFitCoursePresent = idContractDetailFitCoursePresent;
    this.idContractDetailHistoryOperateTimeTv = idContractDetailHistoryOperateTimeTv;
    this.idContractDetailHistoryOperateTv = idContractDetailHistoryOperateTv;
    this.idContractDetailLeaveCntLayout = idContractDetailLeaveCntLayout;
    this.idContractDetailLeaveCntTv = idContractDetailLeaveCntTv;
    this.idContractDetailLeaveRuleDashline = idContractDetailLeaveRuleDashline;
    this.idContractDetailLeaveTimeLayout = idContractDetailLeaveTimeLayout;
    this.idContractDetailLeaveTimeTv = idContractDetailLeaveTimeTv;
    this.idContractDetailPresentRemian = idContractDetailPresentRemian;
    this.idContractDetailPresentTime = idContractDetailPresentTime;
    this.idContractDetailRemainTime = idContractDetailRemainTime;
    this.idContractDetailSalesName = idContractDetailSalesName;
    this.idContractDetailSignName = idContractDetailSignName;
    this.idContractDetailSignTime = idContractDetailSignTime;
    this.idContractDetailStartTime = idContractDetailStartTime;
    this.idContractDetailStudentAge = idContractDetailStudentAge;
    this.idContractDetailStudentGender = idContractDetailStudentGender;
    this.idContractDetailStudentName = idContractDetailStudentName;
    this.idContractDetailStudentNumber = idContractDetailStudentNumber;
    this.idEditContract = idEditContract;
    this.idStudentContractDetailHistoryLayout = idStudentContractDetailHistoryLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root with its
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent, the inflater has no ViewGroup to
   * build layout params from, so the root's layout_ XML attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static ActivityStudentContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from this binding's layout resource and binds it. When attachToParent is true,
   * parent must not be null, because the code calls parent.addView on it directly.
   */
  @NonNull
  public static ActivityStudentContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets LayoutParams of the parent's type, but always passes false
    // for attachment. With true, LayoutInflater would return the parent instead of the inflated
    // root, and bind would then search from and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_student_contract_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind. If a required view is missing, the exception propagates
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 33 ids, but the root itself must be a LinearLayout
   * because of the cast at the constructor call. Each lookup is checked right after it runs, so a
   * layout missing two views reports only the one looked up first.
   */
  @NonNull
  public static ActivityStudentContractDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The labeled block splits success from failure. The success path returns from inside it, so
    // the lines after the block run only when a break has left id holding a missing view's id.
    missingId: {
      id = R.id.id_contract_detail_comment_layout;
      // findViewById searches rootView and all its descendants and is generic, so the assignment
      // casts the found view. A view with this id but a different type raises ClassCastException
      // here rather than yielding null.
      LinearLayout idContractDetailCommentLayout = rootView.findViewById(id);
      if (idContractDetailCommentLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_comment_tv;
      BrandTextView idContractDetailCommentTv = rootView.findViewById(id);
      if (idContractDetailCommentTv == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_contract_money;
      BrandTextView idContractDetailContractMoney = rootView.findViewById(id);
      if (idContractDetailContractMoney == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_contract_state;
      ImageView idContractDetailContractState = rootView.findViewById(id);
      if (idContractDetailContractState == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_contract_time;
      BrandTextView idContractDetailContractTime = rootView.findViewById(id);
      if (idContractDetailContractTime == null) {
        break missingId;
      }

      // For example, if the layout lacks id_contract_detail_course_name, the five lookups before
      // it succeed and id holds R.id.id_contract_detail_course_name when this break runs. The
      // thrown message then names that resource.
      id = R.id.id_contract_detail_course_name;
      BrandTextView idContractDetailCourseName = rootView.findViewById(id);
      if (idContractDetailCourseName == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_course_state;
      BrandTextView idContractDetailCourseState = rootView.findViewById(id);
      if (idContractDetailCourseState == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_end_time;
      BrandTextView idContractDetailEndTime = rootView.findViewById(id);
      if (idContractDetailEndTime == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_enddate_layout;
      LinearLayout idContractDetailEnddateLayout = rootView.findViewById(id);
      if (idContractDetailEnddateLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_expire_date;
      BrandTextView idContractDetailExpireDate = rootView.findViewById(id);
      if (idContractDetailExpireDate == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_expiredate_layout;
      LinearLayout idContractDetailExpiredateLayout = rootView.findViewById(id);
      if (idContractDetailExpiredateLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_fit_course;
      BrandTextView idContractDetailFitCourse = rootView.findViewById(id);
      if (idContractDetailFitCourse == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_fit_course_present;
      BrandTextView idContractDetailFitCoursePresent = rootView.findViewById(id);
      if (idContractDetailFitCoursePresent == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_history_operate_time_tv;
      BrandTextView idContractDetailHistoryOperateTimeTv = rootView.findViewById(id);
      if (idContractDetailHistoryOperateTimeTv == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_history_operate_tv;
      BrandTextView idContractDetailHistoryOperateTv = rootView.findViewById(id);
      if (idContractDetailHistoryOperateTv == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_leave_cnt_layout;
      LinearLayout idContractDetailLeaveCntLayout = rootView.findViewById(id);
      if (idContractDetailLeaveCntLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_leave_cnt_tv;
      BrandTextView idContractDetailLeaveCntTv = rootView.findViewById(id);
      if (idContractDetailLeaveCntTv == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_leave_rule_dashline;
      // Declared as a plain View, so any view type under this id passes the lookup.
      View idContractDetailLeaveRuleDashline = rootView.findViewById(id);
      if (idContractDetailLeaveRuleDashline == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_leave_time_layout;
      LinearLayout idContractDetailLeaveTimeLayout = rootView.findViewById(id);
      if (idContractDetailLeaveTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_leave_time_tv;
      BrandTextView idContractDetailLeaveTimeTv = rootView.findViewById(id);
      if (idContractDetailLeaveTimeTv == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_present_remian;
      BrandTextView idContractDetailPresentRemian = rootView.findViewById(id);
      if (idContractDetailPresentRemian == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_present_time;
      BrandTextView idContractDetailPresentTime = rootView.findViewById(id);
      if (idContractDetailPresentTime == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_remain_time;
      BrandTextView idContractDetailRemainTime = rootView.findViewById(id);
      if (idContractDetailRemainTime == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_sales_name;
      BrandTextView idContractDetailSalesName = rootView.findViewById(id);
      if (idContractDetailSalesName == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_sign_name;
      BrandTextView idContractDetailSignName = rootView.findViewById(id);
      if (idContractDetailSignName == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_sign_time;
      BrandTextView idContractDetailSignTime = rootView.findViewById(id);
      if (idContractDetailSignTime == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_start_time;
      BrandTextView idContractDetailStartTime = rootView.findViewById(id);
      if (idContractDetailStartTime == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_student_age;
      BrandTextView idContractDetailStudentAge = rootView.findViewById(id);
      if (idContractDetailStudentAge == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_student_gender;
      BrandTextView idContractDetailStudentGender = rootView.findViewById(id);
      if (idContractDetailStudentGender == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_student_name;
      BrandTextView idContractDetailStudentName = rootView.findViewById(id);
      if (idContractDetailStudentName == null) {
        break missingId;
      }

      id = R.id.id_contract_detail_student_number;
      BrandTextView idContractDetailStudentNumber = rootView.findViewById(id);
      if (idContractDetailStudentNumber == null) {
        break missingId;
      }

      id = R.id.id_edit_contract;
      ImageView idEditContract = rootView.findViewById(id);
      if (idEditContract == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every field argument is
      // non-null.
      id = R.id.id_student_contract_detail_history_layout;
      LinearLayout idStudentContractDetailHistoryLayout = rootView.findViewById(id);
      if (idStudentContractDetailHistoryLayout == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed, so a wrong root type surfaces
      // as ClassCastException even when no view is missing.
      return new ActivityStudentContractDetailBinding((LinearLayout) rootView,
          idContractDetailCommentLayout, idContractDetailCommentTv, idContractDetailContractMoney,
          idContractDetailContractState, idContractDetailContractTime, idContractDetailCourseName,
          idContractDetailCourseState, idContractDetailEndTime, idContractDetailEnddateLayout,
          idContractDetailExpireDate, idContractDetailExpiredateLayout, idContractDetailFitCourse,
          idContractDetailFitCoursePresent, idContractDetailHistoryOperateTimeTv,
          idContractDetailHistoryOperateTv, idContractDetailLeaveCntLayout,
          idContractDetailLeaveCntTv, idContractDetailLeaveRuleDashline, idContractDetailLeaveTimeLayout,
          idContractDetailLeaveTimeTv, idContractDetailPresentRemian, idContractDetailPresentTime,
          idContractDetailRemainTime, idContractDetailSalesName, idContractDetailSignName,
          idContractDetailSignTime, idContractDetailStartTime, idContractDetailStudentAge,
          idContractDetailStudentGender, idContractDetailStudentName, idContractDetailStudentNumber,
          idEditContract, idStudentContractDetailHistoryLayout);
    }
    // The String variable may share the label's name because Java keeps labels and variables in
    // separate namespaces. getResourceName returns the "package:type/entry" form and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the fixed prefix followed
    // by the resource name; no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
