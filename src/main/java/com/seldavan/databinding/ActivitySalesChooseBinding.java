/*
 * Gives typed access to the two required views of the activity_sales_choose layout, a LinearLayout
 * and a MyListView, by inflating the layout and passing its root to bind. bind returns an object
 * only when both ids are found, so neither field is ever null.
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

public final class ActivitySalesChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idSalesChooseLayout;

  @NonNull
  public final MyListView idSalesListview;

  private ActivitySalesChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idSalesChooseLayout, @NonNull MyListView idSalesListview) {
    this.rootView = rootView;
    this.idSalesChooseLayout = idSalesChooseLayout;
    this.idSalesListview = idSalesListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not parent, reaches bind; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sales_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If id_sales_choose_layout is absent, the break leaves id on that id and id_sales_listview is
    // never searched.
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

      // The root must itself be a LinearLayout or this cast throws.
      return new ActivitySalesChooseBinding((LinearLayout) rootView, idSalesChooseLayout,
          idSalesListview);
    }
    // Converts the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
