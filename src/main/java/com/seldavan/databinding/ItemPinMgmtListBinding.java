/*
 * Binds the item_pin_mgmt_list layout, whose LinearLayout root holds the seven BrandTextViews kept
 * here as final public fields. The two inflate overloads converge on the three-argument form,
 * which inflates the resource and passes the result to bind. bind resolves each child by ID in
 * turn. It builds the binding through the private constructor when all children are present and
 * otherwise throws a NullPointerException naming the first ID it could not find.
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

public final class ItemPinMgmtListBinding implements ViewBinding {
  /**
   * Root of the item tree, returned by getRoot; it is the view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idPinMgmtListDealPrice;

  @NonNull
  public final BrandTextView idPinMgmtListEndtime;

  @NonNull
  public final BrandTextView idPinMgmtListName;

  @NonNull
  public final BrandTextView idPinMgmtListOriginalPrice;

  @NonNull
  public final BrandTextView idPinMgmtListStarttime;

  @NonNull
  public final BrandTextView idPinMgmtListStatus;

  @NonNull
  public final BrandTextView idPinMgmtListStudentLimit;

  private ItemPinMgmtListBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idPinMgmtListDealPrice, @NonNull BrandTextView idPinMgmtListEndtime,
      @NonNull BrandTextView idPinMgmtListName,
      @NonNull BrandTextView idPinMgmtListOriginalPrice,
      @NonNull BrandTextView idPinMgmtListStarttime, @NonNull BrandTextView idPinMgmtListStatus,
      @NonNull BrandTextView idPinMgmtListStudentLimit) {
    this.rootView = rootView;
    this.idPinMgmtListDealPrice = idPinMgmtListDealPrice;
    this.idPinMgmtListEndtime = idPinMgmtListEndtime;
    this.idPinMgmtListName = idPinMgmtListName;
    this.idPinMgmtListOriginalPrice = idPinMgmtListOriginalPrice;
    this.idPinMgmtListStarttime = idPinMgmtListStarttime;
    this.idPinMgmtListStatus = idPinMgmtListStatus;
    this.idPinMgmtListStudentLimit = idPinMgmtListStudentLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPinMgmtListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and carries no container-specific
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPinMgmtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false yields layout parameters for that
    // parent type; addView below then attaches the root only if the caller asked for it.
    View root = inflater.inflate(R.layout.item_pin_mgmt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPinMgmtListBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every findViewById means that when a check fails and breaks out, id names
    // exactly that view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.id_pin_mgmt_list_deal_price;
      BrandTextView idPinMgmtListDealPrice = rootView.findViewById(id);
      if (idPinMgmtListDealPrice == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_list_endtime;
      BrandTextView idPinMgmtListEndtime = rootView.findViewById(id);
      if (idPinMgmtListEndtime == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_list_name;
      BrandTextView idPinMgmtListName = rootView.findViewById(id);
      if (idPinMgmtListName == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_list_original_price;
      BrandTextView idPinMgmtListOriginalPrice = rootView.findViewById(id);
      if (idPinMgmtListOriginalPrice == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_list_starttime;
      BrandTextView idPinMgmtListStarttime = rootView.findViewById(id);
      if (idPinMgmtListStarttime == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_list_status;
      BrandTextView idPinMgmtListStatus = rootView.findViewById(id);
      if (idPinMgmtListStatus == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_list_student_limit;
      BrandTextView idPinMgmtListStudentLimit = rootView.findViewById(id);
      if (idPinMgmtListStudentLimit == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast throws ClassCastException if the bound root is not a
      // LinearLayout.
      return new ItemPinMgmtListBinding((LinearLayout) rootView, idPinMgmtListDealPrice,
          idPinMgmtListEndtime, idPinMgmtListName, idPinMgmtListOriginalPrice,
          idPinMgmtListStarttime, idPinMgmtListStatus, idPinMgmtListStudentLimit);
    }
    // For example, with id_pin_mgmt_list_deal_price present and id_pin_mgmt_list_endtime absent,
    // id equals the endtime ID and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
