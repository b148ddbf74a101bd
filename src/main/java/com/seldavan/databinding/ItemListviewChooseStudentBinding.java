/*
 * Binds the item_listview_choose_student layout: inflate builds the view tree and hands it to
 * bind, which can also be called on a view inflated elsewhere. bind resolves seven child views in
 * a fixed order: five text views, one of them a CircleTextView, and two ImageViews. The first
 * lookup that returns null ends the search and leads to a NullPointerException naming that ID.
 * When all seven are found, the root is cast to LinearLayout and stored with them in final fields.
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

public final class ItemListviewChooseStudentBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; this is the view to add to a list row or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCustomIdTextview;

  @NonNull
  public final BrandTextView idCustomIsSignTextview;

  @NonNull
  public final BrandTextView idCustomSalesCustomnameTextview;

  /**
   * Typed CircleTextView, unlike its BrandTextView siblings, so the layout must hold that class
   * under this ID.
   */
  @NonNull
  public final CircleTextView idCustomSalesFirstnameTextview;

  @NonNull
  public final BrandTextView idCustomSalesMobileTextview;

  @NonNull
  public final ImageView idCustomVipIv;

  @NonNull
  public final ImageView idSimpleImageview;

  /**
   * Private constructor; bind checks every view for null before calling it.
   */
  private ItemListviewChooseStudentBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCustomIdTextview, @NonNull BrandTextView idCustomIsSignTextview,
      @NonNull BrandTextView idCustomSalesCustomnameTextview,
      @NonNull CircleTextView idCustomSalesFirstnameTextview,
      @NonNull BrandTextView idCustomSalesMobileTextview, @NonNull ImageView idCustomVipIv,
      @NonNull ImageView idSimpleImageview) {
    this.rootView = rootView;
    this.idCustomIdTextview = idCustomIdTextview;
    this.idCustomIsSignTextview = idCustomIsSignTextview;
    this.idCustomSalesCustomnameTextview = idCustomSalesCustomnameTextview;
    this.idCustomSalesFirstnameTextview = idCustomSalesFirstnameTextview;
    this.idCustomSalesMobileTextview = idCustomSalesMobileTextview;
    this.idCustomVipIv = idCustomVipIv;
    this.idSimpleImageview = idSimpleImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListviewChooseStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListviewChooseStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the parent only supplies layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_listview_choose_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListviewChooseStudentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Checks run in this order and stop at the first absent view, so only one missing ID is ever
      // reported per call.
      id = R.id.id_custom_id_textview;
      BrandTextView idCustomIdTextview = rootView.findViewById(id);
      if (idCustomIdTextview == null) {
        break missingId;
      }

      id = R.id.id_custom_isSign_textview;
      BrandTextView idCustomIsSignTextview = rootView.findViewById(id);
      if (idCustomIsSignTextview == null) {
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

      id = R.id.id_custom_vip_iv;
      ImageView idCustomVipIv = rootView.findViewById(id);
      if (idCustomVipIv == null) {
        break missingId;
      }

      id = R.id.id_simple_imageview;
      ImageView idSimpleImageview = rootView.findViewById(id);
      if (idSimpleImageview == null) {
        break missingId;
      }

      // All seven lookups succeeded; casting the root throws ClassCastException if bind was given
      // a view that is not a LinearLayout.
      return new ItemListviewChooseStudentBinding((LinearLayout) rootView, idCustomIdTextview,
          idCustomIsSignTextview, idCustomSalesCustomnameTextview, idCustomSalesFirstnameTextview,
          idCustomSalesMobileTextview, idCustomVipIv, idSimpleImageview);
    }
    // After the labelled break, id is the ID that was not found, e.g. id_simple_imageview when
    // only the last lookup fails, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
