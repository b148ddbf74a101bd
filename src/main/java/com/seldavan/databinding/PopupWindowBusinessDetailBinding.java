/*
 * Binds the popup_window_business_detail layout, whose LinearLayout root holds one required child
 * LinearLayout. The inflate overloads create the view and pass it to bind, which finds that child
 * and either returns a binding or throws with its ID.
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

public final class PopupWindowBusinessDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout icCustomRecordAddScanLayout;

  private PopupWindowBusinessDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout icCustomRecordAddScanLayout) {
    this.rootView = rootView;
    this.icCustomRecordAddScanLayout = icCustomRecordAddScanLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowBusinessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root for bind; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_business_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBusinessDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // findViewById also checks the root itself, so a root carrying this ID would be returned as
      // its own child.
      id = R.id.ic_custom_record_add_scan_layout;
      LinearLayout icCustomRecordAddScanLayout = rootView.findViewById(id);
      if (icCustomRecordAddScanLayout == null) {
        break missingId;
      }

      return new PopupWindowBusinessDetailBinding((LinearLayout) rootView,
          icCustomRecordAddScanLayout);
    }
    // Reached only when the single lookup fails, so the message always names
    // ic_custom_record_add_scan_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
