/*
 * Binds R.layout.activity_class_room_add, whose only required child is one BrandEditText. inflate
 * delegates to bind, which throws a NullPointerException naming the id when that child is absent,
 * and otherwise wraps the LinearLayout root and the text field.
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
import com.seldavan.util.component.textview.BrandEditText;

public final class ActivityClassRoomAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandEditText idClassRoomAddEdit;

  private ActivityClassRoomAddBinding(@NonNull LinearLayout rootView,
      @NonNull BrandEditText idClassRoomAddEdit) {
    this.rootView = rootView;
    this.idClassRoomAddEdit = idClassRoomAddEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassRoomAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view stays detached, and its root layout_ attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassRoomAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_class_room_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassRoomAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.id_class_room_add_edit;
      BrandEditText idClassRoomAddEdit = rootView.findViewById(id);
      if (idClassRoomAddEdit == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast requires the bound root to be a
      // LinearLayout.
      return new ActivityClassRoomAddBinding((LinearLayout) rootView, idClassRoomAddEdit);
    }
    // id still holds the single id that was tried, so the message always names
    // id_class_room_add_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
