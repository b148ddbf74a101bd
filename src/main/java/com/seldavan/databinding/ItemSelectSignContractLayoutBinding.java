/*
 * Binds the item_select_sign_contract_layout row, which holds a nested LinearLayout, an image view
 * and six text views under a LinearLayout root. Either inflate overload builds the view tree from
 * the layout resource and passes it to bind; bind also works on a view inflated elsewhere. bind
 * looks up the eight children one at a time in a fixed order, stops at the first that is absent
 * and reports it by resource name. Only when all eight are found does it call the private
 * constructor, so every public field of a returned binding is non-null and never reassigned.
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

public final class ItemSelectSignContractLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate child found by ID, not the root itself; getRoot() returns the outer LinearLayout.
   */
  @NonNull
  public final LinearLayout idItemLayout;

  @NonNull
  public final BrandTextView idItemSignContractCourseName;

  @NonNull
  public final BrandTextView idItemSignContractCourseTime;

  @NonNull
  public final BrandTextView idItemSignContractEndTime;

  @NonNull
  public final BrandTextView idItemSignContractFitCourse;

  @NonNull
  public final BrandTextView idItemSignContractSalesName;

  @NonNull
  public final ImageView idItemSignContractSelect;

  @NonNull
  public final BrandTextView idItemSignContractState;

  /**
   * Private, so a binding is only assembled by bind; it takes the root plus eight child
   * references, in the same order bind resolves them.
   */
  private ItemSelectSignContractLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idItemLayout, @NonNull BrandTextView idItemSignContractCourseName,
      @NonNull BrandTextView idItemSignContractCourseTime,
      @NonNull BrandTextView idItemSignContractEndTime,
      @NonNull BrandTextView idItemSignContractFitCourse,
      @NonNull BrandTextView idItemSignContractSalesName,
      @NonNull ImageView idItemSignContractSelect, @NonNull BrandTextView idItemSignContractState) {
    this.rootView = rootView;
    this.idItemLayout = idItemLayout;
    this.idItemSignContractCourseName = idItemSignContractCourseName;
    this.idItemSignContractCourseTime = idItemSignContractCourseTime;
    this.idItemSignContractEndTime = idItemSignContractEndTime;
    this.idItemSignContractFitCourse = idItemSignContractFitCourse;
    this.idItemSignContractSalesName = idItemSignContractSalesName;
    this.idItemSignContractSelect = idItemSignContractSelect;
    this.idItemSignContractState = idItemSignContractState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSignContractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSignContractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params; passing true for attachToParent adds the row
    // with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_sign_contract_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSignContractLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one exit. For example, if the first five resolve but
    // id_item_sign_contract_sales_name does not, id still holds that ID at the break, the message
    // names it, and the select and state views are never searched.
    missingId: {
      id = R.id.id_item_layout;
      LinearLayout idItemLayout = rootView.findViewById(id);
      if (idItemLayout == null) {
        break missingId;
      }

      id = R.id.id_item_sign_contract_course_name;
      BrandTextView idItemSignContractCourseName = rootView.findViewById(id);
      if (idItemSignContractCourseName == null) {
        break missingId;
      }

      id = R.id.id_item_sign_contract_course_time;
      BrandTextView idItemSignContractCourseTime = rootView.findViewById(id);
      if (idItemSignContractCourseTime == null) {
        break missingId;
      }

      id = R.id.id_item_sign_contract_end_time;
      BrandTextView idItemSignContractEndTime = rootView.findViewById(id);
      if (idItemSignContractEndTime == null) {
        break missingId;
      }

      id = R.id.id_item_sign_contract_fit_course;
      BrandTextView idItemSignContractFitCourse = rootView.findViewById(id);
      if (idItemSignContractFitCourse == null) {
        break missingId;
      }

      id = R.id.id_item_sign_contract_sales_name;
      BrandTextView idItemSignContractSalesName = rootView.findViewById(id);
      if (idItemSignContractSalesName == null) {
        break missingId;
      }

      id = R.id.id_item_sign_contract_select;
      ImageView idItemSignContractSelect = rootView.findViewById(id);
      if (idItemSignContractSelect == null) {
        break missingId;
      }

      id = R.id.id_item_sign_contract_state;
      BrandTextView idItemSignContractState = rootView.findViewById(id);
      if (idItemSignContractState == null) {
        break missingId;
      }

      return new ItemSelectSignContractLayoutBinding((LinearLayout) rootView, idItemLayout,
          idItemSignContractCourseName, idItemSignContractCourseTime, idItemSignContractEndTime,
          idItemSignContractFitCourse, idItemSignContractSalesName, idItemSignContractSelect,
          idItemSignContractState);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception text
    // reads like "Missing required view with ID: <package>:id/<name>".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
