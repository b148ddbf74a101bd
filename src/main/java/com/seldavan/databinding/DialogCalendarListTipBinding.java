/*
 * Binds the dialog_calendar_list_tip layout to typed fields: cancel and ensure buttons, two text
 * views and an inner LinearLayout. The inflate overloads produce the view tree and hand it to
 * bind. bind checks the five required ids in a fixed order and throws on the first one absent, so
 * a returned binding has every field non-null.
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

public final class DialogCalendarListTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idDialogThemeTipCancel;

  @NonNull
  public final BrandTextView idDialogThemeTipContent;

  @NonNull
  public final BrandButton idDialogThemeTipEnsure;

  @NonNull
  public final BrandTextView idSetDateTipTv;

  @NonNull
  public final LinearLayout idTipTv;

  /**
   * Only bind calls this, passing views it has already found.
   */
  private DialogCalendarListTipBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idDialogThemeTipCancel,
      @NonNull BrandTextView idDialogThemeTipContent,
      @NonNull BrandButton idDialogThemeTipEnsure, @NonNull BrandTextView idSetDateTipTv,
      @NonNull LinearLayout idTipTv) {
    this.rootView = rootView;
    this.idDialogThemeTipCancel = idDialogThemeTipCancel;
    this.idDialogThemeTipContent = idDialogThemeTipContent;
    this.idDialogThemeTipEnsure = idDialogThemeTipEnsure;
    this.idSetDateTipTv = idSetDateTipTv;
    this.idTipTv = idTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarListTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarListTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, when given, only supplies layout params
    // until addView below runs.
    View root = inflater.inflate(R.layout.dialog_calendar_list_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarListTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it identifies exactly the view that
    // was not found.
    missingId: {
      id = R.id.id_dialog_theme_tip_cancel;
      BrandButton idDialogThemeTipCancel = rootView.findViewById(id);
      if (idDialogThemeTipCancel == null) {
        break missingId;
      }

      id = R.id.id_dialog_theme_tip_content;
      BrandTextView idDialogThemeTipContent = rootView.findViewById(id);
      if (idDialogThemeTipContent == null) {
        break missingId;
      }

      id = R.id.id_dialog_theme_tip_ensure;
      BrandButton idDialogThemeTipEnsure = rootView.findViewById(id);
      if (idDialogThemeTipEnsure == null) {
        break missingId;
      }

      id = R.id.id_set_date_tip_tv;
      BrandTextView idSetDateTipTv = rootView.findViewById(id);
      if (idSetDateTipTv == null) {
        break missingId;
      }

      id = R.id.id_tip_tv;
      // Although named like a text view, this id must resolve to a LinearLayout, or the assignment
      // throws ClassCastException.
      LinearLayout idTipTv = rootView.findViewById(id);
      if (idTipTv == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout for this cast to succeed.
      return new DialogCalendarListTipBinding((LinearLayout) rootView, idDialogThemeTipCancel,
          idDialogThemeTipContent, idDialogThemeTipEnsure, idSetDateTipTv, idTipTv);
    }
    // Example: if only id_set_date_tip_tv is absent, the first three lookups pass, id stops at
    // that entry, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
