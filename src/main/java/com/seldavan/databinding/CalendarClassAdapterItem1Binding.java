/*
 * Holds the root LinearLayout of the calendar_class_adapter_item_1 layout plus twelve of its
 * descendant views as final fields. Either inflate overload creates the tree and passes it to
 * bind. bind looks up the views one by one and stops at the first missing id with a
 * NullPointerException that names it; otherwise it builds the binding through the private
 * constructor. Once built, a binding always points at the one tree it was made from, and nothing
 * here re-reads the layout.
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

public final class CalendarClassAdapterItem1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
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
  public final BrandTextView idCalendarClassAdapterItemTheme;

  @NonNull
  public final BrandTextView idCalendarClassAdapterItemTime;

  @NonNull
  public final LinearLayout idCalendarClassItemThemeLayout;

  @NonNull
  public final ImageView idCourseStatus;

  @NonNull
  public final BrandTextView idDemoText;

  @NonNull
  public final BrandTextView idStandardText;

  @NonNull
  public final BrandTextView idTempText;

  /**
   * Parameters are positional and nine of them share the type BrandTextView, so bind must pass
   * them in exactly this order. Swapping two would still compile but wire fields to the wrong
   * views.
   */
  private CalendarClassAdapterItem1Binding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCalendarClassAdapterItemClassname,
      @NonNull BrandTextView idCalendarClassAdapterItemClassroomname,
      @NonNull BrandTextView idCalendarClassAdapterItemGradename,
      @NonNull LinearLayout idCalendarClassAdapterItemInfoLayout,
      @NonNull BrandTextView idCalendarClassAdapterItemTeachers,
      @NonNull BrandTextView idCalendarClassAdapterItemTheme,
      @NonNull BrandTextView idCalendarClassAdapterItemTime,
      @NonNull LinearLayout idCalendarClassItemThemeLayout, @NonNull ImageView idCourseStatus,
      @NonNull BrandTextView idDemoText, @NonNull BrandTextView idStandardText,
      @NonNull BrandTextView idTempText) {
    this.rootView = rootView;
    this.idCalendarClassAdapterItemClassname = idCalendarClassAdapterItemClassname;
    this.idCalendarClassAdapterItemClassroomname = idCalendarClassAdapterItemClassroomname;
    this.idCalendarClassAdapterItemGradename = idCalendarClassAdapterItemGradename;
    this.idCalendarClassAdapterItemInfoLayout = idCalendarClassAdapterItemInfoLayout;
    this.idCalendarClassAdapterItemTeachers = idCalendarClassAdapterItemTeachers;
    this.idCalendarClassAdapterItemTheme = idCalendarClassAdapterItemTheme;
    this.idCalendarClassAdapterItemTime = idCalendarClassAdapterItemTime;
    this.idCalendarClassItemThemeLayout = idCalendarClassItemThemeLayout;
    this.idCourseStatus = idCourseStatus;
    this.idDemoText = idDemoText;
    this.idStandardText = idStandardText;
    this.idTempText = idTempText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarClassAdapterItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the caller is responsible for adding
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarClassAdapterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is never forwarded to the inflater, so root is always the layout's own
    // LinearLayout. The manual addView that follows needs a non-null parent when attachToRoot is
    // true.
    View root = inflater.inflate(R.layout.calendar_class_adapter_item_1, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarClassAdapterItem1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of id name, so when several views are absent the exception
    // reports the alphabetically first one, and the views after it are not searched.
    missingId: {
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
      LinearLayout idCalendarClassAdapterItemInfoLayout = rootView.findViewById(id);
      if (idCalendarClassAdapterItemInfoLayout == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_adapter_item_teachers;
      BrandTextView idCalendarClassAdapterItemTeachers = rootView.findViewById(id);
      if (idCalendarClassAdapterItemTeachers == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_adapter_item_theme;
      BrandTextView idCalendarClassAdapterItemTheme = rootView.findViewById(id);
      if (idCalendarClassAdapterItemTheme == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_adapter_item_time;
      BrandTextView idCalendarClassAdapterItemTime = rootView.findViewById(id);
      if (idCalendarClassAdapterItemTime == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_item_theme_layout;
      LinearLayout idCalendarClassItemThemeLayout = rootView.findViewById(id);
      if (idCalendarClassItemThemeLayout == null) {
        break missingId;
      }

      // findViewById is generic, so the assignment is where the type is checked. If
      // id_course_status belonged to a view that is not an ImageView, this line would throw
      // ClassCastException rather than break.
      id = R.id.id_course_status;
      ImageView idCourseStatus = rootView.findViewById(id);
      if (idCourseStatus == null) {
        break missingId;
      }

      id = R.id.id_demo_text;
      BrandTextView idDemoText = rootView.findViewById(id);
      if (idDemoText == null) {
        break missingId;
      }

      id = R.id.id_standard_text;
      BrandTextView idStandardText = rootView.findViewById(id);
      if (idStandardText == null) {
        break missingId;
      }

      // Last lookup: if id_temp_text is the only absent view, all eleven earlier views are found
      // and the exception names id_temp_text.
      id = R.id.id_temp_text;
      BrandTextView idTempText = rootView.findViewById(id);
      if (idTempText == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the cast requires the root view passed
      // to bind to be a LinearLayout.
      return new CalendarClassAdapterItem1Binding((LinearLayout) rootView,
          idCalendarClassAdapterItemClassname, idCalendarClassAdapterItemClassroomname,
          idCalendarClassAdapterItemGradename, idCalendarClassAdapterItemInfoLayout,
          idCalendarClassAdapterItemTeachers, idCalendarClassAdapterItemTheme,
          idCalendarClassAdapterItemTime, idCalendarClassItemThemeLayout, idCourseStatus,
          idDemoText, idStandardText, idTempText);
    }
    // id still holds the id that failed, and getResourceName turns it into its package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
