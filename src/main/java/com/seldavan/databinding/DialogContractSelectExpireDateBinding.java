/*
 * Gives typed access to the dialog_contract_select_expire_date layout: two BrandButton views, a
 * BrandEditText and a BrandTextView under a LinearLayout root. The views are resolved once in
 * bind, in the fixed order close, input, submit, tip, and the binding is built only after all four
 * are found. Callers reach the views through the public final fields and the root through getRoot.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class DialogContractSelectExpireDateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idClose;

  @NonNull
  public final BrandEditText idInputEdit;

  @NonNull
  public final BrandButton idSubmit;

  @NonNull
  public final BrandTextView idTopTip;

  private DialogContractSelectExpireDateBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idClose, @NonNull BrandEditText idInputEdit,
      @NonNull BrandButton idSubmit, @NonNull BrandTextView idTopTip) {
    this.rootView = rootView;
    this.idClose = idClose;
    this.idInputEdit = idInputEdit;
    this.idSubmit = idSubmit;
    this.idTopTip = idTopTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractSelectExpireDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractSelectExpireDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root against the parent
    // without adding it; the explicit addView below then attaches it only when requested.
    View root = inflater.inflate(R.layout.dialog_contract_select_expire_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractSelectExpireDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_close;
      BrandButton idClose = rootView.findViewById(id);
      if (idClose == null) {
        break missingId;
      }

      id = R.id.id_input_edit;
      BrandEditText idInputEdit = rootView.findViewById(id);
      if (idInputEdit == null) {
        break missingId;
      }

      id = R.id.id_submit;
      BrandButton idSubmit = rootView.findViewById(id);
      if (idSubmit == null) {
        break missingId;
      }

      id = R.id.id_top_tip;
      BrandTextView idTopTip = rootView.findViewById(id);
      if (idTopTip == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast holds only if the root view itself is a LinearLayout,
      // otherwise a ClassCastException is thrown instead of the missing-view error.
      return new DialogContractSelectExpireDateBinding((LinearLayout) rootView, idClose,
          idInputEdit, idSubmit, idTopTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
