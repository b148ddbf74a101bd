/*
 * Holds typed, final references to the views of one activity layout so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind, which looks up each required id in a fixed order and hands the results to the private
 * constructor. If any lookup returns null, bind throws a NullPointerException naming that id
 * instead of returning a partial binding. The included time-picker section is wrapped in its own
 * binding object rather than stored as a view.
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
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Objects of this class come only from bind, because the constructor is private; once one exists,
 * every field is set and non-null.
 */
public final class ActivityDataClientAccessDeatilNewBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, the same object passed to bind after a cast, and the value
   * getRoot returns so the caller can place the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton btnCancel;

  @NonNull
  public final BrandButton btnSubmit;

  @NonNull
  public final BrandTextView idAccessDeatilFollowNumber;

  @NonNull
  public final BrandTextView idAccessDeatilTryNumber;

  @NonNull
  public final BrandTextView idAccessDeatilVisitNumber;

  @NonNull
  public final BrandTextView idAgeDescTextview;

  @NonNull
  public final MonthCalendarView idCalendarClassCalendarViewpager;

  @NonNull
  public final WeekCalendarView idCalendarClassCalendarWeek;

  @NonNull
  public final LinearLayout idDataClientAddDetailEmpty;

  @NonNull
  public final MyListView idDataClientAddListview;

  @NonNull
  public final PullToRefreshScrollView pullRefreshScrollview;

  /**
   * A nested binding for the included section, so its child views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final IncludeTimepickerBinding timepicker;

  /**
   * Stores the references without checking them, so it relies on bind having rejected every null;
   * the argument order must match bind's call, since several parameters share a type and a swap
   * would still compile.
   */
  private ActivityDataClientAccessDeatilNewBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton btnCancel, @NonNull BrandButton btnSubmit,
      @NonNull BrandTextView idAccessDeatilFollowNumber,
      @NonNull BrandTextView idAccessDeatilTryNumber,
      @NonNull BrandTextView idAccessDeatilVisitNumber, @NonNull BrandTextView idAgeDescTextview,
      @NonNull MonthCalendarView idCalendarClassCalendarViewpager,
      @NonNull WeekCalendarView idCalendarClassCalendarWeek,
      @NonNull LinearLayout idDataClientAddDetailEmpty, @NonNull MyListView idDataClientAddListview,
      @NonNull PullToRefreshScrollView pullRefreshScrollview,
      @NonNull IncludeTimepickerBinding timepicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.idAccessDeatilFollowNumber = idAccessDeatilFollowNumber;
    this.idAccessDeatilTryNumber = idAccessDeatilTryNumber;
    this.idAccessDeatilVisitNumber = idAccessDeatilVisitNumber;
    this.idAgeDescTextview = idAgeDescTextview;
    this.idCalendarClassCalendarViewpager = idCalendarClassCalendarViewpager;
    this.idCalendarClassCalendarWeek = idCalendarClassCalendarWeek;
    this.idDataClientAddDetailEmpty = idDataClientAddDetailEmpty;
    this.idDataClientAddListview = idDataClientAddListview;
    this.pullRefreshScrollview = pullRefreshScrollview;
    this.timepicker = timepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataClientAccessDeatilNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataClientAccessDeatilNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with attach true returns the parent
    // rather than the layout root that bind needs; the parent is still used here to create the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_data_client_access_deatil_new, parent, false);
    // The parent is dereferenced only on this path, so it must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataClientAccessDeatilNewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // findViewById searches the whole subtree, so each view may sit at any depth; the lookups stop
    // at the first null, so only one missing id is reported, for example R.id.btnSubmit when that
    // view is absent even if later ones are missing too.
    missingId: {
      id = R.id.btnCancel;
      BrandButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      BrandButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.id_access_deatil_follow_number;
      BrandTextView idAccessDeatilFollowNumber = rootView.findViewById(id);
      if (idAccessDeatilFollowNumber == null) {
        break missingId;
      }

      id = R.id.id_access_deatil_try_number;
      BrandTextView idAccessDeatilTryNumber = rootView.findViewById(id);
      if (idAccessDeatilTryNumber == null) {
        break missingId;
      }

      id = R.id.id_access_deatil_visit_number;
      BrandTextView idAccessDeatilVisitNumber = rootView.findViewById(id);
      if (idAccessDeatilVisitNumber == null) {
        break missingId;
      }

      id = R.id.id_age_desc_textview;
      BrandTextView idAgeDescTextview = rootView.findViewById(id);
      if (idAgeDescTextview == null) {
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

      id = R.id.id_data_client_add_detail_empty;
      LinearLayout idDataClientAddDetailEmpty = rootView.findViewById(id);
      if (idDataClientAddDetailEmpty == null) {
        break missingId;
      }

      id = R.id.id_data_client_add_listview;
      MyListView idDataClientAddListview = rootView.findViewById(id);
      if (idDataClientAddListview == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scrollview;
      PullToRefreshScrollView pullRefreshScrollview = rootView.findViewById(id);
      if (pullRefreshScrollview == null) {
        break missingId;
      }

      id = R.id.timepicker;
      // Taken as a plain View because the include is wrapped by IncludeTimepickerBinding.bind,
      // which is handed this view to build the nested binding.
      View timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }
      IncludeTimepickerBinding binding_timepicker = IncludeTimepickerBinding.bind(timepicker);

      // The cast needs the layout's outermost element to be a LinearLayout; any other root type
      // makes this line throw ClassCastException.
      return new ActivityDataClientAccessDeatilNewBinding((LinearLayout) rootView, btnCancel,
          btnSubmit, idAccessDeatilFollowNumber, idAccessDeatilTryNumber,
          idAccessDeatilVisitNumber, idAgeDescTextview, idCalendarClassCalendarViewpager,
          idCalendarClassCalendarWeek, idDataClientAddDetailEmpty, idDataClientAddListview,
          pullRefreshScrollview, binding_timepicker);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
