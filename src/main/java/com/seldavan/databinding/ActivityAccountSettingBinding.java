/*
 * Binds the activity_account_setting layout, whose three required children are a BrandTextView and
 * two LinearLayouts under a LinearLayout root, and keeps them in final fields. Callers use inflate
 * to create and bind the tree in one step, or bind to wrap a tree that already exists. In both
 * cases a missing child ends in a NullPointerException naming its id, and no partial binding is
 * returned.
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

public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idAccountSettingCurrMobile;

  @NonNull
  public final LinearLayout idAccountSettingMobile;

  @NonNull
  public final LinearLayout idAccountSettingPwd;

  private ActivityAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idAccountSettingCurrMobile,
      @NonNull LinearLayout idAccountSettingMobile, @NonNull LinearLayout idAccountSettingPwd) {
    this.rootView = rootView;
    this.idAccountSettingCurrMobile = idAccountSettingCurrMobile;
    this.idAccountSettingMobile = idAccountSettingMobile;
    this.idAccountSettingPwd = idAccountSettingPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout parameters from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go in the order curr_mobile, mobile, pwd, and id is reassigned before each one,
    // so leaving the labelled block keeps the failing id in id. If id_account_setting_mobile is
    // missing, the message names it even when id_account_setting_pwd is missing too.
    missingId: {
      id = R.id.id_account_setting_curr_mobile;
      BrandTextView idAccountSettingCurrMobile = rootView.findViewById(id);
      if (idAccountSettingCurrMobile == null) {
        break missingId;
      }

      id = R.id.id_account_setting_mobile;
      LinearLayout idAccountSettingMobile = rootView.findViewById(id);
      if (idAccountSettingMobile == null) {
        break missingId;
      }

      id = R.id.id_account_setting_pwd;
      LinearLayout idAccountSettingPwd = rootView.findViewById(id);
      if (idAccountSettingPwd == null) {
        break missingId;
      }

      // Every field is non-null at this point, because any null lookup has already left the block
      // before this return.
      return new ActivityAccountSettingBinding((LinearLayout) rootView, idAccountSettingCurrMobile,
          idAccountSettingMobile, idAccountSettingPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
