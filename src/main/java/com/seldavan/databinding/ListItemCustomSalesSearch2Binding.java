/*
 * Gives typed access to the views of the list_item_custom_sales_search_2 layout, keeping each in a
 * final field: four BrandTextView views, one CircleTextView and two ImageView views. bind resolves
 * all seven ids under a given root and builds the object only when each is present. The inflate
 * overloads inflate the layout first and then call bind, so every path ends there. Once built, the
 * object only holds these references.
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

public final class ListItemCustomSalesSearch2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to LinearLayout, so a tree whose top view
   * has another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idBrithdayTextview;

  @NonNull
  public final CircleTextView idCustomSalesFirstnameTextview;

  @NonNull
  public final BrandTextView idCustomSalesMobileTextview;

  @NonNull
  public final BrandTextView idCustomnameTextview;

  @NonNull
  public final ImageView idSimpleImageview;

  @NonNull
  public final BrandTextView idStudentTextview;

  @NonNull
  public final ImageView idUserSearchVipIv;

  /**
   * Only bind calls this, after a null check on each view, so all seven public fields are non-null
   * from the start.
   */
  private ListItemCustomSalesSearch2Binding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idBrithdayTextview,
      @NonNull CircleTextView idCustomSalesFirstnameTextview,
      @NonNull BrandTextView idCustomSalesMobileTextview,
      @NonNull BrandTextView idCustomnameTextview, @NonNull ImageView idSimpleImageview,
      @NonNull BrandTextView idStudentTextview, @NonNull ImageView idUserSearchVipIv) {
    this.rootView = rootView;
    this.idBrithdayTextview = idBrithdayTextview;
    this.idCustomSalesFirstnameTextview = idCustomSalesFirstnameTextview;
    this.idCustomSalesMobileTextview = idCustomSalesMobileTextview;
    this.idCustomnameTextview = idCustomnameTextview;
    this.idSimpleImageview = idSimpleImageview;
    this.idStudentTextview = idStudentTextview;
    this.idUserSearchVipIv = idUserSearchVipIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, leaving the caller to place getRoot() in a hierarchy.
   */
  @NonNull
  public static ListItemCustomSalesSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomSalesSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call, since with attachment it would return parent
    // instead of the layout's top view that bind must receive; parent serves only for layout
    // params here.
    View root = inflater.inflate(R.layout.list_item_custom_sales_search_2, parent, false);
    // parent must be non-null when attachToParent is true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomSalesSearch2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups happen in field order, and each break lands after the block with id naming the
    // failed lookup; if the first three resolve but id_customname_textview does not, that is the
    // id reported.
    missingId: {
      id = R.id.id_brithday_textview;
      BrandTextView idBrithdayTextview = rootView.findViewById(id);
      if (idBrithdayTextview == null) {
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

      id = R.id.id_customname_textview;
      BrandTextView idCustomnameTextview = rootView.findViewById(id);
      if (idCustomnameTextview == null) {
        break missingId;
      }

      id = R.id.id_simple_imageview;
      ImageView idSimpleImageview = rootView.findViewById(id);
      if (idSimpleImageview == null) {
        break missingId;
      }

      id = R.id.id_student_textview;
      BrandTextView idStudentTextview = rootView.findViewById(id);
      if (idStudentTextview == null) {
        break missingId;
      }

      id = R.id.id_user_search_vip_iv;
      ImageView idUserSearchVipIv = rootView.findViewById(id);
      if (idUserSearchVipIv == null) {
        break missingId;
      }

      // Reached only after all seven lookups found their view, so the constructor never receives
      // null.
      return new ListItemCustomSalesSearch2Binding((LinearLayout) rootView, idBrithdayTextview,
          idCustomSalesFirstnameTextview, idCustomSalesMobileTextview, idCustomnameTextview,
          idSimpleImageview, idStudentTextview, idUserSearchVipIv);
    }
    // getResourceName turns the integer id into its package:type/entry name, here ending in
    // id/id_customname_textview, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
