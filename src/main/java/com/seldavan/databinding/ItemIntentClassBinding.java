/*
 * Binds the item_intent_class layout: an arrow image, a text view, a MyListView and an inner
 * LinearLayout under the root. inflate creates the tree and passes it to bind. bind resolves all
 * four children by ID, throwing a NullPointerException that names the first one missing.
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

public final class ItemIntentClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idArrowIv;

  @NonNull
  public final BrandTextView idClassArrayTv;

  /**
   * Typed as MyListView; findViewById casts its result unchecked. If the view carrying
   * id_class_listView is another class, the assignment in bind throws a ClassCastException instead
   * of the missing-ID error.
   */
  @NonNull
  public final MyListView idClassListView;

  @NonNull
  public final LinearLayout idItemLayout;

  private ItemIntentClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView idArrowIv,
      @NonNull BrandTextView idClassArrayTv, @NonNull MyListView idClassListView,
      @NonNull LinearLayout idItemLayout) {
    this.rootView = rootView;
    this.idArrowIv = idArrowIv;
    this.idClassArrayTv = idClassArrayTv;
    this.idClassListView = idClassListView;
    this.idItemLayout = idItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means attaching happens only through addView below. That requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_intent_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntentClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.id_arrow_iv;
      ImageView idArrowIv = rootView.findViewById(id);
      if (idArrowIv == null) {
        break missingId;
      }

      id = R.id.id_class_array_tv;
      BrandTextView idClassArrayTv = rootView.findViewById(id);
      if (idClassArrayTv == null) {
        break missingId;
      }

      id = R.id.id_class_listView;
      MyListView idClassListView = rootView.findViewById(id);
      if (idClassListView == null) {
        break missingId;
      }

      // Found by ID like the other children, so it is whichever view in the tree, the root
      // included, first carries id_item_layout.
      id = R.id.id_item_layout;
      LinearLayout idItemLayout = rootView.findViewById(id);
      if (idItemLayout == null) {
        break missingId;
      }

      // The root cast runs after all four lookups. A non-LinearLayout root throws a
      // ClassCastException here.
      return new ItemIntentClassBinding((LinearLayout) rootView, idArrowIv, idClassArrayTv,
          idClassListView, idItemLayout);
    }
    // Example: a tree lacking both id_class_listView and id_item_layout reports only
    // id_class_listView, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
