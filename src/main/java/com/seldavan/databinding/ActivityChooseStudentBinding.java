/*
 * Binds the activity_choose_student layout to typed fields. inflate builds the tree and hands the
 * root to bind. bind looks up eight required children in a fixed order and throws a
 * NullPointerException that names the first id not found. Two included blocks, the empty state and
 * the time-out view, are each wrapped in their own binding class, so their children are reached
 * through loadEmptyBinding and timeOutBinding rather than directly.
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
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.searchview.SearchView;

public final class ActivityChooseStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView idChooseStudentSearchview;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final MyListView idSaleSearchListview;

  @NonNull
  public final LinearLayout idSearchLayout;

  @NonNull
  public final LoadEmptyLayoutBinding loadEmptyBinding;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final PullToRefreshScrollView pullRefreshScrollview;

  @NonNull
  public final TimeOutBinding timeOutBinding;

  /**
   * Private, so every instance is built by bind after all of its views have been found.
   */
  private ActivityChooseStudentBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView idChooseStudentSearchview, @NonNull LinearLayout idLoadeTimelayout,
      @NonNull MyListView idSaleSearchListview, @NonNull LinearLayout idSearchLayout,
      @NonNull LoadEmptyLayoutBinding loadEmptyBinding, @NonNull LinearLayout loadingLayout,
      @NonNull PullToRefreshScrollView pullRefreshScrollview, @NonNull TimeOutBinding timeOutBinding) {
    this.rootView = rootView;
    this.idChooseStudentSearchview = idChooseStudentSearchview;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.idSaleSearchListview = idSaleSearchListview;
    this.idSearchLayout = idSearchLayout;
    this.loadEmptyBinding = loadEmptyBinding;
    this.loadingLayout = loadingLayout;
    this.pullRefreshScrollview = pullRefreshScrollview;
    this.timeOutBinding = timeOutBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The result is not attached anywhere until the caller
    // adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the inflater hands back the layout root rather
    // than the parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_choose_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseStudentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every missing-view case share one error path. id always holds the
    // most recent lookup, so after a break it is exactly the id that was absent.
    missingId: {
      id = R.id.id_choose_student_searchview;
      SearchView idChooseStudentSearchview = rootView.findViewById(id);
      if (idChooseStudentSearchview == null) {
        break missingId;
      }

      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.id_sale_search_listview;
      MyListView idSaleSearchListview = rootView.findViewById(id);
      if (idSaleSearchListview == null) {
        break missingId;
      }

      id = R.id.id_search_layout;
      LinearLayout idSearchLayout = rootView.findViewById(id);
      if (idSearchLayout == null) {
        break missingId;
      }

      // Searches rootView and its descendants. If an included layout's root view has no id in this
      // tree, the lookup returns null and this branch reports load_empty_binding as missing.
      id = R.id.load_empty_binding;
      View loadEmptyBinding = rootView.findViewById(id);
      if (loadEmptyBinding == null) {
        break missingId;
      }
      LoadEmptyLayoutBinding loadEmptyBinder = LoadEmptyLayoutBinding.bind(loadEmptyBinding);

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scrollview;
      PullToRefreshScrollView pullRefreshScrollview = rootView.findViewById(id);
      if (pullRefreshScrollview == null) {
        break missingId;
      }

      id = R.id.time_out_binding;
      View timeOutBinding = rootView.findViewById(id);
      if (timeOutBinding == null) {
        break missingId;
      }
      // The nested bind receives the included root, and any lookup failure inside it surfaces from
      // that class rather than from this one.
      TimeOutBinding timeOutBinder = TimeOutBinding.bind(timeOutBinding);

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, and only once all of the lookups above have succeeded.
      return new ActivityChooseStudentBinding((LinearLayout) rootView, idChooseStudentSearchview,
          idLoadeTimelayout, idSaleSearchListview, idSearchLayout, loadEmptyBinder, loadingLayout,
          pullRefreshScrollview, timeOutBinder);
    }
    // Reached only through a break, and at that point id names the first view in lookup order that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
