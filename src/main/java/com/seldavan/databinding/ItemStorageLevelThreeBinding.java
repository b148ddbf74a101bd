/*
 * Wraps the item_storage_level_three layout, whose root holds nine required children. bind looks
 * each one up by id in a fixed order, breaks out at the first one absent, and turns that id into a
 * resource name for the NullPointerException message. inflate builds the tree, optionally adds it
 * to a parent, and always binds the result. Only a complete set of views reaches the private
 * constructor, which stores them as public final fields. The root has to be a LinearLayout,
 * because bind casts it and getRoot is typed that way.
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

public final class ItemStorageLevelThreeBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View, so any view under storage_level_three_anchor is accepted; the other eight children
   * are cast and fail with ClassCastException on a mismatched type.
   */
  @NonNull
  public final View storageLevelThreeAnchor;

  @NonNull
  public final BrandTextView storageLevelThreeCnt;

  @NonNull
  public final BrandTextView storageLevelThreeGoodsOrOperator;

  @NonNull
  public final BrandTextView storageLevelThreeProfit;

  @NonNull
  public final LinearLayout storageLevelThreeProfitLayout;

  @NonNull
  public final BrandTextView storageLevelThreeStorageType;

  @NonNull
  public final BrandTextView storageLevelThreeTime;

  @NonNull
  public final BrandTextView storageLevelThreeTotalCnt;

  @NonNull
  public final BrandTextView storageLevelThreeUnitPrice;

  /**
   * Private, so bind is the only caller, and it has null-checked every argument before this point.
   */
  private ItemStorageLevelThreeBinding(@NonNull LinearLayout rootView,
      @NonNull View storageLevelThreeAnchor, @NonNull BrandTextView storageLevelThreeCnt,
      @NonNull BrandTextView storageLevelThreeGoodsOrOperator,
      @NonNull BrandTextView storageLevelThreeProfit,
      @NonNull LinearLayout storageLevelThreeProfitLayout,
      @NonNull BrandTextView storageLevelThreeStorageType,
      @NonNull BrandTextView storageLevelThreeTime,
      @NonNull BrandTextView storageLevelThreeTotalCnt,
      @NonNull BrandTextView storageLevelThreeUnitPrice) {
    this.rootView = rootView;
    this.storageLevelThreeAnchor = storageLevelThreeAnchor;
    this.storageLevelThreeCnt = storageLevelThreeCnt;
    this.storageLevelThreeGoodsOrOperator = storageLevelThreeGoodsOrOperator;
    this.storageLevelThreeProfit = storageLevelThreeProfit;
    this.storageLevelThreeProfitLayout = storageLevelThreeProfitLayout;
    this.storageLevelThreeStorageType = storageLevelThreeStorageType;
    this.storageLevelThreeTime = storageLevelThreeTime;
    this.storageLevelThreeTotalCnt = storageLevelThreeTotalCnt;
    this.storageLevelThreeUnitPrice = storageLevelThreeUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageLevelThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_width and layout_height are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageLevelThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false no matter what the caller passed; the parent only shapes the root's
    // layout params, and attaching happens in the addView step below.
    View root = inflater.inflate(R.layout.item_storage_level_three, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding on the new root, not the parent, even when attached.
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants, so ids that other layouts also use still
   * resolve to this layout's own views.
   */
  @NonNull
  public static ItemStorageLevelThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.storage_level_three_anchor;
      // No cast, so only absence can fail this lookup.
      View storageLevelThreeAnchor = rootView.findViewById(id);
      if (storageLevelThreeAnchor == null) {
        break missingId;
      }

      id = R.id.storage_level_three_cnt;
      BrandTextView storageLevelThreeCnt = (BrandTextView) rootView.findViewById(id);
      if (storageLevelThreeCnt == null) {
        break missingId;
      }

      id = R.id.storage_level_three_goods_or_operator;
      BrandTextView storageLevelThreeGoodsOrOperator = (BrandTextView) rootView.findViewById(id);
      if (storageLevelThreeGoodsOrOperator == null) {
        break missingId;
      }

      id = R.id.storage_level_three_profit;
      BrandTextView storageLevelThreeProfit = (BrandTextView) rootView.findViewById(id);
      if (storageLevelThreeProfit == null) {
        break missingId;
      }

      // The one LinearLayout child; a view of another class under this id throws
      // ClassCastException here.
      id = R.id.storage_level_three_profit_layout;
      LinearLayout storageLevelThreeProfitLayout = (LinearLayout) rootView.findViewById(id);
      if (storageLevelThreeProfitLayout == null) {
        break missingId;
      }

      id = R.id.storage_level_three_storage_type;
      BrandTextView storageLevelThreeStorageType = (BrandTextView) rootView.findViewById(id);
      if (storageLevelThreeStorageType == null) {
        break missingId;
      }

      id = R.id.storage_level_three_time;
      BrandTextView storageLevelThreeTime = (BrandTextView) rootView.findViewById(id);
      if (storageLevelThreeTime == null) {
        break missingId;
      }

      id = R.id.storage_level_three_total_cnt;
      BrandTextView storageLevelThreeTotalCnt = (BrandTextView) rootView.findViewById(id);
      if (storageLevelThreeTotalCnt == null) {
        break missingId;
      }

      id = R.id.storage_level_three_unit_price;
      BrandTextView storageLevelThreeUnitPrice = (BrandTextView) rootView.findViewById(id);
      if (storageLevelThreeUnitPrice == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout fails only after all nine
      // children are found.
      return new ItemStorageLevelThreeBinding((LinearLayout) rootView, storageLevelThreeAnchor,
          storageLevelThreeCnt, storageLevelThreeGoodsOrOperator, storageLevelThreeProfit,
          storageLevelThreeProfitLayout, storageLevelThreeStorageType, storageLevelThreeTime,
          storageLevelThreeTotalCnt, storageLevelThreeUnitPrice);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, if
    // storage_level_three_profit is absent, the message names storage_level_three_profit even when
    // later ids are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
