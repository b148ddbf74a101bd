/*
 * Binds the activity_select_teacher layout, a root LinearLayout holding one platform ListView.
 * inflate builds the tree and bind resolves the list by ID. bind then returns the wrapper, or
 * throws with the missing ID's resource name if the list is not found.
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

public final class ActivitySelectTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idListviewTeacher;

  private ActivitySelectTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idListviewTeacher) {
    this.rootView = rootView;
    this.idListviewTeacher = idListviewTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the parent only affects layout params, and a true
    // flag requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_select_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Only id_listview_teacher is required, so any break means that view was absent, and id still
    // holds its ID.
    missingId: {
      id = R.id.id_listview_teacher;
      ListView idListviewTeacher = rootView.findViewById(id);
      if (idListviewTeacher == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ActivitySelectTeacherBinding((LinearLayout) rootView, idListviewTeacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
