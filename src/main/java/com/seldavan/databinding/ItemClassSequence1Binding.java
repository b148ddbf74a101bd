/*
 * Turns the item_class_sequence_1 layout into a holder that exposes its root LinearLayout and five
 * child views as final fields. The children are a MyListView, count and name BrandTextViews, an
 * ImageView and a plain View. Both inflate overloads create the tree and delegate to bind. bind
 * resolves every child by id in a fixed order and either returns the complete holder or throws
 * with the resource name of the first child not found.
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

public final class ItemClassSequence1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idClassListview;

  @NonNull
  public final BrandTextView idItemClassSequenceCount;

  @NonNull
  public final ImageView idItemClassSequenceImageview;

  @NonNull
  public final BrandTextView idItemClassSequenceName;

  @NonNull
  public final View idLine;

  private ItemClassSequence1Binding(@NonNull LinearLayout rootView,
      @NonNull MyListView idClassListview, @NonNull BrandTextView idItemClassSequenceCount,
      @NonNull ImageView idItemClassSequenceImageview,
      @NonNull BrandTextView idItemClassSequenceName, @NonNull View idLine) {
    this.rootView = rootView;
    this.idClassListview = idClassListview;
    this.idItemClassSequenceCount = idItemClassSequenceCount;
    this.idItemClassSequenceImageview = idItemClassSequenceImageview;
    this.idItemClassSequenceName = idItemClassSequenceName;
    this.idLine = idLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassSequence1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassSequence1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false lets parent supply layout params without adding the view to
    // it. The view is added afterwards only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_class_sequence_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassSequence1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a set order: list, count, image, name, line. When several are absent, the
      // exception names the earliest in that order; with both count and line missing, the count id
      // is reported.
      id = R.id.id_class_listview;
      MyListView idClassListview = rootView.findViewById(id);
      if (idClassListview == null) {
        break missingId;
      }

      id = R.id.id_item_class_sequence_count;
      BrandTextView idItemClassSequenceCount = rootView.findViewById(id);
      if (idItemClassSequenceCount == null) {
        break missingId;
      }

      id = R.id.id_item_class_sequence_imageview;
      ImageView idItemClassSequenceImageview = rootView.findViewById(id);
      if (idItemClassSequenceImageview == null) {
        break missingId;
      }

      id = R.id.id_item_class_sequence_name;
      BrandTextView idItemClassSequenceName = rootView.findViewById(id);
      if (idItemClassSequenceName == null) {
        break missingId;
      }

      id = R.id.id_line;
      // This one is typed as a plain View, so any widget carrying this id passes the check.
      View idLine = rootView.findViewById(id);
      if (idLine == null) {
        break missingId;
      }

      // The cast demands that the passed root itself be a LinearLayout, otherwise
      // ClassCastException is thrown after all five lookups succeed.
      return new ItemClassSequence1Binding((LinearLayout) rootView, idClassListview,
          idItemClassSequenceCount, idItemClassSequenceImageview, idItemClassSequenceName, idLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
