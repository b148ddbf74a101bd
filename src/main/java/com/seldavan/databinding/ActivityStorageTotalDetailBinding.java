/*
 * Binds the activity_storage_total_detail layout, whose only required child is a list view.
 * inflate builds the tree from the layout and passes the root to bind, which finds the list by ID
 * and returns a binding holding it and the LinearLayout root, or throws naming the ID if it is
 * absent.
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

public final class ActivityStorageTotalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView storageTotalListview;

  private ActivityStorageTotalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView storageTotalListview) {
    this.rootView = rootView;
    this.storageTotalListview = storageTotalListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageTotalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageTotalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; attaching afterwards with true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_storage_total_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageTotalDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.storage_total_listview;
      // findViewById searches the root and all of its descendants, so the list may sit at any
      // depth in the layout.
      MyListView storageTotalListview = rootView.findViewById(id);
      if (storageTotalListview == null) {
        break missingId;
      }

      // Reached only when the list was found; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityStorageTotalDetailBinding((LinearLayout) rootView, storageTotalListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
