/*
 * Gives typed access to three LinearLayout children of the popuwindow_custom_add layout, under a
 * LinearLayout root. Their ids are ic_custom_record_add_event_layout,
 * ic_custom_record_add_scan_layout and self_input_custom_info_layout. Both inflate methods end in
 * bind, which resolves all three before building the holder.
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

public final class PopuwindowCustomAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout icCustomRecordAddEventLayout;

  @NonNull
  public final LinearLayout icCustomRecordAddScanLayout;

  @NonNull
  public final LinearLayout selfInputCustomInfoLayout;

  private PopuwindowCustomAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout icCustomRecordAddEventLayout,
      @NonNull LinearLayout icCustomRecordAddScanLayout,
      @NonNull LinearLayout selfInputCustomInfoLayout) {
    this.rootView = rootView;
    this.icCustomRecordAddEventLayout = icCustomRecordAddEventLayout;
    this.icCustomRecordAddScanLayout = icCustomRecordAddScanLayout;
    this.selfInputCustomInfoLayout = selfInputCustomInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuwindowCustomAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuwindowCustomAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, and the addView below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popuwindow_custom_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuwindowCustomAddBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    // Each id is set before its lookup, so a break leaves id pointing at the missing view. For
    // example, if only self_input_custom_info_layout is absent, the first two lookups pass and the
    // third breaks.
    missingId: {
      id = R.id.ic_custom_record_add_event_layout;
      LinearLayout icCustomRecordAddEventLayout = rootView.findViewById(id);
      if (icCustomRecordAddEventLayout == null) {
        break missingId;
      }

      id = R.id.ic_custom_record_add_scan_layout;
      LinearLayout icCustomRecordAddScanLayout = rootView.findViewById(id);
      if (icCustomRecordAddScanLayout == null) {
        break missingId;
      }

      id = R.id.self_input_custom_info_layout;
      LinearLayout selfInputCustomInfoLayout = rootView.findViewById(id);
      if (selfInputCustomInfoLayout == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, or the cast throws ClassCastException.
      return new PopuwindowCustomAddBinding((LinearLayout) rootView, icCustomRecordAddEventLayout,
          icCustomRecordAddScanLayout, selfInputCustomInfoLayout);
    }
    // The thrown NullPointerException carries the missing id's resource name rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
