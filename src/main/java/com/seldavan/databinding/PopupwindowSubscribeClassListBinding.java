/*
 * Gives typed access to five LinearLayout children of the popupwindow_subscribe_class_list layout
 * (all, cancel, close, not_open and open), under a LinearLayout root. Both inflate overloads end
 * in bind. bind resolves the five ids in field order and throws on the first that is not found.
 * Otherwise it builds a holder whose final fields are all non-null.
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

public final class PopupwindowSubscribeClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idSubscribeClassListAll;

  @NonNull
  public final LinearLayout idSubscribeClassListCancel;

  @NonNull
  public final LinearLayout idSubscribeClassListClose;

  @NonNull
  public final LinearLayout idSubscribeClassListNotOpen;

  @NonNull
  public final LinearLayout idSubscribeClassListOpen;

  private PopupwindowSubscribeClassListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idSubscribeClassListAll,
      @NonNull LinearLayout idSubscribeClassListCancel,
      @NonNull LinearLayout idSubscribeClassListClose,
      @NonNull LinearLayout idSubscribeClassListNotOpen,
      @NonNull LinearLayout idSubscribeClassListOpen) {
    this.rootView = rootView;
    this.idSubscribeClassListAll = idSubscribeClassListAll;
    this.idSubscribeClassListCancel = idSubscribeClassListCancel;
    this.idSubscribeClassListClose = idSubscribeClassListClose;
    this.idSubscribeClassListNotOpen = idSubscribeClassListNotOpen;
    this.idSubscribeClassListOpen = idSubscribeClassListOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowSubscribeClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowSubscribeClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching is the separate
    // addView step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.popupwindow_subscribe_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a binding failure throws with the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopupwindowSubscribeClassListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    // The labeled block is left by a break on the first missing view, or by the return once all
    // five lookups pass.
    missingId: {
      id = R.id.id_subscribe_class_list_all;
      LinearLayout idSubscribeClassListAll = rootView.findViewById(id);
      if (idSubscribeClassListAll == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_list_cancel;
      LinearLayout idSubscribeClassListCancel = rootView.findViewById(id);
      if (idSubscribeClassListCancel == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_list_close;
      LinearLayout idSubscribeClassListClose = rootView.findViewById(id);
      if (idSubscribeClassListClose == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_list_not_open;
      LinearLayout idSubscribeClassListNotOpen = rootView.findViewById(id);
      if (idSubscribeClassListNotOpen == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_list_open;
      LinearLayout idSubscribeClassListOpen = rootView.findViewById(id);
      if (idSubscribeClassListOpen == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise the cast throws ClassCastException, even after
      // every child was found.
      return new PopupwindowSubscribeClassListBinding((LinearLayout) rootView,
          idSubscribeClassListAll, idSubscribeClassListCancel, idSubscribeClassListClose,
          idSubscribeClassListNotOpen, idSubscribeClassListOpen);
    }
    // For example, a layout that has id_subscribe_class_list_all but lacks
    // id_subscribe_class_list_cancel fails here with that cancel id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
