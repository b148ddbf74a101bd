/*
 * Wraps the inflated R.layout.slidefragment_work_platform_new tree in an object that holds a
 * typed, non-null reference to each view the class needs, so callers do not have to look views up
 * themselves. Both inflate overloads end in bind, and bind is the only place that calls the
 * private constructor, so every instance has passed bind's checks. bind searches the root for each
 * id in a fixed order and stops at the first one it cannot find, throwing instead of returning a
 * partly filled binding. The root view and the nested binding for the included header are held the
 * same way as the plain views.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class SlidefragmentWorkPlatformNewBinding implements ViewBinding {
  /**
   * The same object that was handed to bind, cast to LinearLayout; it is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most of the fields below come in pairs of a LinearLayout and the BrandTextView that bind looks
   * up right after it; each is whatever findViewById returned for its id inside the root.
   */
  @NonNull
  public final LinearLayout idJoinCreate;

  @NonNull
  public final LinearLayout idPlatformList;

  @NonNull
  public final ScrollView idScrollView;

  @NonNull
  public final LinearLayout idWorkplatformContractContinueLayout;

  @NonNull
  public final BrandTextView idWorkplatformContractContinueTextview;

  @NonNull
  public final LinearLayout idWorkplatformEndingclassLayout;

  @NonNull
  public final BrandTextView idWorkplatformEndingclassTimeTextview;

  @NonNull
  public final LinearLayout idWorkplatformFollowLayout;

  @NonNull
  public final BrandTextView idWorkplatformFollowTimeTextview;

  @NonNull
  public final LinearLayout idWorkplatformGradeEndRemindLayout;

  @NonNull
  public final BrandTextView idWorkplatformGradeEndRemindTextview;

  @NonNull
  public final LinearLayout idWorkplatformGradeStudentEndRemindLayout;

  @NonNull
  public final BrandTextView idWorkplatformGradeStudentEndRemindTextview;

  @NonNull
  public final LinearLayout idWorkplatformRowClassLayout;

  @NonNull
  public final BrandTextView idWorkplatformRowClassTextview;

  @NonNull
  public final LinearLayout idWorkplatformStudentClassHourRemindLayout;

  @NonNull
  public final BrandTextView idWorkplatformStudentClassHourRemindTextview;

  @NonNull
  public final LinearLayout idWorkplatformTodayLeaveLayout;

  @NonNull
  public final BrandTextView idWorkplatformTodayLeaveTimeTextview;

  @NonNull
  public final LinearLayout idWorkplatformTodaySalesLayout;

  @NonNull
  public final BrandTextView idWorkplatformTodaySalesTimeTextview;

  @NonNull
  public final LinearLayout idWorkplatformTodayTryLayout;

  @NonNull
  public final BrandTextView idWorkplatformTodayTryTimeTextview;

  /**
   * Not a view but a nested binding, built by IncludeNormalListTopBinding.bind from the view found
   * under R.id.top_binding.
   */
  @NonNull
  public final IncludeNormalListTopBinding topBinding;

  /**
   * Stores each argument as given, with no checks of its own; bind has already rejected nulls
   * before it calls this.
   */
  private SlidefragmentWorkPlatformNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idJoinCreate, @NonNull LinearLayout idPlatformList,
      @NonNull ScrollView idScrollView, @NonNull LinearLayout idWorkplatformContractContinueLayout,
      @NonNull BrandTextView idWorkplatformContractContinueTextview,
      @NonNull LinearLayout idWorkplatformEndingclassLayout,
      @NonNull BrandTextView idWorkplatformEndingclassTimeTextview,
      @NonNull LinearLayout idWorkplatformFollowLayout,
      @NonNull BrandTextView idWorkplatformFollowTimeTextview,
      @NonNull LinearLayout idWorkplatformGradeEndRemindLayout,
      @NonNull BrandTextView idWorkplatformGradeEndRemindTextview,
      @NonNull LinearLayout idWorkplatformGradeStudentEndRemindLayout,
      @NonNull BrandTextView idWorkplatformGradeStudentEndRemindTextview,
      @NonNull LinearLayout idWorkplatformRowClassLayout,
      @NonNull BrandTextView idWorkplatformRowClassTextview,
      @NonNull LinearLayout idWorkplatformStudentClassHourRemindLayout,
      @NonNull BrandTextView idWorkplatformStudentClassHourRemindTextview,
      @NonNull LinearLayout idWorkplatformTodayLeaveLayout,
      @NonNull BrandTextView idWorkplatformTodayLeaveTimeTextview,
      @NonNull LinearLayout idWorkplatformTodaySalesLayout,
      @NonNull BrandTextView idWorkplatformTodaySalesTimeTextview,
      @NonNull LinearLayout idWorkplatformTodayTryLayout,
      @NonNull BrandTextView idWorkplatformTodayTryTimeTextview,
      @NonNull IncludeNormalListTopBinding topBinding) {
    this.rootView = rootView;
    this.idJoinCreate = idJoinCreate;
    this.idPlatformList = idPlatformList;
    this.idScrollView = idScrollView;
    this.idWorkplatformContractContinueLayout = idWorkplatformContractContinueLayout;
    this.idWorkplatformContractContinueTextview = idWorkplatformContractContinueTextview;
    this.idWorkplatformEndingclassLayout = idWorkplatformEndingclassLayout;
    this.idWorkplatformEndingclassTimeTextview = idWorkplatformEndingclassTimeTextview;
    this.idWorkplatformFollowLayout = idWorkplatformFollowLayout;
    this.idWorkplatformFollowTimeTextview = idWorkplatformFollowTimeTextview;
    this.idWorkplatformGradeEndRemindLayout = idWorkplatformGradeEndRemindLayout;
    this.idWorkplatformGradeEndRemindTextview = idWorkplatformGradeEndRemindTextview;
    this.idWorkplatformGradeStudentEndRemindLayout = idWorkplatformGradeStudentEndRemindLayout;
    this.idWorkplatformGradeStudentEndRemindTextview = idWorkplatformGradeStudentEndRemindTextview;
    this.idWorkplatformRowClassLayout = idWorkplatformRowClassLayout;
    this.idWorkplatformRowClassTextview = idWorkplatformRowClassTextview;
    this.idWorkplatformStudentClassHourRemindLayout = idWorkplatformStudentClassHourRemindLayout;
    this.idWorkplatformStudentClassHourRemindTextview = idWorkplatformStudentClassHourRemindTextview;
    this.idWorkplatformTodayLeaveLayout = idWorkplatformTodayLeaveLayout;
    this.idWorkplatformTodayLeaveTimeTextview = idWorkplatformTodayLeaveTimeTextview;
    this.idWorkplatformTodaySalesLayout = idWorkplatformTodaySalesLayout;
    this.idWorkplatformTodaySalesTimeTextview = idWorkplatformTodaySalesTimeTextview;
    this.idWorkplatformTodayTryLayout = idWorkplatformTodayTryLayout;
    this.idWorkplatformTodayTryTimeTextview = idWorkplatformTodayTryTimeTextview;
    this.topBinding = topBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received, so for a binding made by inflate it is the freshly
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static SlidefragmentWorkPlatformNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent and no layout params
    // taken from a container; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidefragmentWorkPlatformNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent (when given) is used only to build the root's
    // layout params; the actual adding is done in the next step, and only when asked.
    View root = inflater.inflate(R.layout.slidefragment_work_platform_new, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws a NullPointerException
    // after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree, for example a view inflated elsewhere; rootView must
   * itself be a LinearLayout and must contain every id listed below, or an exception is thrown.
   */
  @NonNull
  public static SlidefragmentWorkPlatformNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last id looked up.
    int id;
    // The normal path returns from inside this labelled block, so control only reaches the code
    // after it through a break, which is always a missing view.
    missingId: {
      id = R.id.id_join_create;
      // findViewById searches rootView and all its descendants; because the result is assigned to
      // a typed variable, an id that exists but belongs to a different view class fails here with
      // a ClassCastException rather than being reported as missing.
      LinearLayout idJoinCreate = rootView.findViewById(id);
      if (idJoinCreate == null) {
        break missingId;
      }

      id = R.id.id_platform_list;
      LinearLayout idPlatformList = rootView.findViewById(id);
      if (idPlatformList == null) {
        break missingId;
      }

      // Example: if id_join_create and id_platform_list are found but id_scroll_view is not, id
      // still holds R.id.id_scroll_view at the break, so the error names that resource, and the
      // ids after it are never checked.
      id = R.id.id_scroll_view;
      ScrollView idScrollView = rootView.findViewById(id);
      if (idScrollView == null) {
        break missingId;
      }

      id = R.id.id_workplatform_contract_continue_layout;
      LinearLayout idWorkplatformContractContinueLayout = rootView.findViewById(id);
      if (idWorkplatformContractContinueLayout == null) {
        break missingId;
      }

      id = R.id.id_workplatform_contract_continue_textview;
      BrandTextView idWorkplatformContractContinueTextview = rootView.findViewById(id);
      if (idWorkplatformContractContinueTextview == null) {
        break missingId;
      }

      id = R.id.id_workplatform_endingclass_layout;
      LinearLayout idWorkplatformEndingclassLayout = rootView.findViewById(id);
      if (idWorkplatformEndingclassLayout == null) {
        break missingId;
      }

      id = R.id.id_workplatform_endingclass_time_textview;
      BrandTextView idWorkplatformEndingclassTimeTextview = rootView.findViewById(id);
      if (idWorkplatformEndingclassTimeTextview == null) {
        break missingId;
      }

      id = R.id.id_workplatform_follow_layout;
      LinearLayout idWorkplatformFollowLayout = rootView.findViewById(id);
      if (idWorkplatformFollowLayout == null) {
        break missingId;
      }

      id = R.id.id_workplatform_follow_time_textview;
      BrandTextView idWorkplatformFollowTimeTextview = rootView.findViewById(id);
      if (idWorkplatformFollowTimeTextview == null) {
        break missingId;
      }

      id = R.id.id_workplatform_grade_end_remind_layout;
      LinearLayout idWorkplatformGradeEndRemindLayout = rootView.findViewById(id);
      if (idWorkplatformGradeEndRemindLayout == null) {
        break missingId;
      }

      id = R.id.id_workplatform_grade_end_remind_textview;
      BrandTextView idWorkplatformGradeEndRemindTextview = rootView.findViewById(id);
      if (idWorkplatformGradeEndRemindTextview == null) {
        break missingId;
      }

      id = R.id.id_workplatform_grade_student_end_remind_layout;
      LinearLayout idWorkplatformGradeStudentEndRemindLayout = rootView.findViewById(id);
      if (idWorkplatformGradeStudentEndRemindLayout == null) {
        break missingId;
      }

      id = R.id.id_workplatform_grade_student_end_remind_textview;
      BrandTextView idWorkplatformGradeStudentEndRemindTextview = rootView.findViewById(id);
      if (idWorkplatformGradeStudentEndRemindTextview == null) {
        break missingId;
      }

      id = R.id.id_workplatform_row_class_layout;
      LinearLayout idWorkplatformRowClassLayout = rootView.findViewById(id);
      if (idWorkplatformRowClassLayout == null) {
        break missingId;
      }

      id = R.id.id_workplatform_row_class_textview;
      BrandTextView idWorkplatformRowClassTextview = rootView.findViewById(id);
      if (idWorkplatformRowClassTextview == null) {
        break missingId;
      }

      id = R.id.id_workplatform_student_class_hour_remind_layout;
      LinearLayout idWorkplatformStudentClassHourRemindLayout = rootView.findViewById(id);
      if (idWorkplatformStudentClassHourRemindLayout == null) {
        break missingId;
      }

      id = R.id.id_workplatform_student_class_hour_remind_textview;
      BrandTextView idWorkplatformStudentClassHourRemindTextview = rootView.findViewById(id);
      if (idWorkplatformStudentClassHourRemindTextview == null) {
        break missingId;
      }

      id = R.id.id_workplatform_today_leave_layout;
      LinearLayout idWorkplatformTodayLeaveLayout = rootView.findViewById(id);
      if (idWorkplatformTodayLeaveLayout == null) {
        break missingId;
      }

      id = R.id.id_workplatform_today_leave_time_textview;
      BrandTextView idWorkplatformTodayLeaveTimeTextview = rootView.findViewById(id);
      if (idWorkplatformTodayLeaveTimeTextview == null) {
        break missingId;
      }

      id = R.id.id_workplatform_today_sales_layout;
      LinearLayout idWorkplatformTodaySalesLayout = rootView.findViewById(id);
      if (idWorkplatformTodaySalesLayout == null) {
        break missingId;
      }

      id = R.id.id_workplatform_today_sales_time_textview;
      BrandTextView idWorkplatformTodaySalesTimeTextview = rootView.findViewById(id);
      if (idWorkplatformTodaySalesTimeTextview == null) {
        break missingId;
      }

      id = R.id.id_workplatform_today_try_layout;
      LinearLayout idWorkplatformTodayTryLayout = rootView.findViewById(id);
      if (idWorkplatformTodayTryLayout == null) {
        break missingId;
      }

      id = R.id.id_workplatform_today_try_time_textview;
      BrandTextView idWorkplatformTodayTryTimeTextview = rootView.findViewById(id);
      if (idWorkplatformTodayTryTimeTextview == null) {
        break missingId;
      }

      // The included header is found by the id set on its include element; only its presence is
      // checked here, and its inner views are resolved by the nested binding.
      id = R.id.top_binding;
      View topBinding = rootView.findViewById(id);
      if (topBinding == null) {
        break missingId;
      }
      IncludeNormalListTopBinding binding_topBinding = IncludeNormalListTopBinding.bind(topBinding);

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // fails with a ClassCastException here, not with the missing-view error.
      return new SlidefragmentWorkPlatformNewBinding((LinearLayout) rootView, idJoinCreate,
          idPlatformList, idScrollView, idWorkplatformContractContinueLayout,
          idWorkplatformContractContinueTextview, idWorkplatformEndingclassLayout,
          idWorkplatformEndingclassTimeTextview, idWorkplatformFollowLayout,
          idWorkplatformFollowTimeTextview, idWorkplatformGradeEndRemindLayout,
          idWorkplatformGradeEndRemindTextview, idWorkplatformGradeStudentEndRemindLayout,
          idWorkplatformGradeStudentEndRemindTextview, idWorkplatformRowClassLayout,
          idWorkplatformRowClassTextview, idWorkplatformStudentClassHourRemindLayout,
          idWorkplatformStudentClassHourRemindTextview, idWorkplatformTodayLeaveLayout,
          idWorkplatformTodayLeaveTimeTextview, idWorkplatformTodaySalesLayout,
          idWorkplatformTodaySalesTimeTextview, idWorkplatformTodayTryLayout,
          idWorkplatformTodayTryTimeTextview, binding_topBinding);
    }
    // getResourceName turns the numeric id into its full "package:type/name" form, so the message
    // reads like "Missing required view with ID: ...:id/id_scroll_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to handle a mismatched layout must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
