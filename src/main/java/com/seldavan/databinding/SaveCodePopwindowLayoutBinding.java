/*
 * Binds the save_code_popwindow_layout layout, rooted in a LinearLayout, to two LinearLayout rows,
 * two BrandTextView items and one plain View. Either inflate overload creates the root and passes
 * it to bind, adding it to parent first only when attachToParent is true. bind resolves the five
 * children by ID in a fixed order and throws with the first missing view's resource name, so a
 * built binding always holds all of them.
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

public final class SaveCodePopwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idCancle;

  @NonNull
  public final LinearLayout idCreateTqQrCode;

  @NonNull
  public final BrandTextView idSave;

  @NonNull
  public final BrandTextView idSend;

  @NonNull
  public final View idView;

  private SaveCodePopwindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idCancle, @NonNull LinearLayout idCreateTqQrCode,
      @NonNull BrandTextView idSave, @NonNull BrandTextView idSend, @NonNull View idView) {
    this.rootView = rootView;
    this.idCancle = idCancle;
    this.idCreateTqQrCode = idCreateTqQrCode;
    this.idSave = idSave;
    this.idSend = idSend;
    this.idView = idView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveCodePopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveCodePopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind; parent, when
    // given, only shapes its layout params here.
    View root = inflater.inflate(R.layout.save_code_popwindow_layout, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveCodePopwindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block doubles as the failure path: any break skips the constructor and reaches
    // the throw with id set to the ID that was not found.
    missingId: {
      id = R.id.id_cancle;
      LinearLayout idCancle = (LinearLayout) rootView.findViewById(id);
      if (idCancle == null) {
        break missingId;
      }

      id = R.id.id_create_tq_qr_code;
      LinearLayout idCreateTqQrCode = (LinearLayout) rootView.findViewById(id);
      if (idCreateTqQrCode == null) {
        break missingId;
      }

      id = R.id.id_save;
      BrandTextView idSave = (BrandTextView) rootView.findViewById(id);
      if (idSave == null) {
        break missingId;
      }

      id = R.id.id_send;
      BrandTextView idSend = (BrandTextView) rootView.findViewById(id);
      if (idSend == null) {
        break missingId;
      }

      id = R.id.id_view;
      // id_view is kept as a plain View, so a view of any type with this ID is accepted; only its
      // presence is checked.
      View idView = rootView.findViewById(id);
      if (idView == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens last; a root of another type throws
      // ClassCastException here even though every child was found.
      return new SaveCodePopwindowLayoutBinding((LinearLayout) rootView, idCancle,
          idCreateTqQrCode, idSave, idSend, idView);
    }
    // Example: if id_send is missing, id holds R.id.id_send and the message ends with
    // package:id/id_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
