/*
 * Binds the activity_student_calendar layout: month and week calendar views, a list view, and a
 * nested empty-state layout wrapped in its own LoadEmptyLayoutBinding. inflate builds the tree and
 * passes its root to bind, which finds the three views and the nested layout's root by ID, then
 * binds the nested layout before building this binding. Any missing ID stops the process with a
 * NullPointerException naming it.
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

public final class ActivityStudentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MonthCalendarView idCalendarClassCalendarDayViewpager;

  @NonNull
  public final WeekCalendarView idCalendarClassCalendarWeek;

  @NonNull
  public final MyListView idCalendarClassListview;

  /**
   * Holds a child binding rather than a view; its getRoot gives the nested layout's top view.
   */
  @NonNull
  public final LoadEmptyLayoutBinding loadEmptyBinding;

  private ActivityStudentCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull MonthCalendarView idCalendarClassCalendarDayViewpager,
      @NonNull WeekCalendarView idCalendarClassCalendarWeek,
      @NonNull MyListView idCalendarClassListview, @NonNull LoadEmptyLayoutBinding loadEmptyBinding) {
    this.rootView = rootView;
    this.idCalendarClassCalendarDayViewpager = idCalendarClassCalendarDayViewpager;
    this.idCalendarClassCalendarWeek = idCalendarClassCalendarWeek;
    this.idCalendarClassListview = idCalendarClassListview;
    this.loadEmptyBinding = loadEmptyBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the inflated layout itself, since inflate is not asked to attach;
    // attaching with true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_student_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_calendar_class_calendar_day_viewpager;
      MonthCalendarView idCalendarClassCalendarDayViewpager = rootView.findViewById(id);
      if (idCalendarClassCalendarDayViewpager == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_calendar_week;
      WeekCalendarView idCalendarClassCalendarWeek = rootView.findViewById(id);
      if (idCalendarClassCalendarWeek == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_listview;
      MyListView idCalendarClassListview = rootView.findViewById(id);
      if (idCalendarClassListview == null) {
        break missingId;
      }

      // The nested layout's root is found by the ID set where it is included, so the lookup yields
      // a plain View that is not yet bound.
      id = R.id.load_empty_binding;
      View loadEmptyBinding = rootView.findViewById(id);
      if (loadEmptyBinding == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view and
      // handles the lookups inside the nested layout.
      LoadEmptyLayoutBinding binding_loadEmptyBinding = LoadEmptyLayoutBinding.bind(loadEmptyBinding);

      return new ActivityStudentCalendarBinding((LinearLayout) rootView,
          idCalendarClassCalendarDayViewpager, idCalendarClassCalendarWeek, idCalendarClassListview,
          binding_loadEmptyBinding);
    }
    // For a missing nested layout, id is R.id.load_empty_binding and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
