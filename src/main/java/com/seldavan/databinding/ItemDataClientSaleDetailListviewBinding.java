/*
 * Binds a row layout rooted in a LinearLayout and exposes six descendants: one LinearLayout
 * container and five BrandTextViews. inflate inflates the layout without attaching it, attaches it
 * only when asked, and then passes it to bind. bind finds each child by resource id in field order
 * and returns a binding only when none is missing. Otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemDataClientSaleDetailListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idCollectionLayout;

  @NonNull
  public final BrandTextView idCollectionNum;

  @NonNull
  public final BrandTextView idDetailName;

  @NonNull
  public final BrandTextView idDetailStatus;

  @NonNull
  public final BrandTextView idDetailStudentName;

  @NonNull
  public final BrandTextView idMoney;

  /**
   * Private; the only caller is bind, after every argument has passed its null check.
   */
  private ItemDataClientSaleDetailListviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idCollectionLayout, @NonNull BrandTextView idCollectionNum,
      @NonNull BrandTextView idDetailName, @NonNull BrandTextView idDetailStatus,
      @NonNull BrandTextView idDetailStudentName, @NonNull BrandTextView idMoney) {
    this.rootView = rootView;
    this.idCollectionLayout = idCollectionLayout;
    this.idCollectionNum = idCollectionNum;
    this.idDetailName = idDetailName;
    this.idDetailStatus = idDetailStatus;
    this.idDetailStudentName = idDetailStudentName;
    this.idMoney = idMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataClientSaleDetailListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the addView call below has no null check.
   */
  @NonNull
  public static ItemDataClientSaleDetailListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so root is the inflated layout itself
    // and not the parent.
    View root = inflater.inflate(R.layout.item_data_client_sale_detail_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, and each result is cast to its field's
   * type, so a view of another class with a matching id throws ClassCastException.
   */
  @NonNull
  public static ItemDataClientSaleDetailListviewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.id_collection_layout;
      LinearLayout idCollectionLayout = (LinearLayout) rootView.findViewById(id);
      if (idCollectionLayout == null) {
        break missingId;
      }

      // Example: if id_collection_layout is found but id_collection_num is not, id is left at
      // R.id.id_collection_num and the break skips the four later lookups.
      id = R.id.id_collection_num;
      BrandTextView idCollectionNum = (BrandTextView) rootView.findViewById(id);
      if (idCollectionNum == null) {
        break missingId;
      }

      id = R.id.id_detail_name;
      BrandTextView idDetailName = (BrandTextView) rootView.findViewById(id);
      if (idDetailName == null) {
        break missingId;
      }

      id = R.id.id_detail_status;
      BrandTextView idDetailStatus = (BrandTextView) rootView.findViewById(id);
      if (idDetailStatus == null) {
        break missingId;
      }

      id = R.id.id_detail_student_name;
      BrandTextView idDetailStudentName = (BrandTextView) rootView.findViewById(id);
      if (idDetailStudentName == null) {
        break missingId;
      }

      id = R.id.id_money;
      BrandTextView idMoney = (BrandTextView) rootView.findViewById(id);
      if (idMoney == null) {
        break missingId;
      }

      // Reached only when all six children were found; rootView must be a LinearLayout or this
      // cast throws.
      return new ItemDataClientSaleDetailListviewBinding((LinearLayout) rootView, idCollectionLayout,
          idCollectionNum, idDetailName, idDetailStatus, idDetailStudentName, idMoney);
    }
    // Converts the failed id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
