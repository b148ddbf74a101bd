/*
 * Wraps a single selectable class entry: inflates item_suit_class_list_layout, then bind finds a
 * BrandTextView, an ImageView and a nested LinearLayout by ID and stores them with the root
 * LinearLayout. A binding is returned only when all three are found. Otherwise bind throws a
 * NullPointerException naming the first missing ID.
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

public final class ItemSuitClassListLayoutBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view bind received and returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idClassClassName;

  @NonNull
  public final ImageView idSelectIv;

  @NonNull
  public final LinearLayout idSelectLayout;

  private ItemSuitClassListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idClassClassName, @NonNull ImageView idSelectIv,
      @NonNull LinearLayout idSelectLayout) {
    this.rootView = rootView;
    this.idClassClassName = idClassClassName;
    this.idSelectIv = idSelectIv;
    this.idSelectLayout = idSelectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuitClassListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuitClassListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's result as the entry root, and the optional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_suit_class_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuitClassListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order. If the select image is missing, the name lookup has
    // already passed, id now holds the select image ID, and the break sends that to the error
    // path.
    missingId: {
      id = R.id.id_class_class_name;
      BrandTextView idClassClassName = rootView.findViewById(id);
      if (idClassClassName == null) {
        break missingId;
      }

      id = R.id.id_select_iv;
      ImageView idSelectIv = rootView.findViewById(id);
      if (idSelectIv == null) {
        break missingId;
      }

      id = R.id.id_select_layout;
      LinearLayout idSelectLayout = rootView.findViewById(id);
      if (idSelectLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemSuitClassListLayoutBinding((LinearLayout) rootView, idClassClassName,
          idSelectIv, idSelectLayout);
    }
    // Converts the stored ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
