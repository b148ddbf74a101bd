/*
 * Binds the views of layout inflater_stat_data_first_sale, whose root is a LinearLayout, to
 * twenty-two final fields so callers can fill them without their own lookups. The inflate
 * overloads inflate that layout, optionally add it to a parent, and pass the root to bind, which
 * also accepts a view inflated elsewhere. bind performs twenty-one id lookups in a fixed order and
 * returns a binding only when all succeed; otherwise it throws, naming the first id that failed.
 * The finished binding never changes and only holds references into that one view tree.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class InflaterStatDataFirstSaleBinding implements ViewBinding {
  /**
   * Same object as idInflaterStateDataSaleLayout, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found under the snake-case form of its name, for example
   * idMoneyUnit from R.id.id_money_unit, except idInflaterStateDataSaleLayout, which is the root
   * itself.
   */
  @NonNull
  public final BrandTextView idDataSaleTextview;

  /**
   * Not looked up by id: bind casts the root to fill it, so it can never be a child of the tree.
   */
  @NonNull
  public final LinearLayout idInflaterStateDataSaleLayout;

  /**
   * This and the next field are the only RelativeLayout lookups; the rest below are BrandTextView.
   */
  @NonNull
  public final RelativeLayout idInflaterStateDataSaleRefundLayout;

  @NonNull
  public final RelativeLayout idInflaterStateDataSaleSignLayout;

  /**
   * This field and the five after it come in two sets of three: money new, old and unit, then
   * refund money new, old and unit.
   */
  @NonNull
  public final BrandTextView idMoneyNew;

  @NonNull
  public final BrandTextView idMoneyOld;

  @NonNull
  public final BrandTextView idMoneyUnit;

  @NonNull
  public final BrandTextView idRefundMoneyNew;

  @NonNull
  public final BrandTextView idRefundMoneyOld;

  @NonNull
  public final BrandTextView idRefundMoneyUnit;

  /**
   * The twelve fields from here on combine all, new and old with refundcount, refundprice,
   * signcount and signprice, 3 times 4 = 12, one view per pair.
   */
  @NonNull
  public final BrandTextView idStatOptSaleAllrefundcountTextview;

  @NonNull
  public final BrandTextView idStatOptSaleAllrefundpriceTextview;

  @NonNull
  public final BrandTextView idStatOptSaleAllsigncountTextview;

  @NonNull
  public final BrandTextView idStatOptSaleAllsignpriceTextview;

  @NonNull
  public final BrandTextView idStatOptSaleNewrefundcountTextview;

  @NonNull
  public final BrandTextView idStatOptSaleNewrefundpriceTextview;

  @NonNull
  public final BrandTextView idStatOptSaleNewsigncountTextview;

  @NonNull
  public final BrandTextView idStatOptSaleNewsignpriceTextview;

  @NonNull
  public final BrandTextView idStatOptSaleOldrefundcountTextview;

  @NonNull
  public final BrandTextView idStatOptSaleOldrefundpriceTextview;

  @NonNull
  public final BrandTextView idStatOptSaleOldsigncountTextview;

  @NonNull
  public final BrandTextView idStatOptSaleOldsignpriceTextview;

  /**
   * Private so that instances come only from bind, after every looked-up view has been found
   * non-null.
   */
  private InflaterStatDataFirstSaleBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idDataSaleTextview, @NonNull LinearLayout idInflaterStateDataSaleLayout,
      @NonNull RelativeLayout idInflaterStateDataSaleRefundLayout,
      @NonNull RelativeLayout idInflaterStateDataSaleSignLayout,
      @NonNull BrandTextView idMoneyNew, @NonNull BrandTextView idMoneyOld,
      @NonNull BrandTextView idMoneyUnit, @NonNull BrandTextView idRefundMoneyNew,
      @NonNull BrandTextView idRefundMoneyOld, @NonNull BrandTextView idRefundMoneyUnit,
      @NonNull BrandTextView idStatOptSaleAllrefundcountTextview,
      @NonNull BrandTextView idStatOptSaleAllrefundpriceTextview,
      @NonNull BrandTextView idStatOptSaleAllsigncountTextview,
      @NonNull BrandTextView idStatOptSaleAllsignpriceTextview,
      @NonNull BrandTextView idStatOptSaleNewrefundcountTextview,
      @NonNull BrandTextView idStatOptSaleNewrefundpriceTextview,
      @NonNull BrandTextView idStatOptSaleNewsigncountTextview,
      @NonNull BrandTextView idStatOptSaleNewsignpriceTextview,
      @NonNull BrandTextView idStatOptSaleOldrefundcountTextview,
      @NonNull BrandTextView idStatOptSaleOldrefundpriceTextview,
      @NonNull BrandTextView idStatOptSaleOldsigncountTextview,
      @NonNull BrandTextView idStatOptSaleOldsignpriceTextview) {
    this.rootView = rootView;
    this.idDataSaleTextview = idDataSaleTextview;
    this.idInflaterStateDataSaleLayout = idInflaterStateDataSaleLayout;
    this.idInflaterStateDataSaleRefundLayout = idInflaterStateDataSaleRefundLayout;
    this.idInflaterStateDataSaleSignLayout = idInflaterStateDataSaleSignLayout;
    this.idMoneyNew = idMoneyNew;
    this.idMoneyOld = idMoneyOld;
    this.idMoneyUnit = idMoneyUnit;
    this.idRefundMoneyNew = idRefundMoneyNew;
    this.idRefundMoneyOld = idRefundMoneyOld;
    this.idRefundMoneyUnit = idRefundMoneyUnit;
    this.idStatOptSaleAllrefundcountTextview = idStatOptSaleAllrefundcountTextview;
    this.idStatOptSaleAllrefundpriceTextview = idStatOptSaleAllrefundpriceTextview;
    this.idStatOptSaleAllsigncountTextview = idStatOptSaleAllsigncountTextview;
    this.idStatOptSaleAllsignpriceTextview = idStatOptSaleAllsignpriceTextview;
    this.idStatOptSaleNewrefundcountTextview = idStatOptSaleNewrefundcountTextview;
    this.idStatOptSaleNewrefundpriceTextview = idStatOptSaleNewrefundpriceTextview;
    this.idStatOptSaleNewsigncountTextview = idStatOptSaleNewsigncountTextview;
    this.idStatOptSaleNewsignpriceTextview = idStatOptSaleNewsignpriceTextview;
    this.idStatOptSaleOldrefundcountTextview = idStatOptSaleOldrefundcountTextview;
    this.idStatOptSaleOldrefundpriceTextview = idStatOptSaleOldrefundpriceTextview;
    this.idStatOptSaleOldsigncountTextview = idStatOptSaleOldsigncountTextview;
    this.idStatOptSaleOldsignpriceTextview = idStatOptSaleOldsignpriceTextview;
  }

  /**
   * Returns the LinearLayout that bind received, the top of the bound tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one, and attaching it is
   * left to the caller.
   */
  @NonNull
  public static InflaterStatDataFirstSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterStatDataFirstSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so inflate returns the layout's root rather than
    // the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.inflater_stat_data_first_sale, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only once the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose tree contains all twenty-one ids looked up below;
   * findViewById searches rootView and its descendants, so an id anywhere inside it counts.
   */
  @NonNull
  public static InflaterStatDataFirstSaleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Any lookup that returns null breaks out to the throw after this block with id still set to
    // the failing id; lookups after it are skipped, and only a full pass reaches the return.
    missingId: {
      id = R.id.id_data_sale_textview;
      BrandTextView idDataSaleTextview = rootView.findViewById(id);
      if (idDataSaleTextview == null) {
        break missingId;
      }

      // The root fills this field directly, so there is no id to check; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout idInflaterStateDataSaleLayout = (LinearLayout) rootView;

      // The order of lookups sets which id is reported: if both id_money_old and
      // id_refund_money_unit were absent, the message would name id_money_old, since it is looked
      // up first.
      id = R.id.id_inflater_state_data_sale_refund_layout;
      RelativeLayout idInflaterStateDataSaleRefundLayout = rootView.findViewById(id);
      if (idInflaterStateDataSaleRefundLayout == null) {
        break missingId;
      }

      id = R.id.id_inflater_state_data_sale_sign_layout;
      RelativeLayout idInflaterStateDataSaleSignLayout = rootView.findViewById(id);
      if (idInflaterStateDataSaleSignLayout == null) {
        break missingId;
      }

      id = R.id.id_money_new;
      BrandTextView idMoneyNew = rootView.findViewById(id);
      if (idMoneyNew == null) {
        break missingId;
      }

      id = R.id.id_money_old;
      BrandTextView idMoneyOld = rootView.findViewById(id);
      if (idMoneyOld == null) {
        break missingId;
      }

      id = R.id.id_money_unit;
      BrandTextView idMoneyUnit = rootView.findViewById(id);
      if (idMoneyUnit == null) {
        break missingId;
      }

      id = R.id.id_refund_money_new;
      BrandTextView idRefundMoneyNew = rootView.findViewById(id);
      if (idRefundMoneyNew == null) {
        break missingId;
      }

      id = R.id.id_refund_money_old;
      BrandTextView idRefundMoneyOld = rootView.findViewById(id);
      if (idRefundMoneyOld == null) {
        break missingId;
      }

      id = R.id.id_refund_money_unit;
      BrandTextView idRefundMoneyUnit = rootView.findViewById(id);
      if (idRefundMoneyUnit == null) {
        break missingId;
      }

      // The twelve stat_opt_sale ids are looked up in the same order as their fields are declared,
      // all then new then old, with refundcount, refundprice, signcount, signprice in each.
      id = R.id.id_stat_opt_sale_allrefundcount_textview;
      BrandTextView idStatOptSaleAllrefundcountTextview = rootView.findViewById(id);
      if (idStatOptSaleAllrefundcountTextview == null) {
        break missingId;
      }

      id = R.id.id_stat_opt_sale_allrefundprice_textview;
      BrandTextView idStatOptSaleAllrefundpriceTextview = rootView.findViewById(id);
      if (idStatOptSaleAllrefundpriceTextview == null) {
        break missingId;
      }

      id = R.id.id_stat_opt_sale_allsigncount_textview;
      BrandTextView idStatOptSaleAllsigncountTextview = rootView.findViewById(id);
      if (idStatOptSaleAllsigncountTextview == null) {
        break missingId;
      }

      id = R.id.id_stat_opt_sale_allsignprice_textview;
      BrandTextView idStatOptSaleAllsignpriceTextview = rootView.findViewById(id);
      if (idStatOptSaleAllsignpriceTextview == null) {
        break missingId;
      }

      id = R.id.id_stat_opt_sale_newrefundcount_textview;
      BrandTextView idStatOptSaleNewrefundcountTextview = rootView.findViewById(id);
      if (idStatOptSaleNewrefundcountTextview == null) {
        break missingId;
      }

      id = R.id.id_stat_opt_sale_newrefundprice_textview;
      BrandTextView idStatOptSaleNewrefundpriceTextview = rootView.findViewById(id);
      if (idStatOptSaleNewrefundpriceTextview == null) {
        break missingId;
      }

      id = R.id.id_stat_opt_sale_newsigncount_textview;
      BrandTextView idStatOptSaleNewsigncountTextview = rootView.findViewById(id);
      if (idStatOptSaleNewsigncountTextview == null) {
        break missingId;
      }

      id = R.id.id_stat_opt_sale_newsignprice_textview;
      BrandTextView idStatOptSaleNewsignpriceTextview = rootView.findViewById(id);
      if (idStatOptSaleNewsignpriceTextview == null) {
        break missingId;
      }

      id = R.id.id_stat_opt_sale_oldrefundcount_textview;
      BrandTextView idStatOptSaleOldrefundcountTextview = rootView.findViewById(id);
      if (idStatOptSaleOldrefundcountTextview == null) {
        break missingId;
      }

      id = R.id.id_stat_opt_sale_oldrefundprice_textview;
      BrandTextView idStatOptSaleOldrefundpriceTextview = rootView.findViewById(id);
      if (idStatOptSaleOldrefundpriceTextview == null) {
        break missingId;
      }

      id = R.id.id_stat_opt_sale_oldsigncount_textview;
      BrandTextView idStatOptSaleOldsigncountTextview = rootView.findViewById(id);
      if (idStatOptSaleOldsigncountTextview == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-one ids were found.
      id = R.id.id_stat_opt_sale_oldsignprice_textview;
      BrandTextView idStatOptSaleOldsignpriceTextview = rootView.findViewById(id);
      if (idStatOptSaleOldsignpriceTextview == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; since most share the
      // BrandTextView type, swapping two would still compile but bind the wrong views.
      return new InflaterStatDataFirstSaleBinding((LinearLayout) rootView, idDataSaleTextview,
          idInflaterStateDataSaleLayout, idInflaterStateDataSaleRefundLayout,
          idInflaterStateDataSaleSignLayout, idMoneyNew, idMoneyOld, idMoneyUnit,
          idRefundMoneyNew, idRefundMoneyOld, idRefundMoneyUnit,
          idStatOptSaleAllrefundcountTextview, idStatOptSaleAllrefundpriceTextview,
          idStatOptSaleAllsigncountTextview, idStatOptSaleAllsignpriceTextview,
          idStatOptSaleNewrefundcountTextview, idStatOptSaleNewrefundpriceTextview,
          idStatOptSaleNewsigncountTextview, idStatOptSaleNewsignpriceTextview,
          idStatOptSaleOldrefundcountTextview, idStatOptSaleOldrefundpriceTextview,
          idStatOptSaleOldsigncountTextview, idStatOptSaleOldsignpriceTextview);
    }
    // The numeric id becomes its resource name, such as "com.seldavan:id/id_money_unit", so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing id only; a second absent id is reported only after the first
    // has been added to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
