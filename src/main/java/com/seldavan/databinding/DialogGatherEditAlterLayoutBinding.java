/*
 * Holds typed references to the views of one inflated dialog layout: a LinearLayout root, two
 * BrandButton views, two BrandTextView views and one BrandEditText. inflate inflates the layout
 * resource, optionally adds it to a parent, and passes the root to bind. bind resolves every child
 * by id and builds the binding through the private constructor only when all of them are found. If
 * one is missing, the first absent id in lookup order is reported in a NullPointerException. After
 * construction the binding only exposes the stored views.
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

public final class DialogGatherEditAlterLayoutBinding implements ViewBinding {
  /**
   * The same View passed to bind, kept as the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idDialogGatherEditAlterCancel;

  @NonNull
  public final BrandButton idDialogGatherEditAlterEnsure;

  @NonNull
  public final BrandTextView idDialogGatherEditAlterHint;

  @NonNull
  public final BrandEditText idDialogGatherEditAlterTemp;

  @NonNull
  public final BrandTextView idDialogGatherEditAlterTitle;

  /**
   * Private, so bind is the only way to create an instance; that keeps the guarantee that each
   * field was found and is non-null.
   */
  private DialogGatherEditAlterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idDialogGatherEditAlterCancel,
      @NonNull BrandButton idDialogGatherEditAlterEnsure,
      @NonNull BrandTextView idDialogGatherEditAlterHint,
      @NonNull BrandEditText idDialogGatherEditAlterTemp,
      @NonNull BrandTextView idDialogGatherEditAlterTitle) {
    this.rootView = rootView;
    this.idDialogGatherEditAlterCancel = idDialogGatherEditAlterCancel;
    this.idDialogGatherEditAlterEnsure = idDialogGatherEditAlterEnsure;
    this.idDialogGatherEditAlterHint = idDialogGatherEditAlterHint;
    this.idDialogGatherEditAlterTemp = idDialogGatherEditAlterTemp;
    this.idDialogGatherEditAlterTitle = idDialogGatherEditAlterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGatherEditAlterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGatherEditAlterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root only when attachToRoot is false. With true it would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_gather_edit_alter_layout, parent, false);
    // Attaching here, before bind runs, means a failed lookup still leaves the view added to the
    // parent. Passing true with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGatherEditAlterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The first null lookup wins: with both buttons present but the temp view absent, id holds the
    // temp id at the break and the title is never looked up.
    missingId: {
      id = R.id.id_dialog_gather_edit_alter_cancel;
      BrandButton idDialogGatherEditAlterCancel = rootView.findViewById(id);
      if (idDialogGatherEditAlterCancel == null) {
        break missingId;
      }

      id = R.id.id_dialog_gather_edit_alter_ensure;
      BrandButton idDialogGatherEditAlterEnsure = rootView.findViewById(id);
      if (idDialogGatherEditAlterEnsure == null) {
        break missingId;
      }

      id = R.id.id_dialog_gather_edit_alter_hint;
      BrandTextView idDialogGatherEditAlterHint = rootView.findViewById(id);
      if (idDialogGatherEditAlterHint == null) {
        break missingId;
      }

      id = R.id.id_dialog_gather_edit_alter_temp;
      BrandEditText idDialogGatherEditAlterTemp = rootView.findViewById(id);
      if (idDialogGatherEditAlterTemp == null) {
        break missingId;
      }

      id = R.id.id_dialog_gather_edit_alter_title;
      BrandTextView idDialogGatherEditAlterTitle = rootView.findViewById(id);
      if (idDialogGatherEditAlterTitle == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new DialogGatherEditAlterLayoutBinding((LinearLayout) rootView,
          idDialogGatherEditAlterCancel, idDialogGatherEditAlterEnsure, idDialogGatherEditAlterHint,
          idDialogGatherEditAlterTemp, idDialogGatherEditAlterTitle);
    }
    // Only reachable through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
