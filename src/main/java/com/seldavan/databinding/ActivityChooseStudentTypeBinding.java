/*
 * Binds the activity_choose_student_type layout, whose LinearLayout root holds one required
 * ListView. inflate builds the tree and passes it to bind, and bind throws a NullPointerException
 * naming the list's id if the list is absent.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;

public final class ActivityChooseStudentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idChooseStudenttypeListview;

  private ActivityChooseStudentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idChooseStudenttypeListview) {
    this.rootView = rootView;
    this.idChooseStudenttypeListview = idChooseStudenttypeListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseStudentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseStudentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own LinearLayout. A
    // parent, when given, is joined by the addView call below.
    View root = inflater.inflate(R.layout.activity_choose_student_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseStudentTypeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, this block can only be left by the one break, so the id reported below
    // is always id_choose_studenttype_listview.
    missingId: {
      id = R.id.id_choose_studenttype_listview;
      ListView idChooseStudenttypeListview = rootView.findViewById(id);
      if (idChooseStudenttypeListview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityChooseStudentTypeBinding((LinearLayout) rootView,
          idChooseStudenttypeListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
