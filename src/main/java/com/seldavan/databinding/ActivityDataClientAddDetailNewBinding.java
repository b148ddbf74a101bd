/*
 * Binds one activity layout to final fields so callers use typed views instead of repeated
 * lookups. Both inflate overloads produce the view tree and pass its root to bind, which checks 22
 * required ids one after another and passes the found views to the private constructor. The first
 * id that resolves to null stops the chain and turns into a NullPointerException carrying that
 * id's resource name, so no binding is returned with a missing view. The included time-picker
 * section is kept as a nested IncludeTimepickerBinding rather than a raw view.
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
 * Instances exist only through bind or inflate, since the constructor is private, and each field
 * is non-null from then on.
 */
public final class ActivityDataClientAddDetailNewBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the layout; getRoot returns it so the caller can place the whole
   * tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton btnCancel;

  @NonNull
  public final BrandButton btnSubmit;

  @NonNull
  public final BrandTextView idAgeDescTextview;

  @NonNull
  public final MonthCalendarView idCalendarClassCalendarViewpager;

  @NonNull
  public final WeekCalendarView idCalendarClassCalendarWeek;

  /**
   * Each counter category here has a plain sum text view and a matching achievement text view,
   * looked up separately; a missing one of either kind fails the whole bind.
   */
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
  public final BrandTextView idDataTryrowSumAchievementTv;

  @NonNull
  public final BrandTextView idDataTryrowSumTv;

  @NonNull
  public final View idDivider;

  @NonNull
  public final BrandTextView idItemOneDescribe;

  @NonNull
  public final LinearLayout idItemTwo;

  @NonNull
  public final BrandTextView idTopAddTipTv;

  @NonNull
  public final BrandTextView idTopSumTip;

  @NonNull
  public final PullToRefreshScrollView pullRefreshScrollview;

  /**
   * Nested binding for the included time-picker section; its views are reached through this
   * object.
   */
  @NonNull
  public final IncludeTimepickerBinding timepicker;

  /**
   * Only stores references; with 23 parameters, most of them BrandTextView, the order must stay in
   * step with the call in bind, because swapping two same-typed arguments compiles and silently
   * wires the wrong views.
   */
  private ActivityDataClientAddDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton btnCancel, @NonNull BrandButton btnSubmit,
      @NonNull BrandTextView idAgeDescTextview,
      @NonNull MonthCalendarView idCalendarClassCalendarViewpager,
      @NonNull WeekCalendarView idCalendarClassCalendarWeek,
      @NonNull BrandTextView idDataAccessSumAchievementTv,
      @NonNull BrandTextView idDataAccessSumTv,
      @NonNull BrandTextView idDataAddSumAchievementTv, @NonNull BrandTextView idDataAddSumTv,
      @NonNull LinearLayout idDataClientAddDetailEmpty, @NonNull MyListView idDataClientAddListview,
      @NonNull BrandTextView idDataFollowSumAchievementTv,
      @NonNull BrandTextView idDataFollowSumTv,
      @NonNull BrandTextView idDataTryrowSumAchievementTv,
      @NonNull BrandTextView idDataTryrowSumTv, @NonNull View idDivider,
      @NonNull BrandTextView idItemOneDescribe, @NonNull LinearLayout idItemTwo,
      @NonNull BrandTextView idTopAddTipTv, @NonNull BrandTextView idTopSumTip,
      @NonNull PullToRefreshScrollView pullRefreshScrollview,
      @NonNull IncludeTimepickerBinding timepicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.idAgeDescTextview = idAgeDescTextview;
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
    this.idTopSumTip = idTopSumTip;
    this.pullRefreshScrollview = pullRefreshScrollview;
    this.timepicker = timepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataClientAddDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to resolve against
    // and the tree comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataClientAddDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because inflating with attach true would return the parent instead
    // of the layout root; the parent, when given, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.activity_data_client_add_detail_new, parent, false);
    // Attaching goes through addView on the parent, so a non-null parent is needed whenever this
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDataClientAddDetailNewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in the order listed and search the root's whole subtree; the first null breaks
    // out, so if, say, id_divider and id_top_sum_tip were both absent, only id_divider would be
    // reported.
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

      // Each typed local is assigned from a generic findViewById, so a view of another class under
      // this id throws ClassCastException here rather than the missing-view error.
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

      id = R.id.id_data_tryrow_sum_achievement_tv;
      BrandTextView idDataTryrowSumAchievementTv = rootView.findViewById(id);
      if (idDataTryrowSumAchievementTv == null) {
        break missingId;
      }

      id = R.id.id_data_tryrow_sum_tv;
      BrandTextView idDataTryrowSumTv = rootView.findViewById(id);
      if (idDataTryrowSumTv == null) {
        break missingId;
      }

      // Declared as View, so whatever class sits under id_divider is accepted; only its absence
      // fails.
      id = R.id.id_divider;
      View idDivider = rootView.findViewById(id);
      if (idDivider == null) {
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

      id = R.id.id_top_add_tip_tv;
      BrandTextView idTopAddTipTv = rootView.findViewById(id);
      if (idTopAddTipTv == null) {
        break missingId;
      }

      id = R.id.id_top_sum_tip;
      BrandTextView idTopSumTip = rootView.findViewById(id);
      if (idTopSumTip == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scrollview;
      PullToRefreshScrollView pullRefreshScrollview = rootView.findViewById(id);
      if (pullRefreshScrollview == null) {
        break missingId;
      }

      id = R.id.timepicker;
      // The include is fetched as a plain View and then given to IncludeTimepickerBinding.bind,
      // which builds the nested binding from it.
      View timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }
      IncludeTimepickerBinding binding_timepicker = IncludeTimepickerBinding.bind(timepicker);

      // The cast requires the layout's outermost element to be a LinearLayout, or this throws
      // ClassCastException; the argument list mirrors the constructor order exactly.
      return new ActivityDataClientAddDetailNewBinding((LinearLayout) rootView, btnCancel,
          btnSubmit, idAgeDescTextview, idCalendarClassCalendarViewpager,
          idCalendarClassCalendarWeek, idDataAccessSumAchievementTv, idDataAccessSumTv,
          idDataAddSumAchievementTv, idDataAddSumTv, idDataClientAddDetailEmpty,
          idDataClientAddListview, idDataFollowSumAchievementTv, idDataFollowSumTv,
          idDataTryrowSumAchievementTv, idDataTryrowSumTv, idDivider, idItemOneDescribe, idItemTwo,
          idTopAddTipTv, idTopSumTip, pullRefreshScrollview, binding_timepicker);
    }
    // Reached only by a break from the block; getResourceName converts the numeric id into its
    // package:type/entry name so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
