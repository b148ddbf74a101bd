/*
 * Wraps the dialog_warning_organization layout, a LinearLayout root holding a BrandButton and a
 * BrandTextView, in a binding whose inflate methods both end in bind. bind returns the binding
 * only when both IDs resolve; otherwise it throws, naming the missing one.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class DialogWarningOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idDialogConfirmCancel;

  @NonNull
  public final BrandTextView idDialogConfirmText;

  /**
   * Reachable only from bind, after both lookups have succeeded.
   */
  private DialogWarningOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idDialogConfirmCancel, @NonNull BrandTextView idDialogConfirmText) {
    this.rootView = rootView;
    this.idDialogConfirmCancel = idDialogConfirmCancel;
    this.idDialogConfirmText = idDialogConfirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; parent, if any,
    // only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_warning_organization, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningOrganizationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // If id_dialog_confirm_cancel is absent, the first check breaks and id_dialog_confirm_text is
    // never looked up.
    missingId: {
      id = R.id.id_dialog_confirm_cancel;
      BrandButton idDialogConfirmCancel = rootView.findViewById(id);
      if (idDialogConfirmCancel == null) {
        break missingId;
      }

      id = R.id.id_dialog_confirm_text;
      BrandTextView idDialogConfirmText = rootView.findViewById(id);
      if (idDialogConfirmText == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout for this cast to succeed.
      return new DialogWarningOrganizationBinding((LinearLayout) rootView, idDialogConfirmCancel,
          idDialogConfirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
