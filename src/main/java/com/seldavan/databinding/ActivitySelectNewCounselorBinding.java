/*
 * Binds the activity_select_new_counselor layout, whose root LinearLayout holds one required
 * MyListView. Both inflate overloads build the view tree and pass it to bind. bind looks up the
 * list by ID and either wraps the root and the list in a new instance or throws a
 * NullPointerException naming the missing ID.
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
import com.seldavan.util.component.rollview.MyListView;

public final class ActivitySelectNewCounselorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idSelectNewCounselorListview;

  private ActivitySelectNewCounselorBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idSelectNewCounselorListview) {
    this.rootView = rootView;
    this.idSelectNewCounselorListview = idSelectNewCounselorListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectNewCounselorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectNewCounselorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attaching stays under the flag below; a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_select_new_counselor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectNewCounselorBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean id_select_new_counselor_listview is absent, and
    // id still holds that ID for the message.
    missingId: {
      id = R.id.id_select_new_counselor_listview;
      MyListView idSelectNewCounselorListview = rootView.findViewById(id);
      if (idSelectNewCounselorListview == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivitySelectNewCounselorBinding((LinearLayout) rootView, idSelectNewCounselorListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
