/*
 * Wraps one inflated dialog layout whose root is a LinearLayout and keeps typed references to its
 * two BrandButton views, two BrandTextView views and one BrandEditText, so callers avoid repeated
 * lookups. Both inflate overloads end in bind. bind looks up each child by id in a fixed order and
 * calls the private constructor only when every lookup succeeds. A missing child ends the call
 * with a NullPointerException naming that id, so a half-filled binding is never returned.
 * Instances hold no other state and are not changed after construction.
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

public final class DialogGatherEditAddLayoutBinding implements ViewBinding {
  /**
   * The View that bind received, cast to LinearLayout; getRoot returns it so the caller can use it
   * as the dialog's content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set only by the private constructor, which bind reaches
   * after checking each lookup against null, so these fields stay non-null for the life of the
   * binding.
   */
  @NonNull
  public final BrandButton idDialogGatherEditAddCancel;

  @NonNull
  public final BrandButton idDialogGatherEditAddEnsure;

  @NonNull
  public final BrandTextView idDialogGatherEditAddHint;

  @NonNull
  public final BrandEditText idDialogGatherEditAddTemp;

  @NonNull
  public final BrandTextView idDialogGatherEditAddTitle;

  private DialogGatherEditAddLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idDialogGatherEditAddCancel,
      @NonNull BrandButton idDialogGatherEditAddEnsure,
      @NonNull BrandTextView idDialogGatherEditAddHint,
      @NonNull BrandEditText idDialogGatherEditAddTemp,
      @NonNull BrandTextView idDialogGatherEditAddTitle) {
    this.rootView = rootView;
    this.idDialogGatherEditAddCancel = idDialogGatherEditAddCancel;
    this.idDialogGatherEditAddEnsure = idDialogGatherEditAddEnsure;
    this.idDialogGatherEditAddHint = idDialogGatherEditAddHint;
    this.idDialogGatherEditAddTemp = idDialogGatherEditAddTemp;
    this.idDialogGatherEditAddTitle = idDialogGatherEditAddTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGatherEditAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGatherEditAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is what bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_gather_edit_add_layout, parent, false);
    // A caller passing true must also pass a non-null parent, because the view is added to it
    // here, before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGatherEditAddLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in the order cancel, ensure, hint, temp, title, and id is reassigned before each
    // one. If the hint view is absent, the first two lookups pass, the third returns null, and id
    // still holds the hint id when control leaves the block.
    missingId: {
      id = R.id.id_dialog_gather_edit_add_cancel;
      BrandButton idDialogGatherEditAddCancel = rootView.findViewById(id);
      if (idDialogGatherEditAddCancel == null) {
        break missingId;
      }

      id = R.id.id_dialog_gather_edit_add_ensure;
      BrandButton idDialogGatherEditAddEnsure = rootView.findViewById(id);
      if (idDialogGatherEditAddEnsure == null) {
        break missingId;
      }

      id = R.id.id_dialog_gather_edit_add_hint;
      BrandTextView idDialogGatherEditAddHint = rootView.findViewById(id);
      if (idDialogGatherEditAddHint == null) {
        break missingId;
      }

      id = R.id.id_dialog_gather_edit_add_temp;
      BrandEditText idDialogGatherEditAddTemp = rootView.findViewById(id);
      if (idDialogGatherEditAddTemp == null) {
        break missingId;
      }

      id = R.id.id_dialog_gather_edit_add_title;
      BrandTextView idDialogGatherEditAddTitle = rootView.findViewById(id);
      if (idDialogGatherEditAddTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a LinearLayout; any other root type raises
      // ClassCastException here instead of the missing-view exception.
      return new DialogGatherEditAddLayoutBinding((LinearLayout) rootView,
          idDialogGatherEditAddCancel, idDialogGatherEditAddEnsure, idDialogGatherEditAddHint,
          idDialogGatherEditAddTemp, idDialogGatherEditAddTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
