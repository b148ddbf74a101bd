/*
 * Holds typed references to every view of the activity_no_ending_class_info layout that has one of
 * the IDs listed here, so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree from that layout and hand it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up each required ID in a fixed order and passes all results to
 * the private constructor. If any lookup fails, it throws instead, naming the first missing ID.
 * Every field is final and set once, so an instance describes exactly one tree and is not reused
 * for another.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.scrollview.ScrollHeadView;
import com.seldavan.util.component.swipemenulistview.SwipeMenuListView2;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityNoEndingClassInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idAutoFileText;

  @NonNull
  public final LinearLayout idAutoSubmitLayout;

  @NonNull
  public final LinearLayout idCardHeadLayout;

  @NonNull
  public final ImageView idCourseStatus;

  @NonNull
  public final RelativeLayout idCoverLayout;

  /**
   * Declared as plain View, so bind accepts any view type carrying this ID; the typed fields
   * instead require their matching class.
   */
  @NonNull
  public final View idDivider;

  @NonNull
  public final BrandTextView idEndingClassInfoCalendarClassStatus;

  @NonNull
  public final BrandTextView idEndingClassInfoClassname;

  @NonNull
  public final BrandTextView idEndingClassInfoClassroom;

  @NonNull
  public final BrandTextView idEndingClassInfoDate;

  @NonNull
  public final BrandTextView idEndingClassInfoGrade;

  /**
   * The two SwipeMenuListView2 fields are separate lists with separate IDs, looked up
   * independently, so either one missing is reported on its own.
   */
  @NonNull
  public final SwipeMenuListView2 idEndingClassInfoStudentList;

  @NonNull
  public final BrandTextView idEndingClassInfoTeachers;

  @NonNull
  public final BrandTextView idEndingClassInfoTime;

  @NonNull
  public final SwipeMenuListView2 idEndingClassInfoTryList;

  @NonNull
  public final BrandTextView idEndingClassSignMessage;

  @NonNull
  public final BrandTextView idEndingClassStudentCount;

  @NonNull
  public final BrandTextView idEndingClassThemeText;

  @NonNull
  public final LinearLayout idLeftItem;

  @NonNull
  public final LinearLayout idLineLayout;

  @NonNull
  public final LinearLayout idNormalTryLayout;

  @NonNull
  public final ScrollHeadView idScrollView;

  @NonNull
  public final BrandButton idSubmitBtn;

  @NonNull
  public final BrandTextView idSubmitText;

  @NonNull
  public final LinearLayout idThemeLayout;

  @NonNull
  public final BrandTextView idTryOnlyCount;

  @NonNull
  public final LinearLayout idTryOnlyLayout;

  @NonNull
  public final BrandTextView idWaitendingNoconfirmTexview;

  @NonNull
  public final View idWaitendingNoconfirmView;

  @NonNull
  public final BrandTextView idWaitendingTexview;

  @NonNull
  public final View idWaitendingView;

  private ActivityNoEndingClassInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idAutoFileText, @NonNull LinearLayout idAutoSubmitLayout,
      @NonNull LinearLayout idCardHeadLayout, @NonNull ImageView idCourseStatus,
      @NonNull RelativeLayout idCoverLayout, @NonNull View idDivider,
      @NonNull BrandTextView idEndingClassInfoCalendarClassStatus,
      @NonNull BrandTextView idEndingClassInfoClassname,
      @NonNull BrandTextView idEndingClassInfoClassroom,
      @NonNull BrandTextView idEndingClassInfoDate, @NonNull BrandTextView idEndingClassInfoGrade,
      @NonNull SwipeMenuListView2 idEndingClassInfoStudentList,
      @NonNull BrandTextView idEndingClassInfoTeachers, @NonNull BrandTextView idEndingClassInfoTime,
      @NonNull SwipeMenuListView2 idEndingClassInfoTryList,
      @NonNull BrandTextView idEndingClassSignMessage,
      @NonNull BrandTextView idEndingClassStudentCount,
      @NonNull BrandTextView idEndingClassThemeText, @NonNull LinearLayout idLeftItem,
      @NonNull LinearLayout idLineLayout, @NonNull LinearLayout idNormalTryLayout,
      @NonNull ScrollHeadView idScrollView, @NonNull BrandButton idSubmitBtn,
      @NonNull BrandTextView idSubmitText, @NonNull LinearLayout idThemeLayout,
      @NonNull BrandTextView idTryOnlyCount, @NonNull LinearLayout idTryOnlyLayout,
      @NonNull BrandTextView idWaitendingNoconfirmTexview, @NonNull View idWaitendingNoconfirmView,
      @NonNull BrandTextView idWaitendingTexview, @NonNull View idWaitendingView) {
    this.rootView = rootView;
    this.idAutoFileText = idAutoFileText;
    this.idAutoSubmitLayout = idAutoSubmitLayout;
    this.idCardHeadLayout = idCardHeadLayout;
    this.idCourseStatus = idCourseStatus;
    this.idCoverLayout = idCoverLayout;
    this.idDivider = idDivider;
    this.idEndingClassInfoCalendarClassStatus = idEndingClassInfoCalendarClassStatus;
    this.idEndingClassInfoClassname = idEndingClassInfoClassname;
    this.idEndingClassInfoClassroom = idEndingClassInfoClassroom;
    this.idEndingClassInfoDate = idEndingClassInfoDate;
    this.idEndingClassInfoGrade = idEndingClassInfoGrade;
    this.idEndingClassInfoStudentList = idEndingClassInfoStudentList;
    this.idEndingClassInfoTeachers = idEndingClassInfoTeachers;
    this.idEndingClassInfoTime = idEndingClassInfoTime;
    this.idEndingClassInfoTryList = idEndingClassInfoTryList;
    this.idEndingClassSignMessage = idEndingClassSignMessage;
    this.idEndingClassStudentCount = idEndingClassStudentCount;
    this.idEndingClassThemeText = idEndingClassThemeText;
    this.idLeftItem = idLeftItem;
    this.idLineLayout = idLineLayout;
    this.idNormalTryLayout = idNormalTryLayout;
    this.idScrollView = idScrollView;
    this.idSubmitBtn = idSubmitBtn;
    this.idSubmitText = idSubmitText;
    this.idThemeLayout = idThemeLayout;
    this.idTryOnlyCount = idTryOnlyCount;
    this.idTryOnlyLayout = idTryOnlyLayout;
    this.idWaitendingNoconfirmTexview = idWaitendingNoconfirmTexview;
    this.idWaitendingNoconfirmView = idWaitendingNoconfirmView;
    this.idWaitendingTexview = idWaitendingTexview;
    this.idWaitendingView = idWaitendingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoEndingClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoEndingClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it. Passing parent
    // still lets LayoutInflater build layout params that fit that container for the new root,
    // while the attach itself is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_no_ending_class_info, parent, false);
    if (attachToParent) {
      // Adding the root before bind means a failed lookup in bind still leaves the view attached
      // to parent, since the exception comes after this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoEndingClassInfoBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out so that its ID can be reported.
    int id;
    // The labeled block lets each failed check jump past the constructor call straight to the
    // error code below. id always holds the ID that was being looked up at that moment.
    missingId: {
      // id is set before each lookup, never after, so that a break leaves it naming the view that
      // was not found. For example, if only id_course_status is absent, the first three lookups
      // succeed, id becomes R.id.id_course_status, the null check breaks, and that ID is the one
      // reported.
      id = R.id.id_auto_file_text;
      BrandTextView idAutoFileText = rootView.findViewById(id);
      if (idAutoFileText == null) {
        break missingId;
      }

      id = R.id.id_auto_submit_layout;
      LinearLayout idAutoSubmitLayout = rootView.findViewById(id);
      if (idAutoSubmitLayout == null) {
        break missingId;
      }

      id = R.id.id_card_head_layout;
      LinearLayout idCardHeadLayout = rootView.findViewById(id);
      if (idCardHeadLayout == null) {
        break missingId;
      }

      id = R.id.id_course_status;
      ImageView idCourseStatus = rootView.findViewById(id);
      if (idCourseStatus == null) {
        break missingId;
      }

      id = R.id.id_cover_layout;
      RelativeLayout idCoverLayout = rootView.findViewById(id);
      if (idCoverLayout == null) {
        break missingId;
      }

      id = R.id.id_divider;
      View idDivider = rootView.findViewById(id);
      if (idDivider == null) {
        break missingId;
      }

      id = R.id.id_ending_class_info_calendar_class_status;
      BrandTextView idEndingClassInfoCalendarClassStatus = rootView.findViewById(id);
      if (idEndingClassInfoCalendarClassStatus == null) {
        break missingId;
      }

      id = R.id.id_ending_class_info_classname;
      BrandTextView idEndingClassInfoClassname = rootView.findViewById(id);
      if (idEndingClassInfoClassname == null) {
        break missingId;
      }

      id = R.id.id_ending_class_info_classroom;
      BrandTextView idEndingClassInfoClassroom = rootView.findViewById(id);
      if (idEndingClassInfoClassroom == null) {
        break missingId;
      }

      id = R.id.id_ending_class_info_date;
      BrandTextView idEndingClassInfoDate = rootView.findViewById(id);
      if (idEndingClassInfoDate == null) {
        break missingId;
      }

      id = R.id.id_ending_class_info_grade;
      BrandTextView idEndingClassInfoGrade = rootView.findViewById(id);
      if (idEndingClassInfoGrade == null) {
        break missingId;
      }

      id = R.id.id_ending_class_info_student_list;
      SwipeMenuListView2 idEndingClassInfoStudentList = rootView.findViewById(id);
      if (idEndingClassInfoStudentList == null) {
        break missingId;
      }

      id = R.id.id_ending_class_info_teachers;
      BrandTextView idEndingClassInfoTeachers = rootView.findViewById(id);
      if (idEndingClassInfoTeachers == null) {
        break missingId;
      }

      id = R.id.id_ending_class_info_time;
      BrandTextView idEndingClassInfoTime = rootView.findViewById(id);
      if (idEndingClassInfoTime == null) {
        break missingId;
      }

      id = R.id.id_ending_class_info_try_list;
      SwipeMenuListView2 idEndingClassInfoTryList = rootView.findViewById(id);
      if (idEndingClassInfoTryList == null) {
        break missingId;
      }

      id = R.id.id_ending_class_sign_message;
      BrandTextView idEndingClassSignMessage = rootView.findViewById(id);
      if (idEndingClassSignMessage == null) {
        break missingId;
      }

      id = R.id.id_ending_class_student_count;
      BrandTextView idEndingClassStudentCount = rootView.findViewById(id);
      if (idEndingClassStudentCount == null) {
        break missingId;
      }

      id = R.id.id_ending_class_theme_text;
      BrandTextView idEndingClassThemeText = rootView.findViewById(id);
      if (idEndingClassThemeText == null) {
        break missingId;
      }

      id = R.id.id_left_item;
      LinearLayout idLeftItem = rootView.findViewById(id);
      if (idLeftItem == null) {
        break missingId;
      }

      id = R.id.id_line_layout;
      LinearLayout idLineLayout = rootView.findViewById(id);
      if (idLineLayout == null) {
        break missingId;
      }

      id = R.id.id_normal_try_layout;
      LinearLayout idNormalTryLayout = rootView.findViewById(id);
      if (idNormalTryLayout == null) {
        break missingId;
      }

      id = R.id.id_scroll_view;
      ScrollHeadView idScrollView = rootView.findViewById(id);
      if (idScrollView == null) {
        break missingId;
      }

      id = R.id.id_submit_btn;
      BrandButton idSubmitBtn = rootView.findViewById(id);
      if (idSubmitBtn == null) {
        break missingId;
      }

      id = R.id.id_submit_text;
      BrandTextView idSubmitText = rootView.findViewById(id);
      if (idSubmitText == null) {
        break missingId;
      }

      id = R.id.id_theme_layout;
      LinearLayout idThemeLayout = rootView.findViewById(id);
      if (idThemeLayout == null) {
        break missingId;
      }

      id = R.id.id_try_only_count;
      BrandTextView idTryOnlyCount = rootView.findViewById(id);
      if (idTryOnlyCount == null) {
        break missingId;
      }

      id = R.id.id_try_only_layout;
      LinearLayout idTryOnlyLayout = rootView.findViewById(id);
      if (idTryOnlyLayout == null) {
        break missingId;
      }

      id = R.id.id_waitending_noconfirm_texview;
      BrandTextView idWaitendingNoconfirmTexview = rootView.findViewById(id);
      if (idWaitendingNoconfirmTexview == null) {
        break missingId;
      }

      id = R.id.id_waitending_noconfirm_view;
      View idWaitendingNoconfirmView = rootView.findViewById(id);
      if (idWaitendingNoconfirmView == null) {
        break missingId;
      }

      id = R.id.id_waitending_texview;
      BrandTextView idWaitendingTexview = rootView.findViewById(id);
      if (idWaitendingTexview == null) {
        break missingId;
      }

      id = R.id.id_waitending_view;
      View idWaitendingView = rootView.findViewById(id);
      if (idWaitendingView == null) {
        break missingId;
      }

      // Reached only if all thirty-one lookups returned non-null. The order of arguments must
      // match the constructor's parameter order exactly, since several neighbours share a type and
      // a swap would still compile.
      return new ActivityNoEndingClassInfoBinding((LinearLayout) rootView, idAutoFileText,
          idAutoSubmitLayout, idCardHeadLayout, idCourseStatus, idCoverLayout, idDivider,
          idEndingClassInfoCalendarClassStatus, idEndingClassInfoClassname,
          idEndingClassInfoClassroom, idEndingClassInfoDate, idEndingClassInfoGrade,
          idEndingClassInfoStudentList, idEndingClassInfoTeachers, idEndingClassInfoTime,
          idEndingClassInfoTryList, idEndingClassSignMessage, idEndingClassStudentCount,
          idEndingClassThemeText, idLeftItem, idLineLayout, idNormalTryLayout, idScrollView,
          idSubmitBtn, idSubmitText, idThemeLayout, idTryOnlyCount, idTryOnlyLayout,
          idWaitendingNoconfirmTexview, idWaitendingNoconfirmView, idWaitendingTexview,
          idWaitendingView);
    }
    // getResourceName turns the numeric ID into a readable form such as
    // package:id/id_course_status, so the message shows a name a maintainer can search the layout
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with a message, not returned as null, so callers that rely on
    // the non-null result fail here, at the lookup, rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
