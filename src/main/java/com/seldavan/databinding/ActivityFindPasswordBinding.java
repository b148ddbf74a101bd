/*
 * Holds typed references to the eleven views of the activity_find_password layout: several
 * LinearLayout containers plus the buttons, edit texts, a text view and image views the screen
 * code reads and sets. The static inflate overloads create the view tree and pass it to bind,
 * which checks each required id in a fixed order. The first id that is absent stops the search and
 * is reported in an exception, so a binding is only built once every view has been found. Each
 * reference is final and public, so callers use the fields directly instead of calling
 * findViewById.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, this is set once in the constructor and is non-null for any
   * binding that bind returns.
   */
  @NonNull
  public final LinearLayout idBack;

  @NonNull
  public final BrandButton idLoginButton;

  @NonNull
  public final LinearLayout idLoginLayout;

  @NonNull
  public final LinearLayout idLoginResetInputLayout;

  @NonNull
  public final BrandEditText idResetNewPwdEditText;

  @NonNull
  public final BrandTextView idResetPasswordInput;

  @NonNull
  public final LinearLayout idResetPasswordInputLayout;

  @NonNull
  public final ImageView idResetPasswordShow;

  @NonNull
  public final BrandEditText idResetPwdEditText;

  @NonNull
  public final ImageView idResetPwdResetInput;

  @NonNull
  public final BrandEditText idResetPwdUsernameText;

  /**
   * Private, so bind is the only way to build an instance, and it passes every view only after
   * each has been checked for null.
   */
  private ActivityFindPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idBack, @NonNull BrandButton idLoginButton,
      @NonNull LinearLayout idLoginLayout, @NonNull LinearLayout idLoginResetInputLayout,
      @NonNull BrandEditText idResetNewPwdEditText, @NonNull BrandTextView idResetPasswordInput,
      @NonNull LinearLayout idResetPasswordInputLayout, @NonNull ImageView idResetPasswordShow,
      @NonNull BrandEditText idResetPwdEditText, @NonNull ImageView idResetPwdResetInput,
      @NonNull BrandEditText idResetPwdUsernameText) {
    this.rootView = rootView;
    this.idBack = idBack;
    this.idLoginButton = idLoginButton;
    this.idLoginLayout = idLoginLayout;
    this.idLoginResetInputLayout = idLoginResetInputLayout;
    this.idResetNewPwdEditText = idResetNewPwdEditText;
    this.idResetPasswordInput = idResetPasswordInput;
    this.idResetPasswordInputLayout = idResetPasswordInputLayout;
    this.idResetPasswordShow = idResetPasswordShow;
    this.idResetPwdEditText = idResetPwdEditText;
    this.idResetPwdResetInput = idResetPwdResetInput;
    this.idResetPwdUsernameText = idResetPwdUsernameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to size the root's layout params, and attaching is done by hand
    // below. So a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.id_back;
      LinearLayout idBack = rootView.findViewById(id);
      if (idBack == null) {
        break missingId;
      }

      // findViewById returns whatever view carries this id, and assigning it to a BrandButton
      // casts it. A view of another type under this id throws ClassCastException rather than being
      // treated as missing.
      id = R.id.id_login_button;
      BrandButton idLoginButton = rootView.findViewById(id);
      if (idLoginButton == null) {
        break missingId;
      }

      id = R.id.id_login_layout;
      LinearLayout idLoginLayout = rootView.findViewById(id);
      if (idLoginLayout == null) {
        break missingId;
      }

      id = R.id.id_login_reset_input_layout;
      LinearLayout idLoginResetInputLayout = rootView.findViewById(id);
      if (idLoginResetInputLayout == null) {
        break missingId;
      }

      // The resource names here mix cases, such as id_reset_new_pwd_editText, and must match the
      // layout's ids exactly for R.id to hold these constants.
      id = R.id.id_reset_new_pwd_editText;
      BrandEditText idResetNewPwdEditText = rootView.findViewById(id);
      if (idResetNewPwdEditText == null) {
        break missingId;
      }

      id = R.id.id_reset_password_input;
      BrandTextView idResetPasswordInput = rootView.findViewById(id);
      if (idResetPasswordInput == null) {
        break missingId;
      }

      id = R.id.id_reset_password_input_layout;
      LinearLayout idResetPasswordInputLayout = rootView.findViewById(id);
      if (idResetPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.id_reset_password_show;
      ImageView idResetPasswordShow = rootView.findViewById(id);
      if (idResetPasswordShow == null) {
        break missingId;
      }

      id = R.id.id_reset_pwd_editText;
      BrandEditText idResetPwdEditText = rootView.findViewById(id);
      if (idResetPwdEditText == null) {
        break missingId;
      }

      id = R.id.id_reset_pwd_reset_input;
      ImageView idResetPwdResetInput = rootView.findViewById(id);
      if (idResetPwdResetInput == null) {
        break missingId;
      }

      id = R.id.id_reset_pwd_username_text;
      BrandEditText idResetPwdUsernameText = rootView.findViewById(id);
      if (idResetPwdUsernameText == null) {
        break missingId;
      }

      // The argument order here must follow the constructor's parameter order. Since several
      // parameters share a type, a swap would still compile but bind the wrong views.
      return new ActivityFindPasswordBinding((LinearLayout) rootView, idBack, idLoginButton,
          idLoginLayout, idLoginResetInputLayout, idResetNewPwdEditText, idResetPasswordInput,
          idResetPasswordInputLayout, idResetPasswordShow, idResetPwdEditText, idResetPwdResetInput,
          idResetPwdUsernameText);
    }
    // Reached only by a break, so id holds the first id in the order above whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
