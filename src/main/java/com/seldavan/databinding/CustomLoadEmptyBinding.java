/*
 * Wraps a RelativeLayout root and an ImageView inside it, found by id. The inflate overloads build
 * the tree and hand it to bind, which also accepts an existing tree. idNoConnectTipLayout is not
 * looked up, because it is the root itself, so it and getRoot() return the same object.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;

public final class CustomLoadEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idNoConnectTipIv;

  @NonNull
  public final RelativeLayout idNoConnectTipLayout;

  private CustomLoadEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idNoConnectTipIv, @NonNull RelativeLayout idNoConnectTipLayout) {
    this.rootView = rootView;
    this.idNoConnectTipIv = idNoConnectTipIv;
    this.idNoConnectTipLayout = idNoConnectTipLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so passing true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.custom_load_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoadEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_no_connect_tip_iv;
      ImageView idNoConnectTipIv = rootView.findViewById(id);
      if (idNoConnectTipIv == null) {
        break missingId;
      }

      // The root view is the layout with this id, so it is reused instead of searched for. Both
      // casts throw ClassCastException if the root is not a RelativeLayout.
      RelativeLayout idNoConnectTipLayout = (RelativeLayout) rootView;

      return new CustomLoadEmptyBinding((RelativeLayout) rootView, idNoConnectTipIv,
          idNoConnectTipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
