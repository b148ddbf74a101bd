/*
 * Binds the item_gather_list_markets_layout layout: a RelativeLayout root holding a BrandTextView
 * and an ImageView. Each inflate variant inflates the layout and calls bind. bind fetches both
 * children by id and fails fast with the first missing id's name; otherwise it wraps them in the
 * holder that getRoot and the public fields expose.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemGatherListMarketsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrandTextView idGatherListMarketsName;

  /**
   * Typed as ImageView, so the view under this id must be an ImageView or a subclass; any other
   * class fails with ClassCastException during bind.
   */
  @NonNull
  public final ImageView idGatherListMarketsSelector;

  private ItemGatherListMarketsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BrandTextView idGatherListMarketsName,
      @NonNull ImageView idGatherListMarketsSelector) {
    this.rootView = rootView;
    this.idGatherListMarketsName = idGatherListMarketsName;
    this.idGatherListMarketsSelector = idGatherListMarketsSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatherListMarketsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatherListMarketsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still shapes the
    // root's layout parameters. Attachment, if asked for, happens once through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gather_list_markets_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatherListMarketsLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id that was not found.
    int id;
    missingId: {
      id = R.id.id_gather_list_markets_name;
      BrandTextView idGatherListMarketsName = rootView.findViewById(id);
      if (idGatherListMarketsName == null) {
        break missingId;
      }

      // Only reached after the name view was found, so when both children are absent the message
      // names id_gather_list_markets_name, not this one.
      id = R.id.id_gather_list_markets_selector;
      ImageView idGatherListMarketsSelector = rootView.findViewById(id);
      if (idGatherListMarketsSelector == null) {
        break missingId;
      }

      return new ItemGatherListMarketsLayoutBinding((RelativeLayout) rootView,
          idGatherListMarketsName, idGatherListMarketsSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
