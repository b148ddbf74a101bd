/*
 * Holds the root LinearLayout of the calendar_class_adapter_item layout plus eleven descendant
 * views as final fields. Either inflate overload creates the tree and hands it to bind. bind finds
 * each view by id, throws a NullPointerException naming the first id it cannot find, and otherwise
 * passes every view to the private constructor. Its ids overlap those of
 * CalendarClassAdapterItem1Binding, but here the theme views use id_item_calendar_class_* ids and
 * the status image is id_class_status, so the two bindings look for different ids.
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

public final class CalendarClassAdapterItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to LinearLayout before storing it
   * here.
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
  public final BrandTextView idCalendarClassAdapterItemTime;

  @NonNull
  public final ImageView idClassStatus;

  @NonNull
  public final BrandTextView idDemoText;

  @NonNull
  public final BrandTextView idItemCalendarClassTheme;

  @NonNull
  public final LinearLayout idItemCalendarClassThemeLayout;

  @NonNull
  public final BrandTextView idStandardText;

  /**
   * Eight parameters share the type BrandTextView and two more share LinearLayout with the root.
   * Argument order in bind's constructor call is therefore the only thing matching each view to
   * its field.
   */
  private CalendarClassAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCalendarClassAdapterItemClassname,
      @NonNull BrandTextView idCalendarClassAdapterItemClassroomname,
      @NonNull BrandTextView idCalendarClassAdapterItemGradename,
      @NonNull LinearLayout idCalendarClassAdapterItemInfoLayout,
      @NonNull BrandTextView idCalendarClassAdapterItemTeachers,
      @NonNull BrandTextView idCalendarClassAdapterItemTime, @NonNull ImageView idClassStatus,
      @NonNull BrandTextView idDemoText, @NonNull BrandTextView idItemCalendarClassTheme,
      @NonNull LinearLayout idItemCalendarClassThemeLayout, @NonNull BrandTextView idStandardText) {
    this.rootView = rootView;
    this.idCalendarClassAdapterItemClassname = idCalendarClassAdapterItemClassname;
    this.idCalendarClassAdapterItemClassroomname = idCalendarClassAdapterItemClassroomname;
    this.idCalendarClassAdapterItemGradename = idCalendarClassAdapterItemGradename;
    this.idCalendarClassAdapterItemInfoLayout = idCalendarClassAdapterItemInfoLayout;
    this.idCalendarClassAdapterItemTeachers = idCalendarClassAdapterItemTeachers;
    this.idCalendarClassAdapterItemTime = idCalendarClassAdapterItemTime;
    this.idClassStatus = idClassStatus;
    this.idDemoText = idDemoText;
    this.idItemCalendarClassTheme = idItemCalendarClassTheme;
    this.idItemCalendarClassThemeLayout = idItemCalendarClassThemeLayout;
    this.idStandardText = idStandardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarClassAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarClassAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent is passed for layout params only. Attaching is left to the check below, which calls
    // addView on parent and so needs it non-null when attachToRoot is true.
    View root = inflater.inflate(R.layout.calendar_class_adapter_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    // bind runs after any attach, so a NullPointerException for a missing view can leave the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CalendarClassAdapterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out skips the return, so control reaches the throw below only when some lookup
    // returned null. For example, if only id_demo_text is absent, seven views are found and the
    // eighth step breaks with id set to id_demo_text.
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

      id = R.id.id_calendar_class_adapter_item_time;
      BrandTextView idCalendarClassAdapterItemTime = rootView.findViewById(id);
      if (idCalendarClassAdapterItemTime == null) {
        break missingId;
      }

      // The assignment checks the found view against ImageView; a view of another class under
      // id_class_status throws ClassCastException here instead of reaching the missing-id path.
      id = R.id.id_class_status;
      ImageView idClassStatus = rootView.findViewById(id);
      if (idClassStatus == null) {
        break missingId;
      }

      id = R.id.id_demo_text;
      BrandTextView idDemoText = rootView.findViewById(id);
      if (idDemoText == null) {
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

      id = R.id.id_standard_text;
      BrandTextView idStandardText = rootView.findViewById(id);
      if (idStandardText == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if bind was given a root that
      // is not a LinearLayout.
      return new CalendarClassAdapterItemBinding((LinearLayout) rootView,
          idCalendarClassAdapterItemClassname, idCalendarClassAdapterItemClassroomname,
          idCalendarClassAdapterItemGradename, idCalendarClassAdapterItemInfoLayout,
          idCalendarClassAdapterItemTeachers, idCalendarClassAdapterItemTime, idClassStatus,
          idDemoText, idItemCalendarClassTheme, idItemCalendarClassThemeLayout, idStandardText);
    }
    // Reports the failed id by resource name, in package:type/entry form, so the message
    // identifies the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
