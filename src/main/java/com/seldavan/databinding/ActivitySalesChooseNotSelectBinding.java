/*
 * Wraps the activity_sales_choose_not_select layout so callers reach its root LinearLayout and
 * five child views through typed final fields instead of repeated lookups. Both inflate overloads
 * end in bind, which looks up each child by ID on the inflated tree. It builds the instance only
 * when every child is found, and otherwise throws naming the first absent ID. The object keeps
 * nothing but these view references.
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
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivitySalesChooseNotSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idSalesChooseLayout;

  @NonNull
  public final MyListView idSalesListview;

  @NonNull
  public final ImageView idSalesNotAllocationIv;

  @NonNull
  public final LinearLayout idSalesNotAllocationLayout;

  @NonNull
  public final BrandTextView idSalesNotSelectTv;

  private ActivitySalesChooseNotSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idSalesChooseLayout, @NonNull MyListView idSalesListview,
      @NonNull ImageView idSalesNotAllocationIv, @NonNull LinearLayout idSalesNotAllocationLayout,
      @NonNull BrandTextView idSalesNotSelectTv) {
    this.rootView = rootView;
    this.idSalesChooseLayout = idSalesChooseLayout;
    this.idSalesListview = idSalesListview;
    this.idSalesNotAllocationIv = idSalesNotAllocationIv;
    this.idSalesNotAllocationLayout = idSalesNotAllocationLayout;
    this.idSalesNotSelectTv = idSalesNotSelectTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesChooseNotSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesChooseNotSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the step below. Passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_sales_choose_not_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesChooseNotSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was absent. For example, if id_sales_listview is missing, the chain stops there and the last
    // three views are never searched.
    missingId: {
      id = R.id.id_sales_choose_layout;
      LinearLayout idSalesChooseLayout = rootView.findViewById(id);
      if (idSalesChooseLayout == null) {
        break missingId;
      }

      id = R.id.id_sales_listview;
      MyListView idSalesListview = rootView.findViewById(id);
      if (idSalesListview == null) {
        break missingId;
      }

      id = R.id.id_sales_not_allocation_iv;
      ImageView idSalesNotAllocationIv = rootView.findViewById(id);
      if (idSalesNotAllocationIv == null) {
        break missingId;
      }

      id = R.id.id_sales_not_allocation_layout;
      LinearLayout idSalesNotAllocationLayout = rootView.findViewById(id);
      if (idSalesNotAllocationLayout == null) {
        break missingId;
      }

      id = R.id.id_sales_not_select_tv;
      BrandTextView idSalesNotSelectTv = rootView.findViewById(id);
      if (idSalesNotSelectTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ActivitySalesChooseNotSelectBinding((LinearLayout) rootView, idSalesChooseLayout,
          idSalesListview, idSalesNotAllocationIv, idSalesNotAllocationLayout, idSalesNotSelectTv);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the exception
    // message readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
