/*
 * Binds the select-result sales layout to its root LinearLayout, a MyListView, a BrandTextView and
 * an inner LinearLayout. The one-argument inflate defers to the three-argument one, which inflates
 * R.layout.activity_custom_sales_select_result and calls bind. bind resolves the three children in
 * order and either returns the wrapper or throws, naming the first missing id.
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
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityCustomSalesSelectResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idCustomFilterListview;

  @NonNull
  public final BrandTextView idCustomSalesSelectTextview;

  @NonNull
  public final LinearLayout idSalesCustomSalesLayout;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private ActivityCustomSalesSelectResultBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idCustomFilterListview,
      @NonNull BrandTextView idCustomSalesSelectTextview,
      @NonNull LinearLayout idSalesCustomSalesLayout) {
    this.rootView = rootView;
    this.idCustomFilterListview = idCustomFilterListview;
    this.idCustomSalesSelectTextview = idCustomSalesSelectTextview;
    this.idSalesCustomSalesLayout = idSalesCustomSalesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomSalesSelectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomSalesSelectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, which bind then searches
    // and casts.
    View root = inflater.inflate(R.layout.activity_custom_sales_select_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomSalesSelectResultBinding bind(@NonNull View rootView) {
    int id;
    // A null from any findViewById skips the remaining lookups and the return, leaving id at that
    // view's id.
    missingId: {
      id = R.id.id_custom_filter_listview;
      MyListView idCustomFilterListview = (MyListView) rootView.findViewById(id);
      if (idCustomFilterListview == null) {
        break missingId;
      }

      id = R.id.id_custom_sales_select_textview;
      BrandTextView idCustomSalesSelectTextview = (BrandTextView) rootView.findViewById(id);
      if (idCustomSalesSelectTextview == null) {
        break missingId;
      }

      id = R.id.id_sales_custom_sales_layout;
      LinearLayout idSalesCustomSalesLayout = (LinearLayout) rootView.findViewById(id);
      if (idSalesCustomSalesLayout == null) {
        break missingId;
      }

      return new ActivityCustomSalesSelectResultBinding((LinearLayout) rootView,
          idCustomFilterListview, idCustomSalesSelectTextview, idSalesCustomSalesLayout);
    }
    // If the list view is missing, nothing else is searched, and the message reports the resource
    // name of R.id.id_custom_filter_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
