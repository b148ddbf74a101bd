/*
 * Holds the six child views of the list_view_today_follow_item_1 layout as final fields under a
 * LinearLayout root. The inflate overloads create the layout and hand the root to bind. bind finds
 * the children in a fixed order and checks each one. It builds the binding through the private
 * constructor only when none is missing. Any other outcome ends in an exception that names a view
 * id.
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
import com.seldavan.util.component.textview.CircleTextView;

public final class ListViewTodayFollowItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idChildnameTextview;

  @NonNull
  public final BrandTextView idCustomClassTextview;

  /**
   * Unlike the other fields, this one is a CircleTextView, so bind requires the view under
   * id_custom_firstname_textview to be that class.
   */
  @NonNull
  public final CircleTextView idCustomFirstnameTextview;

  @NonNull
  public final BrandTextView idCustomTimeTextview;

  @NonNull
  public final BrandTextView idCustomnameTextview;

  @NonNull
  public final BrandTextView idSalesName;

  /**
   * Private, so instances come only from bind, after every argument has been found by id.
   */
  private ListViewTodayFollowItem1Binding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idChildnameTextview, @NonNull BrandTextView idCustomClassTextview,
      @NonNull CircleTextView idCustomFirstnameTextview,
      @NonNull BrandTextView idCustomTimeTextview,
      @NonNull BrandTextView idCustomnameTextview,
      @NonNull BrandTextView idSalesName) {
    this.rootView = rootView;
    this.idChildnameTextview = idChildnameTextview;
    this.idCustomClassTextview = idCustomClassTextview;
    this.idCustomFirstnameTextview = idCustomFirstnameTextview;
    this.idCustomTimeTextview = idCustomTimeTextview;
    this.idCustomnameTextview = idCustomnameTextview;
    this.idSalesName = idSalesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewTodayFollowItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewTodayFollowItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the layout's root rather than the
    // parent. The parent is still used for layout params, and attaching happens only in the branch
    // below.
    View root = inflater.inflate(R.layout.list_view_today_follow_item_1, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewTodayFollowItem1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the resource name can be reported.
    int id;
    missingId: {
      id = R.id.id_childname_textview;
      BrandTextView idChildnameTextview = rootView.findViewById(id);
      if (idChildnameTextview == null) {
        break missingId;
      }

      id = R.id.id_custom_class_textview;
      BrandTextView idCustomClassTextview = rootView.findViewById(id);
      if (idCustomClassTextview == null) {
        break missingId;
      }

      id = R.id.id_custom_firstname_textview;
      // A view with this id that is a plain BrandTextView, or any other non-CircleTextView, fails
      // the cast on this assignment with ClassCastException.
      CircleTextView idCustomFirstnameTextview = rootView.findViewById(id);
      if (idCustomFirstnameTextview == null) {
        break missingId;
      }

      id = R.id.id_custom_time_textview;
      BrandTextView idCustomTimeTextview = rootView.findViewById(id);
      if (idCustomTimeTextview == null) {
        break missingId;
      }

      id = R.id.id_customname_textview;
      BrandTextView idCustomnameTextview = rootView.findViewById(id);
      if (idCustomnameTextview == null) {
        break missingId;
      }

      // This is the last check. If only id_sales_name is absent, the five earlier lookups succeed
      // and the error then names id_sales_name.
      id = R.id.id_sales_name;
      BrandTextView idSalesName = rootView.findViewById(id);
      if (idSalesName == null) {
        break missingId;
      }

      return new ListViewTodayFollowItem1Binding((LinearLayout) rootView, idChildnameTextview,
          idCustomClassTextview, idCustomFirstnameTextview, idCustomTimeTextview,
          idCustomnameTextview, idSalesName);
    }
    // id is left at the failing lookup's id, which getResourceName resolves to a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
