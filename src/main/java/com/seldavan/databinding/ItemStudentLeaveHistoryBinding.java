/*
 * Wraps the view tree of one layout, giving direct final references to fourteen views: eleven
 * BrandTextView fields, one BrandButton, one ImageView and a nested LinearLayout. Callers get an
 * instance through inflate, which builds the tree and passes it to bind, or by calling bind
 * directly on a tree that already exists. bind resolves every id under the root in declaration
 * order, and the object is built only if all fourteen are present; otherwise it throws with the
 * name of the first id not found. No field changes after construction, so one instance stays tied
 * to one tree.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemStudentLeaveHistoryBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; its static type is LinearLayout because bind casts the
   * passed view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idCancleBtn;

  @NonNull
  public final BrandTextView idGradeItemClassroomName;

  @NonNull
  public final BrandTextView idGradeItemTeachers;

  @NonNull
  public final BrandTextView idItemLeaveCheckPeopleTv;

  @NonNull
  public final BrandTextView idItemLeaveCheckTimeTv;

  /**
   * Unlike most fields this is an ImageView, so the layout must declare a view of that class or a
   * subclass under this id.
   */
  @NonNull
  public final ImageView idItemStudentCourseState;

  @NonNull
  public final BrandTextView idItemStudentLeaveClassfee;

  @NonNull
  public final BrandTextView idItemStudentLeaveClassname;

  @NonNull
  public final BrandTextView idItemStudentLeaveDate;

  @NonNull
  public final BrandTextView idItemStudentLeaveStatusTv;

  @NonNull
  public final BrandTextView idItemStudentLeaveSurplustime;

  @NonNull
  public final BrandTextView idItemStudentLeaveTime;

  @NonNull
  public final BrandTextView idItemStudentLeaveWeek;

  /**
   * A LinearLayout found under its own id inside the root, distinct from rootView itself.
   */
  @NonNull
  public final LinearLayout idStudentLeaveTimeLayout;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which keeps
   * the NonNull annotations true.
   */
  private ItemStudentLeaveHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idCancleBtn, @NonNull BrandTextView idGradeItemClassroomName,
      @NonNull BrandTextView idGradeItemTeachers, @NonNull BrandTextView idItemLeaveCheckPeopleTv,
      @NonNull BrandTextView idItemLeaveCheckTimeTv,
      @NonNull ImageView idItemStudentCourseState,
      @NonNull BrandTextView idItemStudentLeaveClassfee,
      @NonNull BrandTextView idItemStudentLeaveClassname,
      @NonNull BrandTextView idItemStudentLeaveDate,
      @NonNull BrandTextView idItemStudentLeaveStatusTv,
      @NonNull BrandTextView idItemStudentLeaveSurplustime,
      @NonNull BrandTextView idItemStudentLeaveTime,
      @NonNull BrandTextView idItemStudentLeaveWeek,
      @NonNull LinearLayout idStudentLeaveTimeLayout) {
    this.rootView = rootView;
    this.idCancleBtn = idCancleBtn;
    this.idGradeItemClassroomName = idGradeItemClassroomName;
    this.idGradeItemTeachers = idGradeItemTeachers;
    this.idItemLeaveCheckPeopleTv = idItemLeaveCheckPeopleTv;
    this.idItemLeaveCheckTimeTv = idItemLeaveCheckTimeTv;
    this.idItemStudentCourseState = idItemStudentCourseState;
    this.idItemStudentLeaveClassfee = idItemStudentLeaveClassfee;
    this.idItemStudentLeaveClassname = idItemStudentLeaveClassname;
    this.idItemStudentLeaveDate = idItemStudentLeaveDate;
    this.idItemStudentLeaveStatusTv = idItemStudentLeaveStatusTv;
    this.idItemStudentLeaveSurplustime = idItemStudentLeaveSurplustime;
    this.idItemStudentLeaveTime = idItemStudentLeaveTime;
    this.idItemStudentLeaveWeek = idItemStudentLeaveWeek;
    this.idStudentLeaveTimeLayout = idStudentLeaveTimeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout attributes from the XML have no container
    // to build LayoutParams against, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root itself, while a
    // non-null parent still determines the LayoutParams type; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_student_leave_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since parent is dereferenced
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentLeaveHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // findViewById searches the root and its descendants; assigning id first means a break
      // leaves the failing id behind for the message.
      id = R.id.id_cancle_btn;
      BrandButton idCancleBtn = rootView.findViewById(id);
      if (idCancleBtn == null) {
        break missingId;
      }

      id = R.id.id_grade_item_classroom_name;
      BrandTextView idGradeItemClassroomName = rootView.findViewById(id);
      if (idGradeItemClassroomName == null) {
        break missingId;
      }

      id = R.id.id_grade_item_teachers;
      BrandTextView idGradeItemTeachers = rootView.findViewById(id);
      if (idGradeItemTeachers == null) {
        break missingId;
      }

      id = R.id.id_item_leave_check_people_tv;
      BrandTextView idItemLeaveCheckPeopleTv = rootView.findViewById(id);
      if (idItemLeaveCheckPeopleTv == null) {
        break missingId;
      }

      id = R.id.id_item_leave_check_time_tv;
      BrandTextView idItemLeaveCheckTimeTv = rootView.findViewById(id);
      if (idItemLeaveCheckTimeTv == null) {
        break missingId;
      }

      id = R.id.id_item_student_course_state;
      // findViewById is generic, so a view found under this id but of an unrelated class throws
      // ClassCastException at this assignment instead of producing the missing-view error.
      ImageView idItemStudentCourseState = rootView.findViewById(id);
      if (idItemStudentCourseState == null) {
        break missingId;
      }

      id = R.id.id_item_student_leave_classfee;
      BrandTextView idItemStudentLeaveClassfee = rootView.findViewById(id);
      if (idItemStudentLeaveClassfee == null) {
        break missingId;
      }

      id = R.id.id_item_student_leave_classname;
      BrandTextView idItemStudentLeaveClassname = rootView.findViewById(id);
      if (idItemStudentLeaveClassname == null) {
        break missingId;
      }

      id = R.id.id_item_student_leave_date;
      BrandTextView idItemStudentLeaveDate = rootView.findViewById(id);
      if (idItemStudentLeaveDate == null) {
        break missingId;
      }

      id = R.id.id_item_student_leave_status_tv;
      BrandTextView idItemStudentLeaveStatusTv = rootView.findViewById(id);
      if (idItemStudentLeaveStatusTv == null) {
        break missingId;
      }

      id = R.id.id_item_student_leave_surplustime;
      BrandTextView idItemStudentLeaveSurplustime = rootView.findViewById(id);
      if (idItemStudentLeaveSurplustime == null) {
        break missingId;
      }

      id = R.id.id_item_student_leave_time;
      BrandTextView idItemStudentLeaveTime = rootView.findViewById(id);
      if (idItemStudentLeaveTime == null) {
        break missingId;
      }

      id = R.id.id_item_student_leave_week;
      BrandTextView idItemStudentLeaveWeek = rootView.findViewById(id);
      if (idItemStudentLeaveWeek == null) {
        break missingId;
      }

      id = R.id.id_student_leave_time_layout;
      LinearLayout idStudentLeaveTimeLayout = rootView.findViewById(id);
      if (idStudentLeaveTimeLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass; the root cast throws ClassCastException for
      // any root that is not a LinearLayout.
      return new ItemStudentLeaveHistoryBinding((LinearLayout) rootView, idCancleBtn,
          idGradeItemClassroomName, idGradeItemTeachers, idItemLeaveCheckPeopleTv,
          idItemLeaveCheckTimeTv, idItemStudentCourseState, idItemStudentLeaveClassfee,
          idItemStudentLeaveClassname, idItemStudentLeaveDate, idItemStudentLeaveStatusTv,
          idItemStudentLeaveSurplustime, idItemStudentLeaveTime, idItemStudentLeaveWeek,
          idStudentLeaveTimeLayout);
    }
    // Example: if the first five ids resolve but id_item_student_course_state does not, the sixth
    // check breaks with id still holding it, and the message ends with that id's
    // package:type/entry name. When several ids are absent, only the earliest in this order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
