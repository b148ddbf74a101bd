/*
 * Binds the activity_goods_add layout: an image, four BrandEditText inputs, a BrandButton and an
 * included section exposed through its own IncludeTopBinding. inflate creates the tree and calls
 * bind, which finds each direct view by id and then binds the included view's subtree.
 * Construction happens only when all of these succeed, so each field, including the nested
 * binding, refers to part of the same inflated tree.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;

public final class ActivityGoodsAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idGoodsCodeIv;

  @NonNull
  public final BrandEditText idGoodsCodeTv;

  @NonNull
  public final BrandButton idGoodsDelBtn;

  @NonNull
  public final BrandEditText idGoodsInPriceTv;

  @NonNull
  public final BrandEditText idGoodsNameTv;

  @NonNull
  public final BrandEditText idGoodsOutPriceTv;

  /**
   * Nested binding for the view found under R.id.include. It is built by IncludeTopBinding.bind,
   * so its fields come from that class rather than from this one.
   */
  @NonNull
  public final IncludeTopBinding include;

  private ActivityGoodsAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView idGoodsCodeIv,
      @NonNull BrandEditText idGoodsCodeTv, @NonNull BrandButton idGoodsDelBtn,
      @NonNull BrandEditText idGoodsInPriceTv, @NonNull BrandEditText idGoodsNameTv,
      @NonNull BrandEditText idGoodsOutPriceTv, @NonNull IncludeTopBinding include) {
    this.rootView = rootView;
    this.idGoodsCodeIv = idGoodsCodeIv;
    this.idGoodsCodeTv = idGoodsCodeTv;
    this.idGoodsDelBtn = idGoodsDelBtn;
    this.idGoodsInPriceTv = idGoodsInPriceTv;
    this.idGoodsNameTv = idGoodsNameTv;
    this.idGoodsOutPriceTv = idGoodsOutPriceTv;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is left to addView below. If
    // attachToParent is true with a null parent, addView cannot be called.
    View root = inflater.inflate(R.layout.activity_goods_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsAddBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null ends the block early, and id keeps its value for the
    // error path below.
    missingId: {
      id = R.id.id_goods_code_iv;
      ImageView idGoodsCodeIv = rootView.findViewById(id);
      if (idGoodsCodeIv == null) {
        break missingId;
      }

      id = R.id.id_goods_code_tv;
      BrandEditText idGoodsCodeTv = rootView.findViewById(id);
      if (idGoodsCodeTv == null) {
        break missingId;
      }

      id = R.id.id_goods_del_btn;
      BrandButton idGoodsDelBtn = rootView.findViewById(id);
      if (idGoodsDelBtn == null) {
        break missingId;
      }

      id = R.id.id_goods_in_price_tv;
      BrandEditText idGoodsInPriceTv = rootView.findViewById(id);
      if (idGoodsInPriceTv == null) {
        break missingId;
      }

      id = R.id.id_goods_name_tv;
      BrandEditText idGoodsNameTv = rootView.findViewById(id);
      if (idGoodsNameTv == null) {
        break missingId;
      }

      id = R.id.id_goods_out_price_tv;
      BrandEditText idGoodsOutPriceTv = rootView.findViewById(id);
      if (idGoodsOutPriceTv == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because only its id is checked here; its children are resolved by
      // the call below.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the include id was found. Anything thrown inside IncludeTopBinding.bind
      // propagates out of this method before the outer object is built.
      IncludeTopBinding binding_include = IncludeTopBinding.bind(include);

      // The root is cast to LinearLayout, and the nested binding is stored in the include field.
      return new ActivityGoodsAddBinding((LinearLayout) rootView, idGoodsCodeIv, idGoodsCodeTv,
          idGoodsDelBtn, idGoodsInPriceTv, idGoodsNameTv, idGoodsOutPriceTv, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
