/*
 * Binds the fifteen required child views of the activity_business_workhandle layout: a
 * RelativeLayout, two LinearLayout sections, text views, two rectangle views and title texts. Both
 * inflate overloads create the tree and pass its root to bind. bind resolves every ID in a fixed
 * order and constructs the binding only when all fifteen are found. On the first absent ID it
 * throws instead of returning a partial binding. The root must be a LinearLayout.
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

public final class ActivityBusinessWorkhandleBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot; it is the view bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only RelativeLayout field; the layout must declare this ID with that class or the typed
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout businesssNoworkhandleLayout;

  @NonNull
  public final LinearLayout businesssWorkhandleSalesLayout;

  @NonNull
  public final LinearLayout businesssWorkhandleTeachLayout;

  @NonNull
  public final BrandTextView idEmployeeName;

  @NonNull
  public final BrandTextView idSalesHandle;

  @NonNull
  public final BrandTextView idSalesNoSignCustomer;

  /**
   * Declared as plain View, as is idTeachRectangleView, so only View members are reachable on it
   * without a cast.
   */
  @NonNull
  public final View idSalesRectangleView;

  @NonNull
  public final BrandTextView idSalesSignedCustomer;

  @NonNull
  public final BrandTextView idTeachHandle;

  @NonNull
  public final BrandTextView idTeachNoHaveClass;

  @NonNull
  public final View idTeachRectangleView;

  @NonNull
  public final BrandTextView idTitleSale;

  @NonNull
  public final BrandTextView idTitleSaleHandleState;

  @NonNull
  public final BrandTextView idTitleTeach;

  @NonNull
  public final BrandTextView idTitleTeachHandleState;

  /**
   * Private, so every instance comes from bind and receives only views already checked for null.
   */
  private ActivityBusinessWorkhandleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout businesssNoworkhandleLayout,
      @NonNull LinearLayout businesssWorkhandleSalesLayout,
      @NonNull LinearLayout businesssWorkhandleTeachLayout,
      @NonNull BrandTextView idEmployeeName, @NonNull BrandTextView idSalesHandle,
      @NonNull BrandTextView idSalesNoSignCustomer, @NonNull View idSalesRectangleView,
      @NonNull BrandTextView idSalesSignedCustomer, @NonNull BrandTextView idTeachHandle,
      @NonNull BrandTextView idTeachNoHaveClass, @NonNull View idTeachRectangleView,
      @NonNull BrandTextView idTitleSale, @NonNull BrandTextView idTitleSaleHandleState,
      @NonNull BrandTextView idTitleTeach, @NonNull BrandTextView idTitleTeachHandleState) {
    this.rootView = rootView;
    this.businesssNoworkhandleLayout = businesssNoworkhandleLayout;
    this.businesssWorkhandleSalesLayout = businesssWorkhandleSalesLayout;
    this.businesssWorkhandleTeachLayout = businesssWorkhandleTeachLayout;
    this.idEmployeeName = idEmployeeName;
    this.idSalesHandle = idSalesHandle;
    this.idSalesNoSignCustomer = idSalesNoSignCustomer;
    this.idSalesRectangleView = idSalesRectangleView;
    this.idSalesSignedCustomer = idSalesSignedCustomer;
    this.idTeachHandle = idTeachHandle;
    this.idTeachNoHaveClass = idTeachNoHaveClass;
    this.idTeachRectangleView = idTeachRectangleView;
    this.idTitleSale = idTitleSale;
    this.idTitleSaleHandleState = idTitleSaleHandleState;
    this.idTitleTeach = idTitleTeach;
    this.idTitleTeachHandleState = idTitleTeachHandleState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessWorkhandleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached; the caller
    // has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessWorkhandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater generates layout params suited to it; attachment is
    // requested as false and done by hand below, so the same root is bound whether or not it is
    // attached.
    View root = inflater.inflate(R.layout.activity_business_workhandle, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessWorkhandleBinding bind(@NonNull View rootView) {
    // On the first view not found, the block is left with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.businesss_noworkhandle_layout;
      // findViewById searches rootView and its descendants; a match of another class fails with
      // ClassCastException at this assignment rather than yielding null.
      RelativeLayout businesssNoworkhandleLayout = rootView.findViewById(id);
      if (businesssNoworkhandleLayout == null) {
        break missingId;
      }

      id = R.id.businesss_workhandle_sales_layout;
      LinearLayout businesssWorkhandleSalesLayout = rootView.findViewById(id);
      if (businesssWorkhandleSalesLayout == null) {
        break missingId;
      }

      id = R.id.businesss_workhandle_teach_layout;
      LinearLayout businesssWorkhandleTeachLayout = rootView.findViewById(id);
      if (businesssWorkhandleTeachLayout == null) {
        break missingId;
      }

      id = R.id.id_employee_name;
      BrandTextView idEmployeeName = rootView.findViewById(id);
      if (idEmployeeName == null) {
        break missingId;
      }

      id = R.id.id_sales_handle;
      BrandTextView idSalesHandle = rootView.findViewById(id);
      if (idSalesHandle == null) {
        break missingId;
      }

      id = R.id.id_sales_no_sign_customer;
      BrandTextView idSalesNoSignCustomer = rootView.findViewById(id);
      if (idSalesNoSignCustomer == null) {
        break missingId;
      }

      id = R.id.id_sales_rectangle_view;
      View idSalesRectangleView = rootView.findViewById(id);
      if (idSalesRectangleView == null) {
        break missingId;
      }

      id = R.id.id_sales_signed_customer;
      BrandTextView idSalesSignedCustomer = rootView.findViewById(id);
      if (idSalesSignedCustomer == null) {
        break missingId;
      }

      id = R.id.id_teach_handle;
      BrandTextView idTeachHandle = rootView.findViewById(id);
      if (idTeachHandle == null) {
        break missingId;
      }

      id = R.id.id_teach_no_have_class;
      BrandTextView idTeachNoHaveClass = rootView.findViewById(id);
      if (idTeachNoHaveClass == null) {
        break missingId;
      }

      id = R.id.id_teach_rectangle_view;
      View idTeachRectangleView = rootView.findViewById(id);
      if (idTeachRectangleView == null) {
        break missingId;
      }

      id = R.id.id_title_sale;
      BrandTextView idTitleSale = rootView.findViewById(id);
      if (idTitleSale == null) {
        break missingId;
      }

      id = R.id.id_title_sale_handle_state;
      BrandTextView idTitleSaleHandleState = rootView.findViewById(id);
      if (idTitleSaleHandleState == null) {
        break missingId;
      }

      id = R.id.id_title_teach;
      BrandTextView idTitleTeach = rootView.findViewById(id);
      if (idTitleTeach == null) {
        break missingId;
      }

      id = R.id.id_title_teach_handle_state;
      BrandTextView idTitleTeachHandleState = rootView.findViewById(id);
      if (idTitleTeachHandleState == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ActivityBusinessWorkhandleBinding((LinearLayout) rootView,
          businesssNoworkhandleLayout, businesssWorkhandleSalesLayout, businesssWorkhandleTeachLayout,
          idEmployeeName, idSalesHandle, idSalesNoSignCustomer, idSalesRectangleView,
          idSalesSignedCustomer, idTeachHandle, idTeachNoHaveClass, idTeachRectangleView,
          idTitleSale, idTitleSaleHandleState, idTitleTeach, idTitleTeachHandleState);
    }
    // The resource name is resolved only on the failure path, for example "Missing required view
    // with ID: com.seldavan:id/id_title_teach".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a missing
    // field; a layout lacking any of the IDs fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
