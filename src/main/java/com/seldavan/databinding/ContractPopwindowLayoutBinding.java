/*
 * Binds contract_popwindow_layout to one child LinearLayout, ic_custom_record_add_event_layout,
 * found by id under the root. inflate builds the tree and hands its root to bind. Because the
 * bound view needs a real lookup, a missing view ends binding with a NullPointerException naming
 * the id.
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

public final class ContractPopwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout icCustomRecordAddEventLayout;

  private ContractPopwindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout icCustomRecordAddEventLayout) {
    this.rootView = rootView;
    this.icCustomRecordAddEventLayout = icCustomRecordAddEventLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root comes back. The parent, if given, only sets layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.contract_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractPopwindowLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.ic_custom_record_add_event_layout;
      LinearLayout icCustomRecordAddEventLayout = rootView.findViewById(id);
      if (icCustomRecordAddEventLayout == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout and throws ClassCastException otherwise.
      return new ContractPopwindowLayoutBinding((LinearLayout) rootView,
          icCustomRecordAddEventLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
