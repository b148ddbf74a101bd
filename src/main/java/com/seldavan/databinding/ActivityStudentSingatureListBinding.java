/*
 * Binds the activity_student_singature_list layout: seven directly typed views (including a
 * MonthCalendarView, a WeekCalendarView and a MyListView), a loading LinearLayout, and two nested
 * bindings for the views with ids load_empty_binding and time_out_binding. The inflate overloads
 * inflate the resource and pass its root to bind. bind checks each id in field order, wraps each
 * included view in its own binding as soon as it is found, and builds this object only if nothing
 * is missing. The root must be a LinearLayout.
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

public final class ActivityStudentSingatureListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idAbsentRate;

  @NonNull
  public final LinearLayout idAbsentRateLayout;

  @NonNull
  public final MonthCalendarView idCalendarClassCalendarViewpager;

  @NonNull
  public final WeekCalendarView idCalendarClassCalendarWeek;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final MyListView idSignatureListview;

  @NonNull
  public final BrandTextView idStudentNameText;

  /**
   * A child binding, so views inside the included layout are reached through it rather than from
   * this root.
   */
  @NonNull
  public final LoadEmptyLayoutBinding loadEmptyBinding;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Also a child binding, created inside bind from the view with id time_out_binding.
   */
  @NonNull
  public final TimeOutBinding timeOutBinding;

  /**
   * Private; instances come only from bind, after every argument has been found.
   */
  private ActivityStudentSingatureListBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idAbsentRate, @NonNull LinearLayout idAbsentRateLayout,
      @NonNull MonthCalendarView idCalendarClassCalendarViewpager,
      @NonNull WeekCalendarView idCalendarClassCalendarWeek,
      @NonNull LinearLayout idLoadeTimelayout, @NonNull MyListView idSignatureListview,
      @NonNull BrandTextView idStudentNameText, @NonNull LoadEmptyLayoutBinding loadEmptyBinding,
      @NonNull LinearLayout loadingLayout, @NonNull TimeOutBinding timeOutBinding) {
    this.rootView = rootView;
    this.idAbsentRate = idAbsentRate;
    this.idAbsentRateLayout = idAbsentRateLayout;
    this.idCalendarClassCalendarViewpager = idCalendarClassCalendarViewpager;
    this.idCalendarClassCalendarWeek = idCalendarClassCalendarWeek;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.idSignatureListview = idSignatureListview;
    this.idStudentNameText = idStudentNameText;
    this.loadEmptyBinding = loadEmptyBinding;
    this.loadingLayout = loadingLayout;
    this.timeOutBinding = timeOutBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentSingatureListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without parent-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentSingatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root that bind expects; any add to
    // the parent happens just below.
    View root = inflater.inflate(R.layout.activity_student_singature_list, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentSingatureListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Every lookup that returns null breaks to the throw below, with id holding the failing id.
    missingId: {
      // Order matters for errors: if id_absent_rate and loading_layout are both absent, only
      // id_absent_rate is reported.
      id = R.id.id_absent_rate;
      BrandTextView idAbsentRate = rootView.findViewById(id);
      if (idAbsentRate == null) {
        break missingId;
      }

      id = R.id.id_absent_rate_layout;
      LinearLayout idAbsentRateLayout = rootView.findViewById(id);
      if (idAbsentRateLayout == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_calendar_viewpager;
      MonthCalendarView idCalendarClassCalendarViewpager = rootView.findViewById(id);
      if (idCalendarClassCalendarViewpager == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_calendar_week;
      WeekCalendarView idCalendarClassCalendarWeek = rootView.findViewById(id);
      if (idCalendarClassCalendarWeek == null) {
        break missingId;
      }

      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.id_signature_listview;
      MyListView idSignatureListview = rootView.findViewById(id);
      if (idSignatureListview == null) {
        break missingId;
      }

      id = R.id.id_student_name_text;
      BrandTextView idStudentNameText = rootView.findViewById(id);
      if (idStudentNameText == null) {
        break missingId;
      }

      id = R.id.load_empty_binding;
      View loadEmptyBinding = rootView.findViewById(id);
      if (loadEmptyBinding == null) {
        break missingId;
      }
      // The child binding is created right away, before loading_layout is checked, so anything it
      // raises comes before a missing loading_layout is reported.
      LoadEmptyLayoutBinding binding_loadEmptyBinding = LoadEmptyLayoutBinding.bind(loadEmptyBinding);

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.time_out_binding;
      // Found as a plain View and then typed through TimeOutBinding.bind, in the same way as the
      // empty layout above.
      View timeOutBinding = rootView.findViewById(id);
      if (timeOutBinding == null) {
        break missingId;
      }
      TimeOutBinding binding_timeOutBinding = TimeOutBinding.bind(timeOutBinding);

      // Arguments must follow the constructor's parameter order; the two LinearLayouts,
      // idLoadeTimelayout and loadingLayout, could be swapped without a compile error.
      return new ActivityStudentSingatureListBinding((LinearLayout) rootView, idAbsentRate,
          idAbsentRateLayout, idCalendarClassCalendarViewpager, idCalendarClassCalendarWeek,
          idLoadeTimelayout, idSignatureListview, idStudentNameText, binding_loadEmptyBinding,
          loadingLayout, binding_timeOutBinding);
    }
    // Reached only after a break; getResourceName supplies the readable package:type/entry name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
