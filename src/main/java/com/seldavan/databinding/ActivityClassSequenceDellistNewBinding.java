/*
 * Binds the activity_class_sequence_dellist_new layout, a LinearLayout root with a MyListView and
 * a ScrollView. inflate builds the tree and passes it to bind, which finds both views and calls
 * the private constructor, so an instance always has both.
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

public final class ActivityClassSequenceDellistNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idClassSequenceListview;

  /**
   * Looked up by its own id. bind does not check that the list sits inside this ScrollView.
   */
  @NonNull
  public final ScrollView idClassSequenceListviewLayout;

  private ActivityClassSequenceDellistNewBinding(@NonNull LinearLayout rootView,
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
  public static ActivityClassSequenceDellistNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassSequenceDellistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_class_sequence_dellist_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassSequenceDellistNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.id_class_sequence_listview;
      MyListView idClassSequenceListview = rootView.findViewById(id);
      if (idClassSequenceListview == null) {
        break missingId;
      }

      // Reached only after the list was found. If this lookup fails, id already holds
      // id_class_sequence_listview_layout, so the error names the ScrollView, not the list.
      id = R.id.id_class_sequence_listview_layout;
      ScrollView idClassSequenceListviewLayout = rootView.findViewById(id);
      if (idClassSequenceListviewLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityClassSequenceDellistNewBinding((LinearLayout) rootView,
          idClassSequenceListview, idClassSequenceListviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
