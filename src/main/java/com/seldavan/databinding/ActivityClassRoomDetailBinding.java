/*
 * Binds R.layout.activity_class_room_detail, exposing a BrandEditText and a BrandButton under a
 * LinearLayout root. inflate delegates to bind, which finds both ids in order and throws naming
 * the first one absent. Otherwise it builds the binding through the private constructor.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;

public final class ActivityClassRoomDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandEditText idClassRoomDetailName;

  /**
   * The id spells classroom as one word, unlike id_class_room_detail_name, and the field name
   * follows it as written.
   */
  @NonNull
  public final BrandButton idClassroomDetailDel;

  private ActivityClassRoomDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BrandEditText idClassRoomDetailName, @NonNull BrandButton idClassroomDetailDel) {
    this.rootView = rootView;
    this.idClassRoomDetailName = idClassRoomDetailName;
    this.idClassroomDetailDel = idClassroomDetailDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_class_room_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null here; it was also passed to inflate so that the root gets layout
      // params built for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassRoomDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.id_class_room_detail_name;
      BrandEditText idClassRoomDetailName = rootView.findViewById(id);
      if (idClassRoomDetailName == null) {
        break missingId;
      }

      id = R.id.id_classroom_detail_del;
      BrandButton idClassroomDetailDel = rootView.findViewById(id);
      if (idClassroomDetailDel == null) {
        break missingId;
      }

      // Both views were found by this point; the cast requires rootView to be a LinearLayout.
      return new ActivityClassRoomDetailBinding((LinearLayout) rootView, idClassRoomDetailName,
          idClassroomDetailDel);
    }
    // With the name field missing, the message ends in :id/id_class_room_detail_name, since the
    // button is only checked after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
