/*
 * Gives typed access to the four LinearLayout children of the popupwindow_pin_mgmt_detail layout.
 * inflate builds the view tree and passes its root to bind. bind looks up each child by ID in
 * field order and either returns a binding with all four fields set or throws a
 * NullPointerException naming the first ID it couldn't find. bind also casts the root to
 * LinearLayout, so the layout's top element must be one.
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

public final class PopupwindowPinMgmtDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idPinMgmtDetailAllRefund;

  @NonNull
  public final LinearLayout idPinMgmtDetailDel;

  @NonNull
  public final LinearLayout idPinMgmtDetailPublish;

  @NonNull
  public final LinearLayout idPinMgmtDetailTerminate;

  /**
   * Only bind calls this constructor, after each argument has been checked for null. All four
   * child parameters share one type, so their order must match the order of the bind call.
   */
  private PopupwindowPinMgmtDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idPinMgmtDetailAllRefund, @NonNull LinearLayout idPinMgmtDetailDel,
      @NonNull LinearLayout idPinMgmtDetailPublish,
      @NonNull LinearLayout idPinMgmtDetailTerminate) {
    this.rootView = rootView;
    this.idPinMgmtDetailAllRefund = idPinMgmtDetailAllRefund;
    this.idPinMgmtDetailDel = idPinMgmtDetailDel;
    this.idPinMgmtDetailPublish = idPinMgmtDetailPublish;
    this.idPinMgmtDetailTerminate = idPinMgmtDetailTerminate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowPinMgmtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so the root gets layout params from it. When attachToParent is true, parent
   * must be non-null, because addView is called on it.
   */
  @NonNull
  public static PopupwindowPinMgmtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_pin_mgmt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowPinMgmtDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block and goes to the throw. Because id keeps the last ID
    // tried, the message names the first missing child, in the order all_refund, del, publish,
    // terminate.
    missingId: {
      id = R.id.id_pin_mgmt_detail_all_refund;
      LinearLayout idPinMgmtDetailAllRefund = rootView.findViewById(id);
      if (idPinMgmtDetailAllRefund == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_del;
      LinearLayout idPinMgmtDetailDel = rootView.findViewById(id);
      if (idPinMgmtDetailDel == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_publish;
      LinearLayout idPinMgmtDetailPublish = rootView.findViewById(id);
      if (idPinMgmtDetailPublish == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_terminate;
      LinearLayout idPinMgmtDetailTerminate = rootView.findViewById(id);
      if (idPinMgmtDetailTerminate == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if rootView is not a LinearLayout, even after all
      // four children were found.
      return new PopupwindowPinMgmtDetailBinding((LinearLayout) rootView, idPinMgmtDetailAllRefund,
          idPinMgmtDetailDel, idPinMgmtDetailPublish, idPinMgmtDetailTerminate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
