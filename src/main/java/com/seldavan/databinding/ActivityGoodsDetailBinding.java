/*
 * Gives typed access to the activity_goods_detail layout: a LinearLayout root, eight BrandTextView
 * labels, two ImageView icons and a nested LinearLayout. Callers obtain an instance from inflate,
 * which builds the view tree and passes it on, or from bind, when the tree already exists. bind
 * looks up all eleven children and calls the private constructor only when none is missing. The
 * public final fields are therefore non-null for the life of the object and always point into the
 * one tree whose root getRoot returns.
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

public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView goodsDetailCodeTv;

  @NonNull
  public final BrandTextView goodsDetailDefaultInPriceTv;

  @NonNull
  public final BrandTextView goodsDetailDefaultOutPriceTv;

  @NonNull
  public final ImageView goodsDetailEditIv;

  @NonNull
  public final BrandTextView goodsDetailInCount;

  @NonNull
  public final BrandTextView goodsDetailNameTv;

  @NonNull
  public final BrandTextView goodsDetailOutCount;

  @NonNull
  public final ImageView goodsDetailStorageRecordIv;

  /**
   * A container that is looked up by its own id. Its children goods_detail_storage_record_iv and
   * goods_detail_storage_record_tv are bound separately, because findViewById searches every level
   * below rootView.
   */
  @NonNull
  public final LinearLayout goodsDetailStorageRecordLayout;

  @NonNull
  public final BrandTextView goodsDetailStorageRecordTv;

  @NonNull
  public final BrandTextView goodsDetailTotalCount;

  private ActivityGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView goodsDetailCodeTv, @NonNull BrandTextView goodsDetailDefaultInPriceTv,
      @NonNull BrandTextView goodsDetailDefaultOutPriceTv, @NonNull ImageView goodsDetailEditIv,
      @NonNull BrandTextView goodsDetailInCount, @NonNull BrandTextView goodsDetailNameTv,
      @NonNull BrandTextView goodsDetailOutCount, @NonNull ImageView goodsDetailStorageRecordIv,
      @NonNull LinearLayout goodsDetailStorageRecordLayout,
      @NonNull BrandTextView goodsDetailStorageRecordTv,
      @NonNull BrandTextView goodsDetailTotalCount) {
    this.rootView = rootView;
    this.goodsDetailCodeTv = goodsDetailCodeTv;
    this.goodsDetailDefaultInPriceTv = goodsDetailDefaultInPriceTv;
    this.goodsDetailDefaultOutPriceTv = goodsDetailDefaultOutPriceTv;
    this.goodsDetailEditIv = goodsDetailEditIv;
    this.goodsDetailInCount = goodsDetailInCount;
    this.goodsDetailNameTv = goodsDetailNameTv;
    this.goodsDetailOutCount = goodsDetailOutCount;
    this.goodsDetailStorageRecordIv = goodsDetailStorageRecordIv;
    this.goodsDetailStorageRecordLayout = goodsDetailStorageRecordLayout;
    this.goodsDetailStorageRecordTv = goodsDetailStorageRecordTv;
    this.goodsDetailTotalCount = goodsDetailTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is acted on below rather than passed to the inflater, so the method always
    // gets the layout's own root to bind. The flag only takes effect together with a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    // The eleven ids are checked in a fixed order, from goods_detail_code_tv through
    // goods_detail_total_count. When several are missing, the earliest in that order wins. For
    // example, with goods_detail_in_count and goods_detail_total_count both absent, the fifth
    // check breaks first, and the message names goods_detail_in_count.
    missingId: {
      id = R.id.goods_detail_code_tv;
      BrandTextView goodsDetailCodeTv = rootView.findViewById(id);
      if (goodsDetailCodeTv == null) {
        break missingId;
      }

      id = R.id.goods_detail_default_in_price_tv;
      BrandTextView goodsDetailDefaultInPriceTv = rootView.findViewById(id);
      if (goodsDetailDefaultInPriceTv == null) {
        break missingId;
      }

      id = R.id.goods_detail_default_out_price_tv;
      BrandTextView goodsDetailDefaultOutPriceTv = rootView.findViewById(id);
      if (goodsDetailDefaultOutPriceTv == null) {
        break missingId;
      }

      id = R.id.goods_detail_edit_iv;
      ImageView goodsDetailEditIv = rootView.findViewById(id);
      if (goodsDetailEditIv == null) {
        break missingId;
      }

      id = R.id.goods_detail_in_count;
      BrandTextView goodsDetailInCount = rootView.findViewById(id);
      if (goodsDetailInCount == null) {
        break missingId;
      }

      id = R.id.goods_detail_name_tv;
      BrandTextView goodsDetailNameTv = rootView.findViewById(id);
      if (goodsDetailNameTv == null) {
        break missingId;
      }

      id = R.id.goods_detail_out_count;
      BrandTextView goodsDetailOutCount = rootView.findViewById(id);
      if (goodsDetailOutCount == null) {
        break missingId;
      }

      id = R.id.goods_detail_storage_record_iv;
      ImageView goodsDetailStorageRecordIv = rootView.findViewById(id);
      if (goodsDetailStorageRecordIv == null) {
        break missingId;
      }

      id = R.id.goods_detail_storage_record_layout;
      // Expected to be a LinearLayout. The assignment casts whatever view carries this id, so a
      // view of another type fails here with a ClassCastException rather than being reported as
      // missing.
      LinearLayout goodsDetailStorageRecordLayout = rootView.findViewById(id);
      if (goodsDetailStorageRecordLayout == null) {
        break missingId;
      }

      id = R.id.goods_detail_storage_record_tv;
      BrandTextView goodsDetailStorageRecordTv = rootView.findViewById(id);
      if (goodsDetailStorageRecordTv == null) {
        break missingId;
      }

      id = R.id.goods_detail_total_count;
      BrandTextView goodsDetailTotalCount = rootView.findViewById(id);
      if (goodsDetailTotalCount == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root itself must be a LinearLayout for
      // the cast to succeed.
      return new ActivityGoodsDetailBinding((LinearLayout) rootView, goodsDetailCodeTv,
          goodsDetailDefaultInPriceTv, goodsDetailDefaultOutPriceTv, goodsDetailEditIv,
          goodsDetailInCount, goodsDetailNameTv, goodsDetailOutCount, goodsDetailStorageRecordIv,
          goodsDetailStorageRecordLayout, goodsDetailStorageRecordTv, goodsDetailTotalCount);
    }
    // id still holds the value assigned just before the failing check, so the reported name
    // matches the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
