/*
 * Ties the views of the activity_ending_class_info layout to typed fields so callers reach them
 * without doing their own lookups. Either inflate method builds the view tree and passes its root
 * to bind. bind can also be called on a tree inflated elsewhere; it finds every required child by
 * id in a fixed order and hands them all to the private constructor. The binding keeps only the
 * references found at that moment, so a view later removed or replaced in the tree is not picked
 * up again. One absent child fails the whole bind with an exception naming it.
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
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Every public field is final and non-null once built, because instances come only from bind,
 * which returns one only when all 26 lookups succeed.
 */
public final class ActivityEndingClassInfoBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout because bind casts the root to that type; getRoot hands it out with
   * that type, so callers need no cast of their own.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idAutoCommitText;

  @NonNull
  public final BrandTextView idAutoText;

  @NonNull
  public final LinearLayout idCardHeadLayout;

  @NonNull
  public final ImageView idCourseStatus;

  @NonNull
  public final RelativeLayout idCoverLayout;

  @NonNull
  public final BrandTextView idEndingClassInfoClassname;

  @NonNull
  public final BrandTextView idEndingClassInfoClassroom;

  @NonNull
  public final BrandTextView idEndingClassInfoDate;

  @NonNull
  public final BrandTextView idEndingClassInfoGrade;

  /**
   * Because the field is typed SwipeMenuListView2, bind accepts only that class or a subclass
   * under this id; another list view with the same id fails the cast inside bind.
   */
  @NonNull
  public final SwipeMenuListView2 idEndingClassInfoStudentList;

  @NonNull
  public final BrandTextView idEndingClassInfoTeachers;

  @NonNull
  public final BrandTextView idEndingClassInfoTime;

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
  public final BrandTextView idNormalText;

  @NonNull
  public final LinearLayout idNormalTryLayout;

  /**
   * Declared as a plain View, so any view class under this id satisfies bind; a caller wanting a
   * narrower type must cast it.
   */
  @NonNull
  public final View idNormalView;

  @NonNull
  public final ScrollHeadView idScrollView;

  @NonNull
  public final LinearLayout idThemeLayout;

  @NonNull
  public final BrandTextView idTryOnlyCount;

  @NonNull
  public final LinearLayout idTryOnlyLayout;

  @NonNull
  public final BrandTextView idTryText;

  @NonNull
  public final View idTryView;

  /**
   * The parameters follow the field order and the lookup order in bind. Many share the
   * BrandTextView type, so swapping two of them would still compile and silently bind the wrong
   * views.
   */
  private ActivityEndingClassInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idAutoCommitText, @NonNull BrandTextView idAutoText,
      @NonNull LinearLayout idCardHeadLayout, @NonNull ImageView idCourseStatus,
      @NonNull RelativeLayout idCoverLayout, @NonNull BrandTextView idEndingClassInfoClassname,
      @NonNull BrandTextView idEndingClassInfoClassroom,
      @NonNull BrandTextView idEndingClassInfoDate, @NonNull BrandTextView idEndingClassInfoGrade,
      @NonNull SwipeMenuListView2 idEndingClassInfoStudentList,
      @NonNull BrandTextView idEndingClassInfoTeachers,
      @NonNull BrandTextView idEndingClassInfoTime,
      @NonNull BrandTextView idEndingClassSignMessage,
      @NonNull BrandTextView idEndingClassStudentCount,
      @NonNull BrandTextView idEndingClassThemeText, @NonNull LinearLayout idLeftItem,
      @NonNull LinearLayout idLineLayout, @NonNull BrandTextView idNormalText,
      @NonNull LinearLayout idNormalTryLayout, @NonNull View idNormalView,
      @NonNull ScrollHeadView idScrollView, @NonNull LinearLayout idThemeLayout,
      @NonNull BrandTextView idTryOnlyCount, @NonNull LinearLayout idTryOnlyLayout,
      @NonNull BrandTextView idTryText, @NonNull View idTryView) {
    // No checks here; the non-null promise of the annotations rests on bind having tested each
    // value first.
    this.rootView = rootView;
    this.idAutoCommitText = idAutoCommitText;
    this.idAutoText = idAutoText;
    this.idCardHeadLayout = idCardHeadLayout;
    this.idCourseStatus = idCourseStatus;
    this.idCoverLayout = idCoverLayout;
    this.idEndingClassInfoClassname = idEndingClassInfoClassname;
    this.idEndingClassInfoClassroom = idEndingClassInfoClassroom;
    this.idEndingClassInfoDate = idEndingClassInfoDate;
    this.idEndingClassInfoGrade = idEndingClassInfoGrade;
    this.idEndingClassInfoStudentList = idEndingClassInfoStudentList;
    this.idEndingClassInfoTeachers = idEndingClassInfoTeachers;
    this.idEndingClassInfoTime = idEndingClassInfoTime;
    this.idEndingClassSignMessage = idEndingClassSignMessage;
    this.idEndingClassStudentCount = idEndingClassStudentCount;
    this.idEndingClassThemeText = idEndingClassThemeText;
    this.idLeftItem = idLeftItem;
    this.idLineLayout = idLineLayout;
    this.idNormalText = idNormalText;
    this.idNormalTryLayout = idNormalTryLayout;
    this.idNormalView = idNormalView;
    this.idScrollView = idScrollView;
    this.idThemeLayout = idThemeLayout;
    this.idTryOnlyCount = idTryOnlyCount;
    this.idTryOnlyLayout = idTryOnlyLayout;
    this.idTryText = idTryText;
    this.idTryView = idTryView;
  }

  /**
   * Returns the same instance bind received, so it is the top of the inflated tree that the caller
   * places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityEndingClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent serves the inflater for resolving the root's layout params, while attaching is
   * decided separately below. When attachToParent is true the parent must be non-null, or addView
   * throws.
   */
  @NonNull
  public static ActivityEndingClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, and
    // that root is what bind searches under and casts.
    View root = inflater.inflate(R.layout.activity_ending_class_info, parent, false);
    if (attachToParent) {
      // The tree is added before bind runs, so if bind then throws for a missing view, the
      // inflated views stay attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so nesting depth does not matter, only
   * that each id appears somewhere under rootView. A view found under an id but of the wrong class
   * raises ClassCastException at its assignment rather than the missing-view error.
   */
  @NonNull
  public static ActivityEndingClassInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in field order, so when several views are absent only the first in this
      // sequence is reported. For example, if id_auto_text and id_try_view are both missing, the
      // message names id_auto_text.
      id = R.id.id_auto_commit_text;
      BrandTextView idAutoCommitText = rootView.findViewById(id);
      if (idAutoCommitText == null) {
        break missingId;
      }

      id = R.id.id_auto_text;
      BrandTextView idAutoText = rootView.findViewById(id);
      if (idAutoText == null) {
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

      id = R.id.id_normal_text;
      BrandTextView idNormalText = rootView.findViewById(id);
      if (idNormalText == null) {
        break missingId;
      }

      id = R.id.id_normal_try_layout;
      LinearLayout idNormalTryLayout = rootView.findViewById(id);
      if (idNormalTryLayout == null) {
        break missingId;
      }

      id = R.id.id_normal_view;
      View idNormalView = rootView.findViewById(id);
      if (idNormalView == null) {
        break missingId;
      }

      id = R.id.id_scroll_view;
      ScrollHeadView idScrollView = rootView.findViewById(id);
      if (idScrollView == null) {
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

      id = R.id.id_try_text;
      BrandTextView idTryText = rootView.findViewById(id);
      if (idTryText == null) {
        break missingId;
      }

      id = R.id.id_try_view;
      View idTryView = rootView.findViewById(id);
      if (idTryView == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null. The cast of rootView is not checked
      // earlier, so a root that is not a LinearLayout fails here even when every child was found.
      return new ActivityEndingClassInfoBinding((LinearLayout) rootView, idAutoCommitText,
          idAutoText, idCardHeadLayout, idCourseStatus, idCoverLayout, idEndingClassInfoClassname,
          idEndingClassInfoClassroom, idEndingClassInfoDate, idEndingClassInfoGrade,
          idEndingClassInfoStudentList, idEndingClassInfoTeachers, idEndingClassInfoTime,
          idEndingClassSignMessage, idEndingClassStudentCount, idEndingClassThemeText, idLeftItem,
          idLineLayout, idNormalText, idNormalTryLayout, idNormalView, idScrollView, idThemeLayout,
          idTryOnlyCount, idTryOnlyLayout, idTryText, idTryView);
    }
    // Turns the integer id into its full resource name in Android's package:type/entry form, so
    // the message points at the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
