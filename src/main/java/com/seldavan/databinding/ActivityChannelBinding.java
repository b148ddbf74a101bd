/*
 * Wraps the activity_channel layout in a holder that has a ListView, a LinearLayout and the
 * LinearLayout root. Both inflate overloads build the view tree and delegate to bind. bind does
 * the ID lookups and then either constructs the holder or throws a NullPointerException naming the
 * missing view.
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

public final class ActivityChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idClassChannelListview;

  @NonNull
  public final LinearLayout idClassChannelListviewLayout;

  private ActivityChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idClassChannelListview,
      @NonNull LinearLayout idClassChannelListviewLayout) {
    this.rootView = rootView;
    this.idClassChannelListview = idClassChannelListview;
    this.idClassChannelListviewLayout = idClassChannelListviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching happens in the next
    // step, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID being searched for. If id_class_channel_listview is missing,
    // id_class_channel_listview_layout is never looked up.
    missingId: {
      id = R.id.id_class_channel_listview;
      ListView idClassChannelListview = rootView.findViewById(id);
      if (idClassChannelListview == null) {
        break missingId;
      }

      id = R.id.id_class_channel_listview_layout;
      LinearLayout idClassChannelListviewLayout = rootView.findViewById(id);
      if (idClassChannelListviewLayout == null) {
        break missingId;
      }

      return new ActivityChannelBinding((LinearLayout) rootView, idClassChannelListview,
          idClassChannelListviewLayout);
    }
    // getResourceName converts the int ID into its package:type/name string so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
