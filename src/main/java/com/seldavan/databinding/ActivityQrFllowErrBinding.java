/*
 * Gives typed access to the activity_qr_fllow_err layout, whose only bound child is idQrCodeTv.
 * The inflate methods build the layout and delegate to bind, which finds that view under the root.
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

public final class ActivityQrFllowErrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idQrCodeTv;

  private ActivityQrFllowErrBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idQrCodeTv) {
    this.rootView = rootView;
    this.idQrCodeTv = idQrCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrFllowErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrFllowErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_fllow_err, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrFllowErrBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
      // With a single required view, the block ends in one of two ways. Either idQrCodeTv is found
      // and the binding is returned, or id keeps R.id.id_qr_code_tv and the exception below names
      // it.
      id = R.id.id_qr_code_tv;
      BrandTextView idQrCodeTv = rootView.findViewById(id);
      if (idQrCodeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityQrFllowErrBinding((LinearLayout) rootView, idQrCodeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
