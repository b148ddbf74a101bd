/*
 * Binds R.layout.activity_class_sequence_add_list, whose LinearLayout root has a ScrollView and a
 * MyListView among its descendants, each exposed as a final field. inflate leads to bind, which
 * looks up the list first and the scroll view second. A missing view throws a NullPointerException
 * naming the first missing id; otherwise bind wraps both with the root.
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

public final class ActivityClassSequenceAddListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idClassSequenceListview;

  /**
   * Typed as ScrollView, so the layout must declare a ScrollView or a subclass under this id.
   * findViewById's generic result is cast at the assignment in bind, and a view of another type
   * fails there with ClassCastException.
   */
  @NonNull
  public final ScrollView idClassSequenceListviewLayout;

  private ActivityClassSequenceAddListBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idClassSequenceListview,
      @NonNull ScrollView idClassSequenceListviewLayout) {
    this.rootView = rootView;
    this.idClassSequenceListview = idClassSequenceListview;
    this.idClassSequenceListviewLayout = idClassSequenceListviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassSequenceAddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassSequenceAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for that
    // parent without adding the root; adding is left to the check below.
    View root = inflater.inflate(R.layout.activity_class_sequence_add_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassSequenceAddListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.id_class_sequence_listview;
      MyListView idClassSequenceListview = rootView.findViewById(id);
      if (idClassSequenceListview == null) {
        break missingId;
      }

      id = R.id.id_class_sequence_listview_layout;
      ScrollView idClassSequenceListviewLayout = rootView.findViewById(id);
      if (idClassSequenceListviewLayout == null) {
        break missingId;
      }

      return new ActivityClassSequenceAddListBinding((LinearLayout) rootView,
          idClassSequenceListview, idClassSequenceListviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
