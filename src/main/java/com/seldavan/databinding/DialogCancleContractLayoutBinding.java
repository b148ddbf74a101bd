/*
 * Binds the dialog_cancle_contract_layout layout, with cancel and submit buttons, a current-number
 * text and an input field, to typed fields. The inflate overloads build the tree and defer to
 * bind, which resolves the four ids in order and constructs the binding only when none is missing.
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

public final class DialogCancleContractLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idCancleBtn;

  @NonNull
  public final BrandTextView idCurrentNum;

  @NonNull
  public final BrandEditText idInputEdit;

  @NonNull
  public final BrandButton idSubmitBtn;

  private DialogCancleContractLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idCancleBtn, @NonNull BrandTextView idCurrentNum,
      @NonNull BrandEditText idInputEdit, @NonNull BrandButton idSubmitBtn) {
    this.rootView = rootView;
    this.idCancleBtn = idCancleBtn;
    this.idCurrentNum = idCurrentNum;
    this.idInputEdit = idInputEdit;
    this.idSubmitBtn = idSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the caller must place getRoot in a container or dialog
   * itself.
   */
  @NonNull
  public static DialogCancleContractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancleContractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout params while
    // deferring attachment; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_cancle_contract_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancleContractLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.id_cancle_btn;
      BrandButton idCancleBtn = rootView.findViewById(id);
      if (idCancleBtn == null) {
        break missingId;
      }

      id = R.id.id_current_num;
      BrandTextView idCurrentNum = rootView.findViewById(id);
      if (idCurrentNum == null) {
        break missingId;
      }

      id = R.id.id_input_edit;
      // The view under this id must be a BrandEditText, or the assignment throws
      // ClassCastException.
      BrandEditText idInputEdit = rootView.findViewById(id);
      if (idInputEdit == null) {
        break missingId;
      }

      id = R.id.id_submit_btn;
      BrandButton idSubmitBtn = rootView.findViewById(id);
      if (idSubmitBtn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new DialogCancleContractLayoutBinding((LinearLayout) rootView, idCancleBtn,
          idCurrentNum, idInputEdit, idSubmitBtn);
    }
    // Example: if the input field is missing, id remains R.id.id_input_edit when the block exits,
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
