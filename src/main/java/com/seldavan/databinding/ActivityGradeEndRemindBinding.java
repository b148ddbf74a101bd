/*
 * Gives typed, final references to four views of the activity_grade_end_remind layout: a list
 * view, a pull-to-refresh scroll view and two LinearLayouts. Both inflate overloads build the tree
 * and pass its root to bind. bind looks up the four children by id and only then calls the private
 * constructor. The first child not found ends the lookup with a NullPointerException naming its
 * resource, so no instance is ever built with a missing view.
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

public final class ActivityGradeEndRemindBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to LinearLayout; a root of another type passes
   * all four lookups and then fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idGradeEndRemindListView;

  @NonNull
  public final PullToRefreshScrollView idGradeEndRemindPullView;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final LinearLayout loadingLayout;

  private ActivityGradeEndRemindBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idGradeEndRemindListView,
      @NonNull PullToRefreshScrollView idGradeEndRemindPullView,
      @NonNull LinearLayout idLoadeTimelayout, @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.idGradeEndRemindListView = idGradeEndRemindListView;
    this.idGradeEndRemindPullView = idGradeEndRemindPullView;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeEndRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeEndRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When a parent is given, it only shapes the root's
    // layout parameters. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_grade_end_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeEndRemindBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break lands just after this block with id still holding the lookup that failed; e.g. list
    // view found but pull view missing leaves id at R.id.id_grade_end_remind_pull_view.
    missingId: {
      id = R.id.id_grade_end_remind_list_view;
      MyListView idGradeEndRemindListView = rootView.findViewById(id);
      if (idGradeEndRemindListView == null) {
        break missingId;
      }

      id = R.id.id_grade_end_remind_pull_view;
      PullToRefreshScrollView idGradeEndRemindPullView = rootView.findViewById(id);
      if (idGradeEndRemindPullView == null) {
        break missingId;
      }

      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      return new ActivityGradeEndRemindBinding((LinearLayout) rootView, idGradeEndRemindListView,
          idGradeEndRemindPullView, idLoadeTimelayout, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
