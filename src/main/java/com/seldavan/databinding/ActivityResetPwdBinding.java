/*
 * Binds the activity_reset_pwd layout: either inflate method builds the tree, and bind looks up
 * one text view and three edit texts under its root. It then stores them with the root in final
 * fields. A missing view stops the lookups and bind throws with that view's resource name, so a
 * returned binding always has all four views set.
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
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityResetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idResetPwdId;

  @NonNull
  public final BrandEditText idResetPwdNewPwd1;

  @NonNull
  public final BrandEditText idResetPwdNewPwd2;

  @NonNull
  public final BrandEditText idResetPwdOriPwd;

  private ActivityResetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idResetPwdId, @NonNull BrandEditText idResetPwdNewPwd1,
      @NonNull BrandEditText idResetPwdNewPwd2, @NonNull BrandEditText idResetPwdOriPwd) {
    this.rootView = rootView;
    this.idResetPwdId = idResetPwdId;
    this.idResetPwdNewPwd1 = idResetPwdNewPwd1;
    this.idResetPwdNewPwd2 = idResetPwdNewPwd2;
    this.idResetPwdOriPwd = idResetPwdOriPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done separately by addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.id_reset_pwd_id;
      BrandTextView idResetPwdId = rootView.findViewById(id);
      if (idResetPwdId == null) {
        break missingId;
      }

      id = R.id.id_reset_pwd_new_pwd_1;
      BrandEditText idResetPwdNewPwd1 = rootView.findViewById(id);
      if (idResetPwdNewPwd1 == null) {
        break missingId;
      }

      // Example: if only id_reset_pwd_new_pwd_2 is missing, the first two lookups succeed and this
      // one returns null. The block then exits, id_reset_pwd_ori_pwd is never searched, and the
      // message names id_reset_pwd_new_pwd_2.
      id = R.id.id_reset_pwd_new_pwd_2;
      BrandEditText idResetPwdNewPwd2 = rootView.findViewById(id);
      if (idResetPwdNewPwd2 == null) {
        break missingId;
      }

      id = R.id.id_reset_pwd_ori_pwd;
      BrandEditText idResetPwdOriPwd = rootView.findViewById(id);
      if (idResetPwdOriPwd == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityResetPwdBinding((LinearLayout) rootView, idResetPwdId, idResetPwdNewPwd1,
          idResetPwdNewPwd2, idResetPwdOriPwd);
    }
    // id holds the first ID whose lookup returned null, and its resource name is put in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
