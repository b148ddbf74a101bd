/*
 * Binds the activity_goods_list layout to typed fields. Either inflate method builds the view tree
 * and passes its root to bind. bind looks up seven required child views by id and hands them, with
 * the root, to the private constructor. A binding therefore exists only when every lookup
 * succeeded, so callers can use each field without null checks. If a lookup finds nothing, bind
 * throws instead and names the first absent id in lookup order.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandEditText;

public final class ActivityGoodsListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View idDividerView;

  @NonNull
  public final MyListView idGoodsListListview;

  @NonNull
  public final PullToRefreshScrollView idGoodsListPullToRefreshScrollView;

  @NonNull
  public final ImageView idGoodsListSearchClearIv;

  @NonNull
  public final ImageView idGoodsListSearchClickIv;

  @NonNull
  public final LinearLayout idGoodsListSearchClickLayout;

  @NonNull
  public final BrandEditText idGoodsListSearchEdittext;

  /**
   * Private, so the only way to get an instance is through bind, after every reference has been
   * checked for null.
   */
  private ActivityGoodsListBinding(@NonNull LinearLayout rootView, @NonNull View idDividerView,
      @NonNull MyListView idGoodsListListview,
      @NonNull PullToRefreshScrollView idGoodsListPullToRefreshScrollView,
      @NonNull ImageView idGoodsListSearchClearIv, @NonNull ImageView idGoodsListSearchClickIv,
      @NonNull LinearLayout idGoodsListSearchClickLayout,
      @NonNull BrandEditText idGoodsListSearchEdittext) {
    this.rootView = rootView;
    this.idDividerView = idDividerView;
    this.idGoodsListListview = idGoodsListListview;
    this.idGoodsListPullToRefreshScrollView = idGoodsListPullToRefreshScrollView;
    this.idGoodsListSearchClearIv = idGoodsListSearchClearIv;
    this.idGoodsListSearchClickIv = idGoodsListSearchClickIv;
    this.idGoodsListSearchClickLayout = idGoodsListSearchClickLayout;
    this.idGoodsListSearchEdittext = idGoodsListSearchEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root
    // element's layout_* attributes are not applied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Attaching, when asked for, is done by hand on the next lines; a non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, so the reported id is the first one missing. For example, with
    // the divider present but the list view absent, id holds R.id.id_goods_list_listview when the
    // break happens.
    missingId: {
      id = R.id.id_divider_view;
      // findViewById checks rootView and all of its descendants, so a match anywhere in the tree
      // satisfies the lookup.
      View idDividerView = rootView.findViewById(id);
      if (idDividerView == null) {
        break missingId;
      }

      id = R.id.id_goods_list_listview;
      MyListView idGoodsListListview = rootView.findViewById(id);
      if (idGoodsListListview == null) {
        break missingId;
      }

      id = R.id.id_goods_list_pullToRefreshScrollView;
      PullToRefreshScrollView idGoodsListPullToRefreshScrollView = rootView.findViewById(id);
      if (idGoodsListPullToRefreshScrollView == null) {
        break missingId;
      }

      id = R.id.id_goods_list_search_clear_iv;
      ImageView idGoodsListSearchClearIv = rootView.findViewById(id);
      if (idGoodsListSearchClearIv == null) {
        break missingId;
      }

      id = R.id.id_goods_list_search_click_iv;
      ImageView idGoodsListSearchClickIv = rootView.findViewById(id);
      if (idGoodsListSearchClickIv == null) {
        break missingId;
      }

      id = R.id.id_goods_list_search_click_layout;
      LinearLayout idGoodsListSearchClickLayout = rootView.findViewById(id);
      if (idGoodsListSearchClickLayout == null) {
        break missingId;
      }

      id = R.id.id_goods_list_search_edittext;
      BrandEditText idGoodsListSearchEdittext = rootView.findViewById(id);
      if (idGoodsListSearchEdittext == null) {
        break missingId;
      }

      // The cast requires the bound tree's root itself to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityGoodsListBinding((LinearLayout) rootView, idDividerView,
          idGoodsListListview, idGoodsListPullToRefreshScrollView, idGoodsListSearchClearIv,
          idGoodsListSearchClickIv, idGoodsListSearchClickLayout, idGoodsListSearchEdittext);
    }
    // Reached only through a break. getResourceName turns the stored int id into its
    // package:type/entry name, so the message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
