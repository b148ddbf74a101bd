/*
 * Binds the item_goods_list layout, a LinearLayout root with three required BrandTextViews, to a
 * holder with public final fields. The inflate methods create the view tree and pass it to bind.
 * bind looks up code, in-count and name in that order; the first one not found ends the lookups
 * and is reported by resource name in a NullPointerException. getRoot returns the bound root.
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

public final class ItemGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idItemGoodsListCode;

  @NonNull
  public final BrandTextView idItemGoodsListInCount;

  @NonNull
  public final BrandTextView idItemGoodsListName;

  private ItemGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idItemGoodsListCode, @NonNull BrandTextView idItemGoodsListInCount,
      @NonNull BrandTextView idItemGoodsListName) {
    this.rootView = rootView;
    this.idItemGoodsListCode = idItemGoodsListCode;
    this.idItemGoodsListInCount = idItemGoodsListInCount;
    this.idItemGoodsListName = idItemGoodsListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build matching layout parameters without attaching. The
    // separate addView attaches only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id that was not found.
    int id;
    missingId: {
      // Order matters for the error: if code and name are both absent, id still equals
      // R.id.id_item_goods_list_code when the block is left, so only that name is reported.
      id = R.id.id_item_goods_list_code;
      BrandTextView idItemGoodsListCode = rootView.findViewById(id);
      if (idItemGoodsListCode == null) {
        break missingId;
      }

      id = R.id.id_item_goods_list_in_count;
      BrandTextView idItemGoodsListInCount = rootView.findViewById(id);
      if (idItemGoodsListInCount == null) {
        break missingId;
      }

      id = R.id.id_item_goods_list_name;
      BrandTextView idItemGoodsListName = rootView.findViewById(id);
      if (idItemGoodsListName == null) {
        break missingId;
      }

      // All three children were found, but the cast still requires a LinearLayout root; a
      // different root throws ClassCastException here.
      return new ItemGoodsListBinding((LinearLayout) rootView, idItemGoodsListCode,
          idItemGoodsListInCount, idItemGoodsListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
