/*
 * Binds the activity_channel_type_add layout, which has one required view. bind finds the
 * BrandEditText by ID under the root and wraps both, and the inflate overloads inflate the layout
 * and then call bind. A missing edit text ends in a NullPointerException that names its ID.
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

public final class ActivityChannelTypeAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandEditText idChannelTypeAddEdit;

  private ActivityChannelTypeAddBinding(@NonNull LinearLayout rootView,
      @NonNull BrandEditText idChannelTypeAddEdit) {
    this.rootView = rootView;
    this.idChannelTypeAddEdit = idChannelTypeAddEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelTypeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelTypeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params for it, while keeping
    // the root detached until the explicit addView.
    View root = inflater.inflate(R.layout.activity_channel_type_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelTypeAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup the block can only report id_channel_type_add_edit, but it still sets
    // id before the check so the error path has it.
    missingId: {
      id = R.id.id_channel_type_add_edit;
      BrandEditText idChannelTypeAddEdit = rootView.findViewById(id);
      if (idChannelTypeAddEdit == null) {
        break missingId;
      }

      return new ActivityChannelTypeAddBinding((LinearLayout) rootView, idChannelTypeAddEdit);
    }
    // Reached only through the break, so id still holds the ID for which findViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
