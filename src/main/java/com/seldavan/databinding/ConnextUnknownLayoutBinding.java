/*
 * Binds connext_unknown_layout, whose root doubles as idUnknowmConnextLayout. bind looks up an
 * ImageView and a BrandTextView by id, takes the layout field straight from the root, and passes
 * all three plus the root to the private constructor. A missing id ends binding with a
 * NullPointerException naming it.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ConnextUnknownLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idRestartConnextIv;

  @NonNull
  public final LinearLayout idUnknowmConnextLayout;

  @NonNull
  public final BrandTextView idUnknowmConnextTv;

  private ConnextUnknownLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idRestartConnextIv, @NonNull LinearLayout idUnknowmConnextLayout,
      @NonNull BrandTextView idUnknowmConnextTv) {
    this.rootView = rootView;
    this.idRestartConnextIv = idRestartConnextIv;
    this.idUnknowmConnextLayout = idUnknowmConnextLayout;
    this.idUnknowmConnextTv = idUnknowmConnextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnextUnknownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnextUnknownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching below lets bind receive the root, and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.connext_unknown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnextUnknownLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.id_restart_connext_iv;
      ImageView idRestartConnextIv = rootView.findViewById(id);
      if (idRestartConnextIv == null) {
        break missingId;
      }

      // No lookup and no id assignment happen here, because the field is the root itself. If the
      // text view below is missing, id then holds id_unknowm_connext_tv. If the root is not a
      // LinearLayout, this cast throws ClassCastException first.
      LinearLayout idUnknowmConnextLayout = (LinearLayout) rootView;

      id = R.id.id_unknowm_connext_tv;
      BrandTextView idUnknowmConnextTv = rootView.findViewById(id);
      if (idUnknowmConnextTv == null) {
        break missingId;
      }

      return new ConnextUnknownLayoutBinding((LinearLayout) rootView, idRestartConnextIv,
          idUnknowmConnextLayout, idUnknowmConnextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
