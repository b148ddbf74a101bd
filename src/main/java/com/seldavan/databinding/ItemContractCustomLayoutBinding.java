/*
 * Holds the eight child views of the item_contract_custom_layout layout, whose root must be a
 * LinearLayout, as final fields. The inflate overloads create the view tree and forward its root
 * to bind; bind finds each child by ID in a fixed order and builds the instance through the
 * private constructor once none is missing. A missing child stops the search at that point and
 * surfaces as a NullPointerException carrying the resource name, so callers never receive a partly
 * filled binding.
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

public final class ItemContractCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idContractTipIc;

  @NonNull
  public final BrandTextView idOldSaleNameTextview;

  @NonNull
  public final ImageView idSelectIv;

  @NonNull
  public final LinearLayout idSimpleTipLayout;

  @NonNull
  public final BrandTextView idUserSearchChildTv;

  @NonNull
  public final CircleTextView idUserSearchFirstnameTextview;

  @NonNull
  public final BrandTextView idUserSearchMobileTextview;

  @NonNull
  public final ImageView idUserSearchVipIv;

  /**
   * Reached only from bind after every argument has passed its null check, which is what backs the
   * NonNull marks on the fields.
   */
  private ItemContractCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idContractTipIc, @NonNull BrandTextView idOldSaleNameTextview,
      @NonNull ImageView idSelectIv, @NonNull LinearLayout idSimpleTipLayout,
      @NonNull BrandTextView idUserSearchChildTv,
      @NonNull CircleTextView idUserSearchFirstnameTextview,
      @NonNull BrandTextView idUserSearchMobileTextview, @NonNull ImageView idUserSearchVipIv) {
    this.rootView = rootView;
    this.idContractTipIc = idContractTipIc;
    this.idOldSaleNameTextview = idOldSaleNameTextview;
    this.idSelectIv = idSelectIv;
    this.idSimpleTipLayout = idSimpleTipLayout;
    this.idUserSearchChildTv = idUserSearchChildTv;
    this.idUserSearchFirstnameTextview = idUserSearchFirstnameTextview;
    this.idUserSearchMobileTextview = idUserSearchMobileTextview;
    this.idUserSearchVipIv = idUserSearchVipIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment, so the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater stays false whatever the caller asked for, so the
    // returned view is always the layout root; a true attachToParent is honoured by the explicit
    // addView below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_contract_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractCustomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the lookup in progress, so on a break it identifies the first missing view.
    // For instance, with id_simple_tip_layout absent, three lookups succeed, the fourth breaks,
    // and the message names id_simple_tip_layout.
    missingId: {
      id = R.id.id_contract_tip_ic;
      ImageView idContractTipIc = rootView.findViewById(id);
      if (idContractTipIc == null) {
        break missingId;
      }

      id = R.id.id_old_sale_name_textview;
      BrandTextView idOldSaleNameTextview = rootView.findViewById(id);
      if (idOldSaleNameTextview == null) {
        break missingId;
      }

      id = R.id.id_select_iv;
      ImageView idSelectIv = rootView.findViewById(id);
      if (idSelectIv == null) {
        break missingId;
      }

      id = R.id.id_simple_tip_layout;
      LinearLayout idSimpleTipLayout = rootView.findViewById(id);
      if (idSimpleTipLayout == null) {
        break missingId;
      }

      id = R.id.id_user_search_child_tv;
      BrandTextView idUserSearchChildTv = rootView.findViewById(id);
      if (idUserSearchChildTv == null) {
        break missingId;
      }

      id = R.id.id_user_search_firstname_textview;
      // The view found under this ID is assigned to a CircleTextView variable, so a view of
      // another type there fails with ClassCastException rather than with the missing-view error.
      CircleTextView idUserSearchFirstnameTextview = rootView.findViewById(id);
      if (idUserSearchFirstnameTextview == null) {
        break missingId;
      }

      id = R.id.id_user_search_mobile_textview;
      BrandTextView idUserSearchMobileTextview = rootView.findViewById(id);
      if (idUserSearchMobileTextview == null) {
        break missingId;
      }

      id = R.id.id_user_search_vip_iv;
      ImageView idUserSearchVipIv = rootView.findViewById(id);
      if (idUserSearchVipIv == null) {
        break missingId;
      }

      return new ItemContractCustomLayoutBinding((LinearLayout) rootView, idContractTipIc,
          idOldSaleNameTextview, idSelectIv, idSimpleTipLayout, idUserSearchChildTv,
          idUserSearchFirstnameTextview, idUserSearchMobileTextview, idUserSearchVipIv);
    }
    // Only reached through a break; the resource lookup converts the saved integer ID into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
