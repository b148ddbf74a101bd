/*
 * Gives typed access to the five BrandTextViews of the item_storage_total_detail layout: a name
 * and in and out pairs of count and price. Control runs from either inflate overload into bind, or
 * straight into bind for a view inflated elsewhere. bind checks the five ids in turn and either
 * builds the immutable binding or throws. getRoot returns the LinearLayout that the whole row
 * hangs from.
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

public final class ItemStorageTotalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView storageTotalDetailInCount;

  @NonNull
  public final BrandTextView storageTotalDetailInPrice;

  @NonNull
  public final BrandTextView storageTotalDetailName;

  @NonNull
  public final BrandTextView storageTotalDetailOutCount;

  @NonNull
  public final BrandTextView storageTotalDetailOutPrice;

  /**
   * Takes views that bind has already resolved, so no lookup or null check happens here.
   */
  private ItemStorageTotalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView storageTotalDetailInCount,
      @NonNull BrandTextView storageTotalDetailInPrice,
      @NonNull BrandTextView storageTotalDetailName,
      @NonNull BrandTextView storageTotalDetailOutCount,
      @NonNull BrandTextView storageTotalDetailOutPrice) {
    this.rootView = rootView;
    this.storageTotalDetailInCount = storageTotalDetailInCount;
    this.storageTotalDetailInPrice = storageTotalDetailInPrice;
    this.storageTotalDetailName = storageTotalDetailName;
    this.storageTotalDetailOutCount = storageTotalDetailOutCount;
    this.storageTotalDetailOutPrice = storageTotalDetailOutPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageTotalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the resulting root carries no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageTotalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the inflated view itself. With
    // attachToParent true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.item_storage_total_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageTotalDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block lets any failed lookup jump straight to the error path below, carrying the
    // offending id in id.
    missingId: {
      id = R.id.storage_total_detail_in_count;
      // findViewById checks rootView and its descendants, so a matching id on the root itself
      // would also satisfy this lookup.
      BrandTextView storageTotalDetailInCount = rootView.findViewById(id);
      if (storageTotalDetailInCount == null) {
        break missingId;
      }

      id = R.id.storage_total_detail_in_price;
      BrandTextView storageTotalDetailInPrice = rootView.findViewById(id);
      if (storageTotalDetailInPrice == null) {
        break missingId;
      }

      id = R.id.storage_total_detail_name;
      BrandTextView storageTotalDetailName = rootView.findViewById(id);
      if (storageTotalDetailName == null) {
        break missingId;
      }

      id = R.id.storage_total_detail_out_count;
      BrandTextView storageTotalDetailOutCount = rootView.findViewById(id);
      if (storageTotalDetailOutCount == null) {
        break missingId;
      }

      id = R.id.storage_total_detail_out_price;
      BrandTextView storageTotalDetailOutPrice = rootView.findViewById(id);
      if (storageTotalDetailOutPrice == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast assumes the root is a LinearLayout and throws
      // ClassCastException otherwise.
      return new ItemStorageTotalDetailBinding((LinearLayout) rootView, storageTotalDetailInCount,
          storageTotalDetailInPrice, storageTotalDetailName, storageTotalDetailOutCount,
          storageTotalDetailOutPrice);
    }
    // Reached only by a break, so id is the first of the five ids with no view. getResourceName
    // yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
