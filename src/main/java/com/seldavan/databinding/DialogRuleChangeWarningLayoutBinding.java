/*
 * Binds the dialog_rule_change_warning_layout tree, keeping its BrandButton and BrandTextView
 * children alongside the LinearLayout root. Either inflate overload ends in bind, which finds both
 * IDs or throws, naming the first one absent.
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

public final class DialogRuleChangeWarningLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idWarningBtn;

  @NonNull
  public final BrandTextView idWarningText;

  private DialogRuleChangeWarningLayoutBinding(@NonNull LinearLayout rootView,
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
  public static DialogRuleChangeWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleChangeWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root, then adds it to
    // the parent only when asked. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rule_change_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleChangeWarningLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // With both views missing, only R.id.id_warning_btn is reported, because it is checked first
    // and its break skips the second lookup.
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

      // Both lookups succeeded. The cast requires the given root to be a LinearLayout.
      return new DialogRuleChangeWarningLayoutBinding((LinearLayout) rootView, idWarningBtn,
          idWarningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
