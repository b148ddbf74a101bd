/*
 * Binds the load_data_connect_layout layout to its root RelativeLayout and one BrandButton. bind
 * looks up the button by ID and reuses the root as idLoadTimeoutLayout, so only the button can be
 * reported missing.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;

public final class LoadDataConnectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrandButton idLoadTimeoutBtn;

  /**
   * The same object as rootView; bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout idLoadTimeoutLayout;

  private LoadDataConnectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BrandButton idLoadTimeoutBtn, @NonNull RelativeLayout idLoadTimeoutLayout) {
    this.rootView = rootView;
    this.idLoadTimeoutBtn = idLoadTimeoutBtn;
    this.idLoadTimeoutLayout = idLoadTimeoutLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadDataConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadDataConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns this root; addView then attaches it, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.load_data_connect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadDataConnectLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.id_load_timeout_btn;
      BrandButton idLoadTimeoutBtn = rootView.findViewById(id);
      if (idLoadTimeoutBtn == null) {
        break missingId;
      }

      // There is no lookup here, so the cast throws ClassCastException if the layout's root is not
      // a RelativeLayout.
      RelativeLayout idLoadTimeoutLayout = (RelativeLayout) rootView;

      return new LoadDataConnectLayoutBinding((RelativeLayout) rootView, idLoadTimeoutBtn,
          idLoadTimeoutLayout);
    }
    // id can only be R.id.id_load_timeout_btn here, since that is the sole lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
