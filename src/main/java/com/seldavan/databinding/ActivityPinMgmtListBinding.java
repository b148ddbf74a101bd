/*
 * Holds typed references to the views of the activity_pin_mgmt_list layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and calls bind. bind looks up 12
 * views by id in a fixed order, casts each to its declared class and passes them to the private
 * constructor. The first lookup that returns null aborts with an exception naming that id, and the
 * binding holds no other state.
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
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Only bind creates instances, so each public field refers to a view confirmed to exist beneath
 * getRoot().
 */
public final class ActivityPinMgmtListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * MyListView and PullToRefreshScrollView come from the com.seldavan.util.component packages;
   * bind casts the found views to them without a type check, so a mismatch shows up as
   * ClassCastException.
   */
  @NonNull
  public final MyListView idPinMgmtListListview;

  @NonNull
  public final PullToRefreshScrollView idPinMgmtListPullToRefreshScrollView;

  @NonNull
  public final ImageView idTopLeftImage;

  @NonNull
  public final BrandTextView idTopLeftText;

  @NonNull
  public final RelativeLayout idTopLeftView;

  @NonNull
  public final BrandTextView idTopMiddleText;

  @NonNull
  public final RelativeLayout idTopMiddleView;

  @NonNull
  public final RelativeLayout idTopParentLayout;

  @NonNull
  public final ImageView idTopRightImage;

  @NonNull
  public final RelativeLayout idTopRightPinMgmtView;

  @NonNull
  public final BrandTextView idTopRightText;

  @NonNull
  public final RelativeLayout idTopRightView;

  private ActivityPinMgmtListBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idPinMgmtListListview,
      @NonNull PullToRefreshScrollView idPinMgmtListPullToRefreshScrollView,
      @NonNull ImageView idTopLeftImage, @NonNull BrandTextView idTopLeftText,
      @NonNull RelativeLayout idTopLeftView, @NonNull BrandTextView idTopMiddleText,
      @NonNull RelativeLayout idTopMiddleView, @NonNull RelativeLayout idTopParentLayout,
      @NonNull ImageView idTopRightImage, @NonNull RelativeLayout idTopRightPinMgmtView,
      @NonNull BrandTextView idTopRightText, @NonNull RelativeLayout idTopRightView) {
    this.rootView = rootView;
    this.idPinMgmtListListview = idPinMgmtListListview;
    this.idPinMgmtListPullToRefreshScrollView = idPinMgmtListPullToRefreshScrollView;
    this.idTopLeftImage = idTopLeftImage;
    this.idTopLeftText = idTopLeftText;
    this.idTopLeftView = idTopLeftView;
    this.idTopMiddleText = idTopMiddleText;
    this.idTopMiddleView = idTopMiddleView;
    this.idTopParentLayout = idTopParentLayout;
    this.idTopRightImage = idTopRightImage;
    this.idTopRightPinMgmtView = idTopRightPinMgmtView;
    this.idTopRightText = idTopRightText;
    this.idTopRightView = idTopRightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinMgmtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinMgmtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; a non-null parent
    // still gives that root layout params matching the container.
    View root = inflater.inflate(R.layout.activity_pin_mgmt_list, parent, false);
    // Attachment happens after inflation, so the binding's root is the same either way; parent
    // must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validating right after inflation makes a layout missing any required id fail immediately.
    return bind(root);
  }

  @NonNull
  public static ActivityPinMgmtListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    missingId: {
      // Example: if the layout has the list view but not id_pin_mgmt_list_pullToRefreshScrollView,
      // the second check breaks with id set to that resource, so the message names it and not any
      // later missing id.
      id = R.id.id_pin_mgmt_list_listview;
      MyListView idPinMgmtListListview = (MyListView) rootView.findViewById(id);
      if (idPinMgmtListListview == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_list_pullToRefreshScrollView;
      PullToRefreshScrollView idPinMgmtListPullToRefreshScrollView = (PullToRefreshScrollView) rootView.findViewById(id);
      if (idPinMgmtListPullToRefreshScrollView == null) {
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

      id = R.id.id_top_right_pin_mgmt_view;
      RelativeLayout idTopRightPinMgmtView = (RelativeLayout) rootView.findViewById(id);
      if (idTopRightPinMgmtView == null) {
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

      // Reached only after all 12 lookups returned views; the cast of the root to LinearLayout
      // happens here and throws ClassCastException for any other root class.
      return new ActivityPinMgmtListBinding((LinearLayout) rootView, idPinMgmtListListview,
          idPinMgmtListPullToRefreshScrollView, idTopLeftImage, idTopLeftText, idTopLeftView,
          idTopMiddleText, idTopMiddleView, idTopParentLayout, idTopRightImage,
          idTopRightPinMgmtView, idTopRightText, idTopRightView);
    }
    // getResourceName turns the id left by the break into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind either give a complete binding or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
