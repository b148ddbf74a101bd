/*
 * Binds the item_product layout, keeping two ImageViews, two LinearLayouts and five BrandTextViews
 * from under its LinearLayout root in final public fields. inflate creates the tree from the
 * resource and forwards it to bind, and bind may also wrap a view produced by other means. bind
 * looks up the nine children in order and constructs the binding only when all exist. Otherwise it
 * throws a NullPointerException naming the first absent ID.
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

public final class ItemProductBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the very view passed to bind, after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idArrowIv;

  @NonNull
  public final LinearLayout idArrowLayout;

  @NonNull
  public final BrandTextView idClassFreeProduct;

  @NonNull
  public final BrandTextView idClassNameProduct;

  @NonNull
  public final BrandTextView idClassPriceProduct;

  @NonNull
  public final BrandTextView idClassTimeProduct;

  @NonNull
  public final BrandTextView idFitClassText;

  @NonNull
  public final LinearLayout idToProductDetail;

  @NonNull
  public final ImageView idTopRightTipIv;

  private ItemProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView idArrowIv,
      @NonNull LinearLayout idArrowLayout, @NonNull BrandTextView idClassFreeProduct,
      @NonNull BrandTextView idClassNameProduct, @NonNull BrandTextView idClassPriceProduct,
      @NonNull BrandTextView idClassTimeProduct, @NonNull BrandTextView idFitClassText,
      @NonNull LinearLayout idToProductDetail, @NonNull ImageView idTopRightTipIv) {
    this.rootView = rootView;
    this.idArrowIv = idArrowIv;
    this.idArrowLayout = idArrowLayout;
    this.idClassFreeProduct = idClassFreeProduct;
    this.idClassNameProduct = idClassNameProduct;
    this.idClassPriceProduct = idClassPriceProduct;
    this.idClassTimeProduct = idClassTimeProduct;
    this.idFitClassText = idFitClassText;
    this.idToProductDetail = idToProductDetail;
    this.idTopRightTipIv = idTopRightTipIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can generate layout parameters; attaching is
    // left to the explicit addView, so it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it names the view that was not found;
    // because the checks run in this order, only the first of several missing views is reported.
    missingId: {
      id = R.id.id_arrow_iv;
      ImageView idArrowIv = rootView.findViewById(id);
      if (idArrowIv == null) {
        break missingId;
      }

      id = R.id.id_arrow_layout;
      LinearLayout idArrowLayout = rootView.findViewById(id);
      if (idArrowLayout == null) {
        break missingId;
      }

      id = R.id.id_class_free_product;
      BrandTextView idClassFreeProduct = rootView.findViewById(id);
      if (idClassFreeProduct == null) {
        break missingId;
      }

      id = R.id.id_class_name_product;
      BrandTextView idClassNameProduct = rootView.findViewById(id);
      if (idClassNameProduct == null) {
        break missingId;
      }

      id = R.id.id_class_price_product;
      BrandTextView idClassPriceProduct = rootView.findViewById(id);
      if (idClassPriceProduct == null) {
        break missingId;
      }

      id = R.id.id_class_time_product;
      BrandTextView idClassTimeProduct = rootView.findViewById(id);
      if (idClassTimeProduct == null) {
        break missingId;
      }

      id = R.id.id_fit_class_text;
      BrandTextView idFitClassText = rootView.findViewById(id);
      if (idFitClassText == null) {
        break missingId;
      }

      id = R.id.id_to_product_detail;
      LinearLayout idToProductDetail = rootView.findViewById(id);
      if (idToProductDetail == null) {
        break missingId;
      }

      id = R.id.id_top_right_tip_iv;
      ImageView idTopRightTipIv = rootView.findViewById(id);
      if (idTopRightTipIv == null) {
        break missingId;
      }

      // All nine references are non-null at this point; the cast on rootView throws
      // ClassCastException if the root is some other view type.
      return new ItemProductBinding((LinearLayout) rootView, idArrowIv, idArrowLayout,
          idClassFreeProduct, idClassNameProduct, idClassPriceProduct, idClassTimeProduct,
          idFitClassText, idToProductDetail, idTopRightTipIv);
    }
    // For example, if id_arrow_iv and id_arrow_layout are found but id_class_free_product is not,
    // the exception message ends with the resource name of id_class_free_product.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
