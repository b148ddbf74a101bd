/*
 * Binds the activity_storage_level_three layout to typed, final references: a search layout, month
 * and week calendar views, a list view and a pull-to-refresh scroll view. Both inflate overloads
 * build the tree from that layout and pass its root to bind, which looks up each required view by
 * ID and either builds the binding or throws at the first one it cannot find.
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

public final class ActivityStorageLevelThreeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it receives to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idUserSearchLayout;

  @NonNull
  public final MonthCalendarView storageLevelThreeCalendarMonth;

  @NonNull
  public final WeekCalendarView storageLevelThreeCalendarWeek;

  @NonNull
  public final MyListView storageLevelThreeListview;

  @NonNull
  public final PullToRefreshScrollView storageLevelThreePullToRefreshScrollView;

  private ActivityStorageLevelThreeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idUserSearchLayout,
      @NonNull MonthCalendarView storageLevelThreeCalendarMonth,
      @NonNull WeekCalendarView storageLevelThreeCalendarWeek,
      @NonNull MyListView storageLevelThreeListview,
      @NonNull PullToRefreshScrollView storageLevelThreePullToRefreshScrollView) {
    this.rootView = rootView;
    this.idUserSearchLayout = idUserSearchLayout;
    this.storageLevelThreeCalendarMonth = storageLevelThreeCalendarMonth;
    this.storageLevelThreeCalendarWeek = storageLevelThreeCalendarWeek;
    this.storageLevelThreeListview = storageLevelThreeListview;
    this.storageLevelThreePullToRefreshScrollView = storageLevelThreePullToRefreshScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageLevelThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent, so layout_ attributes
    // on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageLevelThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the inflated root itself rather than parent,
    // which is what bind needs; parent, if given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_storage_level_three, parent, false);
    // Attaching is done here by hand, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageLevelThreeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so breaking out of this block leaves id
    // holding exactly the ID that was missing; lookups stop at the first miss.
    missingId: {
      id = R.id.id_user_search_layout;
      LinearLayout idUserSearchLayout = rootView.findViewById(id);
      if (idUserSearchLayout == null) {
        break missingId;
      }

      id = R.id.storage_level_three_calendar_month;
      MonthCalendarView storageLevelThreeCalendarMonth = rootView.findViewById(id);
      if (storageLevelThreeCalendarMonth == null) {
        break missingId;
      }

      id = R.id.storage_level_three_calendar_week;
      WeekCalendarView storageLevelThreeCalendarWeek = rootView.findViewById(id);
      if (storageLevelThreeCalendarWeek == null) {
        break missingId;
      }

      id = R.id.storage_level_three_listview;
      MyListView storageLevelThreeListview = rootView.findViewById(id);
      if (storageLevelThreeListview == null) {
        break missingId;
      }

      id = R.id.storage_level_three_PullToRefreshScrollView;
      PullToRefreshScrollView storageLevelThreePullToRefreshScrollView = rootView.findViewById(id);
      if (storageLevelThreePullToRefreshScrollView == null) {
        break missingId;
      }

      return new ActivityStorageLevelThreeBinding((LinearLayout) rootView, idUserSearchLayout,
          storageLevelThreeCalendarMonth, storageLevelThreeCalendarWeek, storageLevelThreeListview,
          storageLevelThreePullToRefreshScrollView);
    }
    // If the month view is found but the week view is not, id is
    // R.id.storage_level_three_calendar_week and getResourceName turns it into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
