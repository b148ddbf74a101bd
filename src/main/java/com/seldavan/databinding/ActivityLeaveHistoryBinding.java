/*
 * Binds the activity_leave_history layout: a BrandTextView, a MyListView, and an embedded layout
 * that is wrapped in its own LoadEmptyLayoutBinding rather than exposed as a plain view. inflate
 * creates the view tree, and bind resolves the three ids in order. bind throws
 * NullPointerException with the name of the first missing id.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityLeaveHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idItemLeaveMoreTv;

  @NonNull
  public final MyListView idLeaveHistoryListview;

  /**
   * Nested binding for the view found under R.id.load_empty_binding; that view's children are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final LoadEmptyLayoutBinding loadEmptyBinding;

  private ActivityLeaveHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idItemLeaveMoreTv, @NonNull MyListView idLeaveHistoryListview,
      @NonNull LoadEmptyLayoutBinding loadEmptyBinding) {
    this.rootView = rootView;
    this.idItemLeaveMoreTv = idItemLeaveMoreTv;
    this.idLeaveHistoryListview = idLeaveHistoryListview;
    this.loadEmptyBinding = loadEmptyBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout itself; attaching, if requested, is done by
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_leave_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.id_item_leave_more_tv;
      BrandTextView idItemLeaveMoreTv = rootView.findViewById(id);
      if (idItemLeaveMoreTv == null) {
        break missingId;
      }

      id = R.id.id_leave_history_listview;
      MyListView idLeaveHistoryListview = rootView.findViewById(id);
      if (idLeaveHistoryListview == null) {
        break missingId;
      }

      // The embedded view is first found as a plain View and checked for null like the others, and
      // only then given to LoadEmptyLayoutBinding.bind. Any exception from that call passes
      // straight out, because only the break statements lead to the message below.
      id = R.id.load_empty_binding;
      View loadEmptyBinding = rootView.findViewById(id);
      if (loadEmptyBinding == null) {
        break missingId;
      }
      LoadEmptyLayoutBinding binding_loadEmptyBinding = LoadEmptyLayoutBinding.bind(loadEmptyBinding);

      return new ActivityLeaveHistoryBinding((LinearLayout) rootView, idItemLeaveMoreTv,
          idLeaveHistoryListview, binding_loadEmptyBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
