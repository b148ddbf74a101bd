/*
 * Binds the single list view of the activity_choose_single_sales layout together with its
 * LinearLayout root. inflate inflates the layout without attaching it, optionally adds it to a
 * parent, and then hands the root to bind. bind either returns a fully set instance or throws,
 * naming the missing id.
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

public final class ActivityChooseSingleSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idChooseSingleSalesListview;

  private ActivityChooseSingleSalesBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idChooseSingleSalesListview) {
    this.rootView = rootView;
    this.idChooseSingleSalesListview = idChooseSingleSalesListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSingleSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSingleSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the layout's own root is returned. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_choose_single_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the one required list view by id in the given tree. If it is absent, control breaks to
   * the throw, which reports that id's resource name instead of returning null.
   */
  @NonNull
  public static ActivityChooseSingleSalesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_choose_single_sales_listview;
      MyListView idChooseSingleSalesListview = rootView.findViewById(id);
      if (idChooseSingleSalesListview == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout.
      return new ActivityChooseSingleSalesBinding((LinearLayout) rootView,
          idChooseSingleSalesListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
