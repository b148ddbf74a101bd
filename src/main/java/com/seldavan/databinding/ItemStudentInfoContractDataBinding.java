/*
 * Holds typed references to the views of one inflated layout so callers reach them without their
 * own lookups. Both inflate overloads build the view tree and pass it to bind, which can also wrap
 * a tree made elsewhere. bind looks up seven ids under the root in a fixed order and builds an
 * instance only when all seven are found; otherwise it throws, naming the first id that is
 * missing. The root must itself be a LinearLayout, since bind casts it.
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

public final class ItemStudentInfoContractDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idContractTimeTv;

  @NonNull
  public final BrandTextView idDeductClassTv;

  @NonNull
  public final View idLine;

  @NonNull
  public final BrandTextView idStudentContractGetTv;

  @NonNull
  public final BrandTextView idStudentContractNameTv;

  @NonNull
  public final BrandTextView idStudentContractSurplusTv;

  @NonNull
  public final LinearLayout idTopLayout;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemStudentInfoContractDataBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idContractTimeTv, @NonNull BrandTextView idDeductClassTv,
      @NonNull View idLine, @NonNull BrandTextView idStudentContractGetTv,
      @NonNull BrandTextView idStudentContractNameTv,
      @NonNull BrandTextView idStudentContractSurplusTv, @NonNull LinearLayout idTopLayout) {
    this.rootView = rootView;
    this.idContractTimeTv = idContractTimeTv;
    this.idDeductClassTv = idDeductClassTv;
    this.idLine = idLine;
    this.idStudentContractGetTv = idStudentContractGetTv;
    this.idStudentContractNameTv = idStudentContractNameTv;
    this.idStudentContractSurplusTv = idStudentContractSurplusTv;
    this.idTopLayout = idTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentInfoContractDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentInfoContractDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater generate the root's LayoutParams
    // from the parent yet still return the root itself, which the next step attaches; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_student_info_contract_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentInfoContractDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // id is set before each search so that a null result leaves exactly the id that failed for
      // the message below.
      id = R.id.id_contract_time_tv;
      BrandTextView idContractTimeTv = rootView.findViewById(id);
      if (idContractTimeTv == null) {
        break missingId;
      }

      id = R.id.id_deduct_class_tv;
      BrandTextView idDeductClassTv = rootView.findViewById(id);
      if (idDeductClassTv == null) {
        break missingId;
      }

      id = R.id.id_line;
      View idLine = rootView.findViewById(id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.id_student_contract_get_tv;
      BrandTextView idStudentContractGetTv = rootView.findViewById(id);
      if (idStudentContractGetTv == null) {
        break missingId;
      }

      id = R.id.id_student_contract_name_tv;
      BrandTextView idStudentContractNameTv = rootView.findViewById(id);
      if (idStudentContractNameTv == null) {
        break missingId;
      }

      id = R.id.id_student_contract_surplus_tv;
      BrandTextView idStudentContractSurplusTv = rootView.findViewById(id);
      if (idStudentContractSurplusTv == null) {
        break missingId;
      }

      id = R.id.id_top_layout;
      LinearLayout idTopLayout = rootView.findViewById(id);
      if (idTopLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, a case the lookups
      // above do not check.
      return new ItemStudentInfoContractDataBinding((LinearLayout) rootView, idContractTimeTv,
          idDeductClassTv, idLine, idStudentContractGetTv, idStudentContractNameTv,
          idStudentContractSurplusTv, idTopLayout);
    }
    // Example: a tree with id_contract_time_tv but no id_deduct_class_tv breaks at the second
    // check, so id holds id_deduct_class_tv and getResourceName expands it to its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
