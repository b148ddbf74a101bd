/*
 * Gives typed access to the seventeen views of the activity_calendar_list layout. These are a list
 * with its no-data image and layout, a PullToRefreshScrollView, a BrandButton, and top-bar left,
 * middle, right and bianji slots. Each slot is a RelativeLayout with an ImageView, and the left,
 * middle and right slots also have a BrandTextView; a parent RelativeLayout completes the set.
 * Callers inflate through one of the inflate methods or pass an existing tree to bind, and both
 * routes build the object only after every view is found. The fields are final and set once, so
 * they keep pointing at the same views for the life of the binding.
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
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityCalendarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idCalendarListClassTimeSetting;

  @NonNull
  public final MyListView idCalendarListListview;

  @NonNull
  public final ImageView idCalendarListNoDataImage;

  @NonNull
  public final LinearLayout idCalendarListNoDataLayout;

  @NonNull
  public final PullToRefreshScrollView idCalendarPullToRefresh;

  @NonNull
  public final ImageView idTopBianjiImage;

  @NonNull
  public final RelativeLayout idTopBianjiView;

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

  /**
   * Takes views only from bind, in the same order as the lookups. Several neighbouring parameters
   * share a type, so swapping two of them would still compile and silently cross the fields.
   */
  private ActivityCalendarListBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idCalendarListClassTimeSetting,
      @NonNull MyListView idCalendarListListview, @NonNull ImageView idCalendarListNoDataImage,
      @NonNull LinearLayout idCalendarListNoDataLayout,
      @NonNull PullToRefreshScrollView idCalendarPullToRefresh,
      @NonNull ImageView idTopBianjiImage, @NonNull RelativeLayout idTopBianjiView,
      @NonNull ImageView idTopLeftImage, @NonNull BrandTextView idTopLeftText,
      @NonNull RelativeLayout idTopLeftView, @NonNull ImageView idTopMiddleImage,
      @NonNull BrandTextView idTopMiddleText, @NonNull RelativeLayout idTopMiddleView,
      @NonNull RelativeLayout idTopParentLayout, @NonNull ImageView idTopRightImage,
      @NonNull BrandTextView idTopRightText, @NonNull RelativeLayout idTopRightView) {
    this.rootView = rootView;
    this.idCalendarListClassTimeSetting = idCalendarListClassTimeSetting;
    this.idCalendarListListview = idCalendarListListview;
    this.idCalendarListNoDataImage = idCalendarListNoDataImage;
    this.idCalendarListNoDataLayout = idCalendarListNoDataLayout;
    this.idCalendarPullToRefresh = idCalendarPullToRefresh;
    this.idTopBianjiImage = idTopBianjiImage;
    this.idTopBianjiView = idTopBianjiView;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root without container layout params and unattached.
   */
  @NonNull
  public static ActivityCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only guides layout params during inflation; attaching happens afterwards through
   * addView, so bind always works on the inflated root. attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static ActivityCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree including rootView, so the top-bar views are found
   * wherever they sit under the root. Lookups run in declared order and the first null ends the
   * search.
   */
  @NonNull
  public static ActivityCalendarListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_calendar_list_class_time_setting;
      BrandButton idCalendarListClassTimeSetting = rootView.findViewById(id);
      if (idCalendarListClassTimeSetting == null) {
        break missingId;
      }

      id = R.id.id_calendar_list_listview;
      MyListView idCalendarListListview = rootView.findViewById(id);
      if (idCalendarListListview == null) {
        break missingId;
      }

      id = R.id.id_calendar_list_no_data_image;
      ImageView idCalendarListNoDataImage = rootView.findViewById(id);
      if (idCalendarListNoDataImage == null) {
        break missingId;
      }

      id = R.id.id_calendar_list_no_data_layout;
      LinearLayout idCalendarListNoDataLayout = rootView.findViewById(id);
      if (idCalendarListNoDataLayout == null) {
        break missingId;
      }

      // This resource name is camel-cased unlike the others, and the R.id name must match the
      // layout's spelling exactly.
      id = R.id.id_calendar_pullToRefresh;
      PullToRefreshScrollView idCalendarPullToRefresh = rootView.findViewById(id);
      if (idCalendarPullToRefresh == null) {
        break missingId;
      }

      // Example: if the layout dropped the whole top bar, the first failure would be here at
      // id_top_bianji_image, since it is checked before the left, middle, right and parent views.
      id = R.id.id_top_bianji_image;
      ImageView idTopBianjiImage = rootView.findViewById(id);
      if (idTopBianjiImage == null) {
        break missingId;
      }

      id = R.id.id_top_bianji_view;
      RelativeLayout idTopBianjiView = rootView.findViewById(id);
      if (idTopBianjiView == null) {
        break missingId;
      }

      id = R.id.id_top_left_image;
      ImageView idTopLeftImage = rootView.findViewById(id);
      if (idTopLeftImage == null) {
        break missingId;
      }

      id = R.id.id_top_left_text;
      BrandTextView idTopLeftText = rootView.findViewById(id);
      if (idTopLeftText == null) {
        break missingId;
      }

      id = R.id.id_top_left_view;
      RelativeLayout idTopLeftView = rootView.findViewById(id);
      if (idTopLeftView == null) {
        break missingId;
      }

      id = R.id.id_top_middle_image;
      ImageView idTopMiddleImage = rootView.findViewById(id);
      if (idTopMiddleImage == null) {
        break missingId;
      }

      id = R.id.id_top_middle_text;
      BrandTextView idTopMiddleText = rootView.findViewById(id);
      if (idTopMiddleText == null) {
        break missingId;
      }

      id = R.id.id_top_middle_view;
      RelativeLayout idTopMiddleView = rootView.findViewById(id);
      if (idTopMiddleView == null) {
        break missingId;
      }

      id = R.id.id_top_parent_layout;
      RelativeLayout idTopParentLayout = rootView.findViewById(id);
      if (idTopParentLayout == null) {
        break missingId;
      }

      id = R.id.id_top_right_image;
      ImageView idTopRightImage = rootView.findViewById(id);
      if (idTopRightImage == null) {
        break missingId;
      }

      id = R.id.id_top_right_text;
      BrandTextView idTopRightText = rootView.findViewById(id);
      if (idTopRightText == null) {
        break missingId;
      }

      id = R.id.id_top_right_view;
      RelativeLayout idTopRightView = rootView.findViewById(id);
      if (idTopRightView == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, or ClassCastException is
      // thrown even after every lookup succeeds.
      return new ActivityCalendarListBinding((LinearLayout) rootView,
          idCalendarListClassTimeSetting, idCalendarListListview, idCalendarListNoDataImage,
          idCalendarListNoDataLayout, idCalendarPullToRefresh, idTopBianjiImage, idTopBianjiView,
          idTopLeftImage, idTopLeftText, idTopLeftView, idTopMiddleImage, idTopMiddleText,
          idTopMiddleView, idTopParentLayout, idTopRightImage, idTopRightText, idTopRightView);
    }
    // Only reached through a break, with id left at the failing lookup. The message carries the
    // full resource name so the missing view can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
