/*
 * Binds R.layout.activity_class_room_batch, holding a ListView, a BrandButton and the LinearLayout
 * around them as final fields next to the root. Both inflate overloads end in bind. bind checks
 * the three ids in turn and either builds the binding or throws naming the first missing id.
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
import com.seldavan.util.component.textview.BrandButton;

public final class ActivityClassRoomBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idClassRoomList;

  @NonNull
  public final BrandButton idClassRoomListAddBtn;

  @NonNull
  public final LinearLayout idClassRoomListLayout;

  /**
   * Private; instances come only from bind, after all three views were found.
   */
  private ActivityClassRoomBatchBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idClassRoomList, @NonNull BrandButton idClassRoomListAddBtn,
      @NonNull LinearLayout idClassRoomListLayout) {
    this.rootView = rootView;
    this.idClassRoomList = idClassRoomList;
    this.idClassRoomListAddBtn = idClassRoomListAddBtn;
    this.idClassRoomListLayout = idClassRoomListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassRoomBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassRoomBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root. When attachToParent
    // is true, a non-null parent is required, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_class_room_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassRoomBatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The list is looked up first, so if it and the add button are both missing, only
      // id_class_room_list appears in the message.
      id = R.id.id_class_room_list;
      ListView idClassRoomList = rootView.findViewById(id);
      if (idClassRoomList == null) {
        break missingId;
      }

      id = R.id.id_class_room_list_add_btn;
      BrandButton idClassRoomListAddBtn = rootView.findViewById(id);
      if (idClassRoomListAddBtn == null) {
        break missingId;
      }

      id = R.id.id_class_room_list_layout;
      LinearLayout idClassRoomListLayout = rootView.findViewById(id);
      if (idClassRoomListLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new ActivityClassRoomBatchBinding((LinearLayout) rootView, idClassRoomList,
          idClassRoomListAddBtn, idClassRoomListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
