/*
 * Wraps an inflated student-info screen layout and hands out typed references to its views, so
 * callers never call findViewById themselves. Callers either inflate the layout resource through
 * one of the two inflate methods or pass an existing view tree to bind. Each path ends in bind,
 * which looks up every required id in a fixed order. It then builds one immutable holder whose
 * public final fields point at those views. If any id is absent, construction stops and a
 * NullPointerException names the first missing id.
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
 * Immutable holder of view references. The private constructor means a caller can only get an
 * instance through bind or inflate, so every instance has passed the lookup for all of its
 * required views.
 */
public final class ActivityHouseStudnetinfoBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts the root it is given to LinearLayout, so this is never
   * any other view type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for an included sub-layout rather than a raw view. Its own bind runs during
   * this class's bind, so its fields are already resolved when this object exists.
   */
  @NonNull
  public final HouseBottomLayoutBinding bottomLayoutInclude;

  @NonNull
  public final LinearLayout idAddLayout;

  @NonNull
  public final LinearLayout idCustomStudentDemoChildLayout;

  @NonNull
  public final ImageView idCustomStudentDemoTipIv;

  @NonNull
  public final LinearLayout idCustomStudentDemoTipLayout;

  @NonNull
  public final BrandTextView idCustomStudentDemoTipTv;

  /**
   * Declared as plain View, so the layout may use any view class at this id without a cast failure
   * during bind.
   */
  @NonNull
  public final View idDemoView;

  @NonNull
  public final LinearLayout idHideLayout;

  @NonNull
  public final LinearLayout idHouseStudentClassTimeLayout;

  @NonNull
  public final LinearLayout idHouseStudentClassTimeList;

  @NonNull
  public final LinearLayout idHouseStudentDemoLayout;

  @NonNull
  public final BrandTextView idHouseStudentInfoBrithday;

  @NonNull
  public final BrandTextView idHouseStudentInfoBrithdayToday;

  @NonNull
  public final BrandTextView idHouseStudentInfoClass;

  @NonNull
  public final BrandTextView idHouseStudentInfoCourse;

  @NonNull
  public final BrandTextView idHouseStudentInfoDayWork;

  @NonNull
  public final BrandTextView idHouseStudentInfoFeedback;

  @NonNull
  public final BrandTextView idHouseStudentInfoHomeworkCount;

  @NonNull
  public final BrandTextView idHouseStudentInfoName;

  @NonNull
  public final BrandTextView idHouseStudentInfoOther;

  @NonNull
  public final BrandTextView idHouseStudentInfoSummarize;

  @NonNull
  public final LinearLayout idHouseStudentTeacherdatasLayout;

  @NonNull
  public final LinearLayout idHouseStudentTendencyLayout;

  @NonNull
  public final LinearLayout idInfoClass;

  @NonNull
  public final LinearLayout idInfoGrade;

  @NonNull
  public final BrandTextView idNoContractTimeTip;

  @NonNull
  public final BrandTextView idStudentInfoClassTimeTop;

  @NonNull
  public final BrandTextView idStudentInfoDemoTop;

  @NonNull
  public final LinearLayout idStudentInfoEmergentAddLayout;

  @NonNull
  public final BrandTextView idStudentInfoEmergentFamilyTop;

  @NonNull
  public final BrandTextView idStudentInfoInteractionTop;

  @NonNull
  public final BrandTextView idStudentInfoTeacherTop;

  @NonNull
  public final LinearLayout idStudentMessageLayout;

  private ActivityHouseStudnetinfoBinding(@NonNull LinearLayout rootView,
      @NonNull HouseBottomLayoutBinding bottomLayoutInclude, @NonNull LinearLayout idAddLayout,
      @NonNull LinearLayout idCustomStudentDemoChildLayout, @NonNull ImageView idCustomStudentDemoTipIv,
      @NonNull LinearLayout idCustomStudentDemoTipLayout,
      @NonNull BrandTextView idCustomStudentDemoTipTv, @NonNull View idDemoView,
      @NonNull LinearLayout idHideLayout, @NonNull LinearLayout idHouseStudentClassTimeLayout,
      @NonNull LinearLayout idHouseStudentClassTimeList,
      @NonNull LinearLayout idHouseStudentDemoLayout,
      @NonNull BrandTextView idHouseStudentInfoBrithday,
      @NonNull BrandTextView idHouseStudentInfoBrithdayToday,
      @NonNull BrandTextView idHouseStudentInfoClass,
      @NonNull BrandTextView idHouseStudentInfoCourse,
      @NonNull BrandTextView idHouseStudentInfoDayWork,
      @NonNull BrandTextView idHouseStudentInfoFeedback,
      @NonNull BrandTextView idHouseStudentInfoHomeworkCount,
      @NonNull BrandTextView idHouseStudentInfoName,
      @NonNull BrandTextView idHouseStudentInfoOther,
      @NonNull BrandTextView idHouseStudentInfoSummarize,
      @NonNull LinearLayout idHouseStudentTeacherdatasLayout,
      @NonNull LinearLayout idHouseStudentTendencyLayout, @NonNull LinearLayout idInfoClass,
      @NonNull LinearLayout idInfoGrade, @NonNull BrandTextView idNoContractTimeTip,
      @NonNull BrandTextView idStudentInfoClassTimeTop,
      @NonNull BrandTextView idStudentInfoDemoTop,
      @NonNull LinearLayout idStudentInfoEmergentAddLayout,
      @NonNull BrandTextView idStudentInfoEmergentFamilyTop,
      @NonNull BrandTextView idStudentInfoInteractionTop,
      @NonNull BrandTextView idStudentInfoTeacherTop, @NonNull LinearLayout idStudentMessageLayout) {
    // Plain field copies with no validation. Arguments are matched by position, so the argument
    // order in bind must line up exactly with this parameter list.
    this.rootView = rootView;
    this.bottomLayoutInclude = bottomLayoutInclude;
    this.idAddLayout = idAddLayout;
    this.idCustomStudentDemoChildLayout = idCustomStudentDemoChildLayout;
    this.idCustomStudentDemoTipIv = idCustomStudentDemoTipIv;
    this.idCustomStudentDemoTipLayout = idCustomStudentDemoTipLayout;
    this.idCustomStudentDemoTipTv = idCustomStudentDemoTipTv;
    this.idDemoView = idDemoView;
    this.idHideLayout = idHideLayout;
    this.idHouseStudentClassTimeLayout = idHouseStudentClassTimeLayout;
    this.idHouseStudentClassTimeList = idHouseStudentClassTimeList;
    this.idHouseStudentDemoLayout = idHouseStudentDemoLayout;
    this.idHouseStudentInfoBrithday = idHouseStudentInfoBrithday;
    this.idHouseStudentInfoBrithdayToday = idHouseStudentInfoBrithdayToday;
    this.idHouseStudentInfoClass = idHouseStudentInfoClass;
    this.idHouseStudentInfoCourse = idHouseStudentInfoCourse;
    this.idHouseStudentInfoDayWork = idHouseStudentInfoDayWork;
    this.idHouseStudentInfoFeedback = idHouseStudentInfoFeedback;
    this.idHouseStudentInfoHomeworkCount = idHouseStudentInfoHomeworkCount;
    this.idHouseStudentInfoName = idHouseStudentInfoName;
    this.idHouseStudentInfoOther = idHouseStudentInfoOther;
    this.idHouseStudentInfoSummarize = idHouseStudentInfoSummarize;
    this.idHouseStudentTeacherdatasLayout = idHouseStudentTeacherdatasLayout;
    this.idHouseStudentTendencyLayout = idHouseStudentTendencyLayout;
    this.idInfoClass = idInfoClass;
    this.idInfoGrade = idInfoGrade;
    this.idNoContractTimeTip = idNoContractTimeTip;
    this.idStudentInfoClassTimeTop = idStudentInfoClassTimeTop;
    this.idStudentInfoDemoTop = idStudentInfoDemoTop;
    this.idStudentInfoEmergentAddLayout = idStudentInfoEmergentAddLayout;
    this.idStudentInfoEmergentFamilyTop = idStudentInfoEmergentFamilyTop;
    this.idStudentInfoInteractionTop = idStudentInfoInteractionTop;
    this.idStudentInfoTeacherTop = idStudentInfoTeacherTop;
    this.idStudentMessageLayout = idStudentMessageLayout;
  }

  /**
   * Returns the same root view passed to bind. An activity would pass this to setContentView so
   * the views behind the fields are the ones shown on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience for a detached tree: with no parent, the inflater has no container to take layout
   * parameters from, and the result is not added anywhere.
   */
  @NonNull
  public static ActivityHouseStudnetinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters for the root from the parent type,
   * even when attachToParent is false.
   */
  @NonNull
  public static ActivityHouseStudnetinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated layout root itself;
    // with true, LayoutInflater would return the parent instead. Attaching by hand below keeps the
    // returned root as the layout, which bind expects.
    View root = inflater.inflate(R.layout.activity_house_studnetinfo, parent, false);
    // Attaching after inflation adds the root as the last child of parent. It gives the same end
    // result as inflating attached, but keeps the root reference intact for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups and validation, so a tree from inflate and a tree from elsewhere
    // are checked the same way.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and returns the holder, or throws if any is
   * absent. Lookups run in a fixed order and stop at the first null. For example, if id_add_layout
   * and id_hide_layout are both missing, only id_add_layout is reported, because the block is left
   * before the later lookup runs.
   */
  @NonNull
  public static ActivityHouseStudnetinfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit for failures. Every break jumps past the return to
    // the throw statements below. The id variable still holds the id of the lookup that failed.
    missingId: {
      // The first lookup is the included sub-layout. A failure inside the nested bind raises that
      // binding's own exception rather than this method's message.
      id = R.id.bottom_layout_include;
      View bottomLayoutInclude = rootView.findViewById(id);
      if (bottomLayoutInclude == null) {
        break missingId;
      }
      // The nested binding is built straight away from the found view. Any check it makes for its
      // own children therefore happens before this method looks up its other ids.
      HouseBottomLayoutBinding binding_bottomLayoutInclude = HouseBottomLayoutBinding.bind(bottomLayoutInclude);

      id = R.id.id_add_layout;
      // findViewById is generic, so the assignment to LinearLayout inserts a cast. A view that
      // exists at this id but has a different class throws ClassCastException here, not the
      // missing-view exception.
      LinearLayout idAddLayout = rootView.findViewById(id);
      if (idAddLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_student_demo_child_layout;
      LinearLayout idCustomStudentDemoChildLayout = rootView.findViewById(id);
      if (idCustomStudentDemoChildLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_student_demo_tip_iv;
      ImageView idCustomStudentDemoTipIv = rootView.findViewById(id);
      if (idCustomStudentDemoTipIv == null) {
        break missingId;
      }

      id = R.id.id_custom_student_demo_tip_layout;
      LinearLayout idCustomStudentDemoTipLayout = rootView.findViewById(id);
      if (idCustomStudentDemoTipLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_student_demo_tip_tv;
      BrandTextView idCustomStudentDemoTipTv = rootView.findViewById(id);
      if (idCustomStudentDemoTipTv == null) {
        break missingId;
      }

      // The lookup target is typed as View, so any view class found at this id is accepted.
      id = R.id.id_demo_view;
      View idDemoView = rootView.findViewById(id);
      if (idDemoView == null) {
        break missingId;
      }

      id = R.id.id_hide_layout;
      LinearLayout idHideLayout = rootView.findViewById(id);
      if (idHideLayout == null) {
        break missingId;
      }

      id = R.id.id_house_student_class_time_layout;
      LinearLayout idHouseStudentClassTimeLayout = rootView.findViewById(id);
      if (idHouseStudentClassTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_house_student_class_time_list;
      LinearLayout idHouseStudentClassTimeList = rootView.findViewById(id);
      if (idHouseStudentClassTimeList == null) {
        break missingId;
      }

      id = R.id.id_house_student_demo_layout;
      LinearLayout idHouseStudentDemoLayout = rootView.findViewById(id);
      if (idHouseStudentDemoLayout == null) {
        break missingId;
      }

      id = R.id.id_house_student_info_brithday;
      BrandTextView idHouseStudentInfoBrithday = rootView.findViewById(id);
      if (idHouseStudentInfoBrithday == null) {
        break missingId;
      }

      id = R.id.id_house_student_info_brithday_today;
      BrandTextView idHouseStudentInfoBrithdayToday = rootView.findViewById(id);
      if (idHouseStudentInfoBrithdayToday == null) {
        break missingId;
      }

      id = R.id.id_house_student_info_class;
      BrandTextView idHouseStudentInfoClass = rootView.findViewById(id);
      if (idHouseStudentInfoClass == null) {
        break missingId;
      }

      id = R.id.id_house_student_info_course;
      BrandTextView idHouseStudentInfoCourse = rootView.findViewById(id);
      if (idHouseStudentInfoCourse == null) {
        break missingId;
      }

      id = R.id.id_house_student_info_dayWork;
      BrandTextView idHouseStudentInfoDayWork = rootView.findViewById(id);
      if (idHouseStudentInfoDayWork == null) {
        break missingId;
      }

      id = R.id.id_house_student_info_feedback;
      BrandTextView idHouseStudentInfoFeedback = rootView.findViewById(id);
      if (idHouseStudentInfoFeedback == null) {
        break missingId;
      }

      id = R.id.id_house_student_info_homework_count;
      BrandTextView idHouseStudentInfoHomeworkCount = rootView.findViewById(id);
      if (idHouseStudentInfoHomeworkCount == null) {
        break missingId;
      }

      id = R.id.id_house_student_info_name;
      BrandTextView idHouseStudentInfoName = rootView.findViewById(id);
      if (idHouseStudentInfoName == null) {
        break missingId;
      }

      id = R.id.id_house_student_info_other;
      BrandTextView idHouseStudentInfoOther = rootView.findViewById(id);
      if (idHouseStudentInfoOther == null) {
        break missingId;
      }

      id = R.id.id_house_student_info_summarize;
      BrandTextView idHouseStudentInfoSummarize = rootView.findViewById(id);
      if (idHouseStudentInfoSummarize == null) {
        break missingId;
      }

      id = R.id.id_house_student_teacherdatas_layout;
      LinearLayout idHouseStudentTeacherdatasLayout = rootView.findViewById(id);
      if (idHouseStudentTeacherdatasLayout == null) {
        break missingId;
      }

      id = R.id.id_house_student_tendency_layout;
      LinearLayout idHouseStudentTendencyLayout = rootView.findViewById(id);
      if (idHouseStudentTendencyLayout == null) {
        break missingId;
      }

      id = R.id.id_info_class;
      LinearLayout idInfoClass = rootView.findViewById(id);
      if (idInfoClass == null) {
        break missingId;
      }

      id = R.id.id_info_grade;
      LinearLayout idInfoGrade = rootView.findViewById(id);
      if (idInfoGrade == null) {
        break missingId;
      }

      id = R.id.id_no_contract_time_tip;
      BrandTextView idNoContractTimeTip = rootView.findViewById(id);
      if (idNoContractTimeTip == null) {
        break missingId;
      }

      id = R.id.id_student_info_class_time_top;
      BrandTextView idStudentInfoClassTimeTop = rootView.findViewById(id);
      if (idStudentInfoClassTimeTop == null) {
        break missingId;
      }

      id = R.id.id_student_info_demo_top;
      BrandTextView idStudentInfoDemoTop = rootView.findViewById(id);
      if (idStudentInfoDemoTop == null) {
        break missingId;
      }

      id = R.id.id_student_info_emergent_add_layout;
      LinearLayout idStudentInfoEmergentAddLayout = rootView.findViewById(id);
      if (idStudentInfoEmergentAddLayout == null) {
        break missingId;
      }

      id = R.id.id_student_info_emergent_family_top;
      BrandTextView idStudentInfoEmergentFamilyTop = rootView.findViewById(id);
      if (idStudentInfoEmergentFamilyTop == null) {
        break missingId;
      }

      id = R.id.id_student_info_interaction_top;
      BrandTextView idStudentInfoInteractionTop = rootView.findViewById(id);
      if (idStudentInfoInteractionTop == null) {
        break missingId;
      }

      id = R.id.id_student_info_teacher_top;
      BrandTextView idStudentInfoTeacherTop = rootView.findViewById(id);
      if (idStudentInfoTeacherTop == null) {
        break missingId;
      }

      // This is the last required lookup. Once it passes, every field needed by the constructor is
      // non-null, and control reaches the return inside the block.
      id = R.id.id_student_message_layout;
      LinearLayout idStudentMessageLayout = rootView.findViewById(id);
      if (idStudentMessageLayout == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the bound tree's root is not a
      // LinearLayout, even when all child ids were found.
      return new ActivityHouseStudnetinfoBinding((LinearLayout) rootView, binding_bottomLayoutInclude,
          idAddLayout, idCustomStudentDemoChildLayout, idCustomStudentDemoTipIv,
          idCustomStudentDemoTipLayout, idCustomStudentDemoTipTv, idDemoView, idHideLayout,
          idHouseStudentClassTimeLayout, idHouseStudentClassTimeList, idHouseStudentDemoLayout,
          idHouseStudentInfoBrithday, idHouseStudentInfoBrithdayToday, idHouseStudentInfoClass,
          idHouseStudentInfoCourse, idHouseStudentInfoDayWork, idHouseStudentInfoFeedback,
          idHouseStudentInfoHomeworkCount, idHouseStudentInfoName, idHouseStudentInfoOther,
          idHouseStudentInfoSummarize, idHouseStudentTeacherdatasLayout,
          idHouseStudentTendencyLayout, idInfoClass, idInfoGrade, idNoContractTimeTip,
          idStudentInfoClassTimeTop, idStudentInfoDemoTop, idStudentInfoEmergentAddLayout,
          idStudentInfoEmergentFamilyTop, idStudentInfoInteractionTop, idStudentInfoTeacherTop,
          idStudentMessageLayout);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name, of the form package:id/entry, for example ending in id/id_info_grade when
    // that lookup failed. An id unknown to the resources would make getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // This reports the first missing view as a NullPointerException carrying the resource name.
    // Callers see one failure for a mismatched layout instead of nulls in the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
