/*
 * Binds the dialog_add_storage_operate_reason layout to two BrandButtons, a BrandEditText and a
 * BrandTextView. inflate builds the tree and hands it to bind, which searches the four ids in
 * order and either returns a populated object or throws naming the first absent one. The id names
 * match the first four lookups of DialogAddFastFollowBinding, without id_title_name.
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

/**
 * Each public field points into the bound tree, so changes made through a field show up directly
 * on screen.
 */
public final class DialogAddStorageOperateReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idCancleBtn;

  @NonNull
  public final BrandEditText idContentEdit;

  @NonNull
  public final BrandTextView idCurrentText;

  @NonNull
  public final BrandButton idSubmitBtn;

  private DialogAddStorageOperateReasonBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idCancleBtn, @NonNull BrandEditText idContentEdit,
      @NonNull BrandTextView idCurrentText, @NonNull BrandButton idSubmitBtn) {
    this.rootView = rootView;
    this.idCancleBtn = idCancleBtn;
    this.idContentEdit = idContentEdit;
    this.idCurrentText = idCurrentText;
    this.idSubmitBtn = idSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddStorageOperateReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddStorageOperateReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does that, and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_storage_operate_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddStorageOperateReasonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, a layout missing id_submit_btn passes the first three lookups and breaks on the
    // fourth, so the message names id_submit_btn.
    missingId: {
      id = R.id.id_cancle_btn;
      BrandButton idCancleBtn = rootView.findViewById(id);
      if (idCancleBtn == null) {
        break missingId;
      }

      id = R.id.id_content_edit;
      BrandEditText idContentEdit = rootView.findViewById(id);
      if (idContentEdit == null) {
        break missingId;
      }

      id = R.id.id_current_text;
      BrandTextView idCurrentText = rootView.findViewById(id);
      if (idCurrentText == null) {
        break missingId;
      }

      id = R.id.id_submit_btn;
      BrandButton idSubmitBtn = rootView.findViewById(id);
      if (idSubmitBtn == null) {
        break missingId;
      }

      // Reached only when all four views are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogAddStorageOperateReasonBinding((LinearLayout) rootView, idCancleBtn,
          idContentEdit, idCurrentText, idSubmitBtn);
    }
    // Converts the numeric id kept at the break into its resource name so the exception identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
