/*
 * Turns the item_class_room_batch layout into a holder that exposes its root LinearLayout, a
 * BrandTextView for the batch name and an ImageView for the selection mark as final fields. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each child by id and
 * returns the finished holder only when all children are found. If a child is absent, it throws
 * with the resource name of the first one that is missing.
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

public final class ItemClassRoomBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idClassRoomBatchName;

  @NonNull
  public final ImageView idClassRoomBatchSelect;

  private ItemClassRoomBatchBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idClassRoomBatchName, @NonNull ImageView idClassRoomBatchSelect) {
    this.rootView = rootView;
    this.idClassRoomBatchName = idClassRoomBatchName;
    this.idClassRoomBatchSelect = idClassRoomBatchSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassRoomBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassRoomBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false lets parent supply layout params without adding the view to
    // it. The view is added below only on request, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_class_room_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassRoomBatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_class_room_batch_name;
      BrandTextView idClassRoomBatchName = rootView.findViewById(id);
      if (idClassRoomBatchName == null) {
        break missingId;
      }

      id = R.id.id_class_room_batch_select;
      ImageView idClassRoomBatchSelect = rootView.findViewById(id);
      if (idClassRoomBatchSelect == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout itself; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new ItemClassRoomBatchBinding((LinearLayout) rootView, idClassRoomBatchName,
          idClassRoomBatchSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
