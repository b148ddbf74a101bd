/*
 * Binds the activity_leave_time_set layout: a LinearLayout root holding a BrandTextView and a
 * standard ListView, both required. inflate creates the tree and passes it to bind. bind looks the
 * two views up in that order and throws NullPointerException naming the first id it cannot find.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityLeaveTimeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idNotifyText;

  /**
   * A plain android.widget.ListView, unlike the MyListView used by the other list layouts here;
   * the lookup in bind requires the view with this id to be a ListView or a subclass.
   */
  @NonNull
  public final ListView idTimeSetListview;

  private ActivityLeaveTimeSetBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idNotifyText, @NonNull ListView idTimeSetListview) {
    this.rootView = rootView;
    this.idNotifyText = idNotifyText;
    this.idTimeSetListview = idTimeSetListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leave_time_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveTimeSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.id_notify_text;
      BrandTextView idNotifyText = rootView.findViewById(id);
      if (idNotifyText == null) {
        break missingId;
      }

      id = R.id.id_time_set_listview;
      ListView idTimeSetListview = rootView.findViewById(id);
      if (idTimeSetListview == null) {
        break missingId;
      }

      return new ActivityLeaveTimeSetBinding((LinearLayout) rootView, idNotifyText,
          idTimeSetListview);
    }
    // Reached only through a break, when id holds the value of the failed lookup; getResourceName
    // turns it into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
