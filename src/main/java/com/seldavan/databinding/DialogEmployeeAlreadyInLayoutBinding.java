/*
 * Holds the views of dialog_employee_already_in_layout: a warning BrandTextView and a BrandButton
 * under a LinearLayout root. Inflating goes through bind, which checks the button first and then
 * the text, and throws NullPointerException naming the first one it cannot find.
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

public final class DialogEmployeeAlreadyInLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idWarningBtn;

  @NonNull
  public final BrandTextView idWarningText;

  private DialogEmployeeAlreadyInLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idWarningBtn, @NonNull BrandTextView idWarningText) {
    this.rootView = rootView;
    this.idWarningBtn = idWarningBtn;
    this.idWarningText = idWarningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmployeeAlreadyInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmployeeAlreadyInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_employee_already_in_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmployeeAlreadyInLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup; if the button is present but the
    // text is absent, id holds R.id.id_warning_text when control reaches the throw.
    missingId: {
      id = R.id.id_warning_btn;
      BrandButton idWarningBtn = rootView.findViewById(id);
      if (idWarningBtn == null) {
        break missingId;
      }

      id = R.id.id_warning_text;
      BrandTextView idWarningText = rootView.findViewById(id);
      if (idWarningText == null) {
        break missingId;
      }

      return new DialogEmployeeAlreadyInLayoutBinding((LinearLayout) rootView, idWarningBtn,
          idWarningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the raw int, goes into the message so the missing view can be
    // identified.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
