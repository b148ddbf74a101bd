/*
 * Binds the three text views of the list_view_buser_select_item layout to final fields of one
 * object. The inflate overloads create the layout and pass its LinearLayout root to bind. bind
 * finds each child by id in a fixed order, stops at the first absent one, and builds the binding
 * only when all three are present.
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

public final class ListViewBuserSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idBuserSimpleAdapterName;

  @NonNull
  public final BrandTextView idBuserSimpleAdapterPhone;

  @NonNull
  public final BrandTextView idBuserSimpleJobText;

  private ListViewBuserSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idBuserSimpleAdapterName,
      @NonNull BrandTextView idBuserSimpleAdapterPhone,
      @NonNull BrandTextView idBuserSimpleJobText) {
    this.rootView = rootView;
    this.idBuserSimpleAdapterName = idBuserSimpleAdapterName;
    this.idBuserSimpleAdapterPhone = idBuserSimpleAdapterPhone;
    this.idBuserSimpleJobText = idBuserSimpleJobText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewBuserSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewBuserSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted, so the returned root is always the inflated
    // layout. Adding to the parent is done separately below.
    View root = inflater.inflate(R.layout.list_view_buser_select_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewBuserSelectItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the resource name can be reported.
    int id;
    missingId: {
      id = R.id.id_buser_simple_adapter_name;
      // findViewById searches the root and its descendants. A view with this id that is not a
      // BrandTextView throws ClassCastException on this assignment instead of reaching the null
      // check.
      BrandTextView idBuserSimpleAdapterName = rootView.findViewById(id);
      if (idBuserSimpleAdapterName == null) {
        break missingId;
      }

      id = R.id.id_buser_simple_adapter_phone;
      BrandTextView idBuserSimpleAdapterPhone = rootView.findViewById(id);
      if (idBuserSimpleAdapterPhone == null) {
        break missingId;
      }

      id = R.id.id_buser_simple_job_text;
      BrandTextView idBuserSimpleJobText = rootView.findViewById(id);
      if (idBuserSimpleJobText == null) {
        break missingId;
      }

      return new ListViewBuserSelectItemBinding((LinearLayout) rootView, idBuserSimpleAdapterName,
          idBuserSimpleAdapterPhone, idBuserSimpleJobText);
    }
    // id still holds the id that failed, and getResourceName turns it into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
