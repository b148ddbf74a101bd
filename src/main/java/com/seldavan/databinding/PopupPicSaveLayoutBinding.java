/*
 * Binds the popup_pic_save_layout layout, a LinearLayout root with two BrandTextView children, and
 * exposes them as final fields. inflate creates the layout and hands it to bind; bind looks up
 * both children and builds the instance only when both exist.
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

public final class PopupPicSaveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCancleTv;

  @NonNull
  public final BrandTextView idSaveTv;

  private PopupPicSaveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCancleTv, @NonNull BrandTextView idSaveTv) {
    this.rootView = rootView;
    this.idCancleTv = idCancleTv;
    this.idSaveTv = idSaveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPicSaveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPicSaveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; addView runs only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_pic_save_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPicSaveLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The cancel view is checked before the save view, so if both are missing the message names
    // id_cancle_tv.
    missingId: {
      id = R.id.id_cancle_tv;
      BrandTextView idCancleTv = rootView.findViewById(id);
      if (idCancleTv == null) {
        break missingId;
      }

      id = R.id.id_save_tv;
      BrandTextView idSaveTv = rootView.findViewById(id);
      if (idSaveTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PopupPicSaveLayoutBinding((LinearLayout) rootView, idCancleTv, idSaveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
