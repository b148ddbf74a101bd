/*
 * Binds the one-new custom search list screen, whose root is a RelativeLayout holding a shade
 * view, a loading area, list and text views, a pull-to-refresh scroll view and two nested
 * bindings. The inflate overloads inflate R.layout.activity_custom_search_list_one_new and pass
 * the root to bind. bind walks the children in field order, turns each of two container views into
 * its own binding object through that type's bind method, and throws naming the first id that
 * cannot be found. Both idLayout and getRoot end up referring to the root view.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityCustomSearchListOneNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View idGrayShadeView;

  /**
   * Not looked up by id. bind assigns the root view itself here, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout idLayout;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final MyListView idSaleSearchListview;

  @NonNull
  public final BrandTextView idSalesCustomSelectArrangeTextview;

  @NonNull
  public final LinearLayout idSalesCustomSelectQuickLayout;

  @NonNull
  public final BrandTextView idSalesCustomSelectcountTextview;

  /**
   * Wraps the view found under R.id.load_empty_binding rather than storing that view directly, so
   * its children are reached through this nested binding.
   */
  @NonNull
  public final LoadEmptyLayoutBinding loadEmptyBinding;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final PullToRefreshScrollView pullRefreshScrollview;

  @NonNull
  public final TimeOutBinding timeOutBinding;

  private ActivityCustomSearchListOneNewBinding(@NonNull RelativeLayout rootView,
      @NonNull View idGrayShadeView, @NonNull RelativeLayout idLayout,
      @NonNull LinearLayout idLoadeTimelayout, @NonNull MyListView idSaleSearchListview,
      @NonNull BrandTextView idSalesCustomSelectArrangeTextview,
      @NonNull LinearLayout idSalesCustomSelectQuickLayout,
      @NonNull BrandTextView idSalesCustomSelectcountTextview,
      @NonNull LoadEmptyLayoutBinding loadEmptyBinding, @NonNull RelativeLayout loadingLayout,
      @NonNull PullToRefreshScrollView pullRefreshScrollview,
      @NonNull TimeOutBinding timeOutBinding) {
    this.rootView = rootView;
    this.idGrayShadeView = idGrayShadeView;
    this.idLayout = idLayout;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.idSaleSearchListview = idSaleSearchListview;
    this.idSalesCustomSelectArrangeTextview = idSalesCustomSelectArrangeTextview;
    this.idSalesCustomSelectQuickLayout = idSalesCustomSelectQuickLayout;
    this.idSalesCustomSelectcountTextview = idSalesCustomSelectcountTextview;
    this.loadEmptyBinding = loadEmptyBinding;
    this.loadingLayout = loadingLayout;
    this.pullRefreshScrollview = pullRefreshScrollview;
    this.timeOutBinding = timeOutBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomSearchListOneNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomSearchListOneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches, so bind gets the layout root. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_custom_search_list_one_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomSearchListOneNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_gray_shade_view;
      View idGrayShadeView = rootView.findViewById(id);
      if (idGrayShadeView == null) {
        break missingId;
      }

      // There is no findViewById and no null check here, since the root view is reused. This cast
      // succeeds exactly when the later cast of rootView in the return does.
      RelativeLayout idLayout = (RelativeLayout) rootView;

      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = (LinearLayout) rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.id_sale_search_listview;
      MyListView idSaleSearchListview = (MyListView) rootView.findViewById(id);
      if (idSaleSearchListview == null) {
        break missingId;
      }

      id = R.id.id_sales_custom_select_arrange_textview;
      BrandTextView idSalesCustomSelectArrangeTextview = (BrandTextView) rootView.findViewById(id);
      if (idSalesCustomSelectArrangeTextview == null) {
        break missingId;
      }

      id = R.id.id_sales_custom_select_quick_layout;
      LinearLayout idSalesCustomSelectQuickLayout = (LinearLayout) rootView.findViewById(id);
      if (idSalesCustomSelectQuickLayout == null) {
        break missingId;
      }

      id = R.id.id_sales_custom_selectcount_textview;
      BrandTextView idSalesCustomSelectcountTextview = (BrandTextView) rootView.findViewById(id);
      if (idSalesCustomSelectcountTextview == null) {
        break missingId;
      }

      // The container is checked for null before LoadEmptyLayoutBinding.bind is given it, so a
      // missing container is reported under this id.
      id = R.id.load_empty_binding;
      View loadEmptyBinding = rootView.findViewById(id);
      if (loadEmptyBinding == null) {
        break missingId;
      }
      LoadEmptyLayoutBinding binding_loadEmptyBinding = LoadEmptyLayoutBinding.bind(loadEmptyBinding);

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = (RelativeLayout) rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scrollview;
      PullToRefreshScrollView pullRefreshScrollview = (PullToRefreshScrollView) rootView.findViewById(id);
      if (pullRefreshScrollview == null) {
        break missingId;
      }

      // Same two-step pattern as the empty layout: find the container by id, then build the nested
      // TimeOutBinding from it after the null check.
      id = R.id.time_out_binding;
      View timeOutBinding = rootView.findViewById(id);
      if (timeOutBinding == null) {
        break missingId;
      }
      TimeOutBinding binding_timeOutBinding = TimeOutBinding.bind(timeOutBinding);

      return new ActivityCustomSearchListOneNewBinding((RelativeLayout) rootView, idGrayShadeView,
          idLayout, idLoadeTimelayout, idSaleSearchListview, idSalesCustomSelectArrangeTextview,
          idSalesCustomSelectQuickLayout, idSalesCustomSelectcountTextview, binding_loadEmptyBinding,
          loadingLayout, pullRefreshScrollview, binding_timeOutBinding);
    }
    // For example, if loading_layout is absent, id is R.id.loading_layout. The nested empty
    // binding built earlier is dropped, and the exception carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
