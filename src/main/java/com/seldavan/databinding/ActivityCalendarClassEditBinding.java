/*
 * Holds typed references to the seventeen views of the activity_calendar_class_edit layout, whose
 * root is a LinearLayout. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated tree to bind. Both paths end in bind, which looks up every view by
 * id and only then builds the instance through the private constructor. The fields are final and
 * only bind creates instances, so any existing binding holds a non-null reference for each view. A
 * layout lacking any of them fails at bind time with a NullPointerException naming the first
 * missing id.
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

public final class ActivityCalendarClassEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idAdjustClassBtn;

  @NonNull
  public final BrandTextView idCalendarClassEditClassname;

  @NonNull
  public final LinearLayout idCalendarClassEditClassroomLayout;

  @NonNull
  public final BrandTextView idCalendarClassEditClassroomname;

  @NonNull
  public final BrandTextView idCalendarClassEditGradename;

  @NonNull
  public final LinearLayout idCalendarClassEditTeacherLayout;

  @NonNull
  public final BrandTextView idCalendarClassEditTeachername;

  @NonNull
  public final LinearLayout idCalendarClassEditThemeLayout;

  @NonNull
  public final BrandTextView idCalendarClassEditThemeText;

  @NonNull
  public final BrandTextView idCalendarClassEditTopTip;

  /**
   * Despite the Btn suffix this is a LinearLayout. bind assigns the lookup result to that type, so
   * a change of its element type in the layout must be matched here.
   */
  @NonNull
  public final LinearLayout idClassBtn;

  @NonNull
  public final BrandTextView idClassTip;

  @NonNull
  public final ImageView idCourseStatus;

  @NonNull
  public final BrandButton idRecoverClassBtn;

  @NonNull
  public final BrandButton idStopClassBtn;

  @NonNull
  public final BrandTextView idTeacherTip;

  @NonNull
  public final BrandTextView idThemeTip;

  private ActivityCalendarClassEditBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idAdjustClassBtn, @NonNull BrandTextView idCalendarClassEditClassname,
      @NonNull LinearLayout idCalendarClassEditClassroomLayout,
      @NonNull BrandTextView idCalendarClassEditClassroomname,
      @NonNull BrandTextView idCalendarClassEditGradename,
      @NonNull LinearLayout idCalendarClassEditTeacherLayout,
      @NonNull BrandTextView idCalendarClassEditTeachername,
      @NonNull LinearLayout idCalendarClassEditThemeLayout,
      @NonNull BrandTextView idCalendarClassEditThemeText,
      @NonNull BrandTextView idCalendarClassEditTopTip, @NonNull LinearLayout idClassBtn,
      @NonNull BrandTextView idClassTip, @NonNull ImageView idCourseStatus,
      @NonNull BrandButton idRecoverClassBtn, @NonNull BrandButton idStopClassBtn,
      @NonNull BrandTextView idTeacherTip, @NonNull BrandTextView idThemeTip) {
    this.rootView = rootView;
    this.idAdjustClassBtn = idAdjustClassBtn;
    this.idCalendarClassEditClassname = idCalendarClassEditClassname;
    this.idCalendarClassEditClassroomLayout = idCalendarClassEditClassroomLayout;
    this.idCalendarClassEditClassroomname = idCalendarClassEditClassroomname;
    this.idCalendarClassEditGradename = idCalendarClassEditGradename;
    this.idCalendarClassEditTeacherLayout = idCalendarClassEditTeacherLayout;
    this.idCalendarClassEditTeachername = idCalendarClassEditTeachername;
    this.idCalendarClassEditThemeLayout = idCalendarClassEditThemeLayout;
    this.idCalendarClassEditThemeText = idCalendarClassEditThemeText;
    this.idCalendarClassEditTopTip = idCalendarClassEditTopTip;
    this.idClassBtn = idClassBtn;
    this.idClassTip = idClassTip;
    this.idCourseStatus = idCourseStatus;
    this.idRecoverClassBtn = idRecoverClassBtn;
    this.idStopClassBtn = idStopClassBtn;
    this.idTeacherTip = idTeacherTip;
    this.idThemeTip = idThemeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static ActivityCalendarClassEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so that the root's layout params are generated for
   * that container. Attaching is done separately with addView, so bind receives the layout root
   * itself in both cases. When attachToParent is true the parent must not be null, because addView
   * is called on it.
   */
  @NonNull
  public static ActivityCalendarClassEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar_class_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in declared order and stops at the first one absent from the tree.
   * findViewById searches the whole subtree, rootView included, so nesting depth does not matter.
   * Each result is assigned to its declared type, so a view that has the right id but a different
   * class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityCalendarClassEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_adjust_class_btn;
      BrandButton idAdjustClassBtn = rootView.findViewById(id);
      if (idAdjustClassBtn == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_edit_classname;
      BrandTextView idCalendarClassEditClassname = rootView.findViewById(id);
      if (idCalendarClassEditClassname == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_edit_classroom_layout;
      LinearLayout idCalendarClassEditClassroomLayout = rootView.findViewById(id);
      if (idCalendarClassEditClassroomLayout == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_edit_classroomname;
      BrandTextView idCalendarClassEditClassroomname = rootView.findViewById(id);
      if (idCalendarClassEditClassroomname == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_edit_gradename;
      BrandTextView idCalendarClassEditGradename = rootView.findViewById(id);
      if (idCalendarClassEditGradename == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_edit_teacher_layout;
      LinearLayout idCalendarClassEditTeacherLayout = rootView.findViewById(id);
      if (idCalendarClassEditTeacherLayout == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_edit_teachername;
      BrandTextView idCalendarClassEditTeachername = rootView.findViewById(id);
      if (idCalendarClassEditTeachername == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_edit_theme_layout;
      LinearLayout idCalendarClassEditThemeLayout = rootView.findViewById(id);
      if (idCalendarClassEditThemeLayout == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_edit_theme_text;
      BrandTextView idCalendarClassEditThemeText = rootView.findViewById(id);
      if (idCalendarClassEditThemeText == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_edit_top_tip;
      BrandTextView idCalendarClassEditTopTip = rootView.findViewById(id);
      if (idCalendarClassEditTopTip == null) {
        break missingId;
      }

      // Example: if a layout lacks id_class_btn, the ten lookups above succeed, id still holds
      // R.id.id_class_btn when the break runs, and the exception names that id rather than any
      // later missing one.
      id = R.id.id_class_btn;
      LinearLayout idClassBtn = rootView.findViewById(id);
      if (idClassBtn == null) {
        break missingId;
      }

      id = R.id.id_class_tip;
      BrandTextView idClassTip = rootView.findViewById(id);
      if (idClassTip == null) {
        break missingId;
      }

      id = R.id.id_course_status;
      ImageView idCourseStatus = rootView.findViewById(id);
      if (idCourseStatus == null) {
        break missingId;
      }

      id = R.id.id_recover_class_btn;
      BrandButton idRecoverClassBtn = rootView.findViewById(id);
      if (idRecoverClassBtn == null) {
        break missingId;
      }

      id = R.id.id_stop_class_btn;
      BrandButton idStopClassBtn = rootView.findViewById(id);
      if (idStopClassBtn == null) {
        break missingId;
      }

      id = R.id.id_teacher_tip;
      BrandTextView idTeacherTip = rootView.findViewById(id);
      if (idTeacherTip == null) {
        break missingId;
      }

      id = R.id.id_theme_tip;
      BrandTextView idThemeTip = rootView.findViewById(id);
      if (idThemeTip == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when all seventeen views are found.
      return new ActivityCalendarClassEditBinding((LinearLayout) rootView, idAdjustClassBtn,
          idCalendarClassEditClassname, idCalendarClassEditClassroomLayout,
          idCalendarClassEditClassroomname, idCalendarClassEditGradename,
          idCalendarClassEditTeacherLayout, idCalendarClassEditTeachername,
          idCalendarClassEditThemeLayout, idCalendarClassEditThemeText, idCalendarClassEditTopTip,
          idClassBtn, idClassTip, idCourseStatus, idRecoverClassBtn, idStopClassBtn, idTeacherTip,
          idThemeTip);
    }
    // Reached only through a break, so id holds the failing lookup's id. getResourceName expands
    // it to the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
