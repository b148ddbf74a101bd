/*
 * Gives typed access to the root and eight child views of the item_choose_contract_student layout.
 * The inflate overloads build the view tree from that layout and pass its root to bind. bind finds
 * each child by ID in a fixed order and constructs the object only when all eight are present;
 * otherwise it throws before anything is returned. A built instance keeps only these final view
 * references and no other state.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemChooseContractStudentBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts whatever root it is given to LinearLayout, so a root
   * of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the private constructor to the view that bind found under the
   * matching R.id entry.
   */
  @NonNull
  public final ImageView idConrtactStudentImg;

  @NonNull
  public final BrandTextView idCustomIdTextview;

  @NonNull
  public final BrandTextView idCustomIsSignTextview;

  @NonNull
  public final BrandTextView idCustomSalesCustomnameTextview;

  @NonNull
  public final BrandTextView idCustomSalesMobileTextview;

  @NonNull
  public final BrandTextView idFirstNameText;

  @NonNull
  public final ImageView idSimpleImageview;

  @NonNull
  public final RelativeLayout idVipLayout;

  private ItemChooseContractStudentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idConrtactStudentImg, @NonNull BrandTextView idCustomIdTextview,
      @NonNull BrandTextView idCustomIsSignTextview,
      @NonNull BrandTextView idCustomSalesCustomnameTextview,
      @NonNull BrandTextView idCustomSalesMobileTextview, @NonNull BrandTextView idFirstNameText,
      @NonNull ImageView idSimpleImageview, @NonNull RelativeLayout idVipLayout) {
    this.rootView = rootView;
    this.idConrtactStudentImg = idConrtactStudentImg;
    this.idCustomIdTextview = idCustomIdTextview;
    this.idCustomIsSignTextview = idCustomIsSignTextview;
    this.idCustomSalesCustomnameTextview = idCustomSalesCustomnameTextview;
    this.idCustomSalesMobileTextview = idCustomSalesMobileTextview;
    this.idFirstNameText = idFirstNameText;
    this.idSimpleImageview = idSimpleImageview;
    this.idVipLayout = idVipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseContractStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseContractStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, while
    // attachToRoot stays false and attaching happens just below. A caller passing attachToParent
    // true must also pass a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_choose_contract_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseContractStudentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every failed lookup breaks out here, skipping the constructor, with id still set to the ID
    // that failed. For example, if id_simple_imageview is absent, the six lookups before it
    // succeed, id is left as R.id.id_simple_imageview, and id_vip_layout is never searched.
    missingId: {
      id = R.id.id_conrtact_student_img;
      ImageView idConrtactStudentImg = rootView.findViewById(id);
      if (idConrtactStudentImg == null) {
        break missingId;
      }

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

      id = R.id.id_custom_sales_mobile_textview;
      BrandTextView idCustomSalesMobileTextview = rootView.findViewById(id);
      if (idCustomSalesMobileTextview == null) {
        break missingId;
      }

      id = R.id.id_first_name_text;
      BrandTextView idFirstNameText = rootView.findViewById(id);
      if (idFirstNameText == null) {
        break missingId;
      }

      id = R.id.id_simple_imageview;
      ImageView idSimpleImageview = rootView.findViewById(id);
      if (idSimpleImageview == null) {
        break missingId;
      }

      id = R.id.id_vip_layout;
      RelativeLayout idVipLayout = rootView.findViewById(id);
      if (idVipLayout == null) {
        break missingId;
      }

      return new ItemChooseContractStudentBinding((LinearLayout) rootView, idConrtactStudentImg,
          idCustomIdTextview, idCustomIsSignTextview, idCustomSalesCustomnameTextview,
          idCustomSalesMobileTextview, idFirstNameText, idSimpleImageview, idVipLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
