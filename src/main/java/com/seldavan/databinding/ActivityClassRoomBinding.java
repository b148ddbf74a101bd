/*
 * Binds R.layout.activity_class_room, which exposes a ListView and a LinearLayout. These are the
 * same ids as the batch layout's binding minus the add button, each looked up separately under
 * this layout's root. bind resolves both ids in order and returns the binding, or throws a
 * NullPointerException naming the missing one.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;

public final class ActivityClassRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idClassRoomList;

  @NonNull
  public final LinearLayout idClassRoomListLayout;

  private ActivityClassRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idClassRoomList, @NonNull LinearLayout idClassRoomListLayout) {
    this.rootView = rootView;
    this.idClassRoomList = idClassRoomList;
    this.idClassRoomListLayout = idClassRoomListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static ActivityClassRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; adding happens below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_class_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.id_class_room_list;
      ListView idClassRoomList = rootView.findViewById(id);
      if (idClassRoomList == null) {
        break missingId;
      }

      // Reached only if the list was found; a missing layout then reports
      // id_class_room_list_layout.
      id = R.id.id_class_room_list_layout;
      LinearLayout idClassRoomListLayout = rootView.findViewById(id);
      if (idClassRoomListLayout == null) {
        break missingId;
      }

      return new ActivityClassRoomBinding((LinearLayout) rootView, idClassRoomList,
          idClassRoomListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
