/*
 * Binds the R.layout.activity_try_row_class layout, whose views are text labels, containers and
 * one ImageView, to a single object with one public field per view. inflate builds the view tree
 * and passes its root to bind. bind looks up seventeen views by id in a fixed order and passes
 * them, with the root cast to LinearLayout, to the private constructor. There are no nested
 * bindings here, and no field holds null, because a missing id ends bind with an exception that
 * names it.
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

public final class ActivityTryRowClassBinding implements ViewBinding {
  /**
   * The same object that was passed to bind; getRoot returns it with its LinearLayout type,
   * matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idClassDetailLayout;

  @NonNull
  public final BrandTextView idClassNameText;

  @NonNull
  public final BrandTextView idClassRoomText;

  /**
   * The only field typed ImageView; the lookup in bind assigns the found view to this type.
   */
  @NonNull
  public final ImageView idClassStatus;

  @NonNull
  public final BrandTextView idClassTeacherText;

  @NonNull
  public final LinearLayout idClassThemeNameLayout;

  @NonNull
  public final BrandTextView idClassThemeNameText;

  @NonNull
  public final BrandTextView idClassTimeText;

  @NonNull
  public final LinearLayout idRowOfStudentCalendarClassLayout;

  @NonNull
  public final BrandTextView idRowOfStudentClassTv;

  @NonNull
  public final BrandTextView idRowOfStudentNameTv;

  @NonNull
  public final LinearLayout idRowOfStudentStudentClassLayout;

  @NonNull
  public final LinearLayout idRowOfStudentStudentNameLayout;

  @NonNull
  public final BrandTextView idTitleClass;

  @NonNull
  public final BrandTextView idTitleClassTime;

  @NonNull
  public final BrandTextView idTitleClassTimeSelect;

  @NonNull
  public final BrandTextView idTitleStudent;

  /**
   * Reached only from bind, after all seventeen lookups have succeeded, so the constructor itself
   * does no checks.
   */
  private ActivityTryRowClassBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idClassDetailLayout, @NonNull BrandTextView idClassNameText,
      @NonNull BrandTextView idClassRoomText, @NonNull ImageView idClassStatus,
      @NonNull BrandTextView idClassTeacherText, @NonNull LinearLayout idClassThemeNameLayout,
      @NonNull BrandTextView idClassThemeNameText, @NonNull BrandTextView idClassTimeText,
      @NonNull LinearLayout idRowOfStudentCalendarClassLayout,
      @NonNull BrandTextView idRowOfStudentClassTv, @NonNull BrandTextView idRowOfStudentNameTv,
      @NonNull LinearLayout idRowOfStudentStudentClassLayout,
      @NonNull LinearLayout idRowOfStudentStudentNameLayout, @NonNull BrandTextView idTitleClass,
      @NonNull BrandTextView idTitleClassTime, @NonNull BrandTextView idTitleClassTimeSelect,
      @NonNull BrandTextView idTitleStudent) {
    this.rootView = rootView;
    this.idClassDetailLayout = idClassDetailLayout;
    this.idClassNameText = idClassNameText;
    this.idClassRoomText = idClassRoomText;
    this.idClassStatus = idClassStatus;
    this.idClassTeacherText = idClassTeacherText;
    this.idClassThemeNameLayout = idClassThemeNameLayout;
    this.idClassThemeNameText = idClassThemeNameText;
    this.idClassTimeText = idClassTimeText;
    this.idRowOfStudentCalendarClassLayout = idRowOfStudentCalendarClassLayout;
    this.idRowOfStudentClassTv = idRowOfStudentClassTv;
    this.idRowOfStudentNameTv = idRowOfStudentNameTv;
    this.idRowOfStudentStudentClassLayout = idRowOfStudentStudentClassLayout;
    this.idRowOfStudentStudentNameLayout = idRowOfStudentStudentNameLayout;
    this.idTitleClass = idTitleClass;
    this.idTitleClassTime = idTitleClassTime;
    this.idTitleClassTimeSelect = idTitleClassTimeSelect;
    this.idTitleStudent = idTitleStudent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTryRowClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The result is unattached, and layout attributes on
    // the root that need a parent's layout params are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTryRowClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row's own root. With true it would
    // return parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_try_row_class, parent, false);
    // A true value with a null parent reaches addView on null and throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTryRowClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for failed lookups: every break jumps past the return to
    // the exception code. Because id is assigned before each lookup, it holds the id that was
    // being searched when the break happened.
    missingId: {
      // findViewById searches rootView itself and all its descendants, so these views may sit at
      // any depth of the row's tree.
      id = R.id.id_class_detail_layout;
      LinearLayout idClassDetailLayout = rootView.findViewById(id);
      if (idClassDetailLayout == null) {
        break missingId;
      }

      id = R.id.id_class_name_text;
      BrandTextView idClassNameText = rootView.findViewById(id);
      if (idClassNameText == null) {
        break missingId;
      }

      id = R.id.id_class_room_text;
      BrandTextView idClassRoomText = rootView.findViewById(id);
      if (idClassRoomText == null) {
        break missingId;
      }

      id = R.id.id_class_status;
      // findViewById is generic, so the cast to ImageView happens at this assignment. A view with
      // this id but of another type would throw ClassCastException here rather than return null.
      ImageView idClassStatus = rootView.findViewById(id);
      if (idClassStatus == null) {
        break missingId;
      }

      id = R.id.id_class_teacher_text;
      BrandTextView idClassTeacherText = rootView.findViewById(id);
      if (idClassTeacherText == null) {
        break missingId;
      }

      id = R.id.id_class_theme_name_layout;
      LinearLayout idClassThemeNameLayout = rootView.findViewById(id);
      if (idClassThemeNameLayout == null) {
        break missingId;
      }

      id = R.id.id_class_theme_name_text;
      BrandTextView idClassThemeNameText = rootView.findViewById(id);
      if (idClassThemeNameText == null) {
        break missingId;
      }

      id = R.id.id_class_time_text;
      BrandTextView idClassTimeText = rootView.findViewById(id);
      if (idClassTimeText == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters. Changing that order only
      // changes which id is reported when several are missing.
      id = R.id.id_row_of_student_calendar_class_layout;
      LinearLayout idRowOfStudentCalendarClassLayout = rootView.findViewById(id);
      if (idRowOfStudentCalendarClassLayout == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_class_tv;
      BrandTextView idRowOfStudentClassTv = rootView.findViewById(id);
      if (idRowOfStudentClassTv == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_name_tv;
      BrandTextView idRowOfStudentNameTv = rootView.findViewById(id);
      if (idRowOfStudentNameTv == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_student_class_layout;
      LinearLayout idRowOfStudentStudentClassLayout = rootView.findViewById(id);
      if (idRowOfStudentStudentClassLayout == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_student_name_layout;
      LinearLayout idRowOfStudentStudentNameLayout = rootView.findViewById(id);
      if (idRowOfStudentStudentNameLayout == null) {
        break missingId;
      }

      id = R.id.id_title_class;
      BrandTextView idTitleClass = rootView.findViewById(id);
      if (idTitleClass == null) {
        break missingId;
      }

      id = R.id.id_title_class_time;
      BrandTextView idTitleClassTime = rootView.findViewById(id);
      if (idTitleClassTime == null) {
        break missingId;
      }

      id = R.id.id_title_class_time_select;
      BrandTextView idTitleClassTimeSelect = rootView.findViewById(id);
      if (idTitleClassTimeSelect == null) {
        break missingId;
      }

      id = R.id.id_title_student;
      BrandTextView idTitleStudent = rootView.findViewById(id);
      if (idTitleStudent == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is any other view type fails here even
      // when all seventeen views exist.
      return new ActivityTryRowClassBinding((LinearLayout) rootView, idClassDetailLayout,
          idClassNameText, idClassRoomText, idClassStatus, idClassTeacherText, idClassThemeNameLayout,
          idClassThemeNameText, idClassTimeText, idRowOfStudentCalendarClassLayout,
          idRowOfStudentClassTv, idRowOfStudentNameTv, idRowOfStudentStudentClassLayout,
          idRowOfStudentStudentNameLayout, idTitleClass, idTitleClassTime, idTitleClassTimeSelect,
          idTitleStudent);
    }
    // Example: with id_title_student missing but all earlier ids present, the block is left at the
    // last check and id equals R.id.id_title_student. The exception text is then the fixed prefix
    // followed by its full resource name, such as package:id/id_title_student.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
