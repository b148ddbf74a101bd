/*
 * Binds the simple_warning_dialog_layout layout, rooted in a LinearLayout, to three
 * BrandTextViews. The one-argument inflate delegates with a null parent and no attaching; the
 * three-argument one inflates unattached, adds the root to parent on request and then calls bind.
 * bind looks the three children up in order and throws with the resource name of the first missing
 * one.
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

public final class SimpleWarningDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idTitle;

  @NonNull
  public final BrandTextView idWarningBtn;

  @NonNull
  public final BrandTextView idWarningText;

  private SimpleWarningDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idTitle, @NonNull BrandTextView idWarningBtn,
      @NonNull BrandTextView idWarningText) {
    this.rootView = rootView;
    this.idTitle = idTitle;
    this.idWarningBtn = idWarningBtn;
    this.idWarningText = idWarningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleWarningDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleWarningDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so the returned view is always the
    // layout root bind expects; parent only informs its layout params.
    View root = inflater.inflate(R.layout.simple_warning_dialog_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleWarningDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block carries the missing ID
    // to the throw below.
    missingId: {
      id = R.id.id_title;
      BrandTextView idTitle = (BrandTextView) rootView.findViewById(id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id_warning_btn;
      // Each child is cast to BrandTextView; a view with the right ID but another type throws
      // ClassCastException rather than being reported as missing.
      BrandTextView idWarningBtn = (BrandTextView) rootView.findViewById(id);
      if (idWarningBtn == null) {
        break missingId;
      }

      id = R.id.id_warning_text;
      BrandTextView idWarningText = (BrandTextView) rootView.findViewById(id);
      if (idWarningText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all three children exist; a different root type
      // fails here with ClassCastException.
      return new SimpleWarningDialogLayoutBinding((LinearLayout) rootView, idTitle, idWarningBtn,
          idWarningText);
    }
    // For a missing id_warning_text, id holds R.id.id_warning_text and the message ends with
    // package:id/id_warning_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
