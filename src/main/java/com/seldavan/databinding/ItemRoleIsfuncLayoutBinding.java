/*
 * Wraps the item_role_isfunc_layout view tree so callers reach its image and text children through
 * typed fields instead of repeated lookups. Both inflate overloads lead into bind. bind resolves
 * each child by ID and throws if one is absent; otherwise it builds the instance through the
 * private constructor. The root LinearLayout doubles as idAllLayout, so that field and getRoot
 * return the same view.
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

public final class ItemRoleIsfuncLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout idAllLayout;

  @NonNull
  public final ImageView idItemSelectIvAll;

  @NonNull
  public final BrandTextView idItemSelectTextAll;

  private ItemRoleIsfuncLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idAllLayout, @NonNull ImageView idItemSelectIvAll,
      @NonNull BrandTextView idItemSelectTextAll) {
    this.rootView = rootView;
    this.idAllLayout = idAllLayout;
    this.idItemSelectIvAll = idItemSelectIvAll;
    this.idItemSelectTextAll = idItemSelectTextAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleIsfuncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleIsfuncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_role_isfunc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleIsfuncLayoutBinding bind(@NonNull View rootView) {
    LinearLayout idAllLayout = (LinearLayout) rootView;

    int id;
    // The label lets any failed lookup jump past the return, and id still holds the ID that
    // failed, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.id_item_select_iv_all;
      ImageView idItemSelectIvAll = rootView.findViewById(id);
      if (idItemSelectIvAll == null) {
        break missingId;
      }

      id = R.id.id_item_select_text_all;
      BrandTextView idItemSelectTextAll = rootView.findViewById(id);
      if (idItemSelectTextAll == null) {
        break missingId;
      }

      return new ItemRoleIsfuncLayoutBinding((LinearLayout) rootView, idAllLayout,
          idItemSelectIvAll, idItemSelectTextAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
