/*
 * Wraps the view tree inflated from student_grade_list_layout in an object whose final fields hold
 * the root LinearLayout and nine required child views, each looked up once so callers avoid
 * repeated findViewById calls. Both inflate overloads end in bind, which finds each child by ID in
 * a fixed order and hands them to the private constructor, so bind is the only path that builds an
 * instance. If any child is absent, construction stops with a NullPointerException naming that ID,
 * so a binding that is returned has every field set.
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
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Implementing ViewBinding lets generic code take the root through getRoot() without knowing this
 * layout's child fields.
 */
public final class StudentGradeListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idItemGradeSelectClassName;

  @NonNull
  public final BrandTextView idItemGradeSelectClassroomName;

  @NonNull
  public final BrandTextView idItemGradeSelectCourseContract;

  @NonNull
  public final BrandTextView idItemGradeSelectCourseName;

  @NonNull
  public final BrandTextView idItemGradeSelectDate;

  @NonNull
  public final LinearLayout idItemGradeSelectModi;

  @NonNull
  public final RelativeLayout idItemGradeSelectSkip;

  @NonNull
  public final BrandTextView idItemGradeSelectStudentNumber;

  @NonNull
  public final BrandTextView idItemGradeSelectTeaccherName;

  /**
   * Only stores views that are already resolved and does no lookup or null check itself; it relies
   * on bind having rejected any missing child.
   */
  private StudentGradeListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idItemGradeSelectClassName,
      @NonNull BrandTextView idItemGradeSelectClassroomName,
      @NonNull BrandTextView idItemGradeSelectCourseContract,
      @NonNull BrandTextView idItemGradeSelectCourseName,
      @NonNull BrandTextView idItemGradeSelectDate, @NonNull LinearLayout idItemGradeSelectModi,
      @NonNull RelativeLayout idItemGradeSelectSkip,
      @NonNull BrandTextView idItemGradeSelectStudentNumber,
      @NonNull BrandTextView idItemGradeSelectTeaccherName) {
    this.rootView = rootView;
    this.idItemGradeSelectClassName = idItemGradeSelectClassName;
    this.idItemGradeSelectClassroomName = idItemGradeSelectClassroomName;
    this.idItemGradeSelectCourseContract = idItemGradeSelectCourseContract;
    this.idItemGradeSelectCourseName = idItemGradeSelectCourseName;
    this.idItemGradeSelectDate = idItemGradeSelectDate;
    this.idItemGradeSelectModi = idItemGradeSelectModi;
    this.idItemGradeSelectSkip = idItemGradeSelectSkip;
    this.idItemGradeSelectStudentNumber = idItemGradeSelectStudentNumber;
    this.idItemGradeSelectTeaccherName = idItemGradeSelectTeaccherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentGradeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentGradeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind must search, while the parent still lets the inflater build matching
    // layout params.
    View root = inflater.inflate(R.layout.student_grade_list_layout, parent, false);
    // Attachment is done by hand after inflation, so when attachToParent is true the parent must
    // be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentGradeListLayoutBinding bind(@NonNull View rootView) {
    // Any view that is not found jumps to the missing-view error below.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // first view that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first failure; for example, if the class name
      // view exists but the classroom name view does not, id is left at
      // id_item_grade_select_classroom_name and none of the seven later IDs are checked.
      id = R.id.id_item_grade_select_class_name;
      BrandTextView idItemGradeSelectClassName = rootView.findViewById(id);
      if (idItemGradeSelectClassName == null) {
        break missingId;
      }

      id = R.id.id_item_grade_select_classroom_name;
      BrandTextView idItemGradeSelectClassroomName = rootView.findViewById(id);
      if (idItemGradeSelectClassroomName == null) {
        break missingId;
      }

      id = R.id.id_item_grade_select_course_contract;
      BrandTextView idItemGradeSelectCourseContract = rootView.findViewById(id);
      if (idItemGradeSelectCourseContract == null) {
        break missingId;
      }

      id = R.id.id_item_grade_select_course_name;
      BrandTextView idItemGradeSelectCourseName = rootView.findViewById(id);
      if (idItemGradeSelectCourseName == null) {
        break missingId;
      }

      id = R.id.id_item_grade_select_date;
      BrandTextView idItemGradeSelectDate = rootView.findViewById(id);
      if (idItemGradeSelectDate == null) {
        break missingId;
      }

      id = R.id.id_item_grade_select_modi;
      LinearLayout idItemGradeSelectModi = rootView.findViewById(id);
      if (idItemGradeSelectModi == null) {
        break missingId;
      }

      id = R.id.id_item_grade_select_skip;
      RelativeLayout idItemGradeSelectSkip = rootView.findViewById(id);
      if (idItemGradeSelectSkip == null) {
        break missingId;
      }

      id = R.id.id_item_grade_select_student_number;
      BrandTextView idItemGradeSelectStudentNumber = rootView.findViewById(id);
      if (idItemGradeSelectStudentNumber == null) {
        break missingId;
      }

      id = R.id.id_item_grade_select_teaccher_name;
      BrandTextView idItemGradeSelectTeaccherName = rootView.findViewById(id);
      if (idItemGradeSelectTeaccherName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new StudentGradeListLayoutBinding((LinearLayout) rootView, idItemGradeSelectClassName,
          idItemGradeSelectClassroomName, idItemGradeSelectCourseContract,
          idItemGradeSelectCourseName, idItemGradeSelectDate, idItemGradeSelectModi,
          idItemGradeSelectSkip, idItemGradeSelectStudentNumber, idItemGradeSelectTeaccherName);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the
    // exception message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
