/*
 * Wraps the activity_student_grade layout, exposing its MyListView and a nested binding for the
 * view with id load_empty_layout. The inflate overloads build the layout and pass its root to
 * bind. bind finds the list, then finds the included view and wraps it with
 * LoadEmptyLayoutBinding.bind before building this object.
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

public final class ActivityStudentGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idGradeListListview;

  /**
   * Holds a child binding instead of a raw view, so the included layout's own views are reached
   * through it.
   */
  @NonNull
  public final LoadEmptyLayoutBinding loadEmptyLayout;

  private ActivityStudentGradeBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idGradeListListview, @NonNull LoadEmptyLayoutBinding loadEmptyLayout) {
    this.rootView = rootView;
    this.idGradeListListview = idGradeListListview;
    this.loadEmptyLayout = loadEmptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout parameters; attachment is done separately so that
    // bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_student_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentGradeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Any break below skips construction, and id still holds the value whose lookup returned null.
    missingId: {
      id = R.id.id_grade_list_listview;
      MyListView idGradeListListview = rootView.findViewById(id);
      if (idGradeListListview == null) {
        break missingId;
      }

      // The included view is found first and then bound on its own, so its inner lookups search
      // only that subtree, not the whole root.
      id = R.id.load_empty_layout;
      View loadEmptyLayout = rootView.findViewById(id);
      if (loadEmptyLayout == null) {
        break missingId;
      }
      LoadEmptyLayoutBinding binding_loadEmptyLayout = LoadEmptyLayoutBinding.bind(loadEmptyLayout);

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityStudentGradeBinding((LinearLayout) rootView, idGradeListListview,
          binding_loadEmptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
