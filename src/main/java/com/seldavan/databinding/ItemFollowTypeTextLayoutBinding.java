/*
 * Holds typed references to the views of the item_follow_type_text_layout layout, whose root is a
 * LinearLayout. Both inflate methods end in bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find; otherwise it builds the holder. getRoot
 * returns the same root view that bind received.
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

public final class ItemFollowTypeTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCount;

  @NonNull
  public final BrandTextView idFollowType;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same object, and it can never be reported missing.
   */
  @NonNull
  public final LinearLayout idItemLayout;

  private ItemFollowTypeTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCount, @NonNull BrandTextView idFollowType,
      @NonNull LinearLayout idItemLayout) {
    this.rootView = rootView;
    this.idCount = idCount;
    this.idFollowType = idFollowType;
    this.idItemLayout = idItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowTypeTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowTypeTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters. Attaching is left to the explicit addView below, which throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_follow_type_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowTypeTextLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id that was not found.
    int id;
    missingId: {
      id = R.id.id_count;
      BrandTextView idCount = rootView.findViewById(id);
      if (idCount == null) {
        break missingId;
      }

      id = R.id.id_follow_type;
      BrandTextView idFollowType = rootView.findViewById(id);
      if (idFollowType == null) {
        break missingId;
      }

      LinearLayout idItemLayout = (LinearLayout) rootView;

      // Both casts assume the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException, after the child lookups have passed.
      return new ItemFollowTypeTextLayoutBinding((LinearLayout) rootView, idCount, idFollowType,
          idItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
