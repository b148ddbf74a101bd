/*
 * Gives typed access to the two LinearLayout children of the popupwindow_pin_mgmt_detail_share
 * layout. inflate builds the view tree and passes its root to bind. bind looks up img_share and
 * then link_share by ID and either returns a binding holding both or throws a NullPointerException
 * naming the first one not found.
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

public final class PopupwindowPinMgmtDetailShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idPinMgmtDetailImgShare;

  @NonNull
  public final LinearLayout idPinMgmtDetailLinkShare;

  private PopupwindowPinMgmtDetailShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idPinMgmtDetailImgShare,
      @NonNull LinearLayout idPinMgmtDetailLinkShare) {
    this.rootView = rootView;
    this.idPinMgmtDetailImgShare = idPinMgmtDetailImgShare;
    this.idPinMgmtDetailLinkShare = idPinMgmtDetailLinkShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowPinMgmtDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout params and the root is returned
   * detached. With it true, parent must be non-null for addView.
   */
  @NonNull
  public static PopupwindowPinMgmtDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_pin_mgmt_detail_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowPinMgmtDetailShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If img_share is missing, link_share is never looked up, and the reported ID is img_share's.
    missingId: {
      id = R.id.id_pin_mgmt_detail_img_share;
      LinearLayout idPinMgmtDetailImgShare = rootView.findViewById(id);
      if (idPinMgmtDetailImgShare == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_link_share;
      LinearLayout idPinMgmtDetailLinkShare = rootView.findViewById(id);
      if (idPinMgmtDetailLinkShare == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with another top-level element fails here with
      // a ClassCastException.
      return new PopupwindowPinMgmtDetailShareBinding((LinearLayout) rootView, idPinMgmtDetailImgShare,
          idPinMgmtDetailLinkShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
