/*
 * Gives typed access to R.layout.item_follow_tip_count, by inflating that layout or by binding an
 * existing tree, which may be a part nested in a larger layout. It binds only one child view,
 * id_follow_count_tv, and exposes the root LinearLayout a second time as idTipLayout. A tree that
 * lacks that child makes bind throw a NullPointerException naming it.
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

public final class ItemFollowTipCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idFollowCountTv;

  /**
   * The same object as the root, set from rootView in bind, so it needs no id lookup and cannot be
   * missing.
   */
  @NonNull
  public final LinearLayout idTipLayout;

  private ItemFollowTipCountBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idFollowCountTv, @NonNull LinearLayout idTipLayout) {
    this.rootView = rootView;
    this.idFollowCountTv = idFollowCountTv;
    this.idTipLayout = idTipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowTipCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowTipCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_follow_tip_count, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowTipCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_follow_count_tv;
      BrandTextView idFollowCountTv = rootView.findViewById(id);
      if (idFollowCountTv == null) {
        break missingId;
      }

      // The root is the tip layout itself; if the root is not a LinearLayout this cast throws
      // ClassCastException.
      LinearLayout idTipLayout = (LinearLayout) rootView;

      return new ItemFollowTipCountBinding((LinearLayout) rootView, idFollowCountTv, idTipLayout);
    }
    // Only reachable when id_follow_count_tv was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
