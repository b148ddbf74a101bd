/*
 * Binds the item_student_class_hour_info_layout row, a LinearLayout root holding four
 * BrandTextViews and one nested LinearLayout. Either inflate overload builds the tree from that
 * layout and passes the root to bind, which can also be called directly on a view inflated
 * elsewhere. bind resolves each child in a fixed sequence and returns a binding only if all five
 * exist; otherwise it throws a NullPointerException that names the first missing id. The fields
 * are final and public, so callers read the views straight off the binding.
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

public final class ItemStudentClassHourInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idStudentContractDataClassTime;

  @NonNull
  public final BrandTextView idStudentContractDataName;

  @NonNull
  public final BrandTextView idStudentContractDataState;

  @NonNull
  public final BrandTextView idStudentContractDataSuitableClass;

  /**
   * Typed as LinearLayout, unlike its four text siblings, so the view with this id must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout idStudentContractDataToContractDetail;

  /**
   * Called only from bind, once every one of the five lookups has returned a non-null view.
   */
  private ItemStudentClassHourInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idStudentContractDataClassTime,
      @NonNull BrandTextView idStudentContractDataName,
      @NonNull BrandTextView idStudentContractDataState,
      @NonNull BrandTextView idStudentContractDataSuitableClass,
      @NonNull LinearLayout idStudentContractDataToContractDetail) {
    this.rootView = rootView;
    this.idStudentContractDataClassTime = idStudentContractDataClassTime;
    this.idStudentContractDataName = idStudentContractDataName;
    this.idStudentContractDataState = idStudentContractDataState;
    this.idStudentContractDataSuitableClass = idStudentContractDataSuitableClass;
    this.idStudentContractDataToContractDetail = idStudentContractDataToContractDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentClassHourInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentClassHourInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching makes inflate return the new LinearLayout instead of
    // parent, which bind needs as its root. If attachToParent is true with a null parent, the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_student_class_hour_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentClassHourInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first records its id, so a break leaves the unresolved id available for the
    // error message.
    missingId: {
      id = R.id.id_student_contract_data_class_time;
      BrandTextView idStudentContractDataClassTime = rootView.findViewById(id);
      if (idStudentContractDataClassTime == null) {
        break missingId;
      }

      id = R.id.id_student_contract_data_name;
      BrandTextView idStudentContractDataName = rootView.findViewById(id);
      if (idStudentContractDataName == null) {
        break missingId;
      }

      id = R.id.id_student_contract_data_state;
      BrandTextView idStudentContractDataState = rootView.findViewById(id);
      if (idStudentContractDataState == null) {
        break missingId;
      }

      id = R.id.id_student_contract_data_suitable_class;
      BrandTextView idStudentContractDataSuitableClass = rootView.findViewById(id);
      if (idStudentContractDataSuitableClass == null) {
        break missingId;
      }

      id = R.id.id_student_contract_data_to_contract_detail;
      // The result is cast to LinearLayout. A different view type carrying this id fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout idStudentContractDataToContractDetail = rootView.findViewById(id);
      if (idStudentContractDataToContractDetail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only views whose top element is a
      // LinearLayout.
      return new ItemStudentClassHourInfoLayoutBinding((LinearLayout) rootView,
          idStudentContractDataClassTime, idStudentContractDataName, idStudentContractDataState,
          idStudentContractDataSuitableClass, idStudentContractDataToContractDetail);
    }
    // The exception message takes the form of the prefix followed by the package:type/entry name
    // of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
