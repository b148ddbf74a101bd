/*
 * Gives typed access to the views of the list_item_custom_sales_search_new layout, keeping each in
 * a final field: four BrandTextView views, one CircleTextView and two ImageView views. The inflate
 * overloads inflate that layout and pass the result to bind, and bind can also be called on a tree
 * inflated elsewhere. bind checks the seven ids one by one and builds the object only when all are
 * found. Otherwise it throws with the name of the first missing one.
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

public final class ListItemCustomSalesSearchNewBinding implements ViewBinding {
  /**
   * Exposed by getRoot; it must be a LinearLayout, as bind casts the root to that type before
   * constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCustomIdTextview;

  @NonNull
  public final BrandTextView idCustomSalesCustomnameTextview;

  @NonNull
  public final CircleTextView idCustomSalesFirstnameTextview;

  @NonNull
  public final BrandTextView idCustomSalesMobileTextview;

  @NonNull
  public final BrandTextView idFamilyNameTv;

  @NonNull
  public final ImageView idSimpleImageview;

  @NonNull
  public final ImageView idVipIv;

  /**
   * Reachable only from bind, which rejects any null view first, so these final fields are
   * non-null for the object's lifetime.
   */
  private ListItemCustomSalesSearchNewBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCustomIdTextview,
      @NonNull BrandTextView idCustomSalesCustomnameTextview,
      @NonNull CircleTextView idCustomSalesFirstnameTextview,
      @NonNull BrandTextView idCustomSalesMobileTextview, @NonNull BrandTextView idFamilyNameTv,
      @NonNull ImageView idSimpleImageview, @NonNull ImageView idVipIv) {
    this.rootView = rootView;
    this.idCustomIdTextview = idCustomIdTextview;
    this.idCustomSalesCustomnameTextview = idCustomSalesCustomnameTextview;
    this.idCustomSalesFirstnameTextview = idCustomSalesFirstnameTextview;
    this.idCustomSalesMobileTextview = idCustomSalesMobileTextview;
    this.idFamilyNameTv = idFamilyNameTv;
    this.idSimpleImageview = idSimpleImageview;
    this.idVipIv = idVipIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment; the caller places getRoot() in a hierarchy
   * itself.
   */
  @NonNull
  public static ListItemCustomSalesSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomSalesSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of attachToParent, since an attaching inflate returns parent
    // rather than the layout's top view that bind needs.
    View root = inflater.inflate(R.layout.list_item_custom_sales_search_new, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomSalesSearchNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // On the first null result, break leaves the block with id set to that lookup; e.g. if
    // id_custom_id_textview is absent, the very first id is reported and no later lookup runs.
    missingId: {
      id = R.id.id_custom_id_textview;
      BrandTextView idCustomIdTextview = rootView.findViewById(id);
      if (idCustomIdTextview == null) {
        break missingId;
      }

      id = R.id.id_custom_sales_customname_textview;
      BrandTextView idCustomSalesCustomnameTextview = rootView.findViewById(id);
      if (idCustomSalesCustomnameTextview == null) {
        break missingId;
      }

      id = R.id.id_custom_sales_firstname_textview;
      CircleTextView idCustomSalesFirstnameTextview = rootView.findViewById(id);
      if (idCustomSalesFirstnameTextview == null) {
        break missingId;
      }

      id = R.id.id_custom_sales_mobile_textview;
      BrandTextView idCustomSalesMobileTextview = rootView.findViewById(id);
      if (idCustomSalesMobileTextview == null) {
        break missingId;
      }

      id = R.id.id_family_name_tv;
      BrandTextView idFamilyNameTv = rootView.findViewById(id);
      if (idFamilyNameTv == null) {
        break missingId;
      }

      id = R.id.id_simple_imageview;
      ImageView idSimpleImageview = rootView.findViewById(id);
      if (idSimpleImageview == null) {
        break missingId;
      }

      id = R.id.id_vip_iv;
      ImageView idVipIv = rootView.findViewById(id);
      if (idVipIv == null) {
        break missingId;
      }

      return new ListItemCustomSalesSearchNewBinding((LinearLayout) rootView, idCustomIdTextview,
          idCustomSalesCustomnameTextview, idCustomSalesFirstnameTextview,
          idCustomSalesMobileTextview, idFamilyNameTv, idSimpleImageview, idVipIv);
    }
    // Builds a readable package:type/entry name from the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
