/*
 * Binds dialog_follow_setting_layout: two LinearLayout rows (keep and reset), each with an
 * ImageView, cancel and ensure BrandButton views, and a BrandTextView, all under a LinearLayout
 * root. The nested LinearLayout fields are separate from the root, which getRoot returns. bind
 * fills all seven fields or throws, so code holding a binding can use any field without null
 * checks.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class DialogFollowSettingLayoutBinding implements ViewBinding {
  /**
   * The outer layout, distinct from idKeepLayout and idResetLayout, which are children found by
   * ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idDialogCancel;

  @NonNull
  public final BrandButton idDialogEnsure;

  @NonNull
  public final ImageView idKeepIv;

  @NonNull
  public final LinearLayout idKeepLayout;

  @NonNull
  public final ImageView idResetIv;

  @NonNull
  public final LinearLayout idResetLayout;

  @NonNull
  public final BrandTextView idTipLayout;

  private DialogFollowSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idDialogCancel, @NonNull BrandButton idDialogEnsure,
      @NonNull ImageView idKeepIv, @NonNull LinearLayout idKeepLayout, @NonNull ImageView idResetIv,
      @NonNull LinearLayout idResetLayout, @NonNull BrandTextView idTipLayout) {
    this.rootView = rootView;
    this.idDialogCancel = idDialogCancel;
    this.idDialogEnsure = idDialogEnsure;
    this.idKeepIv = idKeepIv;
    this.idKeepLayout = idKeepLayout;
    this.idResetIv = idResetIv;
    this.idResetLayout = idResetLayout;
    this.idTipLayout = idTipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFollowSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the inflated root itself
    // rather than the parent; addView then attaches it.
    View root = inflater.inflate(R.layout.dialog_follow_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, and its lookups search the inflated subtree either way.
    return bind(root);
  }

  @NonNull
  public static DialogFollowSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_dialog_cancel;
      BrandButton idDialogCancel = rootView.findViewById(id);
      if (idDialogCancel == null) {
        break missingId;
      }

      id = R.id.id_dialog_ensure;
      BrandButton idDialogEnsure = rootView.findViewById(id);
      if (idDialogEnsure == null) {
        break missingId;
      }

      id = R.id.id_keep_iv;
      ImageView idKeepIv = rootView.findViewById(id);
      if (idKeepIv == null) {
        break missingId;
      }

      // findViewById's generic result is cast to LinearLayout here, so a different view type under
      // this ID would throw ClassCastException rather than the missing-view error.
      id = R.id.id_keep_layout;
      LinearLayout idKeepLayout = rootView.findViewById(id);
      if (idKeepLayout == null) {
        break missingId;
      }

      id = R.id.id_reset_iv;
      ImageView idResetIv = rootView.findViewById(id);
      if (idResetIv == null) {
        break missingId;
      }

      id = R.id.id_reset_layout;
      LinearLayout idResetLayout = rootView.findViewById(id);
      if (idResetLayout == null) {
        break missingId;
      }

      id = R.id.id_tip_layout;
      BrandTextView idTipLayout = rootView.findViewById(id);
      if (idTipLayout == null) {
        break missingId;
      }

      return new DialogFollowSettingLayoutBinding((LinearLayout) rootView, idDialogCancel,
          idDialogEnsure, idKeepIv, idKeepLayout, idResetIv, idResetLayout, idTipLayout);
    }
    // Only the first missing ID is reported; IDs later in the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
