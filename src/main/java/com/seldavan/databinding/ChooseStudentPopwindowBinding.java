/*
 * Binds choose_student_popwindow, whose only bound view is the root itself. bind casts the root to
 * LinearLayout and stores it twice, once as the root and once as icCustomRecordAddEventLayout. No
 * child lookup is done, so binding can only fail on a null root or a root that is not a
 * LinearLayout.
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

public final class ChooseStudentPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout icCustomRecordAddEventLayout;

  private ChooseStudentPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout icCustomRecordAddEventLayout) {
    this.rootView = rootView;
    this.icCustomRecordAddEventLayout = icCustomRecordAddEventLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseStudentPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseStudentPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_student_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseStudentPopwindowBinding bind(@NonNull View rootView) {
    // With no ids to look up there is no missing-id path, so a null root is reported by name
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields reference the same object, so a change made through either one affects the
    // single view.
    LinearLayout icCustomRecordAddEventLayout = (LinearLayout) rootView;

    return new ChooseStudentPopwindowBinding((LinearLayout) rootView, icCustomRecordAddEventLayout);
  }
}
