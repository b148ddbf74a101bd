/*
 * Holds typed references to the views of the item_storage_level_two layout, an image and four
 * BrandTextViews under a LinearLayout root, so callers skip repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves each child by id, then either
 * returns a fully populated instance or throws, naming the first id it could not find. The
 * constructor is private, so code outside the class gets instances only through inflate or bind.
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

public final class ItemStorageLevelTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final BrandTextView itemLeftTv;

  @NonNull
  public final BrandTextView itemMiddleTv;

  @NonNull
  public final BrandTextView itemName;

  @NonNull
  public final BrandTextView itemRightTv;

  /**
   * Private so that instances are built by bind, which has already checked that none of the five
   * child views is null.
   */
  private ItemStorageLevelTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIv,
      @NonNull BrandTextView itemLeftTv, @NonNull BrandTextView itemMiddleTv,
      @NonNull BrandTextView itemName, @NonNull BrandTextView itemRightTv) {
    this.rootView = rootView;
    this.itemIv = itemIv;
    this.itemLeftTv = itemLeftTv;
    this.itemMiddleTv = itemMiddleTv;
    this.itemName = itemName;
    this.itemRightTv = itemRightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageLevelTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout params from, and the returned
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageLevelTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit it. Passing false keeps
    // inflate returning the new LinearLayout rather than the parent, and addView below attaches it
    // only when the caller asks.
    View root = inflater.inflate(R.layout.item_storage_level_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageLevelTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id holding the
    // first id, in the order written, that has no matching view under rootView.
    missingId: {
      id = R.id.item_iv;
      ImageView itemIv = rootView.findViewById(id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.item_left_tv;
      BrandTextView itemLeftTv = rootView.findViewById(id);
      if (itemLeftTv == null) {
        break missingId;
      }

      id = R.id.item_middle_tv;
      BrandTextView itemMiddleTv = rootView.findViewById(id);
      if (itemMiddleTv == null) {
        break missingId;
      }

      id = R.id.item_name;
      BrandTextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_right_tv;
      BrandTextView itemRightTv = rootView.findViewById(id);
      if (itemRightTv == null) {
        break missingId;
      }

      return new ItemStorageLevelTwoBinding((LinearLayout) rootView, itemIv, itemLeftTv,
          itemMiddleTv, itemName, itemRightTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
