/*
 * Holds the root and two buttons of the activity_qr_fllow_succe layout. inflate builds the tree,
 * and bind finds both buttons by ID, checking cancel before ok, then stores them in final fields
 * for the caller.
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

public final class ActivityQrFllowSucceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idQrCodeCancel;

  @NonNull
  public final BrandButton idQrCodeOk;

  private ActivityQrFllowSucceBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idQrCodeCancel, @NonNull BrandButton idQrCodeOk) {
    this.rootView = rootView;
    this.idQrCodeCancel = idQrCodeCancel;
    this.idQrCodeOk = idQrCodeOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrFllowSucceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrFllowSucceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true, addView attaches the root,
    // so parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_qr_fllow_succe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrFllowSucceBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
      // The order only affects which ID is reported: if both buttons are missing, the exception
      // names id_qr_code_cancel, because the block exits at the first null.
      id = R.id.id_qr_code_cancel;
      BrandButton idQrCodeCancel = rootView.findViewById(id);
      if (idQrCodeCancel == null) {
        break missingId;
      }

      id = R.id.id_qr_code_ok;
      BrandButton idQrCodeOk = rootView.findViewById(id);
      if (idQrCodeOk == null) {
        break missingId;
      }

      // Both buttons are non-null here; the cast requires the root to be a LinearLayout.
      return new ActivityQrFllowSucceBinding((LinearLayout) rootView, idQrCodeCancel, idQrCodeOk);
    }
    // Converts the numeric ID left in id into its resource name, so the message identifies which
    // button was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
