/*
 * Gives typed access to the views of the list_item_custom_sales_search_l layout, keeping each in a
 * final field: four BrandTextView views, a CircleTextView, an ImageView, a LinearLayout container
 * and one plain View. All instances come from bind, either called directly or reached through the
 * inflate overloads after inflation. bind looks up the eight ids in order. It either returns the
 * filled object or throws naming the first id it could not find.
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

public final class ListItemCustomSalesSearchLBinding implements ViewBinding {
  /**
   * Kept for getRoot; bind's cast means the top view of whatever tree is bound must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCustomChildTv;

  @NonNull
  public final LinearLayout idCustomLayout;

  @NonNull
  public final BrandTextView idCustomSalesCustomnameTextview;

  @NonNull
  public final CircleTextView idCustomSalesFirstnameTextview;

  @NonNull
  public final BrandTextView idCustomSalesMobileTextview;

  /**
   * Typed as View, so any widget carrying the id_line id satisfies bind's lookup.
   */
  @NonNull
  public final View idLine;

  @NonNull
  public final BrandTextView idUserStuteTv;

  @NonNull
  public final ImageView idVipIv;

  /**
   * Private; bind is its only caller and checks each argument for null first, so the fields never
   * hold null.
   */
  private ListItemCustomSalesSearchLBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCustomChildTv, @NonNull LinearLayout idCustomLayout,
      @NonNull BrandTextView idCustomSalesCustomnameTextview,
      @NonNull CircleTextView idCustomSalesFirstnameTextview,
      @NonNull BrandTextView idCustomSalesMobileTextview, @NonNull View idLine,
      @NonNull BrandTextView idUserStuteTv, @NonNull ImageView idVipIv) {
    this.rootView = rootView;
    this.idCustomChildTv = idCustomChildTv;
    this.idCustomLayout = idCustomLayout;
    this.idCustomSalesCustomnameTextview = idCustomSalesCustomnameTextview;
    this.idCustomSalesFirstnameTextview = idCustomSalesFirstnameTextview;
    this.idCustomSalesMobileTextview = idCustomSalesMobileTextview;
    this.idLine = idLine;
    this.idUserStuteTv = idUserStuteTv;
    this.idVipIv = idVipIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the returned root is detached and lacks container-derived
   * layout params.
   */
  @NonNull
  public static ListItemCustomSalesSearchLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomSalesSearchLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, because letting the inflater attach would make it
    // return parent instead of the inflated top view that bind expects.
    View root = inflater.inflate(R.layout.list_item_custom_sales_search_l, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomSalesSearchLBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The first null lookup breaks out with id unchanged since its assignment, so only that one
    // missing view is reported; e.g. if id_line is missing while the five earlier ids are present,
    // id_line is reported.
    missingId: {
      id = R.id.id_custom_child_tv;
      BrandTextView idCustomChildTv = rootView.findViewById(id);
      if (idCustomChildTv == null) {
        break missingId;
      }

      id = R.id.id_custom_layout;
      LinearLayout idCustomLayout = rootView.findViewById(id);
      if (idCustomLayout == null) {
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

      id = R.id.id_line;
      View idLine = rootView.findViewById(id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.id_user_stute_tv;
      BrandTextView idUserStuteTv = rootView.findViewById(id);
      if (idUserStuteTv == null) {
        break missingId;
      }

      id = R.id.id_vip_iv;
      ImageView idVipIv = rootView.findViewById(id);
      if (idVipIv == null) {
        break missingId;
      }

      return new ListItemCustomSalesSearchLBinding((LinearLayout) rootView, idCustomChildTv,
          idCustomLayout, idCustomSalesCustomnameTextview, idCustomSalesFirstnameTextview,
          idCustomSalesMobileTextview, idLine, idUserStuteTv, idVipIv);
    }
    // Converts the id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
