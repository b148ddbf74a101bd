/*
 * Binds the activity_subscribe_class_add layout, exposing twenty-eight of its child views plus one
 * nested IncludeTopBinding for the included top section. Both inflate overloads funnel into bind,
 * which looks up each id in turn, wraps the included view in its own binding, and passes
 * everything to the private constructor. The fields are public and final, so callers read views
 * directly and cannot swap them. A missing id makes bind throw a NullPointerException that carries
 * the resource name, so no half-built binding is ever returned.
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
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivitySubscribeClassAddBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; the public fields cover the children but not the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idSubscribeClassAllowNotVipSwitch;

  /**
   * Declared as plain View, so only View methods are available without a cast. The same holds for
   * the other two base-info lines and the class-hour line.
   */
  @NonNull
  public final View idSubscribeClassBaseInfoLine1;

  @NonNull
  public final View idSubscribeClassBaseInfoLine2;

  @NonNull
  public final View idSubscribeClassBaseInfoLine3;

  @NonNull
  public final LinearLayout idSubscribeClassChooseClass;

  @NonNull
  public final LinearLayout idSubscribeClassChooseClassroom;

  @NonNull
  public final LinearLayout idSubscribeClassChooseGrade;

  @NonNull
  public final LinearLayout idSubscribeClassChooseTeacher;

  @NonNull
  public final BrandTextView idSubscribeClassClassTv;

  @NonNull
  public final BrandEditText idSubscribeClassClasshourEt;

  @NonNull
  public final LinearLayout idSubscribeClassClasshourLayout;

  @NonNull
  public final View idSubscribeClassClasshourLine;

  @NonNull
  public final BrandTextView idSubscribeClassClassroomTv;

  @NonNull
  public final ImageView idSubscribeClassCloseImmediateSwitch;

  @NonNull
  public final LinearLayout idSubscribeClassClosetimeLayout;

  @NonNull
  public final BrandTextView idSubscribeClassClosetimeTv;

  @NonNull
  public final BrandTextView idSubscribeClassDateTv;

  @NonNull
  public final BrandTextView idSubscribeClassDescCurrNum;

  @NonNull
  public final BrandEditText idSubscribeClassDescEt;

  @NonNull
  public final BrandTextView idSubscribeClassGradeTv;

  @NonNull
  public final BrandEditText idSubscribeClassMaxCountEt;

  @NonNull
  public final BrandEditText idSubscribeClassMinCountEt;

  /**
   * Declared as BrandEditText, so the editable-text methods of that class apply to it despite the
   * field name.
   */
  @NonNull
  public final BrandEditText idSubscribeClassNameTv;

  @NonNull
  public final LinearLayout idSubscribeClassOpentimeLayout;

  @NonNull
  public final BrandTextView idSubscribeClassOpentimeTv;

  @NonNull
  public final BrandTextView idSubscribeClassPeriodTv;

  @NonNull
  public final BrandTextView idSubscribeClassTeacherTv;

  /**
   * Holds the nested binding, not the included view itself. The included view is reached through
   * that binding's getRoot.
   */
  @NonNull
  public final IncludeTopBinding include;

  @NonNull
  public final LinearLayout quickCopyLayout;

  /**
   * The constructor is private, so instances only come from bind. Bind passes an argument only
   * after its null check has passed.
   */
  private ActivitySubscribeClassAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idSubscribeClassAllowNotVipSwitch,
      @NonNull View idSubscribeClassBaseInfoLine1, @NonNull View idSubscribeClassBaseInfoLine2,
      @NonNull View idSubscribeClassBaseInfoLine3,
      @NonNull LinearLayout idSubscribeClassChooseClass,
      @NonNull LinearLayout idSubscribeClassChooseClassroom,
      @NonNull LinearLayout idSubscribeClassChooseGrade,
      @NonNull LinearLayout idSubscribeClassChooseTeacher,
      @NonNull BrandTextView idSubscribeClassClassTv,
      @NonNull BrandEditText idSubscribeClassClasshourEt,
      @NonNull LinearLayout idSubscribeClassClasshourLayout,
      @NonNull View idSubscribeClassClasshourLine,
      @NonNull BrandTextView idSubscribeClassClassroomTv,
      @NonNull ImageView idSubscribeClassCloseImmediateSwitch,
      @NonNull LinearLayout idSubscribeClassClosetimeLayout,
      @NonNull BrandTextView idSubscribeClassClosetimeTv,
      @NonNull BrandTextView idSubscribeClassDateTv,
      @NonNull BrandTextView idSubscribeClassDescCurrNum,
      @NonNull BrandEditText idSubscribeClassDescEt,
      @NonNull BrandTextView idSubscribeClassGradeTv,
      @NonNull BrandEditText idSubscribeClassMaxCountEt,
      @NonNull BrandEditText idSubscribeClassMinCountEt,
      @NonNull BrandEditText idSubscribeClassNameTv,
      @NonNull LinearLayout idSubscribeClassOpentimeLayout,
      @NonNull BrandTextView idSubscribeClassOpentimeTv,
      @NonNull BrandTextView idSubscribeClassPeriodTv,
      @NonNull BrandTextView idSubscribeClassTeacherTv, @NonNull IncludeTopBinding include,
      @NonNull LinearLayout quickCopyLayout) {
    this.rootView = rootView;
    this.idSubscribeClassAllowNotVipSwitch = idSubscribeClassAllowNotVipSwitch;
    this.idSubscribeClassBaseInfoLine1 = idSubscribeClassBaseInfoLine1;
    this.idSubscribeClassBaseInfoLine2 = idSubscribeClassBaseInfoLine2;
    this.idSubscribeClassBaseInfoLine3 = idSubscribeClassBaseInfoLine3;
    this.idSubscribeClassChooseClass = idSubscribeClassChooseClass;
    this.idSubscribeClassChooseClassroom = idSubscribeClassChooseClassroom;
    this.idSubscribeClassChooseGrade = idSubscribeClassChooseGrade;
    this.idSubscribeClassChooseTeacher = idSubscribeClassChooseTeacher;
    this.idSubscribeClassClassTv = idSubscribeClassClassTv;
    this.idSubscribeClassClasshourEt = idSubscribeClassClasshourEt;
    this.idSubscribeClassClasshourLayout = idSubscribeClassClasshourLayout;
    this.idSubscribeClassClasshourLine = idSubscribeClassClasshourLine;
    this.idSubscribeClassClassroomTv = idSubscribeClassClassroomTv;
    this.idSubscribeClassCloseImmediateSwitch = idSubscribeClassCloseImmediateSwitch;
    this.idSubscribeClassClosetimeLayout = idSubscribeClassClosetimeLayout;
    this.idSubscribeClassClosetimeTv = idSubscribeClassClosetimeTv;
    this.idSubscribeClassDateTv = idSubscribeClassDateTv;
    this.idSubscribeClassDescCurrNum = idSubscribeClassDescCurrNum;
    this.idSubscribeClassDescEt = idSubscribeClassDescEt;
    this.idSubscribeClassGradeTv = idSubscribeClassGradeTv;
    this.idSubscribeClassMaxCountEt = idSubscribeClassMaxCountEt;
    this.idSubscribeClassMinCountEt = idSubscribeClassMinCountEt;
    this.idSubscribeClassNameTv = idSubscribeClassNameTv;
    this.idSubscribeClassOpentimeLayout = idSubscribeClassOpentimeLayout;
    this.idSubscribeClassOpentimeTv = idSubscribeClassOpentimeTv;
    this.idSubscribeClassPeriodTv = idSubscribeClassPeriodTv;
    this.idSubscribeClassTeacherTv = idSubscribeClassTeacherTv;
    this.include = include;
    this.quickCopyLayout = quickCopyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeClassAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Binding with no parent and no attaching; the caller must add getRoot to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeClassAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attaching on it would return the
    // parent rather than this layout's root. That would hand bind the wrong view to search and to
    // cast.
    View root = inflater.inflate(R.layout.activity_subscribe_class_add, parent, false);
    if (attachToParent) {
      // A true attachToParent combined with a null parent throws a NullPointerException at
      // addView.
      parent.addView(root);
    }
    // Inflated and bound views go through the same lookups and checks as views passed to bind
    // directly.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeClassAddBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups follow the order of the ids here and stop at the first null. Because of that, the
      // exception only ever names one missing view, even when several are absent.
      id = R.id.id_subscribe_class_allow_not_vip_switch;
      // findViewById is generic in the declared type. If a view with this id exists but is not an
      // ImageView, the assignment throws a ClassCastException rather than taking the missing-id
      // path.
      ImageView idSubscribeClassAllowNotVipSwitch = rootView.findViewById(id);
      if (idSubscribeClassAllowNotVipSwitch == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_base_info_line1;
      // Typed as View, so any kind of view carrying this id is accepted without a type check.
      View idSubscribeClassBaseInfoLine1 = rootView.findViewById(id);
      if (idSubscribeClassBaseInfoLine1 == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_base_info_line2;
      View idSubscribeClassBaseInfoLine2 = rootView.findViewById(id);
      if (idSubscribeClassBaseInfoLine2 == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_base_info_line3;
      View idSubscribeClassBaseInfoLine3 = rootView.findViewById(id);
      if (idSubscribeClassBaseInfoLine3 == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_choose_class;
      LinearLayout idSubscribeClassChooseClass = rootView.findViewById(id);
      if (idSubscribeClassChooseClass == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_choose_classroom;
      LinearLayout idSubscribeClassChooseClassroom = rootView.findViewById(id);
      if (idSubscribeClassChooseClassroom == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_choose_grade;
      LinearLayout idSubscribeClassChooseGrade = rootView.findViewById(id);
      if (idSubscribeClassChooseGrade == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_choose_teacher;
      LinearLayout idSubscribeClassChooseTeacher = rootView.findViewById(id);
      if (idSubscribeClassChooseTeacher == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_class_tv;
      BrandTextView idSubscribeClassClassTv = rootView.findViewById(id);
      if (idSubscribeClassClassTv == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_classhour_et;
      BrandEditText idSubscribeClassClasshourEt = rootView.findViewById(id);
      if (idSubscribeClassClasshourEt == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_classhour_layout;
      LinearLayout idSubscribeClassClasshourLayout = rootView.findViewById(id);
      if (idSubscribeClassClasshourLayout == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_classhour_line;
      View idSubscribeClassClasshourLine = rootView.findViewById(id);
      if (idSubscribeClassClasshourLine == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_classroom_tv;
      BrandTextView idSubscribeClassClassroomTv = rootView.findViewById(id);
      if (idSubscribeClassClassroomTv == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_close_immediate_switch;
      ImageView idSubscribeClassCloseImmediateSwitch = rootView.findViewById(id);
      if (idSubscribeClassCloseImmediateSwitch == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_closetime_layout;
      LinearLayout idSubscribeClassClosetimeLayout = rootView.findViewById(id);
      if (idSubscribeClassClosetimeLayout == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_closetime_tv;
      BrandTextView idSubscribeClassClosetimeTv = rootView.findViewById(id);
      if (idSubscribeClassClosetimeTv == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_date_tv;
      BrandTextView idSubscribeClassDateTv = rootView.findViewById(id);
      if (idSubscribeClassDateTv == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_desc_curr_num;
      BrandTextView idSubscribeClassDescCurrNum = rootView.findViewById(id);
      if (idSubscribeClassDescCurrNum == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_desc_et;
      BrandEditText idSubscribeClassDescEt = rootView.findViewById(id);
      if (idSubscribeClassDescEt == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_grade_tv;
      BrandTextView idSubscribeClassGradeTv = rootView.findViewById(id);
      if (idSubscribeClassGradeTv == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_max_count_et;
      BrandEditText idSubscribeClassMaxCountEt = rootView.findViewById(id);
      if (idSubscribeClassMaxCountEt == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_min_count_et;
      BrandEditText idSubscribeClassMinCountEt = rootView.findViewById(id);
      if (idSubscribeClassMinCountEt == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_name_tv;
      // Even though the name ends in Tv, the lookup requires a BrandEditText. A BrandTextView with
      // this id would fail the cast rather than count as missing.
      BrandEditText idSubscribeClassNameTv = rootView.findViewById(id);
      if (idSubscribeClassNameTv == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_opentime_layout;
      LinearLayout idSubscribeClassOpentimeLayout = rootView.findViewById(id);
      if (idSubscribeClassOpentimeLayout == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_opentime_tv;
      BrandTextView idSubscribeClassOpentimeTv = rootView.findViewById(id);
      if (idSubscribeClassOpentimeTv == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_period_tv;
      BrandTextView idSubscribeClassPeriodTv = rootView.findViewById(id);
      if (idSubscribeClassPeriodTv == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_teacher_tv;
      BrandTextView idSubscribeClassTeacherTv = rootView.findViewById(id);
      if (idSubscribeClassTeacherTv == null) {
        break missingId;
      }

      id = R.id.include;
      // The included layout is found by the id given to the include element and is checked for
      // null like every other view before it is wrapped.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is created before quick_copy_layout is checked. So if the nested bind
      // throws, that exception propagates ahead of any report of a missing quick_copy_layout.
      IncludeTopBinding binding_include = IncludeTopBinding.bind(include);

      id = R.id.quick_copy_layout;
      // This lookup runs from the outer root, so it searches the whole tree, including the views
      // inside the included section.
      LinearLayout quickCopyLayout = rootView.findViewById(id);
      if (quickCopyLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast still requires a LinearLayout, so
      // any other root type throws a ClassCastException here.
      return new ActivitySubscribeClassAddBinding((LinearLayout) rootView,
          idSubscribeClassAllowNotVipSwitch, idSubscribeClassBaseInfoLine1,
          idSubscribeClassBaseInfoLine2, idSubscribeClassBaseInfoLine3, idSubscribeClassChooseClass,
          idSubscribeClassChooseClassroom, idSubscribeClassChooseGrade,
          idSubscribeClassChooseTeacher, idSubscribeClassClassTv, idSubscribeClassClasshourEt,
          idSubscribeClassClasshourLayout, idSubscribeClassClasshourLine,
          idSubscribeClassClassroomTv, idSubscribeClassCloseImmediateSwitch,
          idSubscribeClassClosetimeLayout, idSubscribeClassClosetimeTv, idSubscribeClassDateTv,
          idSubscribeClassDescCurrNum, idSubscribeClassDescEt, idSubscribeClassGradeTv,
          idSubscribeClassMaxCountEt, idSubscribeClassMinCountEt, idSubscribeClassNameTv,
          idSubscribeClassOpentimeLayout, idSubscribeClassOpentimeTv, idSubscribeClassPeriodTv,
          idSubscribeClassTeacherTv, binding_include, quickCopyLayout);
    }
    // The int id that caused the break is converted to its full resource name for the exception
    // message. As a result, the report names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
