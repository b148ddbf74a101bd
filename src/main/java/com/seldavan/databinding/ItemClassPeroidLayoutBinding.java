/*
 * Gives typed access to the LinearLayout root and three child views of the
 * item_class_peroid_layout layout, one of them a nested LinearLayout. inflate builds the tree from
 * that layout and passes the root to bind. bind finds each child by ID in a fixed order and
 * constructs the object only when all are found.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemClassPeroidLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idBasedataAdapterName;

  /**
   * A LinearLayout nested inside the root under its own ID, distinct from rootView.
   */
  @NonNull
  public final LinearLayout idDeleteLayout;

  @NonNull
  public final ImageView idItemBasedataRightimage;

  private ItemClassPeroidLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idBasedataAdapterName, @NonNull LinearLayout idDeleteLayout,
      @NonNull ImageView idItemBasedataRightimage) {
    this.rootView = rootView;
    this.idBasedataAdapterName = idBasedataAdapterName;
    this.idDeleteLayout = idDeleteLayout;
    this.idItemBasedataRightimage = idItemBasedataRightimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassPeroidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassPeroidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout attributes are resolved against parent, but attaching is left to addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_class_peroid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassPeroidLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If id_delete_layout is missing, the name lookup succeeds, id is left at
    // R.id.id_delete_layout, and id_item_basedata_rightimage is not searched.
    missingId: {
      id = R.id.id_basedata_adapter_name;
      BrandTextView idBasedataAdapterName = rootView.findViewById(id);
      if (idBasedataAdapterName == null) {
        break missingId;
      }

      id = R.id.id_delete_layout;
      LinearLayout idDeleteLayout = rootView.findViewById(id);
      if (idDeleteLayout == null) {
        break missingId;
      }

      id = R.id.id_item_basedata_rightimage;
      ImageView idItemBasedataRightimage = rootView.findViewById(id);
      if (idItemBasedataRightimage == null) {
        break missingId;
      }

      return new ItemClassPeroidLayoutBinding((LinearLayout) rootView, idBasedataAdapterName,
          idDeleteLayout, idItemBasedataRightimage);
    }
    // The message carries the package:type/entry name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
