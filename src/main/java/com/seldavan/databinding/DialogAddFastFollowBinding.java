/*
 * Binds the dialog_add_fast_follow layout to two BrandButtons, a BrandEditText and two
 * BrandTextViews. Either inflate overload builds the tree and calls bind, which looks up the five
 * ids in a fixed order and returns a populated object or throws naming the first absent id. The
 * lookup uses the same four id names as DialogAddStorageOperateReasonBinding, plus id_title_name.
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
 * Stores no text or state of its own, so reading idContentEdit always returns what the view
 * currently holds.
 */
public final class DialogAddFastFollowBinding implements ViewBinding {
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

  /**
   * Only this binding looks up id_title_name, so a layout without that view cannot be bound here
   * even if the other four ids are present.
   */
  @NonNull
  public final BrandTextView idTitleName;

  private DialogAddFastFollowBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idCancleBtn, @NonNull BrandEditText idContentEdit,
      @NonNull BrandTextView idCurrentText, @NonNull BrandButton idSubmitBtn,
      @NonNull BrandTextView idTitleName) {
    this.rootView = rootView;
    this.idCancleBtn = idCancleBtn;
    this.idContentEdit = idContentEdit;
    this.idCurrentText = idCurrentText;
    this.idSubmitBtn = idSubmitBtn;
    this.idTitleName = idTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFastFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout parameters; the caller must place
    // getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFastFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_add_fast_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFastFollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in the order cancel button, content edit, current text, submit button, then
    // title. For example, a tree holding only the buttons and the edit text breaks at
    // id_current_text, and id_title_name is never searched.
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

      id = R.id.id_title_name;
      BrandTextView idTitleName = rootView.findViewById(id);
      if (idTitleName == null) {
        break missingId;
      }

      // All five lookups have succeeded; the root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new DialogAddFastFollowBinding((LinearLayout) rootView, idCancleBtn, idContentEdit,
          idCurrentText, idSubmitBtn, idTitleName);
    }
    // Runs only after a break; the message gives the resource name of the single id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
