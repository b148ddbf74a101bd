/*
 * Binds an inflated dialog layout with a LinearLayout root and three BrandTextView children, two
 * of which are typed as text views even where their ids suggest actions. inflate builds the view
 * tree and passes its root to bind. bind finds the three children by id, one after another, and
 * stores them with the root in a new instance. A missing child produces a NullPointerException
 * that names its resource id, so every field of a returned binding is non-null.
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

public final class DialogIntercepterMobileBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the root passed to bind, not a parent it may have been added
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idDialogFollowDetailVerMobileCancel;

  @NonNull
  public final BrandTextView idDialogFollowDetailVerMobileConfirm;

  @NonNull
  public final BrandTextView idDialogFollowDetailVerMobileText;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private DialogIntercepterMobileBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idDialogFollowDetailVerMobileCancel,
      @NonNull BrandTextView idDialogFollowDetailVerMobileConfirm,
      @NonNull BrandTextView idDialogFollowDetailVerMobileText) {
    this.rootView = rootView;
    this.idDialogFollowDetailVerMobileCancel = idDialogFollowDetailVerMobileCancel;
    this.idDialogFollowDetailVerMobileConfirm = idDialogFollowDetailVerMobileConfirm;
    this.idDialogFollowDetailVerMobileText = idDialogFollowDetailVerMobileText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntercepterMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntercepterMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, which bind expects,
    // instead of the parent. Attachment, if requested, happens on the next step.
    View root = inflater.inflate(R.layout.dialog_intercepter_mobile, parent, false);
    // True requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntercepterMobileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Checks run in the order cancel, confirm, text. If the confirm view is absent, id holds the
    // confirm id when the block is left, and the text view is not looked up.
    missingId: {
      id = R.id.id_dialog_follow_detail_ver_mobile_cancel;
      BrandTextView idDialogFollowDetailVerMobileCancel = rootView.findViewById(id);
      if (idDialogFollowDetailVerMobileCancel == null) {
        break missingId;
      }

      id = R.id.id_dialog_follow_detail_ver_mobile_confirm;
      BrandTextView idDialogFollowDetailVerMobileConfirm = rootView.findViewById(id);
      if (idDialogFollowDetailVerMobileConfirm == null) {
        break missingId;
      }

      id = R.id.id_dialog_follow_detail_ver_mobile_text;
      BrandTextView idDialogFollowDetailVerMobileText = rootView.findViewById(id);
      if (idDialogFollowDetailVerMobileText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DialogIntercepterMobileBinding((LinearLayout) rootView,
          idDialogFollowDetailVerMobileCancel, idDialogFollowDetailVerMobileConfirm,
          idDialogFollowDetailVerMobileText);
    }
    // getResourceName turns the saved id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
