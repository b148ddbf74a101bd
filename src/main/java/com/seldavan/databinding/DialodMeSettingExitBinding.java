/*
 * Binds the dialod_me_setting_exit layout to its root LinearLayout and two child LinearLayouts,
 * idExitAccount and idExitApp. inflate builds the tree and passes it to bind, which looks up both
 * ids in order and throws naming the first absent one.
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

/**
 * Exposes only the two child containers; any views inside them have to be reached through these
 * references.
 */
public final class DialodMeSettingExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idExitAccount;

  @NonNull
  public final LinearLayout idExitApp;

  private DialodMeSettingExitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idExitAccount, @NonNull LinearLayout idExitApp) {
    this.rootView = rootView;
    this.idExitAccount = idExitAccount;
    this.idExitApp = idExitApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialodMeSettingExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialodMeSettingExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true needs a non-null parent
    // for addView below.
    View root = inflater.inflate(R.layout.dialod_me_setting_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialodMeSettingExitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If id_exit_account is missing, the break happens before id_exit_app is searched, so the
    // message names id_exit_account even when both ids are absent.
    missingId: {
      id = R.id.id_exit_account;
      LinearLayout idExitAccount = rootView.findViewById(id);
      if (idExitAccount == null) {
        break missingId;
      }

      id = R.id.id_exit_app;
      LinearLayout idExitApp = rootView.findViewById(id);
      if (idExitApp == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialodMeSettingExitBinding((LinearLayout) rootView, idExitAccount, idExitApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
