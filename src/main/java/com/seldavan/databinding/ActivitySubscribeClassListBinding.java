/*
 * Binds the views of R.layout.activity_subscribe_class_list, a list inside a pull-to-refresh
 * scroll view plus a top bar, to typed final fields. The inflate overloads build the tree and pass
 * its root to bind, and bind can also be called on an existing tree. bind requires twelve views
 * found directly from the root and returns a binding only when each is present. Otherwise it
 * throws a NullPointerException naming the first missing id in its lookup order.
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

public final class ActivitySubscribeClassListBinding implements ViewBinding {
  /**
   * Root passed to bind, kept as a LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idSubscribeClassListListview;

  /**
   * The resource id keeps camel case (id_subscribe_class_list_pullToRefreshScrollView), so the
   * R.id constant in bind must match that exact spelling.
   */
  @NonNull
  public final PullToRefreshScrollView idSubscribeClassListPullToRefreshScrollView;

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

  /**
   * A right-side container separate from idTopRightView; bind requires both to be present.
   */
  @NonNull
  public final RelativeLayout idTopRightSubscribeClassView;

  @NonNull
  public final BrandTextView idTopRightText;

  @NonNull
  public final RelativeLayout idTopRightView;

  /**
   * Private, so bind is the only source of instances, and every argument has already passed its
   * null check.
   */
  private ActivitySubscribeClassListBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idSubscribeClassListListview,
      @NonNull PullToRefreshScrollView idSubscribeClassListPullToRefreshScrollView,
      @NonNull ImageView idTopLeftImage, @NonNull BrandTextView idTopLeftText,
      @NonNull RelativeLayout idTopLeftView, @NonNull BrandTextView idTopMiddleText,
      @NonNull RelativeLayout idTopMiddleView, @NonNull RelativeLayout idTopParentLayout,
      @NonNull ImageView idTopRightImage, @NonNull RelativeLayout idTopRightSubscribeClassView,
      @NonNull BrandTextView idTopRightText, @NonNull RelativeLayout idTopRightView) {
    this.rootView = rootView;
    this.idSubscribeClassListListview = idSubscribeClassListListview;
    this.idSubscribeClassListPullToRefreshScrollView = idSubscribeClassListPullToRefreshScrollView;
    this.idTopLeftImage = idTopLeftImage;
    this.idTopLeftText = idTopLeftText;
    this.idTopLeftView = idTopLeftView;
    this.idTopMiddleText = idTopMiddleText;
    this.idTopMiddleView = idTopMiddleView;
    this.idTopParentLayout = idTopParentLayout;
    this.idTopRightImage = idTopRightImage;
    this.idTopRightSubscribeClassView = idTopRightSubscribeClassView;
    this.idTopRightText = idTopRightText;
    this.idTopRightView = idTopRightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false flag give an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only takes layout params from parent; the add
    // happens below, at most once.
    View root = inflater.inflate(R.layout.activity_subscribe_class_list, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeClassListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so a break leaves it on the failure. For example, if only
    // id_top_right_text is missing, ten lookups succeed, id ends as R.id.id_top_right_text, and
    // the exception names it.
    missingId: {
      id = R.id.id_subscribe_class_list_listview;
      MyListView idSubscribeClassListListview = rootView.findViewById(id);
      if (idSubscribeClassListListview == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_list_pullToRefreshScrollView;
      // If a view with this id exists but is of another type, the generic findViewById assignment
      // throws ClassCastException rather than breaking out.
      PullToRefreshScrollView idSubscribeClassListPullToRefreshScrollView = rootView.findViewById(id);
      if (idSubscribeClassListPullToRefreshScrollView == null) {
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

      id = R.id.id_top_right_subscribe_class_view;
      RelativeLayout idTopRightSubscribeClassView = rootView.findViewById(id);
      if (idTopRightSubscribeClassView == null) {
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

      // The cast fails with ClassCastException when the root passed to bind is not a LinearLayout.
      return new ActivitySubscribeClassListBinding((LinearLayout) rootView,
          idSubscribeClassListListview, idSubscribeClassListPullToRefreshScrollView, idTopLeftImage,
          idTopLeftText, idTopLeftView, idTopMiddleText, idTopMiddleView, idTopParentLayout,
          idTopRightImage, idTopRightSubscribeClassView, idTopRightText, idTopRightView);
    }
    // Only reachable after a break. getResourceName turns the numeric id into its package:id/entry
    // name and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
