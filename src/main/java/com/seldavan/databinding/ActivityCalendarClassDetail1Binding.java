/*
 * Holds direct references to the views of the activity_calendar_class_detail_1 layout, so callers
 * reach them without searching the tree again. The inflate overloads build the view tree from that
 * layout and hand its root to bind. Bind looks up each required child by id, in a fixed order, and
 * stops at the first one that is absent. It then either throws an exception naming that id, or
 * passes every view to the private constructor. The finished binding keeps each reference in a
 * final field, and getRoot exposes the top LinearLayout so the caller can display or attach it.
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
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.scrollview.ScrollHeadSearchView;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Meets the ViewBinding contract by returning from getRoot the LinearLayout given to bind; no
 * field is reassigned after construction, so the binding always points at the tree it was built
 * from.
 */
public final class ActivityCalendarClassDetail1Binding implements ViewBinding {
  /**
   * Top of the bound view tree. Bind casts the inflated root to LinearLayout, so a layout whose
   * root is another view type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCalendarClassDetailClassname;

  @NonNull
  public final BrandTextView idCalendarClassDetailClassroomname;

  @NonNull
  public final ImageView idCalendarClassDetailCourseState;

  @NonNull
  public final BrandTextView idCalendarClassDetailDate;

  /**
   * Two separate MyListView instances are held under distinct ids; bind requires both, so removing
   * either from the layout makes every bind call throw.
   */
  @NonNull
  public final MyListView idCalendarClassDetailListview;

  @NonNull
  public final MyListView idCalendarClassDetailListviewDemo;

  @NonNull
  public final ScrollHeadSearchView idCalendarClassDetailPullToRefresh;

  @NonNull
  public final LinearLayout idCalendarClassDetailSetLayout;

  @NonNull
  public final LinearLayout idCalendarClassDetailSkip;

  @NonNull
  public final BrandTextView idCalendarClassDetailState;

  @NonNull
  public final BrandButton idCalendarClassDetailStudentAddClickLayout;

  @NonNull
  public final LinearLayout idCalendarClassDetailStudentTag1;

  @NonNull
  public final BrandTextView idCalendarClassDetailStudentTag1Tv;

  @NonNull
  public final LinearLayout idCalendarClassDetailStudentTag2;

  @NonNull
  public final BrandTextView idCalendarClassDetailStudentTag2Tv;

  /**
   * Declared as plain View, so only View methods such as setVisibility are available without a
   * cast; bind accepts any view class under this id and fails only when it is absent.
   */
  @NonNull
  public final View idCalendarClassDetailStudentTriangle1;

  @NonNull
  public final View idCalendarClassDetailStudentTriangle2;

  @NonNull
  public final LinearLayout idCalendarClassDetailStudentView1;

  @NonNull
  public final LinearLayout idCalendarClassDetailStudentView2;

  @NonNull
  public final BrandTextView idCalendarClassDetailTeachersname;

  @NonNull
  public final BrandTextView idCalendarClassDetailTheme;

  @NonNull
  public final LinearLayout idCalendarClassDetailThemeLayout;

  @NonNull
  public final BrandTextView idCalendarClassDetailTime;

  @NonNull
  public final ImageView idCalendarItemGradeIamge;

  @NonNull
  public final BrandTextView idCalendarItemGradeName;

  @NonNull
  public final BrandTextView idClassFixationCount;

  @NonNull
  public final BrandTextView idGradeDetailGradeinfoStudentRowTextview;

  @NonNull
  public final BrandTextView idGradeDetailGradeinfoStudentTextview;

  /**
   * Refers to the same object as rootView, since bind fills both from one cast of the root; a
   * change made through either field is visible through the other.
   */
  @NonNull
  public final LinearLayout idLayout;

  /**
   * Private, so bind is the only way to create a binding; the parameters arrive in field order and
   * each one is stored unchanged.
   */
  private ActivityCalendarClassDetail1Binding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCalendarClassDetailClassname,
      @NonNull BrandTextView idCalendarClassDetailClassroomname,
      @NonNull ImageView idCalendarClassDetailCourseState,
      @NonNull BrandTextView idCalendarClassDetailDate,
      @NonNull MyListView idCalendarClassDetailListview,
      @NonNull MyListView idCalendarClassDetailListviewDemo,
      @NonNull ScrollHeadSearchView idCalendarClassDetailPullToRefresh,
      @NonNull LinearLayout idCalendarClassDetailSetLayout,
      @NonNull LinearLayout idCalendarClassDetailSkip,
      @NonNull BrandTextView idCalendarClassDetailState,
      @NonNull BrandButton idCalendarClassDetailStudentAddClickLayout,
      @NonNull LinearLayout idCalendarClassDetailStudentTag1,
      @NonNull BrandTextView idCalendarClassDetailStudentTag1Tv,
      @NonNull LinearLayout idCalendarClassDetailStudentTag2,
      @NonNull BrandTextView idCalendarClassDetailStudentTag2Tv,
      @NonNull View idCalendarClassDetailStudentTriangle1,
      @NonNull View idCalendarClassDetailStudentTriangle2,
      @NonNull LinearLayout idCalendarClassDetailStudentView1,
      @NonNull LinearLayout idCalendarClassDetailStudentView2,
      @NonNull BrandTextView idCalendarClassDetailTeachersname,
      @NonNull BrandTextView idCalendarClassDetailTheme,
      @NonNull LinearLayout idCalendarClassDetailThemeLayout,
      @NonNull BrandTextView idCalendarClassDetailTime, @NonNull ImageView idCalendarItemGradeIamge,
      @NonNull BrandTextView idCalendarItemGradeName, @NonNull BrandTextView idClassFixationCount,
      @NonNull BrandTextView idGradeDetailGradeinfoStudentRowTextview,
      @NonNull BrandTextView idGradeDetailGradeinfoStudentTextview,
      @NonNull LinearLayout idLayout) {
    // Each assignment stores a reference to the live view, so changes made through these fields
    // act on the displayed layout.
    this.rootView = rootView;
    this.idCalendarClassDetailClassname = idCalendarClassDetailClassname;
    this.idCalendarClassDetailClassroomname = idCalendarClassDetailClassroomname;
    this.idCalendarClassDetailCourseState = idCalendarClassDetailCourseState;
    this.idCalendarClassDetailDate = idCalendarClassDetailDate;
    this.idCalendarClassDetailListview = idCalendarClassDetailListview;
    this.idCalendarClassDetailListviewDemo = idCalendarClassDetailListviewDemo;
    this.idCalendarClassDetailPullToRefresh = idCalendarClassDetailPullToRefresh;
    this.idCalendarClassDetailSetLayout = idCalendarClassDetailSetLayout;
    this.idCalendarClassDetailSkip = idCalendarClassDetailSkip;
    this.idCalendarClassDetailState = idCalendarClassDetailState;
    this.idCalendarClassDetailStudentAddClickLayout = idCalendarClassDetailStudentAddClickLayout;
    this.idCalendarClassDetailStudentTag1 = idCalendarClassDetailStudentTag1;
    this.idCalendarClassDetailStudentTag1Tv = idCalendarClassDetailStudentTag1Tv;
    this.idCalendarClassDetailStudentTag2 = idCalendarClassDetailStudentTag2;
    this.idCalendarClassDetailStudentTag2Tv = idCalendarClassDetailStudentTag2Tv;
    this.idCalendarClassDetailStudentTriangle1 = idCalendarClassDetailStudentTriangle1;
    this.idCalendarClassDetailStudentTriangle2 = idCalendarClassDetailStudentTriangle2;
    this.idCalendarClassDetailStudentView1 = idCalendarClassDetailStudentView1;
    this.idCalendarClassDetailStudentView2 = idCalendarClassDetailStudentView2;
    this.idCalendarClassDetailTeachersname = idCalendarClassDetailTeachersname;
    this.idCalendarClassDetailTheme = idCalendarClassDetailTheme;
    this.idCalendarClassDetailThemeLayout = idCalendarClassDetailThemeLayout;
    this.idCalendarClassDetailTime = idCalendarClassDetailTime;
    this.idCalendarItemGradeIamge = idCalendarItemGradeIamge;
    this.idCalendarItemGradeName = idCalendarItemGradeName;
    this.idClassFixationCount = idClassFixationCount;
    this.idGradeDetailGradeinfoStudentRowTextview = idGradeDetailGradeinfoStudentRowTextview;
    this.idGradeDetailGradeinfoStudentTextview = idGradeDetailGradeinfoStudentTextview;
    this.idLayout = idLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarClassDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarClassDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the attach flag so that inflate returns the layout root rather than the
    // parent; a non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_calendar_class_detail_1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attach, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarClassDetail1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared throw below;
    // the block can never end normally, because its last statement returns.
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if classname is found
      // but classroomname is absent, id still holds the classroomname id at the break, and only
      // that view is reported even if later ones are missing too.
      id = R.id.id_calendar_class_detail_classname;
      BrandTextView idCalendarClassDetailClassname = rootView.findViewById(id);
      // A null here means no view with this id exists in rootView's tree; breaking skips every
      // later lookup.
      if (idCalendarClassDetailClassname == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_classroomname;
      BrandTextView idCalendarClassDetailClassroomname = rootView.findViewById(id);
      if (idCalendarClassDetailClassroomname == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_course_state;
      ImageView idCalendarClassDetailCourseState = rootView.findViewById(id);
      if (idCalendarClassDetailCourseState == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_date;
      BrandTextView idCalendarClassDetailDate = rootView.findViewById(id);
      if (idCalendarClassDetailDate == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_listview;
      // Because findViewById is generic, the cast to MyListView happens at this assignment; a view
      // with this id but of another class throws ClassCastException instead of taking the
      // missing-id path.
      MyListView idCalendarClassDetailListview = rootView.findViewById(id);
      if (idCalendarClassDetailListview == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_listview_demo;
      MyListView idCalendarClassDetailListviewDemo = rootView.findViewById(id);
      if (idCalendarClassDetailListviewDemo == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_pullToRefresh;
      ScrollHeadSearchView idCalendarClassDetailPullToRefresh = rootView.findViewById(id);
      if (idCalendarClassDetailPullToRefresh == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_set_layout;
      LinearLayout idCalendarClassDetailSetLayout = rootView.findViewById(id);
      if (idCalendarClassDetailSetLayout == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_skip;
      LinearLayout idCalendarClassDetailSkip = rootView.findViewById(id);
      if (idCalendarClassDetailSkip == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_state;
      BrandTextView idCalendarClassDetailState = rootView.findViewById(id);
      if (idCalendarClassDetailState == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_student_add_click_layout;
      BrandButton idCalendarClassDetailStudentAddClickLayout = rootView.findViewById(id);
      if (idCalendarClassDetailStudentAddClickLayout == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_student_tag_1;
      LinearLayout idCalendarClassDetailStudentTag1 = rootView.findViewById(id);
      if (idCalendarClassDetailStudentTag1 == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_student_tag_1_tv;
      BrandTextView idCalendarClassDetailStudentTag1Tv = rootView.findViewById(id);
      if (idCalendarClassDetailStudentTag1Tv == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_student_tag_2;
      LinearLayout idCalendarClassDetailStudentTag2 = rootView.findViewById(id);
      if (idCalendarClassDetailStudentTag2 == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_student_tag_2_tv;
      BrandTextView idCalendarClassDetailStudentTag2Tv = rootView.findViewById(id);
      if (idCalendarClassDetailStudentTag2Tv == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_student_triangle_1;
      // Typed as plain View, so no class check applies to this lookup; only a missing view can
      // fail it.
      View idCalendarClassDetailStudentTriangle1 = rootView.findViewById(id);
      if (idCalendarClassDetailStudentTriangle1 == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_student_triangle_2;
      View idCalendarClassDetailStudentTriangle2 = rootView.findViewById(id);
      if (idCalendarClassDetailStudentTriangle2 == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_student_view_1;
      LinearLayout idCalendarClassDetailStudentView1 = rootView.findViewById(id);
      if (idCalendarClassDetailStudentView1 == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_student_view_2;
      LinearLayout idCalendarClassDetailStudentView2 = rootView.findViewById(id);
      if (idCalendarClassDetailStudentView2 == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_teachersname;
      BrandTextView idCalendarClassDetailTeachersname = rootView.findViewById(id);
      if (idCalendarClassDetailTeachersname == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_theme;
      BrandTextView idCalendarClassDetailTheme = rootView.findViewById(id);
      if (idCalendarClassDetailTheme == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_theme_layout;
      LinearLayout idCalendarClassDetailThemeLayout = rootView.findViewById(id);
      if (idCalendarClassDetailThemeLayout == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_detail_time;
      BrandTextView idCalendarClassDetailTime = rootView.findViewById(id);
      if (idCalendarClassDetailTime == null) {
        break missingId;
      }

      id = R.id.id_calendar_item_grade_iamge;
      ImageView idCalendarItemGradeIamge = rootView.findViewById(id);
      if (idCalendarItemGradeIamge == null) {
        break missingId;
      }

      id = R.id.id_calendar_item_grade_name;
      BrandTextView idCalendarItemGradeName = rootView.findViewById(id);
      if (idCalendarItemGradeName == null) {
        break missingId;
      }

      id = R.id.id_class_fixation_count;
      BrandTextView idClassFixationCount = rootView.findViewById(id);
      if (idClassFixationCount == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_gradeinfo_student_row_textview;
      BrandTextView idGradeDetailGradeinfoStudentRowTextview = rootView.findViewById(id);
      if (idGradeDetailGradeinfoStudentRowTextview == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_gradeinfo_student_textview;
      BrandTextView idGradeDetailGradeinfoStudentTextview = rootView.findViewById(id);
      if (idGradeDetailGradeinfoStudentTextview == null) {
        break missingId;
      }

      // No lookup is made for idLayout: the root itself is cast, so idLayout and the rootView
      // field become the same object. A root that is not a LinearLayout throws ClassCastException
      // here, which the missing-id path does not handle.
      LinearLayout idLayout = (LinearLayout) rootView;

      // Every lookup has succeeded by this point, so each argument is non-null and matches the
      // @NonNull annotation on its field.
      return new ActivityCalendarClassDetail1Binding((LinearLayout) rootView,
          idCalendarClassDetailClassname, idCalendarClassDetailClassroomname,
          idCalendarClassDetailCourseState, idCalendarClassDetailDate,
          idCalendarClassDetailListview, idCalendarClassDetailListviewDemo,
          idCalendarClassDetailPullToRefresh, idCalendarClassDetailSetLayout,
          idCalendarClassDetailSkip, idCalendarClassDetailState,
          idCalendarClassDetailStudentAddClickLayout, idCalendarClassDetailStudentTag1,
          idCalendarClassDetailStudentTag1Tv, idCalendarClassDetailStudentTag2,
          idCalendarClassDetailStudentTag2Tv, idCalendarClassDetailStudentTriangle1,
          idCalendarClassDetailStudentTriangle2, idCalendarClassDetailStudentView1,
          idCalendarClassDetailStudentView2, idCalendarClassDetailTeachersname,
          idCalendarClassDetailTheme, idCalendarClassDetailThemeLayout, idCalendarClassDetailTime,
          idCalendarItemGradeIamge, idCalendarItemGradeName, idClassFixationCount,
          idGradeDetailGradeinfoStudentRowTextview, idGradeDetailGradeinfoStudentTextview,
          idLayout);
    }
    // Reached only through a break, so id holds the resource id of the first view not found.
    // getResourceName turns that id into the package:type/entry form, and throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly filled
    // binding; the message ends with the resource name resolved on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
