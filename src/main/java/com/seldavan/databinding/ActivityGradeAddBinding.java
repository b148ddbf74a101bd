/*
 * Binds the activity_grade_add layout to seventeen typed child views plus its LinearLayout root.
 * inflate builds the tree from that layout and hands the root to bind, and callers holding a tree
 * already inflated from it can call bind directly. bind resolves each id in a fixed order and only
 * constructs the binding when all of them were found, so every public field of a returned instance
 * is non-null. The views are four BrandEditText inputs, six BrandTextView labels, five
 * LinearLayout containers, one RelativeLayout and one BrandButton. If any lookup fails, bind
 * throws with the readable name of that first missing id.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityGradeAddBinding implements ViewBinding {
  /**
   * Not public: callers reach the root only via getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idBasedataTopTv;

  @NonNull
  public final LinearLayout idClassRuleLayout;

  @NonNull
  public final BrandTextView idClassRuleTopTv;

  @NonNull
  public final RelativeLayout idDeleteGradeNameLayout;

  @NonNull
  public final LinearLayout idGradeAddClassClick;

  @NonNull
  public final BrandTextView idGradeAddClassName;

  @NonNull
  public final LinearLayout idGradeAddClassroomClick;

  @NonNull
  public final BrandTextView idGradeAddClassroomName;

  @NonNull
  public final BrandEditText idGradeAddConsumeDeductcountTypeEdit;

  @NonNull
  public final LinearLayout idGradeAddConsumeType;

  @NonNull
  public final BrandEditText idGradeAddGradeName;

  @NonNull
  public final LinearLayout idGradeAddTeacherClick;

  @NonNull
  public final BrandTextView idGradeAddTeachersSummary;

  /**
   * Typed as BrandEditText despite the Tv suffix, because bind assigns the found view to that
   * type; the same holds for idGradeStandardStudentLimitTv.
   */
  @NonNull
  public final BrandEditText idGradeDemoStudentLimitTv;

  @NonNull
  public final BrandTextView idGradeSettingConsumeType;

  @NonNull
  public final BrandEditText idGradeStandardStudentLimitTv;

  @NonNull
  public final BrandButton idNextBtn;

  /**
   * The parameter order must match the argument list built in bind. Several neighbours share a
   * type, so two swapped arguments would still compile but point fields at the wrong views.
   */
  private ActivityGradeAddBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idBasedataTopTv, @NonNull LinearLayout idClassRuleLayout,
      @NonNull BrandTextView idClassRuleTopTv, @NonNull RelativeLayout idDeleteGradeNameLayout,
      @NonNull LinearLayout idGradeAddClassClick, @NonNull BrandTextView idGradeAddClassName,
      @NonNull LinearLayout idGradeAddClassroomClick,
      @NonNull BrandTextView idGradeAddClassroomName,
      @NonNull BrandEditText idGradeAddConsumeDeductcountTypeEdit,
      @NonNull LinearLayout idGradeAddConsumeType, @NonNull BrandEditText idGradeAddGradeName,
      @NonNull LinearLayout idGradeAddTeacherClick,
      @NonNull BrandTextView idGradeAddTeachersSummary,
      @NonNull BrandEditText idGradeDemoStudentLimitTv,
      @NonNull BrandTextView idGradeSettingConsumeType,
      @NonNull BrandEditText idGradeStandardStudentLimitTv, @NonNull BrandButton idNextBtn) {
    this.rootView = rootView;
    this.idBasedataTopTv = idBasedataTopTv;
    this.idClassRuleLayout = idClassRuleLayout;
    this.idClassRuleTopTv = idClassRuleTopTv;
    this.idDeleteGradeNameLayout = idDeleteGradeNameLayout;
    this.idGradeAddClassClick = idGradeAddClassClick;
    this.idGradeAddClassName = idGradeAddClassName;
    this.idGradeAddClassroomClick = idGradeAddClassroomClick;
    this.idGradeAddClassroomName = idGradeAddClassroomName;
    this.idGradeAddConsumeDeductcountTypeEdit = idGradeAddConsumeDeductcountTypeEdit;
    this.idGradeAddConsumeType = idGradeAddConsumeType;
    this.idGradeAddGradeName = idGradeAddGradeName;
    this.idGradeAddTeacherClick = idGradeAddTeacherClick;
    this.idGradeAddTeachersSummary = idGradeAddTeachersSummary;
    this.idGradeDemoStudentLimitTv = idGradeDemoStudentLimitTv;
    this.idGradeSettingConsumeType = idGradeSettingConsumeType;
    this.idGradeStandardStudentLimitTv = idGradeStandardStudentLimitTv;
    this.idNextBtn = idNextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the tree is built detached and nothing is added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so the returned view is the layout root itself, which is
    // what bind expects. The parent, if given, is only used for layout params at this point.
    View root = inflater.inflate(R.layout.activity_grade_add, parent, false);
    // Attaching happens only after the whole tree has been built; the binding is then created from
    // that same root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Order matters only for which id is reported. For example, if only id_next_btn is absent, the
    // sixteen earlier lookups succeed, id is last set to R.id.id_next_btn, and the message names
    // that id.
    missingId: {
      id = R.id.id_basedata_top_tv;
      // findViewById is generic, so the result is cast to the declared variable type. If the
      // layout's view with this id has another type, that cast throws ClassCastException instead
      // of producing a null.
      BrandTextView idBasedataTopTv = rootView.findViewById(id);
      if (idBasedataTopTv == null) {
        break missingId;
      }

      id = R.id.id_class_rule_layout;
      LinearLayout idClassRuleLayout = rootView.findViewById(id);
      if (idClassRuleLayout == null) {
        break missingId;
      }

      id = R.id.id_class_rule_top_tv;
      BrandTextView idClassRuleTopTv = rootView.findViewById(id);
      if (idClassRuleTopTv == null) {
        break missingId;
      }

      id = R.id.id_delete_grade_name_layout;
      RelativeLayout idDeleteGradeNameLayout = rootView.findViewById(id);
      if (idDeleteGradeNameLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_add_class_click;
      LinearLayout idGradeAddClassClick = rootView.findViewById(id);
      if (idGradeAddClassClick == null) {
        break missingId;
      }

      id = R.id.id_grade_add_class_name;
      BrandTextView idGradeAddClassName = rootView.findViewById(id);
      if (idGradeAddClassName == null) {
        break missingId;
      }

      id = R.id.id_grade_add_classroom_click;
      LinearLayout idGradeAddClassroomClick = rootView.findViewById(id);
      if (idGradeAddClassroomClick == null) {
        break missingId;
      }

      id = R.id.id_grade_add_classroom_name;
      BrandTextView idGradeAddClassroomName = rootView.findViewById(id);
      if (idGradeAddClassroomName == null) {
        break missingId;
      }

      id = R.id.id_grade_add_consume_deductcount_type_edit;
      BrandEditText idGradeAddConsumeDeductcountTypeEdit = rootView.findViewById(id);
      if (idGradeAddConsumeDeductcountTypeEdit == null) {
        break missingId;
      }

      id = R.id.id_grade_add_consume_type;
      LinearLayout idGradeAddConsumeType = rootView.findViewById(id);
      if (idGradeAddConsumeType == null) {
        break missingId;
      }

      id = R.id.id_grade_add_grade_name;
      BrandEditText idGradeAddGradeName = rootView.findViewById(id);
      if (idGradeAddGradeName == null) {
        break missingId;
      }

      id = R.id.id_grade_add_teacher_click;
      LinearLayout idGradeAddTeacherClick = rootView.findViewById(id);
      if (idGradeAddTeacherClick == null) {
        break missingId;
      }

      id = R.id.id_grade_add_teachers_summary;
      BrandTextView idGradeAddTeachersSummary = rootView.findViewById(id);
      if (idGradeAddTeachersSummary == null) {
        break missingId;
      }

      id = R.id.id_grade_demoStudentLimit_tv;
      // Declared as an edit field, so the layout entry for this id must be a BrandEditText or a
      // subclass of it.
      BrandEditText idGradeDemoStudentLimitTv = rootView.findViewById(id);
      if (idGradeDemoStudentLimitTv == null) {
        break missingId;
      }

      id = R.id.id_grade_setting_consume_type;
      BrandTextView idGradeSettingConsumeType = rootView.findViewById(id);
      if (idGradeSettingConsumeType == null) {
        break missingId;
      }

      id = R.id.id_grade_standardStudentLimit_tv;
      BrandEditText idGradeStandardStudentLimitTv = rootView.findViewById(id);
      if (idGradeStandardStudentLimitTv == null) {
        break missingId;
      }

      id = R.id.id_next_btn;
      // The last lookup. Once it succeeds, every required view has been found.
      BrandButton idNextBtn = rootView.findViewById(id);
      if (idNextBtn == null) {
        break missingId;
      }

      // Casting the root means bind accepts only trees whose top view is a LinearLayout, matching
      // the getRoot return type.
      return new ActivityGradeAddBinding((LinearLayout) rootView, idBasedataTopTv,
          idClassRuleLayout, idClassRuleTopTv, idDeleteGradeNameLayout, idGradeAddClassClick,
          idGradeAddClassName, idGradeAddClassroomClick, idGradeAddClassroomName,
          idGradeAddConsumeDeductcountTypeEdit, idGradeAddConsumeType, idGradeAddGradeName,
          idGradeAddTeacherClick, idGradeAddTeachersSummary, idGradeDemoStudentLimitTv,
          idGradeSettingConsumeType, idGradeStandardStudentLimitTv, idNextBtn);
    }
    // Runs only after a break. id still holds the id of the lookup that returned null, so the name
    // resolved here identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly built on failure, because the constructor is reached only after all
    // seventeen checks pass.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
