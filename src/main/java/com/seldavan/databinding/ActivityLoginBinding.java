/*
 * Holds typed references to the views of the activity_login layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind
 * finds the nineteen child views by ID in a fixed order and passes them, with the root, to the
 * private constructor. Callers that already have an inflated tree can call bind directly. Every
 * reference is final and set once, and a missing view makes bind throw rather than return a partly
 * filled binding.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts it to LinearLayout, so a layout
   * whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idBack;

  @NonNull
  public final BrandButton idFastLoginButton;

  @NonNull
  public final LinearLayout idFastLoginLayout;

  @NonNull
  public final BrandTextView idFastLoginLayoutAccountCancel;

  @NonNull
  public final BrandTextView idFastLoginPasswordInput;

  @NonNull
  public final LinearLayout idFastLoginPasswordInputLayout;

  @NonNull
  public final BrandEditText idFastLoginPwdEditText;

  @NonNull
  public final ImageView idFastLoginResetInput;

  @NonNull
  public final BrandTextView idFastLoginUseSms;

  @NonNull
  public final BrandEditText idFastLoginUsernameText;

  @NonNull
  public final LinearLayout idForgetLayout;

  @NonNull
  public final BrandButton idLoginButton;

  @NonNull
  public final LinearLayout idLoginLayout;

  @NonNull
  public final BrandTextView idLoginLayoutAccountCancel;

  /**
   * Unlike idFastLoginPasswordInput, which is a BrandTextView, this similarly named field is an
   * ImageView, so code treating the two alike must allow for the different types.
   */
  @NonNull
  public final ImageView idLoginPasswordInput;

  @NonNull
  public final BrandEditText idLoginPwdEditText;

  @NonNull
  public final LinearLayout idLoginResetInputLayout;

  @NonNull
  public final BrandEditText idLoginUsernameText;

  @NonNull
  public final LinearLayout idUrlLayout;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor only stores the references.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idBack,
      @NonNull BrandButton idFastLoginButton, @NonNull LinearLayout idFastLoginLayout,
      @NonNull BrandTextView idFastLoginLayoutAccountCancel,
      @NonNull BrandTextView idFastLoginPasswordInput,
      @NonNull LinearLayout idFastLoginPasswordInputLayout,
      @NonNull BrandEditText idFastLoginPwdEditText, @NonNull ImageView idFastLoginResetInput,
      @NonNull BrandTextView idFastLoginUseSms, @NonNull BrandEditText idFastLoginUsernameText,
      @NonNull LinearLayout idForgetLayout, @NonNull BrandButton idLoginButton,
      @NonNull LinearLayout idLoginLayout, @NonNull BrandTextView idLoginLayoutAccountCancel,
      @NonNull ImageView idLoginPasswordInput, @NonNull BrandEditText idLoginPwdEditText,
      @NonNull LinearLayout idLoginResetInputLayout, @NonNull BrandEditText idLoginUsernameText,
      @NonNull LinearLayout idUrlLayout) {
    this.rootView = rootView;
    this.idBack = idBack;
    this.idFastLoginButton = idFastLoginButton;
    this.idFastLoginLayout = idFastLoginLayout;
    this.idFastLoginLayoutAccountCancel = idFastLoginLayoutAccountCancel;
    this.idFastLoginPasswordInput = idFastLoginPasswordInput;
    this.idFastLoginPasswordInputLayout = idFastLoginPasswordInputLayout;
    this.idFastLoginPwdEditText = idFastLoginPwdEditText;
    this.idFastLoginResetInput = idFastLoginResetInput;
    this.idFastLoginUseSms = idFastLoginUseSms;
    this.idFastLoginUsernameText = idFastLoginUsernameText;
    this.idForgetLayout = idForgetLayout;
    this.idLoginButton = idLoginButton;
    this.idLoginLayout = idLoginLayout;
    this.idLoginLayoutAccountCancel = idLoginLayoutAccountCancel;
    this.idLoginPasswordInput = idLoginPasswordInput;
    this.idLoginPwdEditText = idLoginPwdEditText;
    this.idLoginResetInputLayout = idLoginResetInputLayout;
    this.idLoginUsernameText = idLoginUsernameText;
    this.idUrlLayout = idUrlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact root that bind received, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is attached
    // nowhere; placing it in a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attachment is deferred (false)
    // because inflating with attachment would return the parent instead of the layout root, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException, so
      // callers with no parent must pass false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and the first null result breaks out of
    // this block before the constructor runs. id therefore names the view that was not found, and
    // only that first missing view is reported even if several are absent.
    missingId: {
      id = R.id.id_back;
      // findViewById searches the root and its descendants and casts the result to the declared
      // type. A view with this ID but an unrelated class throws ClassCastException instead of
      // reaching the null check.
      LinearLayout idBack = rootView.findViewById(id);
      if (idBack == null) {
        break missingId;
      }

      id = R.id.id_fast_login_button;
      BrandButton idFastLoginButton = rootView.findViewById(id);
      if (idFastLoginButton == null) {
        break missingId;
      }

      id = R.id.id_fast_login_layout;
      LinearLayout idFastLoginLayout = rootView.findViewById(id);
      if (idFastLoginLayout == null) {
        break missingId;
      }

      id = R.id.id_fast_login_layout_account_cancel;
      BrandTextView idFastLoginLayoutAccountCancel = rootView.findViewById(id);
      if (idFastLoginLayoutAccountCancel == null) {
        break missingId;
      }

      id = R.id.id_fast_login_password_input;
      BrandTextView idFastLoginPasswordInput = rootView.findViewById(id);
      if (idFastLoginPasswordInput == null) {
        break missingId;
      }

      id = R.id.id_fast_login_password_input_layout;
      LinearLayout idFastLoginPasswordInputLayout = rootView.findViewById(id);
      if (idFastLoginPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.id_fast_login_pwd_editText;
      BrandEditText idFastLoginPwdEditText = rootView.findViewById(id);
      if (idFastLoginPwdEditText == null) {
        break missingId;
      }

      id = R.id.id_fast_login_reset_input;
      ImageView idFastLoginResetInput = rootView.findViewById(id);
      if (idFastLoginResetInput == null) {
        break missingId;
      }

      id = R.id.id_fast_login_use_sms;
      BrandTextView idFastLoginUseSms = rootView.findViewById(id);
      if (idFastLoginUseSms == null) {
        break missingId;
      }

      id = R.id.id_fast_login_username_text;
      BrandEditText idFastLoginUsernameText = rootView.findViewById(id);
      if (idFastLoginUsernameText == null) {
        break missingId;
      }

      id = R.id.id_forget_layout;
      LinearLayout idForgetLayout = rootView.findViewById(id);
      if (idForgetLayout == null) {
        break missingId;
      }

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

      id = R.id.id_login_layout_account_cancel;
      BrandTextView idLoginLayoutAccountCancel = rootView.findViewById(id);
      if (idLoginLayoutAccountCancel == null) {
        break missingId;
      }

      id = R.id.id_login_password_input;
      ImageView idLoginPasswordInput = rootView.findViewById(id);
      if (idLoginPasswordInput == null) {
        break missingId;
      }

      id = R.id.id_login_pwd_editText;
      BrandEditText idLoginPwdEditText = rootView.findViewById(id);
      if (idLoginPwdEditText == null) {
        break missingId;
      }

      id = R.id.id_login_reset_input_layout;
      LinearLayout idLoginResetInputLayout = rootView.findViewById(id);
      if (idLoginResetInputLayout == null) {
        break missingId;
      }

      id = R.id.id_login_username_text;
      BrandEditText idLoginUsernameText = rootView.findViewById(id);
      if (idLoginUsernameText == null) {
        break missingId;
      }

      id = R.id.id_url_layout;
      LinearLayout idUrlLayout = rootView.findViewById(id);
      if (idUrlLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed, so no field of the new binding is null.
      return new ActivityLoginBinding((LinearLayout) rootView, idBack, idFastLoginButton,
          idFastLoginLayout, idFastLoginLayoutAccountCancel, idFastLoginPasswordInput,
          idFastLoginPasswordInputLayout, idFastLoginPwdEditText, idFastLoginResetInput,
          idFastLoginUseSms, idFastLoginUsernameText, idForgetLayout, idLoginButton, idLoginLayout,
          idLoginLayoutAccountCancel, idLoginPasswordInput, idLoginPwdEditText,
          idLoginResetInputLayout, idLoginUsernameText, idUrlLayout);
    }
    // Turns the numeric ID of the failed lookup into its resource name. For example, a missing
    // id_fast_login_button yields a name of the form package:id/id_fast_login_button, which is
    // easier to read in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
