/*
 * Wraps popwindow_calendar_list_bottom, whose LinearLayout root holds three LinearLayout children
 * located by ID. Either inflate overload creates the tree and calls bind. bind finds the three
 * children under the given root and builds the object only if none is missing; otherwise it
 * throws, naming the first absent one.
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

public final class PopwindowCalendarListBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idPopwindowClassroomModi;

  @NonNull
  public final LinearLayout idPopwindowTeachModi;

  @NonNull
  public final LinearLayout idPopwindowThemeSetting;

  private PopwindowCalendarListBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idPopwindowClassroomModi, @NonNull LinearLayout idPopwindowTeachModi,
      @NonNull LinearLayout idPopwindowThemeSetting) {
    this.rootView = rootView;
    this.idPopwindowClassroomModi = idPopwindowClassroomModi;
    this.idPopwindowTeachModi = idPopwindowTeachModi;
    this.idPopwindowThemeSetting = idPopwindowThemeSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowCalendarListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowCalendarListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_calendar_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowCalendarListBottomBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order; when two are missing, only the first is reported, such as
    // id_popwindow_classroom_modi before id_popwindow_teach_modi.
    missingId: {
      id = R.id.id_popwindow_classroom_modi;
      // findViewById searches rootView and its descendants and returns the first match for the ID.
      LinearLayout idPopwindowClassroomModi = rootView.findViewById(id);
      if (idPopwindowClassroomModi == null) {
        break missingId;
      }

      id = R.id.id_popwindow_teach_modi;
      LinearLayout idPopwindowTeachModi = rootView.findViewById(id);
      if (idPopwindowTeachModi == null) {
        break missingId;
      }

      id = R.id.id_popwindow_theme_setting;
      LinearLayout idPopwindowThemeSetting = rootView.findViewById(id);
      if (idPopwindowThemeSetting == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires a LinearLayout root.
      return new PopwindowCalendarListBottomBinding((LinearLayout) rootView,
          idPopwindowClassroomModi, idPopwindowTeachModi, idPopwindowThemeSetting);
    }
    // Runs only after a break, where id was set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
