/*
 * Binds the activity_student_leave layout, whose root must be a LinearLayout, to eight typed
 * fields: five BrandTextViews, a LinearLayout, a ScaleListView and a PullToRefreshScrollView. Both
 * inflate overloads inflate the resource and delegate to bind, so a view inflated elsewhere from
 * the same XML can also be wrapped by calling bind directly. bind throws a NullPointerException
 * that names the first absent id, so a finished binding never holds a null field.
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
import com.seldavan.util.component.rollview.ScaleListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityStudentLeaveBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private while the child views are public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idEndDateTv;

  @NonNull
  public final LinearLayout idSelectDateLayout;

  @NonNull
  public final BrandTextView idStartDateTv;

  @NonNull
  public final BrandTextView idStudentLeaveCount;

  @NonNull
  public final ScaleListView idStudentLeaveListview;

  @NonNull
  public final BrandTextView idStudentLeaveName;

  @NonNull
  public final BrandTextView idStudentLeavePendingCount;

  @NonNull
  public final PullToRefreshScrollView idStudentLeavePullToRefreshScrollView;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ActivityStudentLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idEndDateTv, @NonNull LinearLayout idSelectDateLayout,
      @NonNull BrandTextView idStartDateTv, @NonNull BrandTextView idStudentLeaveCount,
      @NonNull ScaleListView idStudentLeaveListview, @NonNull BrandTextView idStudentLeaveName,
      @NonNull BrandTextView idStudentLeavePendingCount,
      @NonNull PullToRefreshScrollView idStudentLeavePullToRefreshScrollView) {
    this.rootView = rootView;
    this.idEndDateTv = idEndDateTv;
    this.idSelectDateLayout = idSelectDateLayout;
    this.idStartDateTv = idStartDateTv;
    this.idStudentLeaveCount = idStudentLeaveCount;
    this.idStudentLeaveListview = idStudentLeaveListview;
    this.idStudentLeaveName = idStudentLeaveName;
    this.idStudentLeavePendingCount = idStudentLeavePendingCount;
    this.idStudentLeavePullToRefreshScrollView = idStudentLeavePullToRefreshScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is a detached root without parent-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which bind
    // needs; when a parent is given, it only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_student_leave, parent, false);
    // parent must be non-null when attachToParent is true; it is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentLeaveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call and reaching the
    // throw below.
    missingId: {
      // Ids are checked in field order; with id_end_date_tv and id_student_leave_listview both
      // missing, only id_end_date_tv appears in the error.
      id = R.id.id_end_date_tv;
      BrandTextView idEndDateTv = rootView.findViewById(id);
      if (idEndDateTv == null) {
        break missingId;
      }

      id = R.id.id_select_date_layout;
      LinearLayout idSelectDateLayout = rootView.findViewById(id);
      if (idSelectDateLayout == null) {
        break missingId;
      }

      id = R.id.id_start_date_tv;
      BrandTextView idStartDateTv = rootView.findViewById(id);
      if (idStartDateTv == null) {
        break missingId;
      }

      id = R.id.id_student_leave_count;
      BrandTextView idStudentLeaveCount = rootView.findViewById(id);
      if (idStudentLeaveCount == null) {
        break missingId;
      }

      id = R.id.id_student_leave_listview;
      ScaleListView idStudentLeaveListview = rootView.findViewById(id);
      if (idStudentLeaveListview == null) {
        break missingId;
      }

      id = R.id.id_student_leave_name;
      BrandTextView idStudentLeaveName = rootView.findViewById(id);
      if (idStudentLeaveName == null) {
        break missingId;
      }

      id = R.id.id_student_leave_pending_count;
      BrandTextView idStudentLeavePendingCount = rootView.findViewById(id);
      if (idStudentLeavePendingCount == null) {
        break missingId;
      }

      // Resolved like the others with findViewById, which also checks rootView itself before its
      // descendants.
      id = R.id.id_student_leave_pullToRefreshScrollView;
      PullToRefreshScrollView idStudentLeavePullToRefreshScrollView = rootView.findViewById(id);
      if (idStudentLeavePullToRefreshScrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though every
      // child was found.
      return new ActivityStudentLeaveBinding((LinearLayout) rootView, idEndDateTv,
          idSelectDateLayout, idStartDateTv, idStudentLeaveCount, idStudentLeaveListview,
          idStudentLeaveName, idStudentLeavePendingCount, idStudentLeavePullToRefreshScrollView);
    }
    // Reached only by break. getResourceName yields the full package:type/entry name for the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
