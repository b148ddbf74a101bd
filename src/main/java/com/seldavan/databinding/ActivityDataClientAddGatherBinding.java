/*
 * Binds the views of the activity_data_client_add_gather layout to typed final fields, so callers
 * reach them without repeating lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind finds thirty required child views by ID, casts each to its expected widget
 * type, and stops at the first missing one with a NullPointerException that names that ID. Only
 * when every lookup succeeds does bind call the private constructor, which stores the root and all
 * the views. The object holds no other state, and getRoot exposes the root as a LinearLayout.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
 * Instances are created only through bind, directly or via inflate, so every public field refers
 * to a view that was present in the tree when the binding was made.
 */
public final class ActivityDataClientAddGatherBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to LinearLayout only after all lookups, so a layout with
   * a different top element fails with ClassCastException only once every required ID has been
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idAchiveLayout;

  /**
   * The month and week calendar views are separate required fields, so a layout containing only
   * one of them cannot be bound.
   */
  @NonNull
  public final MonthCalendarView idCalendarClassCalendarViewpager;

  @NonNull
  public final WeekCalendarView idCalendarClassCalendarWeek;

  /**
   * Each ...SumTv field is looked up alongside a matching ...SumAchievementTv field; bind requires
   * all eight of these text views.
   */
  @NonNull
  public final BrandTextView idDataAccessSumAchievementTv;

  @NonNull
  public final BrandTextView idDataAccessSumTv;

  @NonNull
  public final BrandTextView idDataAddSumAchievementTv;

  @NonNull
  public final BrandTextView idDataAddSumTv;

  /**
   * The detail-empty container and the list view are bound independently; this class sets no
   * visibility on either, so switching between them is left to the code using the binding.
   */
  @NonNull
  public final LinearLayout idDataClientAddDetailEmpty;

  @NonNull
  public final MyListView idDataClientAddListview;

  @NonNull
  public final BrandTextView idDataFollowSumAchievementTv;

  @NonNull
  public final BrandTextView idDataFollowSumTv;

  @NonNull
  public final BrandTextView idDataTryrowSumAchievementTv;

  @NonNull
  public final BrandTextView idDataTryrowSumTv;

  /**
   * Kept as a plain View because bind applies no cast to it, so a view of any type carrying this
   * ID satisfies the lookup.
   */
  @NonNull
  public final View idDivider;

  @NonNull
  public final BrandTextView idItemOneDescribe;

  @NonNull
  public final LinearLayout idItemTwo;

  @NonNull
  public final BrandTextView idTopAddTipTv;

  /**
   * The top area is bound as left, middle and right groups, each an ImageView, a text view and a
   * RelativeLayout container, plus idTopParentLayout and two tip text views; all are required.
   */
  @NonNull
  public final ImageView idTopLeftImage;

  @NonNull
  public final BrandTextView idTopLeftText;

  @NonNull
  public final RelativeLayout idTopLeftView;

  @NonNull
  public final ImageView idTopMiddleImage;

  @NonNull
  public final BrandTextView idTopMiddleText;

  @NonNull
  public final RelativeLayout idTopMiddleView;

  @NonNull
  public final RelativeLayout idTopParentLayout;

  @NonNull
  public final ImageView idTopRightImage;

  @NonNull
  public final BrandTextView idTopRightText;

  @NonNull
  public final RelativeLayout idTopRightView;

  @NonNull
  public final BrandTextView idTopSumTip;

  @NonNull
  public final LinearLayout idUserSearchLayout;

  /**
   * Looked up last in bind, so its absence is reported only when every earlier ID was found.
   */
  @NonNull
  public final PullToRefreshScrollView pullRefreshScrollview;

  /**
   * Stores each argument unchanged. bind passes the views positionally, so adding, removing or
   * reordering a view means changing this parameter list and the constructor call in bind
   * together.
   */
  private ActivityDataClientAddGatherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idAchiveLayout, @NonNull MonthCalendarView idCalendarClassCalendarViewpager,
      @NonNull WeekCalendarView idCalendarClassCalendarWeek,
      @NonNull BrandTextView idDataAccessSumAchievementTv, @NonNull BrandTextView idDataAccessSumTv,
      @NonNull BrandTextView idDataAddSumAchievementTv, @NonNull BrandTextView idDataAddSumTv,
      @NonNull LinearLayout idDataClientAddDetailEmpty, @NonNull MyListView idDataClientAddListview,
      @NonNull BrandTextView idDataFollowSumAchievementTv, @NonNull BrandTextView idDataFollowSumTv,
      @NonNull BrandTextView idDataTryrowSumAchievementTv, @NonNull BrandTextView idDataTryrowSumTv,
      @NonNull View idDivider, @NonNull BrandTextView idItemOneDescribe,
      @NonNull LinearLayout idItemTwo, @NonNull BrandTextView idTopAddTipTv,
      @NonNull ImageView idTopLeftImage, @NonNull BrandTextView idTopLeftText,
      @NonNull RelativeLayout idTopLeftView, @NonNull ImageView idTopMiddleImage,
      @NonNull BrandTextView idTopMiddleText, @NonNull RelativeLayout idTopMiddleView,
      @NonNull RelativeLayout idTopParentLayout, @NonNull ImageView idTopRightImage,
      @NonNull BrandTextView idTopRightText, @NonNull RelativeLayout idTopRightView,
      @NonNull BrandTextView idTopSumTip, @NonNull LinearLayout idUserSearchLayout,
      @NonNull PullToRefreshScrollView pullRefreshScrollview) {
    this.rootView = rootView;
    this.idAchiveLayout = idAchiveLayout;
    this.idCalendarClassCalendarViewpager = idCalendarClassCalendarViewpager;
    this.idCalendarClassCalendarWeek = idCalendarClassCalendarWeek;
    this.idDataAccessSumAchievementTv = idDataAccessSumAchievementTv;
    this.idDataAccessSumTv = idDataAccessSumTv;
    this.idDataAddSumAchievementTv = idDataAddSumAchievementTv;
    this.idDataAddSumTv = idDataAddSumTv;
    this.idDataClientAddDetailEmpty = idDataClientAddDetailEmpty;
    this.idDataClientAddListview = idDataClientAddListview;
    this.idDataFollowSumAchievementTv = idDataFollowSumAchievementTv;
    this.idDataFollowSumTv = idDataFollowSumTv;
    this.idDataTryrowSumAchievementTv = idDataTryrowSumAchievementTv;
    this.idDataTryrowSumTv = idDataTryrowSumTv;
    this.idDivider = idDivider;
    this.idItemOneDescribe = idItemOneDescribe;
    this.idItemTwo = idItemTwo;
    this.idTopAddTipTv = idTopAddTipTv;
    this.idTopLeftImage = idTopLeftImage;
    this.idTopLeftText = idTopLeftText;
    this.idTopLeftView = idTopLeftView;
    this.idTopMiddleImage = idTopMiddleImage;
    this.idTopMiddleText = idTopMiddleText;
    this.idTopMiddleView = idTopMiddleView;
    this.idTopParentLayout = idTopParentLayout;
    this.idTopRightImage = idTopRightImage;
    this.idTopRightText = idTopRightText;
    this.idTopRightView = idTopRightView;
    this.idTopSumTip = idTopSumTip;
    this.idUserSearchLayout = idUserSearchLayout;
    this.pullRefreshScrollview = pullRefreshScrollview;
  }

  /**
   * Returns exactly the view passed to bind, typed as its concrete LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, the root's XML layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityDataClientAddGatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
   * rather than the parent, and bind always receives that root. The root is then added to the
   * parent by hand when requested.
   */
  @NonNull
  public static ActivityDataClientAddGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_data_client_add_gather, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise this call throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants in a fixed order; the labeled block lets any failed
   * lookup jump straight to the error path below.
   */
  @NonNull
  public static ActivityDataClientAddGatherBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the ID that failed.
    // For example, if the lookup for R.id.id_divider returns null, id equals R.id.id_divider and
    // the message names that resource.
    int id;
    missingId: {
      id = R.id.id_achive_layout;
      // Each cast like this assumes the view's type; a view of another type under this ID throws
      // ClassCastException here instead of producing the missing-ID message.
      LinearLayout idAchiveLayout = (LinearLayout) rootView.findViewById(id);
      if (idAchiveLayout == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_calendar_viewpager;
      MonthCalendarView idCalendarClassCalendarViewpager = (MonthCalendarView) rootView.findViewById(id);
      if (idCalendarClassCalendarViewpager == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_calendar_week;
      WeekCalendarView idCalendarClassCalendarWeek = (WeekCalendarView) rootView.findViewById(id);
      if (idCalendarClassCalendarWeek == null) {
        break missingId;
      }

      id = R.id.id_data_access_sum_achievement_tv;
      BrandTextView idDataAccessSumAchievementTv = (BrandTextView) rootView.findViewById(id);
      if (idDataAccessSumAchievementTv == null) {
        break missingId;
      }

      id = R.id.id_data_access_sum_tv;
      BrandTextView idDataAccessSumTv = (BrandTextView) rootView.findViewById(id);
      if (idDataAccessSumTv == null) {
        break missingId;
      }

      id = R.id.id_data_add_sum_achievement_tv;
      BrandTextView idDataAddSumAchievementTv = (BrandTextView) rootView.findViewById(id);
      if (idDataAddSumAchievementTv == null) {
        break missingId;
      }

      id = R.id.id_data_add_sum_tv;
      BrandTextView idDataAddSumTv = (BrandTextView) rootView.findViewById(id);
      if (idDataAddSumTv == null) {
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

      id = R.id.id_data_follow_sum_achievement_tv;
      BrandTextView idDataFollowSumAchievementTv = (BrandTextView) rootView.findViewById(id);
      if (idDataFollowSumAchievementTv == null) {
        break missingId;
      }

      id = R.id.id_data_follow_sum_tv;
      BrandTextView idDataFollowSumTv = (BrandTextView) rootView.findViewById(id);
      if (idDataFollowSumTv == null) {
        break missingId;
      }

      id = R.id.id_data_tryrow_sum_achievement_tv;
      BrandTextView idDataTryrowSumAchievementTv = (BrandTextView) rootView.findViewById(id);
      if (idDataTryrowSumAchievementTv == null) {
        break missingId;
      }

      id = R.id.id_data_tryrow_sum_tv;
      BrandTextView idDataTryrowSumTv = (BrandTextView) rootView.findViewById(id);
      if (idDataTryrowSumTv == null) {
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

      id = R.id.id_item_two;
      LinearLayout idItemTwo = (LinearLayout) rootView.findViewById(id);
      if (idItemTwo == null) {
        break missingId;
      }

      id = R.id.id_top_add_tip_tv;
      BrandTextView idTopAddTipTv = (BrandTextView) rootView.findViewById(id);
      if (idTopAddTipTv == null) {
        break missingId;
      }

      id = R.id.id_top_left_image;
      ImageView idTopLeftImage = (ImageView) rootView.findViewById(id);
      if (idTopLeftImage == null) {
        break missingId;
      }

      id = R.id.id_top_left_text;
      BrandTextView idTopLeftText = (BrandTextView) rootView.findViewById(id);
      if (idTopLeftText == null) {
        break missingId;
      }

      id = R.id.id_top_left_view;
      RelativeLayout idTopLeftView = (RelativeLayout) rootView.findViewById(id);
      if (idTopLeftView == null) {
        break missingId;
      }

      id = R.id.id_top_middle_image;
      ImageView idTopMiddleImage = (ImageView) rootView.findViewById(id);
      if (idTopMiddleImage == null) {
        break missingId;
      }

      id = R.id.id_top_middle_text;
      BrandTextView idTopMiddleText = (BrandTextView) rootView.findViewById(id);
      if (idTopMiddleText == null) {
        break missingId;
      }

      id = R.id.id_top_middle_view;
      RelativeLayout idTopMiddleView = (RelativeLayout) rootView.findViewById(id);
      if (idTopMiddleView == null) {
        break missingId;
      }

      id = R.id.id_top_parent_layout;
      RelativeLayout idTopParentLayout = (RelativeLayout) rootView.findViewById(id);
      if (idTopParentLayout == null) {
        break missingId;
      }

      id = R.id.id_top_right_image;
      ImageView idTopRightImage = (ImageView) rootView.findViewById(id);
      if (idTopRightImage == null) {
        break missingId;
      }

      id = R.id.id_top_right_text;
      BrandTextView idTopRightText = (BrandTextView) rootView.findViewById(id);
      if (idTopRightText == null) {
        break missingId;
      }

      id = R.id.id_top_right_view;
      RelativeLayout idTopRightView = (RelativeLayout) rootView.findViewById(id);
      if (idTopRightView == null) {
        break missingId;
      }

      id = R.id.id_top_sum_tip;
      BrandTextView idTopSumTip = (BrandTextView) rootView.findViewById(id);
      if (idTopSumTip == null) {
        break missingId;
      }

      id = R.id.id_user_search_layout;
      LinearLayout idUserSearchLayout = (LinearLayout) rootView.findViewById(id);
      if (idUserSearchLayout == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scrollview;
      PullToRefreshScrollView pullRefreshScrollview = (PullToRefreshScrollView) rootView.findViewById(id);
      if (pullRefreshScrollview == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null views.
      return new ActivityDataClientAddGatherBinding((LinearLayout) rootView, idAchiveLayout,
          idCalendarClassCalendarViewpager, idCalendarClassCalendarWeek, idDataAccessSumAchievementTv,
          idDataAccessSumTv, idDataAddSumAchievementTv, idDataAddSumTv, idDataClientAddDetailEmpty,
          idDataClientAddListview, idDataFollowSumAchievementTv, idDataFollowSumTv,
          idDataTryrowSumAchievementTv, idDataTryrowSumTv, idDivider, idItemOneDescribe, idItemTwo,
          idTopAddTipTv, idTopLeftImage, idTopLeftText, idTopLeftView, idTopMiddleImage,
          idTopMiddleText, idTopMiddleView, idTopParentLayout, idTopRightImage, idTopRightText,
          idTopRightView, idTopSumTip, idUserSearchLayout, pullRefreshScrollview);
    }
    // Converts the numeric ID into its full package:type/entry resource name for the message; it
    // throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception reaches callers of bind and of both inflate overloads whenever the layout
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
