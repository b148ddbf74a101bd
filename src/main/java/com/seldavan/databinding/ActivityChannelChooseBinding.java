/*
 * Gives typed access to the activity_channel_choose layout: a MyListView and a ScrollView under a
 * LinearLayout root. Instances are created only by bind, either directly for a tree the caller
 * already has or through inflate. When a required ID is absent, bind throws a NullPointerException
 * instead of returning.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.rollview.MyListView;

public final class ActivityChannelChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both view fields come from findViewById on the root, so they refer to views inside the root's
   * own tree.
   */
  @NonNull
  public final MyListView idChannelListview;

  @NonNull
  public final ScrollView idScrollviewLayout;

  private ActivityChannelChooseBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idChannelListview, @NonNull ScrollView idScrollviewLayout) {
    this.rootView = rootView;
    this.idChannelListview = idChannelListview;
    this.idScrollviewLayout = idScrollviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and it is up to the caller
    // to add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_channel_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run id_channel_listview, then id_scrollview_layout. The first missing one ends
    // the block and is the one reported.
    missingId: {
      id = R.id.id_channel_listview;
      MyListView idChannelListview = rootView.findViewById(id);
      if (idChannelListview == null) {
        break missingId;
      }

      id = R.id.id_scrollview_layout;
      ScrollView idScrollviewLayout = rootView.findViewById(id);
      if (idScrollviewLayout == null) {
        break missingId;
      }

      return new ActivityChannelChooseBinding((LinearLayout) rootView, idChannelListview,
          idScrollviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
