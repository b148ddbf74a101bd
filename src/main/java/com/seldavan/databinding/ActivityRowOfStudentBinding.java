/*
 * Holds typed, final references to the views of the activity_row_of_student layout so callers can
 * reach them without repeated lookups. Instances come only from bind. Callers use it directly on
 * an already-inflated tree, or through the inflate overloads, which inflate
 * R.layout.activity_row_of_student and hand the root to bind. bind looks up forty required ids in
 * a fixed order and either returns a fully populated object or throws, so a returned binding never
 * holds a null view. The root must be a LinearLayout, and getRoot returns it for the caller to
 * place in a hierarchy.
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
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Narrows the ViewBinding getRoot contract to return a LinearLayout. The class is final and its
 * only constructor is private, so the static inflate and bind methods are the single way to obtain
 * one.
 */
public final class ActivityRowOfStudentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor, and bind constructs
   * only after all forty lookups succeed, so none of them is ever null.
   */
  @NonNull
  public final LinearLayout idClassDetail;

  @NonNull
  public final LinearLayout idClassDurationLayout;

  @NonNull
  public final ImageView idClassStatus;

  /**
   * A text view, not to be confused with idEndTime below, which is the LinearLayout found under
   * the camel-case id id_endTime.
   */
  @NonNull
  public final BrandTextView idEndClassTime;

  @NonNull
  public final LinearLayout idEndTime;

  @NonNull
  public final BrandTextView idGradeText;

  @NonNull
  public final LinearLayout idNotify;

  @NonNull
  public final BrandTextView idNotifyText;

  @NonNull
  public final ImageView idRight;

  @NonNull
  public final BrandTextView idRowOfCalendarClassTv;

  @NonNull
  public final BrandTextView idRowOfSignContract;

  @NonNull
  public final LinearLayout idRowOfStudentCalendarClassLayout;

  @NonNull
  public final BrandTextView idRowOfStudentCalendarClassTv;

  @NonNull
  public final BrandTextView idRowOfStudentClassNameTv;

  @NonNull
  public final BrandTextView idRowOfStudentClassRoomTv;

  @NonNull
  public final BrandTextView idRowOfStudentClassTv;

  @NonNull
  public final LinearLayout idRowOfStudentContractLayout;

  @NonNull
  public final BrandTextView idRowOfStudentGradeTv;

  @NonNull
  public final BrandTextView idRowOfStudentNameTv;

  @NonNull
  public final LinearLayout idRowOfStudentStudentClassLayout;

  @NonNull
  public final LinearLayout idRowOfStudentStudentGradeLayout;

  @NonNull
  public final LinearLayout idRowOfStudentStudentNameLayout;

  @NonNull
  public final LinearLayout idRowOfStudentStudentTypeLayout;

  @NonNull
  public final BrandTextView idRowOfStudentTeacherTv;

  @NonNull
  public final LinearLayout idRowOfStudentThemeLayout;

  @NonNull
  public final BrandTextView idRowOfStudentThemeTv;

  @NonNull
  public final BrandTextView idRowOfStudentTypeTv;

  /**
   * The text view found under id_start_class_time; the neighbouring idStartTime is a LinearLayout
   * found under the camel-case id id_startTime.
   */
  @NonNull
  public final BrandTextView idStartClassTime;

  @NonNull
  public final LinearLayout idStartTime;

  @NonNull
  public final BrandTextView idTitle;

  /**
   * The top-left, top-middle and top-right groups each hold an ImageView, a BrandTextView and a
   * RelativeLayout under separate ids, and each of these views must exist on its own for bind to
   * succeed.
   */
  @NonNull
  public final ImageView idTopLeftImage;

  @NonNull
  public final BrandTextView idTopLeftText;

  @NonNull
  public final RelativeLayout idTopLeftView;

  @NonNull
  public final ImageView idTopMiddleImage;

  @NonNull
  public final BrandTextView idTopMiddleText;

  @NonNull
  public final RelativeLayout idTopMiddleView;

  @NonNull
  public final RelativeLayout idTopParentLayout;

  @NonNull
  public final ImageView idTopRightImage;

  @NonNull
  public final BrandTextView idTopRightText;

  @NonNull
  public final RelativeLayout idTopRightView;

  /**
   * Private and purely positional: bind passes the forty views in declaration order. Many
   * neighbours share a type, so swapping two LinearLayout or BrandTextView arguments would still
   * compile but wire fields to the wrong views.
   */
  private ActivityRowOfStudentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idClassDetail, @NonNull LinearLayout idClassDurationLayout,
      @NonNull ImageView idClassStatus, @NonNull BrandTextView idEndClassTime,
      @NonNull LinearLayout idEndTime, @NonNull BrandTextView idGradeText,
      @NonNull LinearLayout idNotify, @NonNull BrandTextView idNotifyText,
      @NonNull ImageView idRight, @NonNull BrandTextView idRowOfCalendarClassTv,
      @NonNull BrandTextView idRowOfSignContract,
      @NonNull LinearLayout idRowOfStudentCalendarClassLayout,
      @NonNull BrandTextView idRowOfStudentCalendarClassTv,
      @NonNull BrandTextView idRowOfStudentClassNameTv,
      @NonNull BrandTextView idRowOfStudentClassRoomTv,
      @NonNull BrandTextView idRowOfStudentClassTv,
      @NonNull LinearLayout idRowOfStudentContractLayout,
      @NonNull BrandTextView idRowOfStudentGradeTv, @NonNull BrandTextView idRowOfStudentNameTv,
      @NonNull LinearLayout idRowOfStudentStudentClassLayout,
      @NonNull LinearLayout idRowOfStudentStudentGradeLayout,
      @NonNull LinearLayout idRowOfStudentStudentNameLayout,
      @NonNull LinearLayout idRowOfStudentStudentTypeLayout,
      @NonNull BrandTextView idRowOfStudentTeacherTv,
      @NonNull LinearLayout idRowOfStudentThemeLayout,
      @NonNull BrandTextView idRowOfStudentThemeTv, @NonNull BrandTextView idRowOfStudentTypeTv,
      @NonNull BrandTextView idStartClassTime, @NonNull LinearLayout idStartTime,
      @NonNull BrandTextView idTitle, @NonNull ImageView idTopLeftImage,
      @NonNull BrandTextView idTopLeftText, @NonNull RelativeLayout idTopLeftView,
      @NonNull ImageView idTopMiddleImage, @NonNull BrandTextView idTopMiddleText,
      @NonNull RelativeLayout idTopMiddleView, @NonNull RelativeLayout idTopParentLayout,
      @NonNull ImageView idTopRightImage, @NonNull BrandTextView idTopRightText,
      @NonNull RelativeLayout idTopRightView) {
    // Plain field stores with no checks; the @NonNull guarantee rests on bind having already
    // rejected every null lookup.
    this.rootView = rootView;
    this.idClassDetail = idClassDetail;
    this.idClassDurationLayout = idClassDurationLayout;
    this.idClassStatus = idClassStatus;
    this.idEndClassTime = idEndClassTime;
    this.idEndTime = idEndTime;
    this.idGradeText = idGradeText;
    this.idNotify = idNotify;
    this.idNotifyText = idNotifyText;
    this.idRight = idRight;
    this.idRowOfCalendarClassTv = idRowOfCalendarClassTv;
    this.idRowOfSignContract = idRowOfSignContract;
    this.idRowOfStudentCalendarClassLayout = idRowOfStudentCalendarClassLayout;
    this.idRowOfStudentCalendarClassTv = idRowOfStudentCalendarClassTv;
    this.idRowOfStudentClassNameTv = idRowOfStudentClassNameTv;
    this.idRowOfStudentClassRoomTv = idRowOfStudentClassRoomTv;
    this.idRowOfStudentClassTv = idRowOfStudentClassTv;
    this.idRowOfStudentContractLayout = idRowOfStudentContractLayout;
    this.idRowOfStudentGradeTv = idRowOfStudentGradeTv;
    this.idRowOfStudentNameTv = idRowOfStudentNameTv;
    this.idRowOfStudentStudentClassLayout = idRowOfStudentStudentClassLayout;
    this.idRowOfStudentStudentGradeLayout = idRowOfStudentStudentGradeLayout;
    this.idRowOfStudentStudentNameLayout = idRowOfStudentStudentNameLayout;
    this.idRowOfStudentStudentTypeLayout = idRowOfStudentStudentTypeLayout;
    this.idRowOfStudentTeacherTv = idRowOfStudentTeacherTv;
    this.idRowOfStudentThemeLayout = idRowOfStudentThemeLayout;
    this.idRowOfStudentThemeTv = idRowOfStudentThemeTv;
    this.idRowOfStudentTypeTv = idRowOfStudentTypeTv;
    this.idStartClassTime = idStartClassTime;
    this.idStartTime = idStartTime;
    this.idTitle = idTitle;
    this.idTopLeftImage = idTopLeftImage;
    this.idTopLeftText = idTopLeftText;
    this.idTopLeftView = idTopLeftView;
    this.idTopMiddleImage = idTopMiddleImage;
    this.idTopMiddleText = idTopMiddleText;
    this.idTopMiddleView = idTopMiddleView;
    this.idTopParentLayout = idTopParentLayout;
    this.idTopRightImage = idTopRightImage;
    this.idTopRightText = idTopRightText;
    this.idTopRightView = idTopRightView;
  }

  /**
   * Returns the root this binding was built from, typed as LinearLayout. After inflate with
   * attachToParent false it is in no hierarchy yet, so the caller must add or return it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters declared on the root element
   * have no parent to be resolved against; use the three-argument overload when a parent is
   * available.
   */
  @NonNull
  public static ActivityRowOfStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRowOfStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asks to attach, so that inflate
    // returns the layout root itself rather than the parent and bind receives the right view;
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_row_of_student, parent, false);
    // Attaching is done by hand afterwards. Passing attachToParent true with a null parent fails
    // at addView with a NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown after the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree, not only one from inflate, as long as the root is a
   * LinearLayout and every required id is found under it. Otherwise it throws a
   * NullPointerException naming the first absent id, or a ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityRowOfStudentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block used as a forward jump: each break skips the return and lands on the error
    // code after the block, so the only normal way out is the constructor call at its end.
    missingId: {
      // id is reassigned before every lookup, so whenever a break fires it holds the id just
      // searched for. For example, if id_class_detail is found but id_class_duration_layout is
      // not, the second break leaves id set to R.id.id_class_duration_layout and later ids are
      // never searched.
      id = R.id.id_class_detail;
      // findViewById checks rootView itself and then its descendants, returning the first match,
      // so if an id occurs twice only one view is bound. The assignment also requires the found
      // view to be a LinearLayout; any other type throws a ClassCastException here.
      LinearLayout idClassDetail = rootView.findViewById(id);
      if (idClassDetail == null) {
        break missingId;
      }

      id = R.id.id_class_duration_layout;
      LinearLayout idClassDurationLayout = rootView.findViewById(id);
      if (idClassDurationLayout == null) {
        break missingId;
      }

      id = R.id.id_class_status;
      ImageView idClassStatus = rootView.findViewById(id);
      if (idClassStatus == null) {
        break missingId;
      }

      id = R.id.id_end_class_time;
      BrandTextView idEndClassTime = rootView.findViewById(id);
      if (idEndClassTime == null) {
        break missingId;
      }

      // The resource name here is camel case, unlike the snake-case id_end_class_time above;
      // renaming either id in the layout requires changing the matching R.id reference.
      id = R.id.id_endTime;
      LinearLayout idEndTime = rootView.findViewById(id);
      if (idEndTime == null) {
        break missingId;
      }

      id = R.id.id_grade_text;
      BrandTextView idGradeText = rootView.findViewById(id);
      if (idGradeText == null) {
        break missingId;
      }

      id = R.id.id_notify;
      LinearLayout idNotify = rootView.findViewById(id);
      if (idNotify == null) {
        break missingId;
      }

      id = R.id.id_notify_text;
      BrandTextView idNotifyText = rootView.findViewById(id);
      if (idNotifyText == null) {
        break missingId;
      }

      id = R.id.id_right;
      ImageView idRight = rootView.findViewById(id);
      if (idRight == null) {
        break missingId;
      }

      id = R.id.id_row_of_calendar_class_tv;
      BrandTextView idRowOfCalendarClassTv = rootView.findViewById(id);
      if (idRowOfCalendarClassTv == null) {
        break missingId;
      }

      id = R.id.id_row_of_sign_contract;
      BrandTextView idRowOfSignContract = rootView.findViewById(id);
      if (idRowOfSignContract == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_calendar_class_layout;
      LinearLayout idRowOfStudentCalendarClassLayout = rootView.findViewById(id);
      if (idRowOfStudentCalendarClassLayout == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_calendar_class_tv;
      BrandTextView idRowOfStudentCalendarClassTv = rootView.findViewById(id);
      if (idRowOfStudentCalendarClassTv == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_class_name_tv;
      BrandTextView idRowOfStudentClassNameTv = rootView.findViewById(id);
      if (idRowOfStudentClassNameTv == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_class_room_tv;
      BrandTextView idRowOfStudentClassRoomTv = rootView.findViewById(id);
      if (idRowOfStudentClassRoomTv == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_class_tv;
      BrandTextView idRowOfStudentClassTv = rootView.findViewById(id);
      if (idRowOfStudentClassTv == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_contract_layout;
      LinearLayout idRowOfStudentContractLayout = rootView.findViewById(id);
      if (idRowOfStudentContractLayout == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_grade_tv;
      BrandTextView idRowOfStudentGradeTv = rootView.findViewById(id);
      if (idRowOfStudentGradeTv == null) {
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

      id = R.id.id_row_of_student_student_grade_layout;
      LinearLayout idRowOfStudentStudentGradeLayout = rootView.findViewById(id);
      if (idRowOfStudentStudentGradeLayout == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_student_name_layout;
      LinearLayout idRowOfStudentStudentNameLayout = rootView.findViewById(id);
      if (idRowOfStudentStudentNameLayout == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_student_type_layout;
      LinearLayout idRowOfStudentStudentTypeLayout = rootView.findViewById(id);
      if (idRowOfStudentStudentTypeLayout == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_teacher_tv;
      BrandTextView idRowOfStudentTeacherTv = rootView.findViewById(id);
      if (idRowOfStudentTeacherTv == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_theme_layout;
      LinearLayout idRowOfStudentThemeLayout = rootView.findViewById(id);
      if (idRowOfStudentThemeLayout == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_theme_tv;
      BrandTextView idRowOfStudentThemeTv = rootView.findViewById(id);
      if (idRowOfStudentThemeTv == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_type_tv;
      BrandTextView idRowOfStudentTypeTv = rootView.findViewById(id);
      if (idRowOfStudentTypeTv == null) {
        break missingId;
      }

      id = R.id.id_start_class_time;
      BrandTextView idStartClassTime = rootView.findViewById(id);
      if (idStartClassTime == null) {
        break missingId;
      }

      id = R.id.id_startTime;
      LinearLayout idStartTime = rootView.findViewById(id);
      if (idStartTime == null) {
        break missingId;
      }

      id = R.id.id_title;
      BrandTextView idTitle = rootView.findViewById(id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id_top_left_image;
      ImageView idTopLeftImage = rootView.findViewById(id);
      if (idTopLeftImage == null) {
        break missingId;
      }

      id = R.id.id_top_left_text;
      BrandTextView idTopLeftText = rootView.findViewById(id);
      if (idTopLeftText == null) {
        break missingId;
      }

      id = R.id.id_top_left_view;
      RelativeLayout idTopLeftView = rootView.findViewById(id);
      if (idTopLeftView == null) {
        break missingId;
      }

      id = R.id.id_top_middle_image;
      ImageView idTopMiddleImage = rootView.findViewById(id);
      if (idTopMiddleImage == null) {
        break missingId;
      }

      id = R.id.id_top_middle_text;
      BrandTextView idTopMiddleText = rootView.findViewById(id);
      if (idTopMiddleText == null) {
        break missingId;
      }

      id = R.id.id_top_middle_view;
      RelativeLayout idTopMiddleView = rootView.findViewById(id);
      if (idTopMiddleView == null) {
        break missingId;
      }

      id = R.id.id_top_parent_layout;
      RelativeLayout idTopParentLayout = rootView.findViewById(id);
      if (idTopParentLayout == null) {
        break missingId;
      }

      id = R.id.id_top_right_image;
      ImageView idTopRightImage = rootView.findViewById(id);
      if (idTopRightImage == null) {
        break missingId;
      }

      id = R.id.id_top_right_text;
      BrandTextView idTopRightText = rootView.findViewById(id);
      if (idTopRightText == null) {
        break missingId;
      }

      id = R.id.id_top_right_view;
      RelativeLayout idTopRightView = rootView.findViewById(id);
      if (idTopRightView == null) {
        break missingId;
      }

      // Reached only when all forty lookups returned non-null. The cast requires the layout's root
      // element to be a LinearLayout, and the arguments must stay in the constructor's parameter
      // order.
      return new ActivityRowOfStudentBinding((LinearLayout) rootView, idClassDetail,
          idClassDurationLayout, idClassStatus, idEndClassTime, idEndTime, idGradeText, idNotify,
          idNotifyText, idRight, idRowOfCalendarClassTv, idRowOfSignContract,
          idRowOfStudentCalendarClassLayout, idRowOfStudentCalendarClassTv,
          idRowOfStudentClassNameTv, idRowOfStudentClassRoomTv, idRowOfStudentClassTv,
          idRowOfStudentContractLayout, idRowOfStudentGradeTv, idRowOfStudentNameTv,
          idRowOfStudentStudentClassLayout, idRowOfStudentStudentGradeLayout,
          idRowOfStudentStudentNameLayout, idRowOfStudentStudentTypeLayout,
          idRowOfStudentTeacherTv, idRowOfStudentThemeLayout, idRowOfStudentThemeTv,
          idRowOfStudentTypeTv, idStartClassTime, idStartTime, idTitle, idTopLeftImage,
          idTopLeftText, idTopLeftView, idTopMiddleImage, idTopMiddleText, idTopMiddleView,
          idTopParentLayout, idTopRightImage, idTopRightText, idTopRightView);
    }
    // Runs only after a break. getResourceName turns the int id into its full package:type/entry
    // name, so the message names the view, as in the id_class_duration_layout example above,
    // rather than giving a bare number; it throws Resources.NotFoundException if id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that drops or renames any required id is caught when binding,
    // not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
