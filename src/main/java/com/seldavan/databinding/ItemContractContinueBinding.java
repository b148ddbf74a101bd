/*
 * Wraps the views of the item_contract_continue layout in final fields so a caller can reach each
 * one without its own lookups. Both inflate overloads create the layout and pass its root to bind,
 * and bind can also be called alone on a view tree that already exists. bind looks up the thirteen
 * child views by ID in a fixed order and calls the private constructor only after every one is
 * found, so all fields of a returned instance are non-null. The first ID that yields no view ends
 * the lookups and is reported in a NullPointerException.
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

public final class ItemContractContinueBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idContractMessageLayout;

  @NonNull
  public final LinearLayout idCustomNameLayout;

  @NonNull
  public final BrandTextView idCustomNameTv;

  @NonNull
  public final LinearLayout idMoreLayout;

  @NonNull
  public final ImageView idMoreMessageIv;

  @NonNull
  public final RelativeLayout idMoreMessageLayout;

  @NonNull
  public final BrandTextView idMoreMessageTipTv;

  @NonNull
  public final BrandTextView idPhoneTv;

  @NonNull
  public final ImageView idSalePower;

  @NonNull
  public final LinearLayout idSaleViewLayout;

  @NonNull
  public final BrandTextView idSalesNameTv;

  @NonNull
  public final ImageView idSelectIv;

  @NonNull
  public final ImageView idSelectIvOne;

  /**
   * Only bind calls this private constructor, and only with views it has already checked against
   * null.
   */
  private ItemContractContinueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idContractMessageLayout, @NonNull LinearLayout idCustomNameLayout,
      @NonNull BrandTextView idCustomNameTv, @NonNull LinearLayout idMoreLayout,
      @NonNull ImageView idMoreMessageIv, @NonNull RelativeLayout idMoreMessageLayout,
      @NonNull BrandTextView idMoreMessageTipTv, @NonNull BrandTextView idPhoneTv,
      @NonNull ImageView idSalePower, @NonNull LinearLayout idSaleViewLayout,
      @NonNull BrandTextView idSalesNameTv, @NonNull ImageView idSelectIv,
      @NonNull ImageView idSelectIvOne) {
    this.rootView = rootView;
    this.idContractMessageLayout = idContractMessageLayout;
    this.idCustomNameLayout = idCustomNameLayout;
    this.idCustomNameTv = idCustomNameTv;
    this.idMoreLayout = idMoreLayout;
    this.idMoreMessageIv = idMoreMessageIv;
    this.idMoreMessageLayout = idMoreMessageLayout;
    this.idMoreMessageTipTv = idMoreMessageTipTv;
    this.idPhoneTv = idPhoneTv;
    this.idSalePower = idSalePower;
    this.idSaleViewLayout = idSaleViewLayout;
    this.idSalesNameTv = idSalesNameTv;
    this.idSelectIv = idSelectIv;
    this.idSelectIvOne = idSelectIvOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the layout
    // attributes on the root element are not applied and the caller sets params when it adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while the false flag
    // keeps the return value the layout root; attaching through the inflater would return the
    // parent instead, and bind needs the root.
    View root = inflater.inflate(R.layout.item_contract_continue, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent; addView keeps the
      // params built during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so any view whose subtree holds
   * every required ID will do, but rootView itself must be a LinearLayout or the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  public static ItemContractContinueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the ID that failed. If
    // id_phone_tv is absent, the seven lookups before it succeed, the break happens with id equal
    // to that ID, and the five later IDs are never searched.
    missingId: {
      id = R.id.id_contract_message_layout;
      LinearLayout idContractMessageLayout = rootView.findViewById(id);
      if (idContractMessageLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_name_layout;
      LinearLayout idCustomNameLayout = rootView.findViewById(id);
      if (idCustomNameLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_name_tv;
      BrandTextView idCustomNameTv = rootView.findViewById(id);
      if (idCustomNameTv == null) {
        break missingId;
      }

      id = R.id.id_more_layout;
      LinearLayout idMoreLayout = rootView.findViewById(id);
      if (idMoreLayout == null) {
        break missingId;
      }

      id = R.id.id_more_message_iv;
      ImageView idMoreMessageIv = rootView.findViewById(id);
      if (idMoreMessageIv == null) {
        break missingId;
      }

      id = R.id.id_more_message_layout;
      RelativeLayout idMoreMessageLayout = rootView.findViewById(id);
      if (idMoreMessageLayout == null) {
        break missingId;
      }

      id = R.id.id_more_message_tip_tv;
      BrandTextView idMoreMessageTipTv = rootView.findViewById(id);
      if (idMoreMessageTipTv == null) {
        break missingId;
      }

      id = R.id.id_phone_tv;
      BrandTextView idPhoneTv = rootView.findViewById(id);
      if (idPhoneTv == null) {
        break missingId;
      }

      id = R.id.id_sale_power;
      ImageView idSalePower = rootView.findViewById(id);
      if (idSalePower == null) {
        break missingId;
      }

      id = R.id.id_sale_view_layout;
      LinearLayout idSaleViewLayout = rootView.findViewById(id);
      if (idSaleViewLayout == null) {
        break missingId;
      }

      id = R.id.id_sales_name_tv;
      BrandTextView idSalesNameTv = rootView.findViewById(id);
      if (idSalesNameTv == null) {
        break missingId;
      }

      id = R.id.id_select_iv;
      ImageView idSelectIv = rootView.findViewById(id);
      if (idSelectIv == null) {
        break missingId;
      }

      id = R.id.id_select_iv_one;
      ImageView idSelectIvOne = rootView.findViewById(id);
      if (idSelectIvOne == null) {
        break missingId;
      }

      return new ItemContractContinueBinding((LinearLayout) rootView, idContractMessageLayout,
          idCustomNameLayout, idCustomNameTv, idMoreLayout, idMoreMessageIv, idMoreMessageLayout,
          idMoreMessageTipTv, idPhoneTv, idSalePower, idSaleViewLayout, idSalesNameTv, idSelectIv,
          idSelectIvOne);
    }
    // Turns the integer ID into its full resource name in package:type/entry form, so in the case
    // above the message ends in id/id_phone_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
