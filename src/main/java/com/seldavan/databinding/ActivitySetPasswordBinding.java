/*
 * Holds typed references to the five views of the activity_set_password layout: one ImageView,
 * three BrandEditText fields and a BrandButton. Callers inflate the layout or pass an inflated
 * tree to bind, which resolves the views by id in a fixed order and either returns an immutable
 * holder or throws, naming the first id it could not find.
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

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idIsShowPwd;

  @NonNull
  public final BrandEditText idNameEdit;

  @NonNull
  public final BrandEditText idPasswordEdit;

  @NonNull
  public final BrandEditText idPhoneNumEdit;

  @NonNull
  public final BrandButton idSureBtn;

  /**
   * Only bind calls this, after every lookup has returned non-null; nothing here checks the
   * arguments again.
   */
  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idIsShowPwd, @NonNull BrandEditText idNameEdit,
      @NonNull BrandEditText idPasswordEdit, @NonNull BrandEditText idPhoneNumEdit,
      @NonNull BrandButton idSureBtn) {
    this.rootView = rootView;
    this.idIsShowPwd = idIsShowPwd;
    this.idNameEdit = idNameEdit;
    this.idPasswordEdit = idPasswordEdit;
    this.idPhoneNumEdit = idPhoneNumEdit;
    this.idSureBtn = idSureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout root that bind casts; attaching, if
    // requested, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_is_show_pwd;
      ImageView idIsShowPwd = rootView.findViewById(id);
      if (idIsShowPwd == null) {
        break missingId;
      }

      // The three BrandEditText lookups share a type, so if their ids were swapped in the layout,
      // bind would still succeed but the fields would point at different inputs than their names
      // say.
      id = R.id.id_name_edit;
      BrandEditText idNameEdit = rootView.findViewById(id);
      if (idNameEdit == null) {
        break missingId;
      }

      id = R.id.id_password_edit;
      BrandEditText idPasswordEdit = rootView.findViewById(id);
      if (idPasswordEdit == null) {
        break missingId;
      }

      id = R.id.id_phone_num_edit;
      BrandEditText idPhoneNumEdit = rootView.findViewById(id);
      if (idPhoneNumEdit == null) {
        break missingId;
      }

      id = R.id.id_sure_btn;
      BrandButton idSureBtn = rootView.findViewById(id);
      if (idSureBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a LinearLayout makes the
      // cast throw.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, idIsShowPwd, idNameEdit,
          idPasswordEdit, idPhoneNumEdit, idSureBtn);
    }
    // If, say, id_phone_num_edit and id_sure_btn are both missing, only id_phone_num_edit is named
    // here, since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
