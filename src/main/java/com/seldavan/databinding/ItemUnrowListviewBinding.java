/*
 * Binds an inflated item_unrow_listview tree to an object that keeps the LinearLayout root and
 * eight descendant views: six BrandTextView, one CircleTextView and two ImageView. The path is
 * inflate, then bind, then the private constructor, with bind also callable directly on an
 * existing tree. bind either resolves every field or throws, so the public fields are non-null on
 * any instance a caller can hold. The object is immutable after construction and shares no state
 * between instances.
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
import com.seldavan.util.component.textview.CircleTextView;

public final class ItemUnrowListviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it, so it is the very view bind was called with.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCustomSalesChildnameTextview;

  @NonNull
  public final BrandTextView idCustomSalesChildnicknameTextview;

  @NonNull
  public final CircleTextView idCustomSalesFirstnameTextview;

  @NonNull
  public final BrandTextView idCustomSalesMobileTextview;

  @NonNull
  public final BrandTextView idCustomTimeTextview;

  @NonNull
  public final ImageView idCustomVipIv;

  @NonNull
  public final BrandTextView idCustomerName;

  @NonNull
  public final ImageView idSimpleImageview;

  /**
   * Only bind calls this, passing views it has already null-checked one by one.
   */
  private ItemUnrowListviewBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCustomSalesChildnameTextview,
      @NonNull BrandTextView idCustomSalesChildnicknameTextview,
      @NonNull CircleTextView idCustomSalesFirstnameTextview,
      @NonNull BrandTextView idCustomSalesMobileTextview,
      @NonNull BrandTextView idCustomTimeTextview, @NonNull ImageView idCustomVipIv,
      @NonNull BrandTextView idCustomerName, @NonNull ImageView idSimpleImageview) {
    this.rootView = rootView;
    this.idCustomSalesChildnameTextview = idCustomSalesChildnameTextview;
    this.idCustomSalesChildnicknameTextview = idCustomSalesChildnicknameTextview;
    this.idCustomSalesFirstnameTextview = idCustomSalesFirstnameTextview;
    this.idCustomSalesMobileTextview = idCustomSalesMobileTextview;
    this.idCustomTimeTextview = idCustomTimeTextview;
    this.idCustomVipIv = idCustomVipIv;
    this.idCustomerName = idCustomerName;
    this.idSimpleImageview = idSimpleImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnrowListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's XML layout attributes have no
    // container to be read against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnrowListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the root as the returned
    // view. Letting the inflater attach would make it return the parent instead.
    View root = inflater.inflate(R.layout.item_unrow_listview, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnrowListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns any null lookup into a jump straight to the throw, skipping the
    // return. The assignment to id before each findViewById is what lets the error name the
    // failing view. For instance, if id_custom_vip_iv is absent, five lookups succeed, id is left
    // at R.id.id_custom_vip_iv, and the last two lookups never run.
    missingId: {
      id = R.id.id_custom_sales_childname_textview;
      BrandTextView idCustomSalesChildnameTextview = rootView.findViewById(id);
      if (idCustomSalesChildnameTextview == null) {
        break missingId;
      }

      id = R.id.id_custom_sales_childnickname_textview;
      BrandTextView idCustomSalesChildnicknameTextview = rootView.findViewById(id);
      if (idCustomSalesChildnicknameTextview == null) {
        break missingId;
      }

      id = R.id.id_custom_sales_firstname_textview;
      // The declared type fixes the class findViewById must return here. A plain TextView under
      // this ID would throw ClassCastException rather than take the null path.
      CircleTextView idCustomSalesFirstnameTextview = rootView.findViewById(id);
      if (idCustomSalesFirstnameTextview == null) {
        break missingId;
      }

      id = R.id.id_custom_sales_mobile_textview;
      BrandTextView idCustomSalesMobileTextview = rootView.findViewById(id);
      if (idCustomSalesMobileTextview == null) {
        break missingId;
      }

      id = R.id.id_custom_time_textview;
      BrandTextView idCustomTimeTextview = rootView.findViewById(id);
      if (idCustomTimeTextview == null) {
        break missingId;
      }

      id = R.id.id_custom_vip_iv;
      ImageView idCustomVipIv = rootView.findViewById(id);
      if (idCustomVipIv == null) {
        break missingId;
      }

      id = R.id.id_customer_name;
      BrandTextView idCustomerName = rootView.findViewById(id);
      if (idCustomerName == null) {
        break missingId;
      }

      id = R.id.id_simple_imageview;
      ImageView idSimpleImageview = rootView.findViewById(id);
      if (idSimpleImageview == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root class
      // throws ClassCastException here.
      return new ItemUnrowListviewBinding((LinearLayout) rootView, idCustomSalesChildnameTextview,
          idCustomSalesChildnicknameTextview, idCustomSalesFirstnameTextview,
          idCustomSalesMobileTextview, idCustomTimeTextview, idCustomVipIv, idCustomerName,
          idSimpleImageview);
    }
    // getResourceName gives the full package:type/entry form of the ID left in id, and the message
    // appends it after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
