/*
 * Binds the load_empty_layout layout to its root RelativeLayout and one ImageView. bind finds the
 * image by ID and exposes the root a second time as idNoConnectTipLayout, so the image is the only
 * view that can be missing.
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

public final class LoadEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idNoConnectTipIv;

  /**
   * The same object as rootView, taken from the root in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout idNoConnectTipLayout;

  private LoadEmptyLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static LoadEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes give no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches and returns this root; addView attaches it afterward and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.load_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadEmptyLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.id_no_connect_tip_iv;
      ImageView idNoConnectTipIv = rootView.findViewById(id);
      if (idNoConnectTipIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and it runs only
      // after the image is found.
      RelativeLayout idNoConnectTipLayout = (RelativeLayout) rootView;

      return new LoadEmptyLayoutBinding((RelativeLayout) rootView, idNoConnectTipIv,
          idNoConnectTipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
