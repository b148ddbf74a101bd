/*
 * Wraps the view tree inflated from the time_out layout, exposing its root LinearLayout and a
 * single required BrandButton. Both inflate overloads hand the inflated root to bind, which finds
 * the button by ID and builds the instance, or throws a NullPointerException naming the ID when
 * the button is absent.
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
import com.seldavan.util.component.textview.BrandButton;

public final class TimeOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idLoadTimeoutBtn;

  private TimeOutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idLoadTimeoutBtn) {
    this.rootView = rootView;
    // Set once here from the view bind found, so the field is never null once a binding exists.
    this.idLoadTimeoutBtn = idLoadTimeoutBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned; attachToParent then adds it
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.time_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeOutBinding bind(@NonNull View rootView) {
    // Any view that is not found jumps to the missing-view error below.
    int id;
    missingId: {
      // With only one lookup, any failure always reports id_load_timeout_btn.
      id = R.id.id_load_timeout_btn;
      BrandButton idLoadTimeoutBtn = rootView.findViewById(id);
      if (idLoadTimeoutBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException instead.
      return new TimeOutBinding((LinearLayout) rootView, idLoadTimeoutBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
