/*
 * Inflates the grade student end remind layout and binds its four required child views into final
 * public fields, with a LinearLayout root returned by getRoot. Both inflate overloads end in bind.
 * Bind looks up each ID in a fixed order and either builds the binding or throws an exception
 * naming the first ID it could not find.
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

public final class ActivityGradeStudentEndRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idGradeStudentEndRemindListView;

  @NonNull
  public final PullToRefreshScrollView idGradeStudentEndRemindPullView;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Private, so instances come only from bind, after bind has null-checked every argument.
   */
  private ActivityGradeStudentEndRemindBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idGradeStudentEndRemindListView,
      @NonNull PullToRefreshScrollView idGradeStudentEndRemindPullView,
      @NonNull LinearLayout idLoadeTimelayout, @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.idGradeStudentEndRemindListView = idGradeStudentEndRemindListView;
    this.idGradeStudentEndRemindPullView = idGradeStudentEndRemindPullView;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeStudentEndRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeStudentEndRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_grade_student_end_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeStudentEndRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that returned null.
    // Lookups after that one are skipped.
    missingId: {
      id = R.id.id_grade_student_end_remind_list_view;
      MyListView idGradeStudentEndRemindListView = rootView.findViewById(id);
      if (idGradeStudentEndRemindListView == null) {
        break missingId;
      }

      id = R.id.id_grade_student_end_remind_pull_view;
      PullToRefreshScrollView idGradeStudentEndRemindPullView = rootView.findViewById(id);
      if (idGradeStudentEndRemindPullView == null) {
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

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityGradeStudentEndRemindBinding((LinearLayout) rootView,
          idGradeStudentEndRemindListView, idGradeStudentEndRemindPullView, idLoadeTimelayout,
          loadingLayout);
    }
    // For example, if only the pull view is missing, the message ends with the full resource name
    // of id_grade_student_end_remind_pull_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
