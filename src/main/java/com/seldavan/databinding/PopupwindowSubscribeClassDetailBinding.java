/*
 * Gives typed access to four LinearLayout children of the popupwindow_subscribe_class_detail
 * layout (cancel, close, delete and open) and to its LinearLayout root. bind looks up all four ids
 * and throws on the first one missing. Only after that does it build the object, so no public
 * field can be null.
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

public final class PopupwindowSubscribeClassDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idSubscribeClassDetailCancel;

  @NonNull
  public final LinearLayout idSubscribeClassDetailClose;

  @NonNull
  public final LinearLayout idSubscribeClassDetailDelete;

  @NonNull
  public final LinearLayout idSubscribeClassDetailOpen;

  private PopupwindowSubscribeClassDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idSubscribeClassDetailCancel,
      @NonNull LinearLayout idSubscribeClassDetailClose,
      @NonNull LinearLayout idSubscribeClassDetailDelete,
      @NonNull LinearLayout idSubscribeClassDetailOpen) {
    this.rootView = rootView;
    this.idSubscribeClassDetailCancel = idSubscribeClassDetailCancel;
    this.idSubscribeClassDetailClose = idSubscribeClassDetailClose;
    this.idSubscribeClassDetailDelete = idSubscribeClassDetailDelete;
    this.idSubscribeClassDetailOpen = idSubscribeClassDetailOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowSubscribeClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the one combination that never touches
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSubscribeClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, keeps the inflater from adding the view itself. The
    // explicit addView below then adds it once.
    View root = inflater.inflate(R.layout.popupwindow_subscribe_class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowSubscribeClassDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    // Each step stores the id before its lookup, so on a break, id names the view that was not
    // found.
    missingId: {
      id = R.id.id_subscribe_class_detail_cancel;
      LinearLayout idSubscribeClassDetailCancel = rootView.findViewById(id);
      if (idSubscribeClassDetailCancel == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_close;
      LinearLayout idSubscribeClassDetailClose = rootView.findViewById(id);
      if (idSubscribeClassDetailClose == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_delete;
      LinearLayout idSubscribeClassDetailDelete = rootView.findViewById(id);
      if (idSubscribeClassDetailDelete == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_open;
      LinearLayout idSubscribeClassDetailOpen = rootView.findViewById(id);
      if (idSubscribeClassDetailOpen == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which ties this binding to layouts whose top view is a
      // LinearLayout.
      return new PopupwindowSubscribeClassDetailBinding((LinearLayout) rootView,
          idSubscribeClassDetailCancel, idSubscribeClassDetailClose, idSubscribeClassDetailDelete,
          idSubscribeClassDetailOpen);
    }
    // Turns the failing id into its resource name. A layout lacking
    // id_subscribe_class_detail_delete produces an error naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
