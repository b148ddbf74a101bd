/*
 * Binds the item_gather_edit_temp_layout layout, rooted at a RelativeLayout, to three required
 * child views: two BrandTextViews and a nested RelativeLayout. inflate creates the view tree and
 * passes it to bind. bind resolves the children in a fixed order and stops at the first absent
 * one, reporting its resource name in a NullPointerException. The resulting holder never changes
 * its references.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemGatherEditTempLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrandTextView idGatherEditAddTime;

  /**
   * The view with this id must itself be a RelativeLayout: findViewById's result is cast on
   * assignment, so a different view class throws ClassCastException rather than the missing-id
   * error.
   */
  @NonNull
  public final RelativeLayout idGatherEditTempDelete;

  @NonNull
  public final BrandTextView idGatherEditTempName;

  private ItemGatherEditTempLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BrandTextView idGatherEditAddTime, @NonNull RelativeLayout idGatherEditTempDelete,
      @NonNull BrandTextView idGatherEditTempName) {
    this.rootView = rootView;
    this.idGatherEditAddTime = idGatherEditAddTime;
    this.idGatherEditTempDelete = idGatherEditTempDelete;
    this.idGatherEditTempName = idGatherEditTempName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatherEditTempLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatherEditTempLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gather_edit_temp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatherEditTempLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id that was not found.
    int id;
    missingId: {
      // Checks run in field order. If both id_gather_edit_add_time and id_gather_edit_temp_name
      // are absent, id still holds R.id.id_gather_edit_add_time at the break, and only that name
      // appears in the message.
      id = R.id.id_gather_edit_add_time;
      BrandTextView idGatherEditAddTime = rootView.findViewById(id);
      if (idGatherEditAddTime == null) {
        break missingId;
      }

      id = R.id.id_gather_edit_temp_delete;
      RelativeLayout idGatherEditTempDelete = rootView.findViewById(id);
      if (idGatherEditTempDelete == null) {
        break missingId;
      }

      id = R.id.id_gather_edit_temp_name;
      BrandTextView idGatherEditTempName = rootView.findViewById(id);
      if (idGatherEditTempName == null) {
        break missingId;
      }

      return new ItemGatherEditTempLayoutBinding((RelativeLayout) rootView, idGatherEditAddTime,
          idGatherEditTempDelete, idGatherEditTempName);
    }
    // getResourceName gives the full "package:type/entry" form, so the message ends with a name
    // such as one ending in id/id_gather_edit_temp_name. An id with no resource entry would make
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
