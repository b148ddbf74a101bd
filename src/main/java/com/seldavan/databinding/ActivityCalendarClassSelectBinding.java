/*
 * Binds the five views of the activity_calendar_class_select layout to final typed fields: a
 * BrandTextView, a LinearLayout, a WeekCalendarView, a MyListView and a MonthCalendarView under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves each view by id before
 * calling the private constructor, so an instance never holds a null view. A missing view raises a
 * NullPointerException carrying its resource name.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.calendarutil.MonthCalendarView;
import com.seldavan.util.component.calendarutil.WeekCalendarView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityCalendarClassSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idAllClassCount;

  @NonNull
  public final LinearLayout idCalendarClassAddGradeLayout;

  @NonNull
  public final WeekCalendarView idCalendarClassSelectCalendarWeek;

  @NonNull
  public final MyListView idSelectCalendarClassListview;

  /**
   * Typed as MonthCalendarView whatever its name suggests. bind assigns the lookup to that type,
   * so a different element in the layout fails with ClassCastException.
   */
  @NonNull
  public final MonthCalendarView idSelectCalendarClassViewpager;

  private ActivityCalendarClassSelectBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idAllClassCount,
      @NonNull LinearLayout idCalendarClassAddGradeLayout,
      @NonNull WeekCalendarView idCalendarClassSelectCalendarWeek,
      @NonNull MyListView idSelectCalendarClassListview,
      @NonNull MonthCalendarView idSelectCalendarClassViewpager) {
    this.rootView = rootView;
    this.idAllClassCount = idAllClassCount;
    this.idCalendarClassAddGradeLayout = idCalendarClassAddGradeLayout;
    this.idCalendarClassSelectCalendarWeek = idCalendarClassSelectCalendarWeek;
    this.idSelectCalendarClassListview = idSelectCalendarClassListview;
    this.idSelectCalendarClassViewpager = idSelectCalendarClassViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarClassSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build layout params for that
   * container, while bind still receives the layout root itself. attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static ActivityCalendarClassSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar_class_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing. For example, with
   * both id_all_class_count and id_select_calendar_class_viewpager absent, the first check breaks
   * out and only id_all_class_count is named.
   */
  @NonNull
  public static ActivityCalendarClassSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_all_class_count;
      BrandTextView idAllClassCount = rootView.findViewById(id);
      if (idAllClassCount == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_add_grade_layout;
      LinearLayout idCalendarClassAddGradeLayout = rootView.findViewById(id);
      if (idCalendarClassAddGradeLayout == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_select_calendar_week;
      WeekCalendarView idCalendarClassSelectCalendarWeek = rootView.findViewById(id);
      if (idCalendarClassSelectCalendarWeek == null) {
        break missingId;
      }

      id = R.id.id_select_calendar_class_listview;
      MyListView idSelectCalendarClassListview = rootView.findViewById(id);
      if (idSelectCalendarClassListview == null) {
        break missingId;
      }

      id = R.id.id_select_calendar_class_viewpager;
      MonthCalendarView idSelectCalendarClassViewpager = rootView.findViewById(id);
      if (idSelectCalendarClassViewpager == null) {
        break missingId;
      }

      // Assumes the layout's root element is a LinearLayout, matching the field and the getRoot
      // return type.
      return new ActivityCalendarClassSelectBinding((LinearLayout) rootView, idAllClassCount,
          idCalendarClassAddGradeLayout, idCalendarClassSelectCalendarWeek,
          idSelectCalendarClassListview, idSelectCalendarClassViewpager);
    }
    // id still holds the lookup that failed, since each step overwrites it just before its own
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
