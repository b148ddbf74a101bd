/*
 * Holds a typed reference to the one list view of the activity_fast_follow layout. Inflating runs
 * through bind, which looks the list up by id and throws if it is absent.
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

public final class ActivityFastFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idFastFollowList;

  private ActivityFastFollowBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idFastFollowList) {
    this.rootView = rootView;
    this.idFastFollowList = idFastFollowList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so addView below is the only attach. It
    // runs only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fast_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastFollowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.id_fast_follow_list;
      ListView idFastFollowList = rootView.findViewById(id);
      if (idFastFollowList == null) {
        break missingId;
      }

      // Works only when the root is a LinearLayout; otherwise the cast throws before any binding
      // exists.
      return new ActivityFastFollowBinding((LinearLayout) rootView, idFastFollowList);
    }
    // Only a failed lookup gets here, with id still set to the list's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
