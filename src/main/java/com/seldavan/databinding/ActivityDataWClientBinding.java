/*
 * Holds typed references to the views of the activity_data_w_client layout, so callers reach them
 * through fields instead of doing their own lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds each required view by id in a fixed order and builds the
 * instance only when every one is present. The view under time_out_include is wrapped in its own
 * TimeOutBinding, so its children are reached through timeOutInclude rather than through fields
 * here. Every field is final and is set once by the private constructor, which only bind calls.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityDataWClientBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. bind casts the view it receives to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView dataItemTopDetailTextCenter;

  @NonNull
  public final BrandTextView dataItemTopDetailTextLeft;

  @NonNull
  public final BrandTextView dataItemTopTextCenter;

  @NonNull
  public final BrandTextView dataItemTopTextLeft;

  @NonNull
  public final BrandTextView dataItemTopTextRight;

  @NonNull
  public final ImageView dataOnOffIv;

  /**
   * Typed as plain View, so a view of any class under id_cover satisfies the lookup.
   */
  @NonNull
  public final View idCover;

  @NonNull
  public final MyListView idDataListview;

  @NonNull
  public final BrandTextView idEndDateTv;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final LinearLayout idSelectDateLayout;

  @NonNull
  public final LinearLayout idSelectSourceLayout;

  @NonNull
  public final BrandTextView idSelectSourceName;

  @NonNull
  public final BrandTextView idStartDateTv;

  @NonNull
  public final PullToRefreshScrollView pullRefreshScrollview;

  @NonNull
  public final ProgressBar searchingPb;

  /**
   * Holds a nested binding, not a view. Its root is the view found under time_out_include, and its
   * own fields reach that view's children.
   */
  @NonNull
  public final TimeOutBinding timeOutInclude;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument arrives null.
   */
  private ActivityDataWClientBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView dataItemTopDetailTextCenter,
      @NonNull BrandTextView dataItemTopDetailTextLeft,
      @NonNull BrandTextView dataItemTopTextCenter, @NonNull BrandTextView dataItemTopTextLeft,
      @NonNull BrandTextView dataItemTopTextRight, @NonNull ImageView dataOnOffIv,
      @NonNull View idCover, @NonNull MyListView idDataListview, @NonNull BrandTextView idEndDateTv,
      @NonNull LinearLayout idLoadeTimelayout, @NonNull LinearLayout idSelectDateLayout,
      @NonNull LinearLayout idSelectSourceLayout, @NonNull BrandTextView idSelectSourceName,
      @NonNull BrandTextView idStartDateTv,
      @NonNull PullToRefreshScrollView pullRefreshScrollview, @NonNull ProgressBar searchingPb,
      @NonNull TimeOutBinding timeOutInclude) {
    this.rootView = rootView;
    this.dataItemTopDetailTextCenter = dataItemTopDetailTextCenter;
    this.dataItemTopDetailTextLeft = dataItemTopDetailTextLeft;
    this.dataItemTopTextCenter = dataItemTopTextCenter;
    this.dataItemTopTextLeft = dataItemTopTextLeft;
    this.dataItemTopTextRight = dataItemTopTextRight;
    this.dataOnOffIv = dataOnOffIv;
    this.idCover = idCover;
    this.idDataListview = idDataListview;
    this.idEndDateTv = idEndDateTv;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.idSelectDateLayout = idSelectDateLayout;
    this.idSelectSourceLayout = idSelectSourceLayout;
    this.idSelectSourceName = idSelectSourceName;
    this.idStartDateTv = idStartDateTv;
    this.pullRefreshScrollview = pullRefreshScrollview;
    this.searchingPb = searchingPb;
    this.timeOutInclude = timeOutInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, already cast. No copy is made and no new
    // lookup is done.
    return rootView;
  }

  @NonNull
  public static ActivityDataWClientBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached, so
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataWClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, while attaching is
    // left to the check below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_data_w_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches the root and its descendants only, so views elsewhere in parent are
    // never matched.
    return bind(root);
  }

  @NonNull
  public static ActivityDataWClientBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Each step assigns id before searching, so when a break leaves the block, id still names the
    // view that was missing. Lookups stop at the first failure and report only that id. Example:
    // if data_on_off_iv is absent, the five text views before it are found, id holds
    // data_on_off_iv when the break runs, and the message names it.
    missingId: {
      id = R.id.data_item_top_detail_text_center;
      BrandTextView dataItemTopDetailTextCenter = rootView.findViewById(id);
      if (dataItemTopDetailTextCenter == null) {
        break missingId;
      }

      id = R.id.data_item_top_detail_text_left;
      BrandTextView dataItemTopDetailTextLeft = rootView.findViewById(id);
      if (dataItemTopDetailTextLeft == null) {
        break missingId;
      }

      id = R.id.data_item_top_text_center;
      BrandTextView dataItemTopTextCenter = rootView.findViewById(id);
      if (dataItemTopTextCenter == null) {
        break missingId;
      }

      id = R.id.data_item_top_text_left;
      BrandTextView dataItemTopTextLeft = rootView.findViewById(id);
      if (dataItemTopTextLeft == null) {
        break missingId;
      }

      id = R.id.data_item_top_text_right;
      BrandTextView dataItemTopTextRight = rootView.findViewById(id);
      if (dataItemTopTextRight == null) {
        break missingId;
      }

      id = R.id.data_on_off_iv;
      ImageView dataOnOffIv = rootView.findViewById(id);
      if (dataOnOffIv == null) {
        break missingId;
      }

      id = R.id.id_cover;
      View idCover = rootView.findViewById(id);
      if (idCover == null) {
        break missingId;
      }

      id = R.id.id_data_listview;
      MyListView idDataListview = rootView.findViewById(id);
      if (idDataListview == null) {
        break missingId;
      }

      id = R.id.id_end_date_tv;
      BrandTextView idEndDateTv = rootView.findViewById(id);
      if (idEndDateTv == null) {
        break missingId;
      }

      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.id_select_date_layout;
      LinearLayout idSelectDateLayout = rootView.findViewById(id);
      if (idSelectDateLayout == null) {
        break missingId;
      }

      id = R.id.id_select_source_layout;
      LinearLayout idSelectSourceLayout = rootView.findViewById(id);
      if (idSelectSourceLayout == null) {
        break missingId;
      }

      id = R.id.id_select_source_name;
      BrandTextView idSelectSourceName = rootView.findViewById(id);
      if (idSelectSourceName == null) {
        break missingId;
      }

      id = R.id.id_start_date_tv;
      BrandTextView idStartDateTv = rootView.findViewById(id);
      if (idStartDateTv == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scrollview;
      PullToRefreshScrollView pullRefreshScrollview = rootView.findViewById(id);
      if (pullRefreshScrollview == null) {
        break missingId;
      }

      id = R.id.searching_pb;
      ProgressBar searchingPb = rootView.findViewById(id);
      if (searchingPb == null) {
        break missingId;
      }

      id = R.id.time_out_include;
      // Looked up as a plain View because TimeOutBinding.bind, not this class, binds the children
      // inside it.
      View timeOutInclude = rootView.findViewById(id);
      if (timeOutInclude == null) {
        break missingId;
      }
      TimeOutBinding binding_timeOutInclude = TimeOutBinding.bind(timeOutInclude);

      // The cast succeeds only when rootView is a LinearLayout. Any other root class throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityDataWClientBinding((LinearLayout) rootView, dataItemTopDetailTextCenter,
          dataItemTopDetailTextLeft, dataItemTopTextCenter, dataItemTopTextLeft,
          dataItemTopTextRight, dataOnOffIv, idCover, idDataListview, idEndDateTv,
          idLoadeTimelayout, idSelectDateLayout, idSelectSourceLayout, idSelectSourceName,
          idStartDateTv, pullRefreshScrollview, searchingPb, binding_timeOutInclude);
    }
    // getResourceName turns the int id into its package:type/name string for the message. The
    // failure surfaces as NullPointerException, so callers that want to handle a missing view must
    // catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
