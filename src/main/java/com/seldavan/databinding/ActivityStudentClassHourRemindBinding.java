/*
 * Inflates the activity_student_class_hour_remind layout, or takes a root that is already
 * inflated, and looks up four views beneath a LinearLayout root into public final fields. Both
 * inflate overloads lead to bind, the only caller of the private constructor, so each instance is
 * either fully populated or never created.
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

public final class ActivityStudentClassHourRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final MyListView idStudentClassHourRemindListView;

  @NonNull
  public final PullToRefreshScrollView idStudentClassHourRemindPullView;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Only stores references that bind has already checked.
   */
  private ActivityStudentClassHourRemindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLoadeTimelayout,
      @NonNull MyListView idStudentClassHourRemindListView,
      @NonNull PullToRefreshScrollView idStudentClassHourRemindPullView,
      @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.idStudentClassHourRemindListView = idStudentClassHourRemindListView;
    this.idStudentClassHourRemindPullView = idStudentClassHourRemindPullView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentClassHourRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, or addView below throws NullPointerException.
   */
  @NonNull
  public static ActivityStudentClassHourRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that inflate returns the layout's own root for bind rather than the
    // parent; the parent is still passed so that matching layout params are built.
    View root = inflater.inflate(R.layout.activity_student_class_hour_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentClassHourRemindBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step stores its id before the lookup, so a break leaves the failing id behind. For
    // example, if the list view is found but the pull view is not, id is
    // R.id.id_student_class_hour_remind_pull_view.
    missingId: {
      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.id_student_class_hour_remind_list_view;
      MyListView idStudentClassHourRemindListView = rootView.findViewById(id);
      if (idStudentClassHourRemindListView == null) {
        break missingId;
      }

      id = R.id.id_student_class_hour_remind_pull_view;
      PullToRefreshScrollView idStudentClassHourRemindPullView = rootView.findViewById(id);
      if (idStudentClassHourRemindPullView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // after all four lookups have succeeded.
      return new ActivityStudentClassHourRemindBinding((LinearLayout) rootView, idLoadeTimelayout,
          idStudentClassHourRemindListView, idStudentClassHourRemindPullView, loadingLayout);
    }
    // Converts the numeric id into its resource name for the exception message; no binding with a
    // null field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
