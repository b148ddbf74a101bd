/*
 * Binds one inflated layout to fourteen final view references: ten BrandTextView fields, one
 * BrandButton, one ImageView and two nested LinearLayouts, plus the root. Either inflate overload
 * creates the tree and forwards it to bind, and bind alone can wrap a tree that already exists.
 * bind walks the ids in a fixed order, stopping at the first null lookup and throwing with that
 * id's resource name, so an instance exists only when every view was found. The root passed to
 * bind must be a LinearLayout because it is cast before construction.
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

public final class ItemStudentLeaveNewBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot as a LinearLayout, matching the cast bind applies
   * to the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView rather than a BrandTextView; the view declared under this id must be assignable
   * to ImageView or the lookup in bind fails.
   */
  @NonNull
  public final ImageView idClassStatus;

  @NonNull
  public final BrandTextView idGradeItemClassroomName;

  @NonNull
  public final BrandTextView idGradeItemTeachers;

  @NonNull
  public final BrandTextView idItemStudentLeaveClassfee;

  /**
   * The one button in this binding; a view under this id that is not a BrandButton fails at the
   * lookup's assignment in bind.
   */
  @NonNull
  public final BrandButton idItemStudentLeaveClassfeeBtn;

  @NonNull
  public final BrandTextView idItemStudentLeaveClassname;

  /**
   * One of two LinearLayout children bound here; both are separate from the root layout.
   */
  @NonNull
  public final LinearLayout idItemStudentLeaveEndLayout;

  @NonNull
  public final BrandTextView idItemStudentLeaveOprate;

  @NonNull
  public final BrandTextView idItemStudentLeaveStatusTv;

  @NonNull
  public final BrandTextView idItemStudentLeaveSurplustime;

  @NonNull
  public final BrandTextView idItemStudentLeaveTheme;

  @NonNull
  public final LinearLayout idItemStudentLeaveThemeLayout;

  @NonNull
  public final BrandTextView idItemStudentLeaveTime;

  @NonNull
  public final BrandTextView idItemStudentLeaveYear;

  /**
   * Private so every instance passes through bind, which rejects any null view before calling
   * this.
   */
  private ItemStudentLeaveNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idClassStatus, @NonNull BrandTextView idGradeItemClassroomName,
      @NonNull BrandTextView idGradeItemTeachers, @NonNull BrandTextView idItemStudentLeaveClassfee,
      @NonNull BrandButton idItemStudentLeaveClassfeeBtn,
      @NonNull BrandTextView idItemStudentLeaveClassname,
      @NonNull LinearLayout idItemStudentLeaveEndLayout,
      @NonNull BrandTextView idItemStudentLeaveOprate,
      @NonNull BrandTextView idItemStudentLeaveStatusTv,
      @NonNull BrandTextView idItemStudentLeaveSurplustime,
      @NonNull BrandTextView idItemStudentLeaveTheme,
      @NonNull LinearLayout idItemStudentLeaveThemeLayout,
      @NonNull BrandTextView idItemStudentLeaveTime,
      @NonNull BrandTextView idItemStudentLeaveYear) {
    this.rootView = rootView;
    this.idClassStatus = idClassStatus;
    this.idGradeItemClassroomName = idGradeItemClassroomName;
    this.idGradeItemTeachers = idGradeItemTeachers;
    this.idItemStudentLeaveClassfee = idItemStudentLeaveClassfee;
    this.idItemStudentLeaveClassfeeBtn = idItemStudentLeaveClassfeeBtn;
    this.idItemStudentLeaveClassname = idItemStudentLeaveClassname;
    this.idItemStudentLeaveEndLayout = idItemStudentLeaveEndLayout;
    this.idItemStudentLeaveOprate = idItemStudentLeaveOprate;
    this.idItemStudentLeaveStatusTv = idItemStudentLeaveStatusTv;
    this.idItemStudentLeaveSurplustime = idItemStudentLeaveSurplustime;
    this.idItemStudentLeaveTheme = idItemStudentLeaveTheme;
    this.idItemStudentLeaveThemeLayout = idItemStudentLeaveThemeLayout;
    this.idItemStudentLeaveTime = idItemStudentLeaveTime;
    this.idItemStudentLeaveYear = idItemStudentLeaveYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentLeaveNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no
    // parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentLeaveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches (attachToRoot false) but can use parent to build
    // LayoutParams; the returned root is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.item_student_leave_new, parent, false);
    if (attachToParent) {
      // parent is used without a null check here, so callers must pass a real parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentLeaveNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Each step stores the id before searching the root and its descendants, so a break leaves
      // id pointing at the view that was not found.
      id = R.id.id_class_status;
      ImageView idClassStatus = rootView.findViewById(id);
      if (idClassStatus == null) {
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

      id = R.id.id_item_student_leave_classfee;
      BrandTextView idItemStudentLeaveClassfee = rootView.findViewById(id);
      if (idItemStudentLeaveClassfee == null) {
        break missingId;
      }

      id = R.id.id_item_student_leave_classfee_btn;
      // Because findViewById is generic, a view that exists under this id but is not a BrandButton
      // throws ClassCastException on assignment rather than reaching the missing-view message.
      BrandButton idItemStudentLeaveClassfeeBtn = rootView.findViewById(id);
      if (idItemStudentLeaveClassfeeBtn == null) {
        break missingId;
      }

      id = R.id.id_item_student_leave_classname;
      BrandTextView idItemStudentLeaveClassname = rootView.findViewById(id);
      if (idItemStudentLeaveClassname == null) {
        break missingId;
      }

      id = R.id.id_item_student_leave_end_layout;
      LinearLayout idItemStudentLeaveEndLayout = rootView.findViewById(id);
      if (idItemStudentLeaveEndLayout == null) {
        break missingId;
      }

      id = R.id.id_item_student_leave_oprate;
      BrandTextView idItemStudentLeaveOprate = rootView.findViewById(id);
      if (idItemStudentLeaveOprate == null) {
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

      id = R.id.id_item_student_leave_theme;
      BrandTextView idItemStudentLeaveTheme = rootView.findViewById(id);
      if (idItemStudentLeaveTheme == null) {
        break missingId;
      }

      id = R.id.id_item_student_leave_theme_layout;
      LinearLayout idItemStudentLeaveThemeLayout = rootView.findViewById(id);
      if (idItemStudentLeaveThemeLayout == null) {
        break missingId;
      }

      id = R.id.id_item_student_leave_time;
      BrandTextView idItemStudentLeaveTime = rootView.findViewById(id);
      if (idItemStudentLeaveTime == null) {
        break missingId;
      }

      id = R.id.id_item_student_leave_year;
      BrandTextView idItemStudentLeaveYear = rootView.findViewById(id);
      if (idItemStudentLeaveYear == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups returned views; casting the root still throws
      // ClassCastException if it is not a LinearLayout.
      return new ItemStudentLeaveNewBinding((LinearLayout) rootView, idClassStatus,
          idGradeItemClassroomName, idGradeItemTeachers, idItemStudentLeaveClassfee,
          idItemStudentLeaveClassfeeBtn, idItemStudentLeaveClassname, idItemStudentLeaveEndLayout,
          idItemStudentLeaveOprate, idItemStudentLeaveStatusTv, idItemStudentLeaveSurplustime,
          idItemStudentLeaveTheme, idItemStudentLeaveThemeLayout, idItemStudentLeaveTime,
          idItemStudentLeaveYear);
    }
    // Example: if every lookup up to id_item_student_leave_theme succeeds but
    // id_item_student_leave_theme_layout is absent, the twelfth check breaks with id set to it,
    // and the message ends with its package:type/entry name. If both
    // id_item_student_leave_classfee_btn and id_item_student_leave_theme were missing, only the
    // first, checked earlier, would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
