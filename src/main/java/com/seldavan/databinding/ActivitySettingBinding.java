/*
 * Holds typed references to the views of the activity_setting layout: four LinearLayouts and one
 * BrandTextView. The inflate overloads build the tree and pass it to bind, which finds each view
 * by id in a fixed order; the holder is created only when all five are present, otherwise a
 * NullPointerException names the first missing id.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so if this id marks a view of another class in the layout, bind
   * fails with ClassCastException at the lookup rather than with the missing-view message; the
   * same holds for each typed field here.
   */
  @NonNull
  public final LinearLayout buttonSettingsCheckUpdate;

  @NonNull
  public final LinearLayout idSettingAbout;

  @NonNull
  public final LinearLayout idSettingAccount;

  @NonNull
  public final LinearLayout idSettingExit;

  @NonNull
  public final BrandTextView idTqVersionTextview;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonSettingsCheckUpdate, @NonNull LinearLayout idSettingAbout,
      @NonNull LinearLayout idSettingAccount, @NonNull LinearLayout idSettingExit,
      @NonNull BrandTextView idTqVersionTextview) {
    this.rootView = rootView;
    this.buttonSettingsCheckUpdate = buttonSettingsCheckUpdate;
    this.idSettingAbout = idSettingAbout;
    this.idSettingAccount = idSettingAccount;
    this.idSettingExit = idSettingExit;
    this.idTqVersionTextview = idTqVersionTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root rather than the parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run top to bottom; when button_settings_check_update is absent, the exception names
      // it even if later ids are missing too.
      id = R.id.button_settings_check_update;
      LinearLayout buttonSettingsCheckUpdate = rootView.findViewById(id);
      if (buttonSettingsCheckUpdate == null) {
        break missingId;
      }

      id = R.id.id_setting_about;
      LinearLayout idSettingAbout = rootView.findViewById(id);
      if (idSettingAbout == null) {
        break missingId;
      }

      id = R.id.id_setting_account;
      LinearLayout idSettingAccount = rootView.findViewById(id);
      if (idSettingAccount == null) {
        break missingId;
      }

      id = R.id.id_setting_exit;
      LinearLayout idSettingExit = rootView.findViewById(id);
      if (idSettingExit == null) {
        break missingId;
      }

      id = R.id.id_tq_version_textview;
      BrandTextView idTqVersionTextview = rootView.findViewById(id);
      if (idTqVersionTextview == null) {
        break missingId;
      }

      // Only reached after all five lookups succeeded; rootView itself must be a LinearLayout for
      // this cast.
      return new ActivitySettingBinding((LinearLayout) rootView, buttonSettingsCheckUpdate,
          idSettingAbout, idSettingAccount, idSettingExit, idTqVersionTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
