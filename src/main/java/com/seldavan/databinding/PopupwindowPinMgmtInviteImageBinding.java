/*
 * Gives typed access to four child views of the popupwindow_pin_mgmt_invite_image layout and to
 * its LinearLayout root. Both inflate methods end in bind, and bind can also be handed a root that
 * is already inflated. bind finds every child by id before it builds the object, so each public
 * field is non-null for the object's whole life.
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

public final class PopupwindowPinMgmtInviteImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idCancle;

  @NonNull
  public final BrandTextView idSave;

  @NonNull
  public final BrandTextView idSend;

  @NonNull
  public final View idView;

  private PopupwindowPinMgmtInviteImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idCancle, @NonNull BrandTextView idSave,
      @NonNull BrandTextView idSend, @NonNull View idView) {
    this.rootView = rootView;
    this.idCancle = idCancle;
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
  public static PopupwindowPinMgmtInviteImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowPinMgmtInviteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters here. The attaching is
    // done on the next line, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_pin_mgmt_invite_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowPinMgmtInviteImageBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.id_cancle;
      LinearLayout idCancle = rootView.findViewById(id);
      if (idCancle == null) {
        break missingId;
      }

      id = R.id.id_save;
      BrandTextView idSave = rootView.findViewById(id);
      if (idSave == null) {
        break missingId;
      }

      id = R.id.id_send;
      BrandTextView idSend = rootView.findViewById(id);
      if (idSend == null) {
        break missingId;
      }

      id = R.id.id_view;
      View idView = rootView.findViewById(id);
      if (idView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. Any other root type fails
      // here with a ClassCastException rather than with the missing-view error.
      return new PopupwindowPinMgmtInviteImageBinding((LinearLayout) rootView, idCancle, idSave,
          idSend, idView);
    }
    // This is reached only through a break, with id set to the first lookup that returned null.
    // For example, if id_cancle is found but id_save is not, the message names id_save and the
    // later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
