/*
 * Binds the activity_storage_operate_reason layout, whose only required child is a single list
 * view. inflate builds the tree from the layout and passes the root to bind, which finds the list
 * by ID, wraps it with the root, or throws naming the ID when the list is absent.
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

public final class ActivityStorageOperateReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView storageOperateResonListview;

  private ActivityStorageOperateReasonBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView storageOperateResonListview) {
    this.rootView = rootView;
    this.storageOperateResonListview = storageOperateResonListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageOperateReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageOperateReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view as the layout root; attaching with true
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_storage_operate_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageOperateReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single lookup, so a failure here always reports storage_operate_reson_listview.
      id = R.id.storage_operate_reson_listview;
      MyListView storageOperateResonListview = rootView.findViewById(id);
      if (storageOperateResonListview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException rather
      // than the missing-view error.
      return new ActivityStorageOperateReasonBinding((LinearLayout) rootView,
          storageOperateResonListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
