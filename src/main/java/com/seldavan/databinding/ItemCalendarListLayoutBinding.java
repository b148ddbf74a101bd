/*
 * Wraps the item_calendar_list_layout row, holding typed references to its date, time, teacher,
 * classroom, theme, state and sign text views, two image views, a theme container and an untyped
 * tip view. inflate builds the tree and passes its root to bind, which resolves all eleven
 * children by ID in a fixed order before the private constructor stores them. Once built, the
 * binding exposes those views through public final fields and the LinearLayout root through
 * getRoot. A missing child stops binding with a NullPointerException that names the absent ID, so
 * the layout XML and this class must keep the same IDs.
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

public final class ItemCalendarListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any kind of view carrying this ID, unlike the fields that
   * need a text view, image view or LinearLayout.
   */
  @NonNull
  public final View idIdItemCalendarListTip;

  @NonNull
  public final BrandTextView idItemCalendarListClassroom;

  /**
   * 课程状态图标
   */
  @NonNull
  public final ImageView idItemCalendarListCourseState;

  @NonNull
  public final BrandTextView idItemCalendarListDate;

  @NonNull
  public final BrandTextView idItemCalendarListSignScale;

  @NonNull
  public final BrandTextView idItemCalendarListState;

  @NonNull
  public final BrandTextView idItemCalendarListTeacher;

  @NonNull
  public final BrandTextView idItemCalendarListTheme;

  /**
   * 课程主题父控件
   */
  @NonNull
  public final LinearLayout idItemCalendarListThemeLayout;

  @NonNull
  public final BrandTextView idItemCalendarListTime;

  /**
   * Its ID is spelled id_select_Imageview with a capital I; R field names are case-sensitive, so
   * the XML ID must match that casing exactly.
   */
  @NonNull
  public final ImageView idSelectImageview;

  /**
   * Private, so instances come only from bind, and every argument has already passed a null check.
   */
  private ItemCalendarListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View idIdItemCalendarListTip,
      @NonNull BrandTextView idItemCalendarListClassroom, @NonNull ImageView idItemCalendarListCourseState,
      @NonNull BrandTextView idItemCalendarListDate, @NonNull BrandTextView idItemCalendarListSignScale,
      @NonNull BrandTextView idItemCalendarListState, @NonNull BrandTextView idItemCalendarListTeacher,
      @NonNull BrandTextView idItemCalendarListTheme, @NonNull LinearLayout idItemCalendarListThemeLayout,
      @NonNull BrandTextView idItemCalendarListTime, @NonNull ImageView idSelectImageview) {
    this.rootView = rootView;
    this.idIdItemCalendarListTip = idIdItemCalendarListTip;
    this.idItemCalendarListClassroom = idItemCalendarListClassroom;
    this.idItemCalendarListCourseState = idItemCalendarListCourseState;
    this.idItemCalendarListDate = idItemCalendarListDate;
    this.idItemCalendarListSignScale = idItemCalendarListSignScale;
    this.idItemCalendarListState = idItemCalendarListState;
    this.idItemCalendarListTeacher = idItemCalendarListTeacher;
    this.idItemCalendarListTheme = idItemCalendarListTheme;
    this.idItemCalendarListThemeLayout = idItemCalendarListThemeLayout;
    this.idItemCalendarListTime = idItemCalendarListTime;
    this.idSelectImageview = idSelectImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout parameters; attaching is done separately so the
    // caller's flag controls it.
    View root = inflater.inflate(R.layout.item_calendar_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarListLayoutBinding bind(@NonNull View rootView) {
    // Stays outside the labeled block so its last value, the ID that failed, survives the break
    // and feeds the error message.
    int id;
    // The first lookup that returns null jumps past the return to the throw at the end; no partial
    // binding is ever built.
    missingId: {
      id = R.id.id_id_item_calendar_list_tip;
      // findViewById returns a plain View here, so no type conversion is involved for this field.
      View idIdItemCalendarListTip = rootView.findViewById(id);
      if (idIdItemCalendarListTip == null) {
        break missingId;
      }

      id = R.id.id_item_calendar_list_classroom;
      BrandTextView idItemCalendarListClassroom = rootView.findViewById(id);
      if (idItemCalendarListClassroom == null) {
        break missingId;
      }

      id = R.id.id_item_calendar_list_course_state;
      ImageView idItemCalendarListCourseState = rootView.findViewById(id);
      if (idItemCalendarListCourseState == null) {
        break missingId;
      }

      id = R.id.id_item_calendar_list_date;
      BrandTextView idItemCalendarListDate = rootView.findViewById(id);
      if (idItemCalendarListDate == null) {
        break missingId;
      }

      id = R.id.id_item_calendar_list_sign_scale;
      BrandTextView idItemCalendarListSignScale = rootView.findViewById(id);
      if (idItemCalendarListSignScale == null) {
        break missingId;
      }

      id = R.id.id_item_calendar_list_state;
      BrandTextView idItemCalendarListState = rootView.findViewById(id);
      if (idItemCalendarListState == null) {
        break missingId;
      }

      id = R.id.id_item_calendar_list_teacher;
      BrandTextView idItemCalendarListTeacher = rootView.findViewById(id);
      if (idItemCalendarListTeacher == null) {
        break missingId;
      }

      id = R.id.id_item_calendar_list_theme;
      BrandTextView idItemCalendarListTheme = rootView.findViewById(id);
      if (idItemCalendarListTheme == null) {
        break missingId;
      }

      id = R.id.id_item_calendar_list_theme_layout;
      LinearLayout idItemCalendarListThemeLayout = rootView.findViewById(id);
      if (idItemCalendarListThemeLayout == null) {
        break missingId;
      }

      id = R.id.id_item_calendar_list_time;
      BrandTextView idItemCalendarListTime = rootView.findViewById(id);
      if (idItemCalendarListTime == null) {
        break missingId;
      }

      id = R.id.id_select_Imageview;
      ImageView idSelectImageview = rootView.findViewById(id);
      if (idSelectImageview == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root itself must be a LinearLayout or
      // this cast throws ClassCastException.
      return new ItemCalendarListLayoutBinding((LinearLayout) rootView, idIdItemCalendarListTip,
          idItemCalendarListClassroom, idItemCalendarListCourseState, idItemCalendarListDate,
          idItemCalendarListSignScale, idItemCalendarListState, idItemCalendarListTeacher,
          idItemCalendarListTheme, idItemCalendarListThemeLayout, idItemCalendarListTime,
          idSelectImageview);
    }
    // Example: if the first six views are found but id_item_calendar_list_teacher is missing, id
    // still equals that constant, the message ends with "id/id_item_calendar_list_teacher", and
    // the four later lookups never happen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
