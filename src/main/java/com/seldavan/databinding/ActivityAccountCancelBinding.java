/*
 * Gives typed access to the five required views of the activity_account_cancel layout: a
 * BrandButton, two BrandEditText fields, a LinearLayout and a BrandTextView. inflate builds the
 * tree from the layout resource and passes it to bind. bind looks up the children in a fixed order
 * and stops at the first absent one, so it never returns a partly filled holder. The holder's
 * fields are final, and getRoot returns its LinearLayout root.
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

public final class ActivityAccountCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton accountCancelButton;

  @NonNull
  public final BrandEditText codeTextview;

  @NonNull
  public final LinearLayout getCodeButton;

  @NonNull
  public final BrandTextView getCodeText;

  @NonNull
  public final BrandEditText mobilenoTextview;

  private ActivityAccountCancelBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton accountCancelButton, @NonNull BrandEditText codeTextview,
      @NonNull LinearLayout getCodeButton, @NonNull BrandTextView getCodeText,
      @NonNull BrandEditText mobilenoTextview) {
    this.rootView = rootView;
    this.accountCancelButton = accountCancelButton;
    this.codeTextview = codeTextview;
    this.getCodeButton = getCodeButton;
    this.getCodeText = getCodeText;
    this.mobilenoTextview = mobilenoTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build the root's layout parameters
    // against parent. The root is then attached once, through addView, and only when a non-null
    // parent is given.
    View root = inflater.inflate(R.layout.activity_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancelBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: account_cancel_button, code_textview, get_code_button,
    // get_code_text, mobileno_textview. A break skips the rest, so only the first missing id is
    // reported even when several are absent.
    missingId: {
      id = R.id.account_cancel_button;
      BrandButton accountCancelButton = rootView.findViewById(id);
      if (accountCancelButton == null) {
        break missingId;
      }

      id = R.id.code_textview;
      BrandEditText codeTextview = rootView.findViewById(id);
      if (codeTextview == null) {
        break missingId;
      }

      // getCodeButton is declared as LinearLayout, so the view with this id must be a LinearLayout
      // or a subclass of it. The generic findViewById result is cast at this assignment, and any
      // other view type throws ClassCastException instead of NullPointerException.
      id = R.id.get_code_button;
      LinearLayout getCodeButton = rootView.findViewById(id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.get_code_text;
      BrandTextView getCodeText = rootView.findViewById(id);
      if (getCodeText == null) {
        break missingId;
      }

      id = R.id.mobileno_textview;
      BrandEditText mobilenoTextview = rootView.findViewById(id);
      if (mobilenoTextview == null) {
        break missingId;
      }

      return new ActivityAccountCancelBinding((LinearLayout) rootView, accountCancelButton,
          codeTextview, getCodeButton, getCodeText, mobilenoTextview);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
