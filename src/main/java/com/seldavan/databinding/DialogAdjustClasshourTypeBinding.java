/*
 * Binds the dialog_adjust_classhour_type layout to typed fields: a close text, a title, and
 * contract and gift rows that each hold an image. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves all six required ids under the root before calling the private
 * constructor, so an instance exists only once every view was found.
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

public final class DialogAdjustClasshourTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idAdjustClasshourTypeClose;

  @NonNull
  public final ImageView idAdjustClasshourTypeContractIv;

  @NonNull
  public final LinearLayout idAdjustClasshourTypeContractLayout;

  @NonNull
  public final ImageView idAdjustClasshourTypeGiftIv;

  @NonNull
  public final LinearLayout idAdjustClasshourTypeGiftLayout;

  @NonNull
  public final BrandTextView idAdjustClasshourTypeTitle;

  /**
   * Private, so bind is the only way to create an instance; it stores the views bind has already
   * checked as non-null.
   */
  private DialogAdjustClasshourTypeBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idAdjustClasshourTypeClose,
      @NonNull ImageView idAdjustClasshourTypeContractIv,
      @NonNull LinearLayout idAdjustClasshourTypeContractLayout,
      @NonNull ImageView idAdjustClasshourTypeGiftIv,
      @NonNull LinearLayout idAdjustClasshourTypeGiftLayout,
      @NonNull BrandTextView idAdjustClasshourTypeTitle) {
    this.rootView = rootView;
    this.idAdjustClasshourTypeClose = idAdjustClasshourTypeClose;
    this.idAdjustClasshourTypeContractIv = idAdjustClasshourTypeContractIv;
    this.idAdjustClasshourTypeContractLayout = idAdjustClasshourTypeContractLayout;
    this.idAdjustClasshourTypeGiftIv = idAdjustClasshourTypeGiftIv;
    this.idAdjustClasshourTypeGiftLayout = idAdjustClasshourTypeGiftLayout;
    this.idAdjustClasshourTypeTitle = idAdjustClasshourTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static DialogAdjustClasshourTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdjustClasshourTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed a literal false, so the parent only supplies layout params and
    // addView below does any attaching; a true flag with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.dialog_adjust_classhour_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdjustClasshourTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view and
    // skips the lookups after it.
    missingId: {
      id = R.id.id_adjust_classhour_type_close;
      // findViewById searches rootView and its descendants; a view with this id but another class
      // throws ClassCastException here instead of yielding null.
      BrandTextView idAdjustClasshourTypeClose = rootView.findViewById(id);
      if (idAdjustClasshourTypeClose == null) {
        break missingId;
      }

      id = R.id.id_adjust_classhour_type_contract_iv;
      ImageView idAdjustClasshourTypeContractIv = rootView.findViewById(id);
      if (idAdjustClasshourTypeContractIv == null) {
        break missingId;
      }

      id = R.id.id_adjust_classhour_type_contract_layout;
      LinearLayout idAdjustClasshourTypeContractLayout = rootView.findViewById(id);
      if (idAdjustClasshourTypeContractLayout == null) {
        break missingId;
      }

      id = R.id.id_adjust_classhour_type_gift_iv;
      ImageView idAdjustClasshourTypeGiftIv = rootView.findViewById(id);
      if (idAdjustClasshourTypeGiftIv == null) {
        break missingId;
      }

      id = R.id.id_adjust_classhour_type_gift_layout;
      LinearLayout idAdjustClasshourTypeGiftLayout = rootView.findViewById(id);
      if (idAdjustClasshourTypeGiftLayout == null) {
        break missingId;
      }

      id = R.id.id_adjust_classhour_type_title;
      BrandTextView idAdjustClasshourTypeTitle = rootView.findViewById(id);
      if (idAdjustClasshourTypeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogAdjustClasshourTypeBinding((LinearLayout) rootView,
          idAdjustClasshourTypeClose, idAdjustClasshourTypeContractIv,
          idAdjustClasshourTypeContractLayout, idAdjustClasshourTypeGiftIv,
          idAdjustClasshourTypeGiftLayout, idAdjustClasshourTypeTitle);
    }
    // Example: if the close text is found but the contract image is not, id still holds
    // R.id.id_adjust_classhour_type_contract_iv and the message ends with that entry's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
