/*
 * Wraps the item_gather_edit_markets_layout layout: a LinearLayout root with one required
 * BrandTextView. Both inflate methods funnel into bind, which does the single id lookup. bind
 * either builds the holder or throws a NullPointerException naming the missing id, and getRoot
 * hands back the root it was given.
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

public final class ItemGatherEditMarketsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idGatherEditMarketsName;

  private ItemGatherEditMarketsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idGatherEditMarketsName) {
    this.rootView = rootView;
    this.idGatherEditMarketsName = idGatherEditMarketsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatherEditMarketsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatherEditMarketsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only lends layout parameters. A true
    // attachToParent with a null parent makes the following addView throw.
    View root = inflater.inflate(R.layout.item_gather_edit_markets_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatherEditMarketsLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id that was not found.
    int id;
    missingId: {
      id = R.id.id_gather_edit_markets_name;
      BrandTextView idGatherEditMarketsName = rootView.findViewById(id);
      if (idGatherEditMarketsName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; binding a view of another class throws
      // ClassCastException here, not the missing-id exception.
      return new ItemGatherEditMarketsLayoutBinding((LinearLayout) rootView,
          idGatherEditMarketsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
