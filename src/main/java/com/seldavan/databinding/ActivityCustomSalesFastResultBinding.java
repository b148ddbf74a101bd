/*
 * Binds the fast-result sales layout, holding its root LinearLayout, a BrandTextView, a
 * MyListView, an inner LinearLayout and a PullToRefreshScrollView. Inflation from
 * R.layout.activity_custom_sales_fast_result passes straight into bind, which resolves the four
 * children by id and stops at the first one missing. All fields are final, so getRoot and the
 * fields refer to the same view tree that was inflated or passed to bind.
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
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityCustomSalesFastResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCustomSalesSelectTextview;

  @NonNull
  public final MyListView idSaleSearchListview;

  @NonNull
  public final LinearLayout idSalesCustomSalesLayout;

  @NonNull
  public final PullToRefreshScrollView pullRefreshScrollview;

  private ActivityCustomSalesFastResultBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCustomSalesSelectTextview,
      @NonNull MyListView idSaleSearchListview, @NonNull LinearLayout idSalesCustomSalesLayout,
      @NonNull PullToRefreshScrollView pullRefreshScrollview) {
    this.rootView = rootView;
    this.idCustomSalesSelectTextview = idCustomSalesSelectTextview;
    this.idSaleSearchListview = idSaleSearchListview;
    this.idSalesCustomSalesLayout = idSalesCustomSalesLayout;
    this.pullRefreshScrollview = pullRefreshScrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomSalesFastResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomSalesFastResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater so that bind always receives the layout's own
    // root rather than the parent. The root is added to parent afterwards when requested.
    View root = inflater.inflate(R.layout.activity_custom_sales_fast_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomSalesFastResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and id is reassigned before each search so it still
    // holds the failing id when a null result breaks out.
    missingId: {
      id = R.id.id_custom_sales_select_textview;
      BrandTextView idCustomSalesSelectTextview = (BrandTextView) rootView.findViewById(id);
      if (idCustomSalesSelectTextview == null) {
        break missingId;
      }

      id = R.id.id_sale_search_listview;
      MyListView idSaleSearchListview = (MyListView) rootView.findViewById(id);
      if (idSaleSearchListview == null) {
        break missingId;
      }

      id = R.id.id_sales_custom_sales_layout;
      LinearLayout idSalesCustomSalesLayout = (LinearLayout) rootView.findViewById(id);
      if (idSalesCustomSalesLayout == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scrollview;
      PullToRefreshScrollView pullRefreshScrollview = (PullToRefreshScrollView) rootView.findViewById(id);
      if (pullRefreshScrollview == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a layout whose top element is another type
      // fails here with ClassCastException after all children were found.
      return new ActivityCustomSalesFastResultBinding((LinearLayout) rootView,
          idCustomSalesSelectTextview, idSaleSearchListview, idSalesCustomSalesLayout,
          pullRefreshScrollview);
    }
    // For example, a layout without pull_refresh_scrollview passes the first three checks and
    // leaves id at R.id.pull_refresh_scrollview. It then throws with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
