/*
 * Gives typed access to the LinearLayout root, a text view and an ImageView of the
 * item_class_class_1 layout. inflate builds that layout, and bind finds both children by ID,
 * constructing the object only if neither is missing.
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

public final class ItemClassClass1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idClassClassName;

  @NonNull
  public final ImageView idSelectStatus;

  private ItemClassClass1Binding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idClassClassName, @NonNull ImageView idSelectStatus) {
    this.rootView = rootView;
    this.idClassClassName = idClassClassName;
    this.idSelectStatus = idSelectStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassClass1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassClass1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. With attachToParent true, the root is added through addView below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_class_class_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassClass1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If id_class_class_name is missing, id is left at that ID and id_select_status is never
    // searched; otherwise both lookups run in order.
    missingId: {
      id = R.id.id_class_class_name;
      BrandTextView idClassClassName = rootView.findViewById(id);
      if (idClassClassName == null) {
        break missingId;
      }

      id = R.id.id_select_status;
      ImageView idSelectStatus = rootView.findViewById(id);
      if (idSelectStatus == null) {
        break missingId;
      }

      return new ItemClassClass1Binding((LinearLayout) rootView, idClassClassName, idSelectStatus);
    }
    // getResourceName gives the package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
