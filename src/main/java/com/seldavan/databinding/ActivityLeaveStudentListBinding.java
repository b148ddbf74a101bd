/*
 * Binds the activity_leave_student_list layout, whose LinearLayout root must contain one
 * MyListView found by id. inflate builds that layout and calls bind. bind either returns a binding
 * holding both views or throws NullPointerException naming the missing list id.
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

public final class ActivityLeaveStudentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idLeaveStudentListListview;

  private ActivityLeaveStudentListBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idLeaveStudentListListview) {
    this.rootView = rootView;
    this.idLeaveStudentListListview = idLeaveStudentListListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The flag only decides whether root is added to parent after inflation. parent is used for
   * layout parameters whenever it is non-null, and it must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityLeaveStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leave_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveStudentListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.id_leave_student_list_listview;
      MyListView idLeaveStudentListListview = rootView.findViewById(id);
      if (idLeaveStudentListListview == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means the list exists; a root that is not a
      // LinearLayout still fails at this cast.
      return new ActivityLeaveStudentListBinding((LinearLayout) rootView,
          idLeaveStudentListListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
