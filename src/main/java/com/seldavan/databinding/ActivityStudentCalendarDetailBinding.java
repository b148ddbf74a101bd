/*
 * Inflates the activity_student_calendar_detail layout, or takes a root that is already inflated,
 * and looks up eighteen views beneath a RelativeLayout root. It hands them back as public final
 * fields of one object. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance has all of its fields set and non-null. The object keeps
 * no other state and does nothing after it is built.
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
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Implements ViewBinding so that getRoot can be used wherever a generic binding is accepted; its
 * references never change once the object is built.
 */
public final class ActivityStudentCalendarDetailBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; it is the same object bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrandButton idCancelBtn;

  @NonNull
  public final ImageView idClassStatus;

  @NonNull
  public final RelativeLayout idFloatMenuLayout;

  @NonNull
  public final BrandButton idLeaveApprovBtn;

  @NonNull
  public final LinearLayout idLeaveApprovLayout;

  @NonNull
  public final BrandButton idLeaveCancelBtn;

  @NonNull
  public final LinearLayout idLeaveCancelLayout;

  /**
   * The seven BrandTextView fields from here on each come from a separate lookup; each must exist
   * under the root, or bind throws before any object is made.
   */
  @NonNull
  public final BrandTextView idStudentCalendarClassClassnameTextview;

  @NonNull
  public final BrandTextView idStudentCalendarClassClassroomnameTextview;

  @NonNull
  public final BrandTextView idStudentCalendarClassCloseTextview;

  @NonNull
  public final BrandTextView idStudentCalendarClassDateTextview;

  @NonNull
  public final BrandTextView idStudentCalendarClassGradenameTextview;

  @NonNull
  public final BrandTextView idStudentCalendarClassTeacherTextview;

  @NonNull
  public final BrandTextView idStudentCalendarClassTimeTextview;

  @NonNull
  public final LinearLayout idStudentCalendarDetailSkip;

  @NonNull
  public final BrandTextView idStudentCalendarDetailTheme;

  @NonNull
  public final LinearLayout idStudentCalendarDetailThemeLayout;

  @NonNull
  public final MyListView idStudentCalendarclassDetailListview;

  /**
   * Only stores the references; bind has already done every null check and type check, so the
   * NonNull annotations hold by construction.
   */
  private ActivityStudentCalendarDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BrandButton idCancelBtn, @NonNull ImageView idClassStatus,
      @NonNull RelativeLayout idFloatMenuLayout, @NonNull BrandButton idLeaveApprovBtn,
      @NonNull LinearLayout idLeaveApprovLayout, @NonNull BrandButton idLeaveCancelBtn,
      @NonNull LinearLayout idLeaveCancelLayout,
      @NonNull BrandTextView idStudentCalendarClassClassnameTextview,
      @NonNull BrandTextView idStudentCalendarClassClassroomnameTextview,
      @NonNull BrandTextView idStudentCalendarClassCloseTextview,
      @NonNull BrandTextView idStudentCalendarClassDateTextview,
      @NonNull BrandTextView idStudentCalendarClassGradenameTextview,
      @NonNull BrandTextView idStudentCalendarClassTeacherTextview,
      @NonNull BrandTextView idStudentCalendarClassTimeTextview,
      @NonNull LinearLayout idStudentCalendarDetailSkip,
      @NonNull BrandTextView idStudentCalendarDetailTheme,
      @NonNull LinearLayout idStudentCalendarDetailThemeLayout,
      @NonNull MyListView idStudentCalendarclassDetailListview) {
    this.rootView = rootView;
    this.idCancelBtn = idCancelBtn;
    this.idClassStatus = idClassStatus;
    this.idFloatMenuLayout = idFloatMenuLayout;
    this.idLeaveApprovBtn = idLeaveApprovBtn;
    this.idLeaveApprovLayout = idLeaveApprovLayout;
    this.idLeaveCancelBtn = idLeaveCancelBtn;
    this.idLeaveCancelLayout = idLeaveCancelLayout;
    this.idStudentCalendarClassClassnameTextview = idStudentCalendarClassClassnameTextview;
    this.idStudentCalendarClassClassroomnameTextview = idStudentCalendarClassClassroomnameTextview;
    this.idStudentCalendarClassCloseTextview = idStudentCalendarClassCloseTextview;
    this.idStudentCalendarClassDateTextview = idStudentCalendarClassDateTextview;
    this.idStudentCalendarClassGradenameTextview = idStudentCalendarClassGradenameTextview;
    this.idStudentCalendarClassTeacherTextview = idStudentCalendarClassTeacherTextview;
    this.idStudentCalendarClassTimeTextview = idStudentCalendarClassTimeTextview;
    this.idStudentCalendarDetailSkip = idStudentCalendarDetailSkip;
    this.idStudentCalendarDetailTheme = idStudentCalendarDetailTheme;
    this.idStudentCalendarDetailThemeLayout = idStudentCalendarDetailThemeLayout;
    this.idStudentCalendarclassDetailListview = idStudentCalendarclassDetailListview;
  }

  /**
   * The covariant return gives callers the RelativeLayout type directly with no cast, while
   * ViewBinding still sees a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from any container and is not
   * attached anywhere; the caller must add it, for example through setContentView.
   */
  @NonNull
  public static ActivityStudentCalendarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it and
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityStudentCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the inflater can build layout params that match it. Attaching
    // is still left false here and done by hand below: with true, inflate would return the parent
    // instead of the layout's own root, and bind would then work on the wrong view.
    View root = inflater.inflate(R.layout.activity_student_calendar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order under rootView, and the first view not found
   * stops the search. A rootView that is not a RelativeLayout fails at the cast with
   * ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  public static ActivityStudentCalendarDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the error code
    // below; the block never finishes normally, because it ends in a return.
    missingId: {
      // id is assigned before every lookup so that it still holds the failing id at a break. For
      // example, if the first two views are found but id_float_menu_layout is not, the break at
      // that step leaves id equal to R.id.id_float_menu_layout.
      id = R.id.id_cancel_btn;
      // findViewById searches rootView itself and its descendants and returns null when no view
      // carries the id. Assigning the result to BrandButton is a generic cast, so a view of
      // another type with this id throws ClassCastException here.
      BrandButton idCancelBtn = rootView.findViewById(id);
      if (idCancelBtn == null) {
        break missingId;
      }

      id = R.id.id_class_status;
      ImageView idClassStatus = rootView.findViewById(id);
      if (idClassStatus == null) {
        break missingId;
      }

      id = R.id.id_float_menu_layout;
      RelativeLayout idFloatMenuLayout = rootView.findViewById(id);
      if (idFloatMenuLayout == null) {
        break missingId;
      }

      id = R.id.id_leave_approv_btn;
      BrandButton idLeaveApprovBtn = rootView.findViewById(id);
      if (idLeaveApprovBtn == null) {
        break missingId;
      }

      id = R.id.id_leave_approv_layout;
      LinearLayout idLeaveApprovLayout = rootView.findViewById(id);
      if (idLeaveApprovLayout == null) {
        break missingId;
      }

      id = R.id.id_leave_cancel_btn;
      BrandButton idLeaveCancelBtn = rootView.findViewById(id);
      if (idLeaveCancelBtn == null) {
        break missingId;
      }

      id = R.id.id_leave_cancel_layout;
      LinearLayout idLeaveCancelLayout = rootView.findViewById(id);
      if (idLeaveCancelLayout == null) {
        break missingId;
      }

      id = R.id.id_student_calendar_class_classname_textview;
      BrandTextView idStudentCalendarClassClassnameTextview = rootView.findViewById(id);
      if (idStudentCalendarClassClassnameTextview == null) {
        break missingId;
      }

      id = R.id.id_student_calendar_class_classroomname_textview;
      BrandTextView idStudentCalendarClassClassroomnameTextview = rootView.findViewById(id);
      if (idStudentCalendarClassClassroomnameTextview == null) {
        break missingId;
      }

      id = R.id.id_student_calendar_class_close_textview;
      BrandTextView idStudentCalendarClassCloseTextview = rootView.findViewById(id);
      if (idStudentCalendarClassCloseTextview == null) {
        break missingId;
      }

      id = R.id.id_student_calendar_class_date_textview;
      BrandTextView idStudentCalendarClassDateTextview = rootView.findViewById(id);
      if (idStudentCalendarClassDateTextview == null) {
        break missingId;
      }

      id = R.id.id_student_calendar_class_gradename_textview;
      BrandTextView idStudentCalendarClassGradenameTextview = rootView.findViewById(id);
      if (idStudentCalendarClassGradenameTextview == null) {
        break missingId;
      }

      id = R.id.id_student_calendar_class_teacher_textview;
      BrandTextView idStudentCalendarClassTeacherTextview = rootView.findViewById(id);
      if (idStudentCalendarClassTeacherTextview == null) {
        break missingId;
      }

      id = R.id.id_student_calendar_class_time_textview;
      BrandTextView idStudentCalendarClassTimeTextview = rootView.findViewById(id);
      if (idStudentCalendarClassTimeTextview == null) {
        break missingId;
      }

      id = R.id.id_student_calendar_detail_skip;
      LinearLayout idStudentCalendarDetailSkip = rootView.findViewById(id);
      if (idStudentCalendarDetailSkip == null) {
        break missingId;
      }

      id = R.id.id_student_calendar_detail_theme;
      BrandTextView idStudentCalendarDetailTheme = rootView.findViewById(id);
      if (idStudentCalendarDetailTheme == null) {
        break missingId;
      }

      id = R.id.id_student_calendar_detail_theme_layout;
      LinearLayout idStudentCalendarDetailThemeLayout = rootView.findViewById(id);
      if (idStudentCalendarDetailThemeLayout == null) {
        break missingId;
      }

      id = R.id.id_student_calendarclass_detail_listview;
      MyListView idStudentCalendarclassDetailListview = rootView.findViewById(id);
      if (idStudentCalendarclassDetailListview == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new ActivityStudentCalendarDetailBinding((RelativeLayout) rootView, idCancelBtn,
          idClassStatus, idFloatMenuLayout, idLeaveApprovBtn, idLeaveApprovLayout, idLeaveCancelBtn,
          idLeaveCancelLayout, idStudentCalendarClassClassnameTextview,
          idStudentCalendarClassClassroomnameTextview, idStudentCalendarClassCloseTextview,
          idStudentCalendarClassDateTextview, idStudentCalendarClassGradenameTextview,
          idStudentCalendarClassTeacherTextview, idStudentCalendarClassTimeTextview,
          idStudentCalendarDetailSkip, idStudentCalendarDetailTheme,
          idStudentCalendarDetailThemeLayout, idStudentCalendarclassDetailListview);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, so the
    // message names the layout entry rather than a bare number. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so no instance ever holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
