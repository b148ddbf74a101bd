/*
 * Binds the calendar_class_student_adapter_item layout to typed view references. inflate builds
 * the view tree with a LayoutInflater and hands its root to bind. bind looks up twelve child views
 * by id and passes them, with the root cast to LinearLayout, to the private constructor. Every
 * field is final and set once, so a binding mirrors one inflated tree for its whole life. Callers
 * either call inflate, or call bind on a tree already inflated from this layout; bind fails fast
 * with a NullPointerException naming the first id it cannot find.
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

public final class CalendarClassStudentAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCalendarClassAdapterItemClassname;

  @NonNull
  public final BrandTextView idCalendarClassAdapterItemClassroomname;

  @NonNull
  public final BrandTextView idCalendarClassAdapterItemGradename;

  @NonNull
  public final LinearLayout idCalendarClassAdapterItemInfoLayout;

  @NonNull
  public final BrandTextView idCalendarClassAdapterItemTeachers;

  @NonNull
  public final BrandTextView idCalendarClassAdapterItemTime;

  @NonNull
  public final BrandTextView idCalendarClassItemLeaveBtn;

  @NonNull
  public final LinearLayout idCalendarClassItemLeaveLayout;

  @NonNull
  public final BrandTextView idCalendarClassItemLeaveState;

  @NonNull
  public final ImageView idClassStatus;

  @NonNull
  public final BrandTextView idItemCalendarClassTheme;

  @NonNull
  public final LinearLayout idItemCalendarClassThemeLayout;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found in the tree; the constructor itself stores the references without checking them.
   */
  private CalendarClassStudentAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCalendarClassAdapterItemClassname,
      @NonNull BrandTextView idCalendarClassAdapterItemClassroomname,
      @NonNull BrandTextView idCalendarClassAdapterItemGradename,
      @NonNull LinearLayout idCalendarClassAdapterItemInfoLayout,
      @NonNull BrandTextView idCalendarClassAdapterItemTeachers,
      @NonNull BrandTextView idCalendarClassAdapterItemTime,
      @NonNull BrandTextView idCalendarClassItemLeaveBtn,
      @NonNull LinearLayout idCalendarClassItemLeaveLayout,
      @NonNull BrandTextView idCalendarClassItemLeaveState, @NonNull ImageView idClassStatus,
      @NonNull BrandTextView idItemCalendarClassTheme,
      @NonNull LinearLayout idItemCalendarClassThemeLayout) {
    this.rootView = rootView;
    this.idCalendarClassAdapterItemClassname = idCalendarClassAdapterItemClassname;
    this.idCalendarClassAdapterItemClassroomname = idCalendarClassAdapterItemClassroomname;
    this.idCalendarClassAdapterItemGradename = idCalendarClassAdapterItemGradename;
    this.idCalendarClassAdapterItemInfoLayout = idCalendarClassAdapterItemInfoLayout;
    this.idCalendarClassAdapterItemTeachers = idCalendarClassAdapterItemTeachers;
    this.idCalendarClassAdapterItemTime = idCalendarClassAdapterItemTime;
    this.idCalendarClassItemLeaveBtn = idCalendarClassItemLeaveBtn;
    this.idCalendarClassItemLeaveLayout = idCalendarClassItemLeaveLayout;
    this.idCalendarClassItemLeaveState = idCalendarClassItemLeaveState;
    this.idClassStatus = idClassStatus;
    this.idItemCalendarClassTheme = idItemCalendarClassTheme;
    this.idItemCalendarClassThemeLayout = idItemCalendarClassThemeLayout;
  }

  /**
   * Implements ViewBinding with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarClassStudentAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarClassStudentAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is forced off. LayoutInflater then uses the parent only
    // to build the root's layout params and returns the root itself, which is what bind needs;
    // with attachment on it would return the parent instead.
    View root = inflater.inflate(R.layout.calendar_class_student_adapter_item, parent, false);
    // Attachment is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first one that returns null stops the search. If two views
   * are missing, only the earlier one is reported.
   */
  @NonNull
  public static CalendarClassStudentAdapterItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the view being searched for. For example,
      // if the classroom-name view is absent, id still holds
      // id_calendar_class_adapter_item_classroomname when control breaks out.
      id = R.id.id_calendar_class_adapter_item_classname;
      BrandTextView idCalendarClassAdapterItemClassname = rootView.findViewById(id);
      if (idCalendarClassAdapterItemClassname == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_adapter_item_classroomname;
      BrandTextView idCalendarClassAdapterItemClassroomname = rootView.findViewById(id);
      if (idCalendarClassAdapterItemClassroomname == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_adapter_item_gradename;
      BrandTextView idCalendarClassAdapterItemGradename = rootView.findViewById(id);
      if (idCalendarClassAdapterItemGradename == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_adapter_item_info_layout;
      // findViewById is generic, so a view with this id that is not a LinearLayout throws
      // ClassCastException at this assignment instead of giving null, which bypasses the
      // missing-id message.
      LinearLayout idCalendarClassAdapterItemInfoLayout = rootView.findViewById(id);
      if (idCalendarClassAdapterItemInfoLayout == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_adapter_item_teachers;
      BrandTextView idCalendarClassAdapterItemTeachers = rootView.findViewById(id);
      if (idCalendarClassAdapterItemTeachers == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_adapter_item_time;
      BrandTextView idCalendarClassAdapterItemTime = rootView.findViewById(id);
      if (idCalendarClassAdapterItemTime == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_item_leave_btn;
      BrandTextView idCalendarClassItemLeaveBtn = rootView.findViewById(id);
      if (idCalendarClassItemLeaveBtn == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_item_leave_layout;
      LinearLayout idCalendarClassItemLeaveLayout = rootView.findViewById(id);
      if (idCalendarClassItemLeaveLayout == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_item_leave_state;
      BrandTextView idCalendarClassItemLeaveState = rootView.findViewById(id);
      if (idCalendarClassItemLeaveState == null) {
        break missingId;
      }

      id = R.id.id_class_status;
      ImageView idClassStatus = rootView.findViewById(id);
      if (idClassStatus == null) {
        break missingId;
      }

      id = R.id.id_item_calendar_class_theme;
      BrandTextView idItemCalendarClassTheme = rootView.findViewById(id);
      if (idItemCalendarClassTheme == null) {
        break missingId;
      }

      id = R.id.id_item_calendar_class_theme_layout;
      LinearLayout idItemCalendarClassThemeLayout = rootView.findViewById(id);
      if (idItemCalendarClassThemeLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new CalendarClassStudentAdapterItemBinding((LinearLayout) rootView,
          idCalendarClassAdapterItemClassname, idCalendarClassAdapterItemClassroomname,
          idCalendarClassAdapterItemGradename, idCalendarClassAdapterItemInfoLayout,
          idCalendarClassAdapterItemTeachers, idCalendarClassAdapterItemTime,
          idCalendarClassItemLeaveBtn, idCalendarClassItemLeaveLayout,
          idCalendarClassItemLeaveState, idClassStatus, idItemCalendarClassTheme,
          idItemCalendarClassThemeLayout);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message shows the id
    // as written in the layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time, before any field is used, so a layout that lacks a required view fails
    // as soon as it is bound rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
