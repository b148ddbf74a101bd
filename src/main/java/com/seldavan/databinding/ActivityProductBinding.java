/*
 * Ties the activity_product layout to seventeen typed, final view fields. The layout holds a top
 * bar with left, middle and right image/text slots, a search area and a PullToRefreshListView.
 * Either inflate overload inflates the layout and hands its root to bind. bind looks up each view
 * by ID in a fixed order and builds an instance only when every lookup succeeds. Otherwise it
 * throws with the resource name of the first view that is missing. The root must be a
 * LinearLayout, because bind casts it and getRoot returns that type.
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
import com.seldavan.util.component.pulltorefresh.PullToRefreshListView;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Holds references only and keeps no other state; all fields are final, so a binding always points
 * at the one view tree it was bound to.
 */
public final class ActivityProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idCustomSearchClearIamgeview;

  @NonNull
  public final BrandEditText idCustomSearchEdittext;

  /**
   * Declared as plain View, so any view class with this ID is accepted; every other field requires
   * its exact declared type or a subclass.
   */
  @NonNull
  public final View idDividerView;

  @NonNull
  public final LinearLayout idSearchLayout;

  @NonNull
  public final ImageView idSerachIv;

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
  public final LinearLayout idUserSearchLayout;

  /**
   * A PullToRefreshListView despite the scrollview in its ID; callers must use the list view's
   * API, not a scroll view's.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshScrollview;

  /**
   * Private, so every instance passes through bind's null checks; it assigns all eighteen
   * arguments in order without validating them.
   */
  private ActivityProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idCustomSearchClearIamgeview,
      @NonNull BrandEditText idCustomSearchEdittext, @NonNull View idDividerView,
      @NonNull LinearLayout idSearchLayout, @NonNull ImageView idSerachIv,
      @NonNull ImageView idTopLeftImage, @NonNull BrandTextView idTopLeftText,
      @NonNull RelativeLayout idTopLeftView, @NonNull ImageView idTopMiddleImage,
      @NonNull BrandTextView idTopMiddleText, @NonNull RelativeLayout idTopMiddleView,
      @NonNull RelativeLayout idTopParentLayout, @NonNull ImageView idTopRightImage,
      @NonNull BrandTextView idTopRightText, @NonNull RelativeLayout idTopRightView,
      @NonNull LinearLayout idUserSearchLayout,
      @NonNull PullToRefreshListView pullRefreshScrollview) {
    this.rootView = rootView;
    this.idCustomSearchClearIamgeview = idCustomSearchClearIamgeview;
    this.idCustomSearchEdittext = idCustomSearchEdittext;
    this.idDividerView = idDividerView;
    this.idSearchLayout = idSearchLayout;
    this.idSerachIv = idSerachIv;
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
    this.idUserSearchLayout = idUserSearchLayout;
    this.pullRefreshScrollview = pullRefreshScrollview;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which holds because bind's cast would
   * have failed otherwise.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment; the returned root has no
   * container layout parameters.
   */
  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned root is the layout root. When
    // attachToParent is true, the separate addView below does the attaching instead.
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree rooted at a LinearLayout that contains all seventeen IDs, for example a root
   * produced by a different inflate call.
   */
  @NonNull
  public static ActivityProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each assignment overwrites id before its lookup, so on a break id still holds the ID that
      // failed; views later in this order are never checked.
      id = R.id.id_custom_search_clear_iamgeview;
      ImageView idCustomSearchClearIamgeview = rootView.findViewById(id);
      if (idCustomSearchClearIamgeview == null) {
        break missingId;
      }

      id = R.id.id_custom_search_edittext;
      BrandEditText idCustomSearchEdittext = rootView.findViewById(id);
      if (idCustomSearchEdittext == null) {
        break missingId;
      }

      id = R.id.id_divider_view;
      // Because the local is typed View, this check can fail only when the ID is absent, never on
      // class.
      View idDividerView = rootView.findViewById(id);
      if (idDividerView == null) {
        break missingId;
      }

      id = R.id.id_search_layout;
      LinearLayout idSearchLayout = rootView.findViewById(id);
      if (idSearchLayout == null) {
        break missingId;
      }

      id = R.id.id_serach_iv;
      ImageView idSerachIv = rootView.findViewById(id);
      if (idSerachIv == null) {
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

      id = R.id.id_user_search_layout;
      LinearLayout idUserSearchLayout = rootView.findViewById(id);
      if (idUserSearchLayout == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scrollview;
      // The assignment to a PullToRefreshListView local throws a ClassCastException if a different
      // view class carries this ID.
      PullToRefreshListView pullRefreshScrollview = rootView.findViewById(id);
      if (pullRefreshScrollview == null) {
        break missingId;
      }

      // Reached only when none of the seventeen lookups broke out; casting rootView fails with a
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityProductBinding((LinearLayout) rootView, idCustomSearchClearIamgeview,
          idCustomSearchEdittext, idDividerView, idSearchLayout, idSerachIv, idTopLeftImage,
          idTopLeftText, idTopLeftView, idTopMiddleImage, idTopMiddleText, idTopMiddleView,
          idTopParentLayout, idTopRightImage, idTopRightText, idTopRightView, idUserSearchLayout,
          pullRefreshScrollview);
    }
    // Example: if id_top_middle_view is absent, the first ten lookups succeed and the eleventh
    // breaks, so id holds R.id.id_top_middle_view and the name reads
    // package:id/id_top_middle_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with an exception instead of returning null, so a caller never gets
    // a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
