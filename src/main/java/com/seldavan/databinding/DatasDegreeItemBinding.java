/*
 * Binds the datas_degree_item layout into one object holding three BrandTextView fields, a plain
 * View and an ImageView. inflate builds the tree and calls bind, which checks the five ids in
 * order under the root and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the id that failed.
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

public final class DatasDegreeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView dataItemClassnameTv;

  @NonNull
  public final BrandTextView dataItemTotalseats;

  @NonNull
  public final BrandTextView dataItemUsedseatsRight;

  @NonNull
  public final View idDataLine;

  @NonNull
  public final ImageView idRightBtn;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after all five
   * lookups succeed.
   */
  private DatasDegreeItemBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView dataItemClassnameTv, @NonNull BrandTextView dataItemTotalseats,
      @NonNull BrandTextView dataItemUsedseatsRight, @NonNull View idDataLine,
      @NonNull ImageView idRightBtn) {
    this.rootView = rootView;
    this.dataItemClassnameTv = dataItemClassnameTv;
    this.dataItemTotalseats = dataItemTotalseats;
    this.dataItemUsedseatsRight = dataItemUsedseatsRight;
    this.idDataLine = idDataLine;
    this.idRightBtn = idRightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatasDegreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as layout params until
    // the caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatasDegreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's LinearLayout
    // root for bind; addView then attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.datas_degree_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatasDegreeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.data_item_classname_tv;
      BrandTextView dataItemClassnameTv = (BrandTextView) rootView.findViewById(id);
      if (dataItemClassnameTv == null) {
        break missingId;
      }

      id = R.id.data_item_totalseats;
      BrandTextView dataItemTotalseats = (BrandTextView) rootView.findViewById(id);
      if (dataItemTotalseats == null) {
        break missingId;
      }

      id = R.id.data_item_usedseats_right;
      BrandTextView dataItemUsedseatsRight = (BrandTextView) rootView.findViewById(id);
      if (dataItemUsedseatsRight == null) {
        break missingId;
      }

      id = R.id.id_data_line;
      // No cast is made here, so id_data_line may be any kind of view.
      View idDataLine = rootView.findViewById(id);
      if (idDataLine == null) {
        break missingId;
      }

      id = R.id.id_right_btn;
      ImageView idRightBtn = (ImageView) rootView.findViewById(id);
      if (idRightBtn == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though all
      // five views were found.
      return new DatasDegreeItemBinding((LinearLayout) rootView, dataItemClassnameTv,
          dataItemTotalseats, dataItemUsedseatsRight, idDataLine, idRightBtn);
    }
    // For example, if id_data_line is absent, the first three lookups succeed, id still holds
    // R.id.id_data_line, and the message ends in the entry name id_data_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
