/*
 * Maps the activity_data_client_consume_detail_new layout onto thirteen required view fields plus
 * its LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each ID in order, casts the result, and throws a NullPointerException naming the first
 * ID not found; only a complete set reaches the private constructor. R.id constants such as
 * id_data_client_add_listview also appear in other bindings, but here the fields refer only to
 * views inside this tree.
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
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Obtainable only through bind, so every field stays non-null for the life of the object.
 */
public final class ActivityDataClientConsumeDetailNewBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout only after all child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MonthCalendarView idCalendarClassCalendarViewpager;

  @NonNull
  public final WeekCalendarView idCalendarClassCalendarWeek;

  @NonNull
  public final LinearLayout idDataClientAddDetailEmpty;

  @NonNull
  public final MyListView idDataClientAddListview;

  /**
   * Not cast in bind, so any view type with this ID is accepted.
   */
  @NonNull
  public final View idDivider;

  @NonNull
  public final BrandTextView idItemOneDescribe;

  /**
   * idItemOne... and idItemTwo... each have describe, normal-count and try-listen text views; bind
   * requires all six, plus the idItemTwo container.
   */
  @NonNull
  public final BrandTextView idItemOneNormalCount;

  @NonNull
  public final BrandTextView idItemOneTryListen;

  @NonNull
  public final LinearLayout idItemTwo;

  @NonNull
  public final BrandTextView idItemTwoDescribe;

  @NonNull
  public final BrandTextView idItemTwoNormalCount;

  @NonNull
  public final BrandTextView idItemTwoTryListen;

  @NonNull
  public final PullToRefreshScrollView pullRefreshScrollview;

  /**
   * Arguments arrive positionally from bind; a change to the field set must update this signature
   * and that call together.
   */
  private ActivityDataClientConsumeDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull MonthCalendarView idCalendarClassCalendarViewpager,
      @NonNull WeekCalendarView idCalendarClassCalendarWeek,
      @NonNull LinearLayout idDataClientAddDetailEmpty, @NonNull MyListView idDataClientAddListview,
      @NonNull View idDivider, @NonNull BrandTextView idItemOneDescribe,
      @NonNull BrandTextView idItemOneNormalCount, @NonNull BrandTextView idItemOneTryListen,
      @NonNull LinearLayout idItemTwo, @NonNull BrandTextView idItemTwoDescribe,
      @NonNull BrandTextView idItemTwoNormalCount, @NonNull BrandTextView idItemTwoTryListen,
      @NonNull PullToRefreshScrollView pullRefreshScrollview) {
    this.rootView = rootView;
    this.idCalendarClassCalendarViewpager = idCalendarClassCalendarViewpager;
    this.idCalendarClassCalendarWeek = idCalendarClassCalendarWeek;
    this.idDataClientAddDetailEmpty = idDataClientAddDetailEmpty;
    this.idDataClientAddListview = idDataClientAddListview;
    this.idDivider = idDivider;
    this.idItemOneDescribe = idItemOneDescribe;
    this.idItemOneNormalCount = idItemOneNormalCount;
    this.idItemOneTryListen = idItemOneTryListen;
    this.idItemTwo = idItemTwo;
    this.idItemTwoDescribe = idItemTwoDescribe;
    this.idItemTwoNormalCount = idItemTwoNormalCount;
    this.idItemTwoTryListen = idItemTwoTryListen;
    this.pullRefreshScrollview = pullRefreshScrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's XML layout params go unresolved.
   */
  @NonNull
  public static ActivityDataClientConsumeDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the layout root, not the parent, is returned and passed
   * to bind. It is added to the parent by hand only on request, and parent must then be non-null.
   */
  @NonNull
  public static ActivityDataClientConsumeDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_data_client_consume_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataClientConsumeDetailNewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break out of the labeled block, id holds the ID
    // that was not found.
    int id;
    missingId: {
      id = R.id.id_calendar_class_calendar_viewpager;
      // A view of the wrong type under this ID throws ClassCastException here rather than reaching
      // the missing-ID error.
      MonthCalendarView idCalendarClassCalendarViewpager = (MonthCalendarView) rootView.findViewById(id);
      if (idCalendarClassCalendarViewpager == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_calendar_week;
      WeekCalendarView idCalendarClassCalendarWeek = (WeekCalendarView) rootView.findViewById(id);
      if (idCalendarClassCalendarWeek == null) {
        break missingId;
      }

      id = R.id.id_data_client_add_detail_empty;
      LinearLayout idDataClientAddDetailEmpty = (LinearLayout) rootView.findViewById(id);
      if (idDataClientAddDetailEmpty == null) {
        break missingId;
      }

      id = R.id.id_data_client_add_listview;
      MyListView idDataClientAddListview = (MyListView) rootView.findViewById(id);
      if (idDataClientAddListview == null) {
        break missingId;
      }

      id = R.id.id_divider;
      View idDivider = rootView.findViewById(id);
      if (idDivider == null) {
        break missingId;
      }

      id = R.id.id_item_one_describe;
      BrandTextView idItemOneDescribe = (BrandTextView) rootView.findViewById(id);
      if (idItemOneDescribe == null) {
        break missingId;
      }

      id = R.id.id_item_one_normal_count;
      BrandTextView idItemOneNormalCount = (BrandTextView) rootView.findViewById(id);
      if (idItemOneNormalCount == null) {
        break missingId;
      }

      id = R.id.id_item_one_try_listen;
      BrandTextView idItemOneTryListen = (BrandTextView) rootView.findViewById(id);
      if (idItemOneTryListen == null) {
        break missingId;
      }

      id = R.id.id_item_two;
      LinearLayout idItemTwo = (LinearLayout) rootView.findViewById(id);
      if (idItemTwo == null) {
        break missingId;
      }

      id = R.id.id_item_two_describe;
      BrandTextView idItemTwoDescribe = (BrandTextView) rootView.findViewById(id);
      if (idItemTwoDescribe == null) {
        break missingId;
      }

      id = R.id.id_item_two_normal_count;
      BrandTextView idItemTwoNormalCount = (BrandTextView) rootView.findViewById(id);
      if (idItemTwoNormalCount == null) {
        break missingId;
      }

      id = R.id.id_item_two_try_listen;
      BrandTextView idItemTwoTryListen = (BrandTextView) rootView.findViewById(id);
      if (idItemTwoTryListen == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scrollview;
      PullToRefreshScrollView pullRefreshScrollview = (PullToRefreshScrollView) rootView.findViewById(id);
      if (pullRefreshScrollview == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ActivityDataClientConsumeDetailNewBinding((LinearLayout) rootView,
          idCalendarClassCalendarViewpager, idCalendarClassCalendarWeek, idDataClientAddDetailEmpty,
          idDataClientAddListview, idDivider, idItemOneDescribe, idItemOneNormalCount,
          idItemOneTryListen, idItemTwo, idItemTwoDescribe, idItemTwoNormalCount,
          idItemTwoTryListen, pullRefreshScrollview);
    }
    // Turns the failed numeric ID into its full resource name; getResourceName throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
