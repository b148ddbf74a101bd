/*
 * Turns the inflater_stat_data_first_storage layout into an object whose public final fields hold
 * its text views and sub-layouts, so callers can use them without their own lookups. Both inflate
 * overloads end in bind, which finds each view by id under the root and passes them all to the
 * private constructor. bind can also be called on a view inflated elsewhere, as when an enclosing
 * layout's binding hands over the included subtree it found. An instance exists only when every
 * lookup succeeded, so none of its fields is null.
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

/**
 * The constructor is private, so every instance comes out of bind, whether bind is called directly
 * or through either inflate overload.
 */
public final class InflaterStatDataFirstStorageBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind casts it to LinearLayout, so a root of any
   * other type throws ClassCastException and no instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView allGoodsTypeTv;

  @NonNull
  public final BrandTextView allInStorageCntTv;

  @NonNull
  public final BrandTextView allOutStorageCntTv;

  @NonNull
  public final LinearLayout allStorageLayout;

  /**
   * Not a child found by id: bind assigns the cast root to it, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout idInflaterStateDataStorageLayout;

  @NonNull
  public final BrandTextView inGoodsTypeTv;

  @NonNull
  public final BrandTextView inStorageCntTv;

  @NonNull
  public final LinearLayout inStorageLayout;

  @NonNull
  public final BrandTextView inStoragePriceTv;

  @NonNull
  public final BrandTextView outGoodsTypeTv;

  @NonNull
  public final BrandTextView outStorageCntTv;

  @NonNull
  public final LinearLayout outStorageLayout;

  @NonNull
  public final BrandTextView outStoragePriceTv;

  @NonNull
  public final BrandTextView outStorageProfitTv;

  @NonNull
  public final BrandTextView storageTitleTv;

  /**
   * Only stores references; every null check has already happened in bind, which is the sole
   * caller.
   */
  private InflaterStatDataFirstStorageBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView allGoodsTypeTv, @NonNull BrandTextView allInStorageCntTv,
      @NonNull BrandTextView allOutStorageCntTv, @NonNull LinearLayout allStorageLayout,
      @NonNull LinearLayout idInflaterStateDataStorageLayout,
      @NonNull BrandTextView inGoodsTypeTv, @NonNull BrandTextView inStorageCntTv,
      @NonNull LinearLayout inStorageLayout, @NonNull BrandTextView inStoragePriceTv,
      @NonNull BrandTextView outGoodsTypeTv, @NonNull BrandTextView outStorageCntTv,
      @NonNull LinearLayout outStorageLayout, @NonNull BrandTextView outStoragePriceTv,
      @NonNull BrandTextView outStorageProfitTv, @NonNull BrandTextView storageTitleTv) {
    this.rootView = rootView;
    this.allGoodsTypeTv = allGoodsTypeTv;
    this.allInStorageCntTv = allInStorageCntTv;
    this.allOutStorageCntTv = allOutStorageCntTv;
    this.allStorageLayout = allStorageLayout;
    this.idInflaterStateDataStorageLayout = idInflaterStateDataStorageLayout;
    this.inGoodsTypeTv = inGoodsTypeTv;
    this.inStorageCntTv = inStorageCntTv;
    this.inStorageLayout = inStorageLayout;
    this.inStoragePriceTv = inStoragePriceTv;
    this.outGoodsTypeTv = outGoodsTypeTv;
    this.outStorageCntTv = outStorageCntTv;
    this.outStorageLayout = outStorageLayout;
    this.outStoragePriceTv = outStoragePriceTv;
    this.outStorageProfitTv = outStorageProfitTv;
    this.storageTitleTv = storageTitleTv;
  }

  /**
   * Returns LinearLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the root gets no parent-built layout
   * params.
   */
  @NonNull
  public static InflaterStatDataFirstStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static InflaterStatDataFirstStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which is what bind
    // needs; the parent only shapes its layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.inflater_stat_data_first_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and its descendants, in the order written here. If every
   * view before in_goods_type_tv is found but that one is absent, the break leaves id set to its
   * id and the NullPointerException message ends with its resource name; the views after it are
   * never looked up.
   */
  @NonNull
  public static InflaterStatDataFirstStorageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The only way out of this block other than a break is the return at its end, so the code
    // after it runs only with id holding a missing view's id.
    missingId: {
      id = R.id.all_goods_type_tv;
      BrandTextView allGoodsTypeTv = rootView.findViewById(id);
      if (allGoodsTypeTv == null) {
        break missingId;
      }

      id = R.id.all_in_storage_cnt_tv;
      BrandTextView allInStorageCntTv = rootView.findViewById(id);
      if (allInStorageCntTv == null) {
        break missingId;
      }

      id = R.id.all_out_storage_cnt_tv;
      BrandTextView allOutStorageCntTv = rootView.findViewById(id);
      if (allOutStorageCntTv == null) {
        break missingId;
      }

      id = R.id.all_storage_layout;
      LinearLayout allStorageLayout = rootView.findViewById(id);
      if (allStorageLayout == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup, so this step cannot hit a missing id; it can
      // only fail the cast.
      LinearLayout idInflaterStateDataStorageLayout = (LinearLayout) rootView;

      id = R.id.in_goods_type_tv;
      BrandTextView inGoodsTypeTv = rootView.findViewById(id);
      if (inGoodsTypeTv == null) {
        break missingId;
      }

      id = R.id.in_storage_cnt_tv;
      BrandTextView inStorageCntTv = rootView.findViewById(id);
      if (inStorageCntTv == null) {
        break missingId;
      }

      id = R.id.in_storage_layout;
      LinearLayout inStorageLayout = rootView.findViewById(id);
      if (inStorageLayout == null) {
        break missingId;
      }

      id = R.id.in_storage_price_tv;
      BrandTextView inStoragePriceTv = rootView.findViewById(id);
      if (inStoragePriceTv == null) {
        break missingId;
      }

      id = R.id.out_goods_type_tv;
      BrandTextView outGoodsTypeTv = rootView.findViewById(id);
      if (outGoodsTypeTv == null) {
        break missingId;
      }

      id = R.id.out_storage_cnt_tv;
      BrandTextView outStorageCntTv = rootView.findViewById(id);
      if (outStorageCntTv == null) {
        break missingId;
      }

      id = R.id.out_storage_layout;
      LinearLayout outStorageLayout = rootView.findViewById(id);
      if (outStorageLayout == null) {
        break missingId;
      }

      id = R.id.out_storage_price_tv;
      BrandTextView outStoragePriceTv = rootView.findViewById(id);
      if (outStoragePriceTv == null) {
        break missingId;
      }

      id = R.id.out_storage_profit_tv;
      BrandTextView outStorageProfitTv = rootView.findViewById(id);
      if (outStorageProfitTv == null) {
        break missingId;
      }

      id = R.id.storage_title_tv;
      BrandTextView storageTitleTv = rootView.findViewById(id);
      if (storageTitleTv == null) {
        break missingId;
      }

      return new InflaterStatDataFirstStorageBinding((LinearLayout) rootView, allGoodsTypeTv,
          allInStorageCntTv, allOutStorageCntTv, allStorageLayout,
          idInflaterStateDataStorageLayout, inGoodsTypeTv, inStorageCntTv, inStorageLayout,
          inStoragePriceTv, outGoodsTypeTv, outStorageCntTv, outStorageLayout, outStoragePriceTv,
          outStorageProfitTv, storageTitleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
