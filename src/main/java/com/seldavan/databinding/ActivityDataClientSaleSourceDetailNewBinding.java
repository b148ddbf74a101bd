/*
 * Holds typed references to the views of the activity_data_client_sale_source_detail_new layout,
 * so a screen can reach each one without repeated lookups. Both inflate methods inflate that
 * layout and pass its root to bind. bind finds every required view under that root and then either
 * hands them all to the private constructor or throws an exception naming the first absent id.
 * Since bind is the only caller of the constructor, every field of an instance refers to a
 * non-null view inside the same root. Nothing is reassigned after construction.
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
 * Final with a private constructor, so instances come only from bind, whether called directly or
 * through inflate.
 */
public final class ActivityDataClientSaleSourceDetailNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the view it
   * receives to LinearLayout, so the layout's outermost view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idAchieveDescribe;

  @NonNull
  public final LinearLayout idAchieveMoneyDescribe;

  @NonNull
  public final LinearLayout idAchiveLayout;

  /**
   * Typed fields matter in bind: the findViewById result is assigned to this type, so a different
   * view class under the same id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MonthCalendarView idCalendarClassCalendarViewpager;

  @NonNull
  public final WeekCalendarView idCalendarClassCalendarWeek;

  @NonNull
  public final BrandTextView idCustomNum;

  @NonNull
  public final BrandTextView idDataAccessSumAchievementTv;

  @NonNull
  public final BrandTextView idDataAccessSumTv;

  @NonNull
  public final BrandTextView idDataAddSumAchievementTv;

  @NonNull
  public final BrandTextView idDataAddSumTv;

  @NonNull
  public final LinearLayout idDataClientAddDetailEmpty;

  @NonNull
  public final MyListView idDataClientAddListview;

  @NonNull
  public final BrandTextView idDataFollowSumAchievementTv;

  @NonNull
  public final BrandTextView idDataFollowSumTv;

  @NonNull
  public final BrandTextView idDataFourNewSumTv;

  @NonNull
  public final BrandTextView idDataFourOldSumTv;

  @NonNull
  public final BrandTextView idDataFourSumTv;

  @NonNull
  public final BrandTextView idDataThreeNewSumTv;

  @NonNull
  public final BrandTextView idDataThreeOldSumTv;

  @NonNull
  public final BrandTextView idDataThreeSumTv;

  /**
   * Declared as plain View, so any view class under this id is accepted; code that needs a subtype
   * must cast it itself.
   */
  @NonNull
  public final View idDivider;

  @NonNull
  public final LinearLayout idExpandeLayout;

  @NonNull
  public final BrandTextView idItemOneDescribe;

  @NonNull
  public final LinearLayout idItemTwo;

  @NonNull
  public final BrandTextView idListviewTitle;

  @NonNull
  public final BrandTextView idSummaryTitleOne;

  @NonNull
  public final BrandTextView idTopSumTip;

  @NonNull
  public final LinearLayout idUserSearchLayout;

  /**
   * Checked last by bind, so it is reported missing only when every earlier lookup has succeeded.
   */
  @NonNull
  public final PullToRefreshScrollView pullRefreshScrollview;

  /**
   * Stores views that bind has already checked for null; it does no checking of its own, which is
   * why only bind may call it.
   */
  private ActivityDataClientSaleSourceDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idAchieveDescribe, @NonNull LinearLayout idAchieveMoneyDescribe,
      @NonNull LinearLayout idAchiveLayout, @NonNull MonthCalendarView idCalendarClassCalendarViewpager,
      @NonNull WeekCalendarView idCalendarClassCalendarWeek, @NonNull BrandTextView idCustomNum,
      @NonNull BrandTextView idDataAccessSumAchievementTv, @NonNull BrandTextView idDataAccessSumTv,
      @NonNull BrandTextView idDataAddSumAchievementTv, @NonNull BrandTextView idDataAddSumTv,
      @NonNull LinearLayout idDataClientAddDetailEmpty, @NonNull MyListView idDataClientAddListview,
      @NonNull BrandTextView idDataFollowSumAchievementTv, @NonNull BrandTextView idDataFollowSumTv,
      @NonNull BrandTextView idDataFourNewSumTv, @NonNull BrandTextView idDataFourOldSumTv,
      @NonNull BrandTextView idDataFourSumTv, @NonNull BrandTextView idDataThreeNewSumTv,
      @NonNull BrandTextView idDataThreeOldSumTv, @NonNull BrandTextView idDataThreeSumTv,
      @NonNull View idDivider, @NonNull LinearLayout idExpandeLayout,
      @NonNull BrandTextView idItemOneDescribe, @NonNull LinearLayout idItemTwo,
      @NonNull BrandTextView idListviewTitle, @NonNull BrandTextView idSummaryTitleOne,
      @NonNull BrandTextView idTopSumTip, @NonNull LinearLayout idUserSearchLayout,
      @NonNull PullToRefreshScrollView pullRefreshScrollview) {
    this.rootView = rootView;
    this.idAchieveDescribe = idAchieveDescribe;
    this.idAchieveMoneyDescribe = idAchieveMoneyDescribe;
    this.idAchiveLayout = idAchiveLayout;
    this.idCalendarClassCalendarViewpager = idCalendarClassCalendarViewpager;
    this.idCalendarClassCalendarWeek = idCalendarClassCalendarWeek;
    this.idCustomNum = idCustomNum;
    this.idDataAccessSumAchievementTv = idDataAccessSumAchievementTv;
    this.idDataAccessSumTv = idDataAccessSumTv;
    this.idDataAddSumAchievementTv = idDataAddSumAchievementTv;
    this.idDataAddSumTv = idDataAddSumTv;
    this.idDataClientAddDetailEmpty = idDataClientAddDetailEmpty;
    this.idDataClientAddListview = idDataClientAddListview;
    this.idDataFollowSumAchievementTv = idDataFollowSumAchievementTv;
    this.idDataFollowSumTv = idDataFollowSumTv;
    this.idDataFourNewSumTv = idDataFourNewSumTv;
    this.idDataFourOldSumTv = idDataFourOldSumTv;
    this.idDataFourSumTv = idDataFourSumTv;
    this.idDataThreeNewSumTv = idDataThreeNewSumTv;
    this.idDataThreeOldSumTv = idDataThreeOldSumTv;
    this.idDataThreeSumTv = idDataThreeSumTv;
    this.idDivider = idDivider;
    this.idExpandeLayout = idExpandeLayout;
    this.idItemOneDescribe = idItemOneDescribe;
    this.idItemTwo = idItemTwo;
    this.idListviewTitle = idListviewTitle;
    this.idSummaryTitleOne = idSummaryTitleOne;
    this.idTopSumTip = idTopSumTip;
    this.idUserSearchLayout = idUserSearchLayout;
    this.pullRefreshScrollview = pullRefreshScrollview;
  }

  /**
   * Returns the view passed to bind, typed as LinearLayout; it is the view that inflate adds to
   * the parent when asked to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the layout file are not resolved
   * against any container and nothing is attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityDataClientSaleSourceDetailNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataClientSaleSourceDetailNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view, so attachment happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_data_client_sale_source_detail_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attachment, so if a view is missing, the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere, as long as rootView is a
   * LinearLayout and every listed id exists on it or beneath it; findViewById also matches
   * rootView itself.
   */
  @NonNull
  public static ActivityDataClientSaleSourceDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    // Labeled block: each failed lookup breaks out to the code after the block, while full success
    // returns from inside it, so the lines after the block run only on failure.
    missingId: {
      // Lookup order decides which id is reported when several are missing: if both id_custom_num
      // and id_divider are absent, the message names id_custom_num because it is checked earlier.
      id = R.id.id_achieve_describe;
      LinearLayout idAchieveDescribe = rootView.findViewById(id);
      if (idAchieveDescribe == null) {
        break missingId;
      }

      id = R.id.id_achieve_money_describe;
      LinearLayout idAchieveMoneyDescribe = rootView.findViewById(id);
      if (idAchieveMoneyDescribe == null) {
        break missingId;
      }

      id = R.id.id_achive_layout;
      LinearLayout idAchiveLayout = rootView.findViewById(id);
      if (idAchiveLayout == null) {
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

      id = R.id.id_custom_num;
      BrandTextView idCustomNum = rootView.findViewById(id);
      if (idCustomNum == null) {
        break missingId;
      }

      id = R.id.id_data_access_sum_achievement_tv;
      BrandTextView idDataAccessSumAchievementTv = rootView.findViewById(id);
      if (idDataAccessSumAchievementTv == null) {
        break missingId;
      }

      id = R.id.id_data_access_sum_tv;
      BrandTextView idDataAccessSumTv = rootView.findViewById(id);
      if (idDataAccessSumTv == null) {
        break missingId;
      }

      id = R.id.id_data_add_sum_achievement_tv;
      BrandTextView idDataAddSumAchievementTv = rootView.findViewById(id);
      if (idDataAddSumAchievementTv == null) {
        break missingId;
      }

      id = R.id.id_data_add_sum_tv;
      BrandTextView idDataAddSumTv = rootView.findViewById(id);
      if (idDataAddSumTv == null) {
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

      id = R.id.id_data_follow_sum_achievement_tv;
      BrandTextView idDataFollowSumAchievementTv = rootView.findViewById(id);
      if (idDataFollowSumAchievementTv == null) {
        break missingId;
      }

      id = R.id.id_data_follow_sum_tv;
      BrandTextView idDataFollowSumTv = rootView.findViewById(id);
      if (idDataFollowSumTv == null) {
        break missingId;
      }

      id = R.id.id_data_four_new_sum_tv;
      BrandTextView idDataFourNewSumTv = rootView.findViewById(id);
      if (idDataFourNewSumTv == null) {
        break missingId;
      }

      id = R.id.id_data_four_old_sum_tv;
      BrandTextView idDataFourOldSumTv = rootView.findViewById(id);
      if (idDataFourOldSumTv == null) {
        break missingId;
      }

      id = R.id.id_data_four_sum_tv;
      BrandTextView idDataFourSumTv = rootView.findViewById(id);
      if (idDataFourSumTv == null) {
        break missingId;
      }

      id = R.id.id_data_three_new_sum_tv;
      BrandTextView idDataThreeNewSumTv = rootView.findViewById(id);
      if (idDataThreeNewSumTv == null) {
        break missingId;
      }

      id = R.id.id_data_three_old_sum_tv;
      BrandTextView idDataThreeOldSumTv = rootView.findViewById(id);
      if (idDataThreeOldSumTv == null) {
        break missingId;
      }

      id = R.id.id_data_three_sum_tv;
      BrandTextView idDataThreeSumTv = rootView.findViewById(id);
      if (idDataThreeSumTv == null) {
        break missingId;
      }

      id = R.id.id_divider;
      // Because the local is a plain View, absence is the only way this lookup can fail.
      View idDivider = rootView.findViewById(id);
      if (idDivider == null) {
        break missingId;
      }

      id = R.id.id_expande_layout;
      LinearLayout idExpandeLayout = rootView.findViewById(id);
      if (idExpandeLayout == null) {
        break missingId;
      }

      id = R.id.id_item_one_describe;
      BrandTextView idItemOneDescribe = rootView.findViewById(id);
      if (idItemOneDescribe == null) {
        break missingId;
      }

      id = R.id.id_item_two;
      LinearLayout idItemTwo = rootView.findViewById(id);
      if (idItemTwo == null) {
        break missingId;
      }

      id = R.id.id_listview_title;
      BrandTextView idListviewTitle = rootView.findViewById(id);
      if (idListviewTitle == null) {
        break missingId;
      }

      id = R.id.id_summary_title_one;
      BrandTextView idSummaryTitleOne = rootView.findViewById(id);
      if (idSummaryTitleOne == null) {
        break missingId;
      }

      id = R.id.id_top_sum_tip;
      BrandTextView idTopSumTip = rootView.findViewById(id);
      if (idTopSumTip == null) {
        break missingId;
      }

      id = R.id.id_user_search_layout;
      LinearLayout idUserSearchLayout = rootView.findViewById(id);
      if (idUserSearchLayout == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scrollview;
      PullToRefreshScrollView pullRefreshScrollview = rootView.findViewById(id);
      if (pullRefreshScrollview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and it runs only
      // after every lookup has passed.
      return new ActivityDataClientSaleSourceDetailNewBinding((LinearLayout) rootView,
          idAchieveDescribe, idAchieveMoneyDescribe, idAchiveLayout,
          idCalendarClassCalendarViewpager, idCalendarClassCalendarWeek, idCustomNum,
          idDataAccessSumAchievementTv, idDataAccessSumTv, idDataAddSumAchievementTv,
          idDataAddSumTv, idDataClientAddDetailEmpty, idDataClientAddListview,
          idDataFollowSumAchievementTv, idDataFollowSumTv, idDataFourNewSumTv, idDataFourOldSumTv,
          idDataFourSumTv, idDataThreeNewSumTv, idDataThreeOldSumTv, idDataThreeSumTv, idDivider,
          idExpandeLayout, idItemOneDescribe, idItemTwo, idListviewTitle, idSummaryTitleOne,
          idTopSumTip, idUserSearchLayout, pullRefreshScrollview);
    }
    // Reached only through a break, when id holds the id of the absent view; getResourceName turns
    // it into package:type/entry form, for example ending in id/id_divider.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
