/*
 * Wraps popwindow_calender, a LinearLayout root with three LinearLayout children looked up by ID.
 * The inflate overloads build the tree and hand the root to bind. bind either returns an object
 * with all three children set or throws, naming the first ID it could not find, so a caller never
 * gets a partly filled object.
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

public final class PopwindowCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout icCustomRecordAddEventLayout;

  @NonNull
  public final LinearLayout icCustomRecordAdjustLayout;

  @NonNull
  public final LinearLayout icCustomRecordStopLayout;

  /**
   * Stores views that bind has already checked; nothing else in this class calls it.
   */
  private PopwindowCalenderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout icCustomRecordAddEventLayout,
      @NonNull LinearLayout icCustomRecordAdjustLayout,
      @NonNull LinearLayout icCustomRecordStopLayout) {
    this.rootView = rootView;
    this.icCustomRecordAddEventLayout = icCustomRecordAddEventLayout;
    this.icCustomRecordAdjustLayout = icCustomRecordAdjustLayout;
    this.icCustomRecordStopLayout = icCustomRecordStopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the optional parent only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.popwindow_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowCalenderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so the throw after this block reports the right one,
    // e.g. R.id.ic_custom_record_adjust_layout when only the first child was found.
    missingId: {
      id = R.id.ic_custom_record_add_event_layout;
      LinearLayout icCustomRecordAddEventLayout = rootView.findViewById(id);
      if (icCustomRecordAddEventLayout == null) {
        break missingId;
      }

      id = R.id.ic_custom_record_adjust_layout;
      LinearLayout icCustomRecordAdjustLayout = rootView.findViewById(id);
      if (icCustomRecordAdjustLayout == null) {
        break missingId;
      }

      id = R.id.ic_custom_record_stop_layout;
      LinearLayout icCustomRecordStopLayout = rootView.findViewById(id);
      if (icCustomRecordStopLayout == null) {
        break missingId;
      }

      return new PopwindowCalenderBinding((LinearLayout) rootView, icCustomRecordAddEventLayout,
          icCustomRecordAdjustLayout, icCustomRecordStopLayout);
    }
    // getResourceName gives the ID's full resource name, and concat appends it to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
