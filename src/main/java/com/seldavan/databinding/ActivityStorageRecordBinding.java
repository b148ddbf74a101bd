/*
 * Binds the activity_storage_record layout: a gray shade view, the root RelativeLayout, a list
 * view and a pull-to-refresh scroll view. inflate builds the tree and hands its root to bind,
 * which looks up three children by ID, reuses the root itself as idParentLayout, and throws naming
 * the first ID it cannot find.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.rollview.MyListView;

public final class ActivityStorageRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View idGrayShadeView;

  /**
   * The same object that getRoot returns, since bind assigns the root to it directly.
   */
  @NonNull
  public final RelativeLayout idParentLayout;

  @NonNull
  public final MyListView storageRecordListview;

  @NonNull
  public final PullToRefreshScrollView storageRecordPullToRefreshScrollView;

  private ActivityStorageRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull View idGrayShadeView, @NonNull RelativeLayout idParentLayout,
      @NonNull MyListView storageRecordListview,
      @NonNull PullToRefreshScrollView storageRecordPullToRefreshScrollView) {
    this.rootView = rootView;
    this.idGrayShadeView = idGrayShadeView;
    this.idParentLayout = idParentLayout;
    this.storageRecordListview = storageRecordListview;
    this.storageRecordPullToRefreshScrollView = storageRecordPullToRefreshScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_storage_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_gray_shade_view;
      View idGrayShadeView = rootView.findViewById(id);
      if (idGrayShadeView == null) {
        break missingId;
      }

      // The parent layout is the root itself, so there is no lookup and no null check; id is left
      // unchanged, so it can never be reported as missing.
      RelativeLayout idParentLayout = (RelativeLayout) rootView;

      id = R.id.storage_record_listview;
      MyListView storageRecordListview = rootView.findViewById(id);
      if (storageRecordListview == null) {
        break missingId;
      }

      id = R.id.storage_record_PullToRefreshScrollView;
      PullToRefreshScrollView storageRecordPullToRefreshScrollView = rootView.findViewById(id);
      if (storageRecordPullToRefreshScrollView == null) {
        break missingId;
      }

      // rootView is cast twice to RelativeLayout, once for idParentLayout and once for the root
      // field; both refer to the same view.
      return new ActivityStorageRecordBinding((RelativeLayout) rootView, idGrayShadeView,
          idParentLayout, storageRecordListview, storageRecordPullToRefreshScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
