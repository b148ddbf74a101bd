/*
 * Wraps the view tree inflated from today_try_popwindow, exposing its root LinearLayout and one
 * required child LinearLayout as final fields. Both inflate overloads pass the inflated root to
 * bind, which finds the child by ID and builds the instance, throwing a NullPointerException with
 * that ID's resource name when it is absent.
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

public final class TodayTryPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout icCustomRecordAddEventLayout;

  private TodayTryPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout icCustomRecordAddEventLayout) {
    this.rootView = rootView;
    // Root and child are both LinearLayout, so the argument order from bind is what keeps them in
    // their own fields.
    this.icCustomRecordAddEventLayout = icCustomRecordAddEventLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayTryPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayTryPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned for bind; when
    // attachToParent is true the parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.today_try_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayTryPopwindowBinding bind(@NonNull View rootView) {
    // Any view that is not found jumps to the missing-view error below.
    int id;
    missingId: {
      // The child's ID carries an ic prefix unlike the id prefix elsewhere, and it must match the
      // layout's ID exactly since the R.id field name comes from it.
      id = R.id.ic_custom_record_add_event_layout;
      LinearLayout icCustomRecordAddEventLayout = rootView.findViewById(id);
      if (icCustomRecordAddEventLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new TodayTryPopwindowBinding((LinearLayout) rootView, icCustomRecordAddEventLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
