/*
 * Turns the item_class_sequence_del_new layout into a holder that exposes its root LinearLayout, a
 * nested LinearLayout for the delete area and a BrandTextView for the name. The inflate overloads
 * create the view tree and hand it to bind. bind checks the delete layout first, then the name. It
 * returns the holder only when both are present; otherwise it throws naming the first id not
 * found.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemClassSequenceDelNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idItemClassSequenceDeleteLayout;

  @NonNull
  public final BrandTextView idItemClassSequenceName;

  private ItemClassSequenceDelNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idItemClassSequenceDeleteLayout,
      @NonNull BrandTextView idItemClassSequenceName) {
    this.rootView = rootView;
    this.idItemClassSequenceDeleteLayout = idItemClassSequenceDeleteLayout;
    this.idItemClassSequenceName = idItemClassSequenceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassSequenceDelNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassSequenceDelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false lets parent supply layout params without adding the view.
    // Adding is done separately below and only on request, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_class_sequence_del_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassSequenceDelNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_item_class_sequence_delete_layout;
      LinearLayout idItemClassSequenceDeleteLayout = rootView.findViewById(id);
      if (idItemClassSequenceDeleteLayout == null) {
        break missingId;
      }

      id = R.id.id_item_class_sequence_name;
      BrandTextView idItemClassSequenceName = rootView.findViewById(id);
      if (idItemClassSequenceName == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a LinearLayout; any other root type fails
      // here with ClassCastException once both children are found.
      return new ItemClassSequenceDelNewBinding((LinearLayout) rootView,
          idItemClassSequenceDeleteLayout, idItemClassSequenceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
