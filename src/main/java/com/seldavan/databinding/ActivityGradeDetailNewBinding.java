/*
 * Gives typed, non-null access to the views of the activity_grade_detail_new layout. Callers
 * either inflate the layout through one of the two inflate methods or wrap an existing view tree
 * through bind, and both paths end in bind. bind looks up each required child by resource ID and
 * calls the private constructor only after every lookup has succeeded. The finished object just
 * holds those references, with the root LinearLayout exposed through getRoot. If any required view
 * is absent, bind throws instead of returning a partly filled binding, so each public field can be
 * read without a null check.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityGradeDetailNewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind casts the root it receives to LinearLayout, so
   * a tree whose top view is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public view fields are final and set once in the constructor, and bind reaches the constructor
   * only after every lookup returned non-null, so none of them holds null.
   */
  @NonNull
  public final BrandTextView idClassTempCount;

  @NonNull
  public final LinearLayout idGradeClassStudentRl;

  @NonNull
  public final LinearLayout idGradeClassWaitStudentRl;

  @NonNull
  public final BrandTextView idGradeDetailClassName;

  @NonNull
  public final BrandTextView idGradeDetailClassroomName;

  @NonNull
  public final BrandTextView idGradeDetailGradeName;

  @NonNull
  public final FrameLayout idGradeDetailGradeinfoSetLayout;

  @NonNull
  public final BrandTextView idGradeDetailGradeinfoStudentRowTextview;

  @NonNull
  public final BrandTextView idGradeDetailGradeinfoStudentRowTextviewTip;

  /**
   * Typed as plain View because bind takes it from findViewById without a cast, so any view class
   * at that ID is accepted.
   */
  @NonNull
  public final View idGradeDetailGradeinfoStudentRowView;

  @NonNull
  public final BrandTextView idGradeDetailGradeinfoStudentTextview;

  @NonNull
  public final BrandTextView idGradeDetailGradeinfoStudentTextviewTip;

  @NonNull
  public final View idGradeDetailGradeinfoStudentView;

  /**
   * bind casts both list fields to MyListView, so the layout must declare that class or a subclass
   * at each of the two IDs.
   */
  @NonNull
  public final MyListView idGradeDetailListview;

  @NonNull
  public final MyListView idGradeDetailRowListview;

  @NonNull
  public final LinearLayout idGradeDetailSkip;

  @NonNull
  public final BrandButton idGradeDetailStudentAddLayout;

  @NonNull
  public final BrandTextView idGradeDetailTeachers;

  @NonNull
  public final BrandTextView idGradeDetailTime;

  /**
   * Private so that instances come only from bind, which enforces the non-null contract. The
   * argument order must match the call at the end of bind, and because many parameters share a
   * type, swapping two of them would still compile but wire views to the wrong fields.
   */
  private ActivityGradeDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idClassTempCount, @NonNull LinearLayout idGradeClassStudentRl,
      @NonNull LinearLayout idGradeClassWaitStudentRl,
      @NonNull BrandTextView idGradeDetailClassName,
      @NonNull BrandTextView idGradeDetailClassroomName,
      @NonNull BrandTextView idGradeDetailGradeName,
      @NonNull FrameLayout idGradeDetailGradeinfoSetLayout,
      @NonNull BrandTextView idGradeDetailGradeinfoStudentRowTextview,
      @NonNull BrandTextView idGradeDetailGradeinfoStudentRowTextviewTip,
      @NonNull View idGradeDetailGradeinfoStudentRowView,
      @NonNull BrandTextView idGradeDetailGradeinfoStudentTextview,
      @NonNull BrandTextView idGradeDetailGradeinfoStudentTextviewTip,
      @NonNull View idGradeDetailGradeinfoStudentView, @NonNull MyListView idGradeDetailListview,
      @NonNull MyListView idGradeDetailRowListview, @NonNull LinearLayout idGradeDetailSkip,
      @NonNull BrandButton idGradeDetailStudentAddLayout,
      @NonNull BrandTextView idGradeDetailTeachers, @NonNull BrandTextView idGradeDetailTime) {
    this.rootView = rootView;
    this.idClassTempCount = idClassTempCount;
    this.idGradeClassStudentRl = idGradeClassStudentRl;
    this.idGradeClassWaitStudentRl = idGradeClassWaitStudentRl;
    this.idGradeDetailClassName = idGradeDetailClassName;
    this.idGradeDetailClassroomName = idGradeDetailClassroomName;
    this.idGradeDetailGradeName = idGradeDetailGradeName;
    this.idGradeDetailGradeinfoSetLayout = idGradeDetailGradeinfoSetLayout;
    this.idGradeDetailGradeinfoStudentRowTextview = idGradeDetailGradeinfoStudentRowTextview;
    this.idGradeDetailGradeinfoStudentRowTextviewTip = idGradeDetailGradeinfoStudentRowTextviewTip;
    this.idGradeDetailGradeinfoStudentRowView = idGradeDetailGradeinfoStudentRowView;
    this.idGradeDetailGradeinfoStudentTextview = idGradeDetailGradeinfoStudentTextview;
    this.idGradeDetailGradeinfoStudentTextviewTip = idGradeDetailGradeinfoStudentTextviewTip;
    this.idGradeDetailGradeinfoStudentView = idGradeDetailGradeinfoStudentView;
    this.idGradeDetailListview = idGradeDetailListview;
    this.idGradeDetailRowListview = idGradeDetailRowListview;
    this.idGradeDetailSkip = idGradeDetailSkip;
    this.idGradeDetailStudentAddLayout = idGradeDetailStudentAddLayout;
    this.idGradeDetailTeachers = idGradeDetailTeachers;
    this.idGradeDetailTime = idGradeDetailTime;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the root as a LinearLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no parent-supplied layout params and stays detached.
   */
  @NonNull
  public static ActivityGradeDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityGradeDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, while a non-null parent can
    // still supply layout params for the root; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_grade_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads go through bind, so a fresh inflation and an existing view share one
    // lookup path.
    return bind(root);
  }

  /**
   * Accepts a root from any source, as long as its tree contains every required ID.
   */
  @NonNull
  public static ActivityGradeDetailNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and names the
    // view that was not found.
    int id;
    // Each break leaves this block at the first lookup that returns null and skips the
    // constructor. For example, if idClassTempCount is found but the next ID is absent, id holds
    // R.id.id_grade_class_student_rl when control reaches the throw.
    missingId: {
      id = R.id.id_class_temp_count;
      // The cast runs before the null check, so a view of another class at this ID raises
      // ClassCastException here instead of the missing-view error.
      BrandTextView idClassTempCount = (BrandTextView) rootView.findViewById(id);
      if (idClassTempCount == null) {
        break missingId;
      }

      id = R.id.id_grade_class_student_rl;
      LinearLayout idGradeClassStudentRl = (LinearLayout) rootView.findViewById(id);
      if (idGradeClassStudentRl == null) {
        break missingId;
      }

      id = R.id.id_grade_class_wait_student_rl;
      LinearLayout idGradeClassWaitStudentRl = (LinearLayout) rootView.findViewById(id);
      if (idGradeClassWaitStudentRl == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_class_name;
      BrandTextView idGradeDetailClassName = (BrandTextView) rootView.findViewById(id);
      if (idGradeDetailClassName == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_classroom_name;
      BrandTextView idGradeDetailClassroomName = (BrandTextView) rootView.findViewById(id);
      if (idGradeDetailClassroomName == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_grade_name;
      BrandTextView idGradeDetailGradeName = (BrandTextView) rootView.findViewById(id);
      if (idGradeDetailGradeName == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_gradeinfo_set_layout;
      FrameLayout idGradeDetailGradeinfoSetLayout = (FrameLayout) rootView.findViewById(id);
      if (idGradeDetailGradeinfoSetLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_gradeinfo_student_row_textview;
      BrandTextView idGradeDetailGradeinfoStudentRowTextview = (BrandTextView) rootView.findViewById(id);
      if (idGradeDetailGradeinfoStudentRowTextview == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_gradeinfo_student_row_textview_tip;
      BrandTextView idGradeDetailGradeinfoStudentRowTextviewTip = (BrandTextView) rootView.findViewById(id);
      if (idGradeDetailGradeinfoStudentRowTextviewTip == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_gradeinfo_student_row_view;
      // No cast is applied here, so this lookup can fail only when the ID is absent.
      View idGradeDetailGradeinfoStudentRowView = rootView.findViewById(id);
      if (idGradeDetailGradeinfoStudentRowView == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_gradeinfo_student_textview;
      BrandTextView idGradeDetailGradeinfoStudentTextview = (BrandTextView) rootView.findViewById(id);
      if (idGradeDetailGradeinfoStudentTextview == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_gradeinfo_student_textview_tip;
      BrandTextView idGradeDetailGradeinfoStudentTextviewTip = (BrandTextView) rootView.findViewById(id);
      if (idGradeDetailGradeinfoStudentTextviewTip == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_gradeinfo_student_view;
      View idGradeDetailGradeinfoStudentView = rootView.findViewById(id);
      if (idGradeDetailGradeinfoStudentView == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_listview;
      MyListView idGradeDetailListview = (MyListView) rootView.findViewById(id);
      if (idGradeDetailListview == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_row_listview;
      MyListView idGradeDetailRowListview = (MyListView) rootView.findViewById(id);
      if (idGradeDetailRowListview == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_skip;
      LinearLayout idGradeDetailSkip = (LinearLayout) rootView.findViewById(id);
      if (idGradeDetailSkip == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_student_add_layout;
      BrandButton idGradeDetailStudentAddLayout = (BrandButton) rootView.findViewById(id);
      if (idGradeDetailStudentAddLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_teachers;
      BrandTextView idGradeDetailTeachers = (BrandTextView) rootView.findViewById(id);
      if (idGradeDetailTeachers == null) {
        break missingId;
      }

      id = R.id.id_grade_detail_time;
      BrandTextView idGradeDetailTime = (BrandTextView) rootView.findViewById(id);
      if (idGradeDetailTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; rootView is cast only now, so a root
      // that is not a LinearLayout fails after every child has been found.
      return new ActivityGradeDetailNewBinding((LinearLayout) rootView, idClassTempCount,
          idGradeClassStudentRl, idGradeClassWaitStudentRl, idGradeDetailClassName,
          idGradeDetailClassroomName, idGradeDetailGradeName, idGradeDetailGradeinfoSetLayout,
          idGradeDetailGradeinfoStudentRowTextview, idGradeDetailGradeinfoStudentRowTextviewTip,
          idGradeDetailGradeinfoStudentRowView, idGradeDetailGradeinfoStudentTextview,
          idGradeDetailGradeinfoStudentTextviewTip, idGradeDetailGradeinfoStudentView,
          idGradeDetailListview, idGradeDetailRowListview, idGradeDetailSkip,
          idGradeDetailStudentAddLayout, idGradeDetailTeachers, idGradeDetailTime);
    }
    // Turns the numeric ID into its full resource name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when the layout lacks a view this class requires, which happens only when the layout
    // XML and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
