/*
 * Wraps one group item of a class-selection list: inflates item_suit_class_layout and exposes
 * seven child views, among them a MyListView, two ImageViews, a BrandTextView, two nested
 * LinearLayouts and a plain View. inflate always defers to bind. bind looks up each ID in turn and
 * builds the binding only when all of them resolve, so callers can use every field without null
 * checks. getRoot returns the outer LinearLayout to attach to a list or parent.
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

public final class ItemSuitClassLayoutBinding implements ViewBinding {
  /**
   * Holds the exact view bind was given after casting it to LinearLayout. getRoot returns this
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idClassListview;

  @NonNull
  public final ImageView idItemClassSequenceImageview;

  @NonNull
  public final BrandTextView idItemClassSequenceName;

  @NonNull
  public final LinearLayout idItemLayout;

  @NonNull
  public final LinearLayout idItemSelectAll;

  /**
   * Typed as plain View, so whatever view carries this ID in the layout is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View idLine;

  @NonNull
  public final ImageView idSelectIv;

  /**
   * Only bind calls this, and only after all seven lookups succeeded.
   */
  private ItemSuitClassLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idClassListview, @NonNull ImageView idItemClassSequenceImageview,
      @NonNull BrandTextView idItemClassSequenceName, @NonNull LinearLayout idItemLayout,
      @NonNull LinearLayout idItemSelectAll, @NonNull View idLine,
      @NonNull ImageView idSelectIv) {
    this.rootView = rootView;
    this.idClassListview = idClassListview;
    this.idItemClassSequenceImageview = idItemClassSequenceImageview;
    this.idItemClassSequenceName = idItemClassSequenceName;
    this.idItemLayout = idItemLayout;
    this.idItemSelectAll = idItemSelectAll;
    this.idLine = idLine;
    this.idSelectIv = idSelectIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuitClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuitClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is deferred to addView so that
    // the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_suit_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuitClassLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById infers its type from the assignment target, so a view with this ID but a
      // different class throws ClassCastException here rather than taking the missing-ID path.
      id = R.id.id_class_listview;
      MyListView idClassListview = rootView.findViewById(id);
      // Breaking here leaves id set to this ID. The code after the block reads it to build the
      // message.
      if (idClassListview == null) {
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

      id = R.id.id_item_layout;
      LinearLayout idItemLayout = rootView.findViewById(id);
      if (idItemLayout == null) {
        break missingId;
      }

      id = R.id.id_item_select_all;
      LinearLayout idItemSelectAll = rootView.findViewById(id);
      if (idItemSelectAll == null) {
        break missingId;
      }

      id = R.id.id_line;
      View idLine = rootView.findViewById(id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.id_select_iv;
      ImageView idSelectIv = rootView.findViewById(id);
      if (idSelectIv == null) {
        break missingId;
      }

      // rootView is cast here, so a non-LinearLayout root fails with ClassCastException even when
      // every child is present.
      return new ItemSuitClassLayoutBinding((LinearLayout) rootView, idClassListview,
          idItemClassSequenceImageview, idItemClassSequenceName, idItemLayout, idItemSelectAll,
          idLine, idSelectIv);
    }
    // Only reachable through a break, so id is the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
