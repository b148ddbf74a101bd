/*
 * Binds the dialog_choose_contract_type layout to typed fields for six selectable rows, each a
 * LinearLayout paired with an ImageView. The inflate overloads create the view tree and pass it to
 * bind. bind performs twelve lookups in a fixed order and builds the binding only if every one
 * succeeds. Callers reach the rows and their images through the public final fields and the whole
 * dialog through getRoot.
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

/**
 * Fields come in pairs, an image and a row layout per option; the six options are all, cancel,
 * expire, in use, not use and refund, as named.
 */
public final class DialogChooseContractTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here, this is assigned once in the constructor and is non-null after bind
   * succeeds.
   */
  @NonNull
  public final ImageView idDialogChooseContractTypeAllIv;

  @NonNull
  public final LinearLayout idDialogChooseContractTypeAllLayout;

  @NonNull
  public final ImageView idDialogChooseContractTypeCancelIv;

  @NonNull
  public final LinearLayout idDialogChooseContractTypeCancelLayout;

  @NonNull
  public final ImageView idDialogChooseContractTypeExpireIv;

  @NonNull
  public final LinearLayout idDialogChooseContractTypeExpireLayout;

  @NonNull
  public final ImageView idDialogChooseContractTypeInUseIv;

  @NonNull
  public final LinearLayout idDialogChooseContractTypeInUseLayout;

  @NonNull
  public final ImageView idDialogChooseContractTypeNotUseIv;

  @NonNull
  public final LinearLayout idDialogChooseContractTypeNotUseLayout;

  @NonNull
  public final ImageView idDialogChooseContractTypeRefundIv;

  @NonNull
  public final LinearLayout idDialogChooseContractTypeRefundLayout;

  /**
   * Parameters alternate image then layout for each option, matching the argument order bind uses;
   * reordering either side would bind views to the wrong fields without a compile error.
   */
  private DialogChooseContractTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idDialogChooseContractTypeAllIv,
      @NonNull LinearLayout idDialogChooseContractTypeAllLayout,
      @NonNull ImageView idDialogChooseContractTypeCancelIv,
      @NonNull LinearLayout idDialogChooseContractTypeCancelLayout,
      @NonNull ImageView idDialogChooseContractTypeExpireIv,
      @NonNull LinearLayout idDialogChooseContractTypeExpireLayout,
      @NonNull ImageView idDialogChooseContractTypeInUseIv,
      @NonNull LinearLayout idDialogChooseContractTypeInUseLayout,
      @NonNull ImageView idDialogChooseContractTypeNotUseIv,
      @NonNull LinearLayout idDialogChooseContractTypeNotUseLayout,
      @NonNull ImageView idDialogChooseContractTypeRefundIv,
      @NonNull LinearLayout idDialogChooseContractTypeRefundLayout) {
    this.rootView = rootView;
    this.idDialogChooseContractTypeAllIv = idDialogChooseContractTypeAllIv;
    this.idDialogChooseContractTypeAllLayout = idDialogChooseContractTypeAllLayout;
    this.idDialogChooseContractTypeCancelIv = idDialogChooseContractTypeCancelIv;
    this.idDialogChooseContractTypeCancelLayout = idDialogChooseContractTypeCancelLayout;
    this.idDialogChooseContractTypeExpireIv = idDialogChooseContractTypeExpireIv;
    this.idDialogChooseContractTypeExpireLayout = idDialogChooseContractTypeExpireLayout;
    this.idDialogChooseContractTypeInUseIv = idDialogChooseContractTypeInUseIv;
    this.idDialogChooseContractTypeInUseLayout = idDialogChooseContractTypeInUseLayout;
    this.idDialogChooseContractTypeNotUseIv = idDialogChooseContractTypeNotUseIv;
    this.idDialogChooseContractTypeNotUseLayout = idDialogChooseContractTypeNotUseLayout;
    this.idDialogChooseContractTypeRefundIv = idDialogChooseContractTypeRefundIv;
    this.idDialogChooseContractTypeRefundLayout = idDialogChooseContractTypeRefundLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseContractTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static DialogChooseContractTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the inflater from attaching, so the parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.dialog_choose_contract_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseContractTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With twelve required ids, the labeled block lets each failed check jump to one shared error
    // path instead of twelve separate throws.
    missingId: {
      id = R.id.id_dialog_choose_contract_type_all_iv;
      // findViewById searches rootView and its descendants; a match of the wrong class throws
      // ClassCastException at this assignment.
      ImageView idDialogChooseContractTypeAllIv = rootView.findViewById(id);
      if (idDialogChooseContractTypeAllIv == null) {
        break missingId;
      }

      id = R.id.id_dialog_choose_contract_type_all_layout;
      LinearLayout idDialogChooseContractTypeAllLayout = rootView.findViewById(id);
      if (idDialogChooseContractTypeAllLayout == null) {
        break missingId;
      }

      id = R.id.id_dialog_choose_contract_type_cancel_iv;
      ImageView idDialogChooseContractTypeCancelIv = rootView.findViewById(id);
      if (idDialogChooseContractTypeCancelIv == null) {
        break missingId;
      }

      id = R.id.id_dialog_choose_contract_type_cancel_layout;
      LinearLayout idDialogChooseContractTypeCancelLayout = rootView.findViewById(id);
      if (idDialogChooseContractTypeCancelLayout == null) {
        break missingId;
      }

      id = R.id.id_dialog_choose_contract_type_expire_iv;
      ImageView idDialogChooseContractTypeExpireIv = rootView.findViewById(id);
      if (idDialogChooseContractTypeExpireIv == null) {
        break missingId;
      }

      id = R.id.id_dialog_choose_contract_type_expire_layout;
      LinearLayout idDialogChooseContractTypeExpireLayout = rootView.findViewById(id);
      if (idDialogChooseContractTypeExpireLayout == null) {
        break missingId;
      }

      id = R.id.id_dialog_choose_contract_type_in_use_iv;
      ImageView idDialogChooseContractTypeInUseIv = rootView.findViewById(id);
      if (idDialogChooseContractTypeInUseIv == null) {
        break missingId;
      }

      id = R.id.id_dialog_choose_contract_type_in_use_layout;
      LinearLayout idDialogChooseContractTypeInUseLayout = rootView.findViewById(id);
      if (idDialogChooseContractTypeInUseLayout == null) {
        break missingId;
      }

      id = R.id.id_dialog_choose_contract_type_not_use_iv;
      ImageView idDialogChooseContractTypeNotUseIv = rootView.findViewById(id);
      if (idDialogChooseContractTypeNotUseIv == null) {
        break missingId;
      }

      id = R.id.id_dialog_choose_contract_type_not_use_layout;
      LinearLayout idDialogChooseContractTypeNotUseLayout = rootView.findViewById(id);
      if (idDialogChooseContractTypeNotUseLayout == null) {
        break missingId;
      }

      id = R.id.id_dialog_choose_contract_type_refund_iv;
      ImageView idDialogChooseContractTypeRefundIv = rootView.findViewById(id);
      if (idDialogChooseContractTypeRefundIv == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all twelve views were found.
      id = R.id.id_dialog_choose_contract_type_refund_layout;
      LinearLayout idDialogChooseContractTypeRefundLayout = rootView.findViewById(id);
      if (idDialogChooseContractTypeRefundLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new DialogChooseContractTypeBinding((LinearLayout) rootView,
          idDialogChooseContractTypeAllIv, idDialogChooseContractTypeAllLayout,
          idDialogChooseContractTypeCancelIv, idDialogChooseContractTypeCancelLayout,
          idDialogChooseContractTypeExpireIv, idDialogChooseContractTypeExpireLayout,
          idDialogChooseContractTypeInUseIv, idDialogChooseContractTypeInUseLayout,
          idDialogChooseContractTypeNotUseIv, idDialogChooseContractTypeNotUseLayout,
          idDialogChooseContractTypeRefundIv, idDialogChooseContractTypeRefundLayout);
    }
    // Example: if every row is present but the refund image is missing, the first ten checks pass,
    // id holds R.id.id_dialog_choose_contract_type_refund_iv, and the message ends with that
    // resource name while the refund layout lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
