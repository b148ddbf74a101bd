/*
 * Binds the activity_choose_teacher layout to typed fields: a ListView, the FrameLayout around it
 * and a RelativeLayout tip. inflate builds the tree and hands the root to bind. bind looks up the
 * three children in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;

public final class ActivityChooseTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idChooseTeacherList;

  @NonNull
  public final FrameLayout idChooseTeacherListLayout;

  @NonNull
  public final RelativeLayout idChooseTeacherTip;

  /**
   * Private, so every field is known non-null because bind checked it first.
   */
  private ActivityChooseTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idChooseTeacherList, @NonNull FrameLayout idChooseTeacherListLayout,
      @NonNull RelativeLayout idChooseTeacherTip) {
    this.rootView = rootView;
    this.idChooseTeacherList = idChooseTeacherList;
    this.idChooseTeacherListLayout = idChooseTeacherListLayout;
    this.idChooseTeacherTip = idChooseTeacherTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root. A non-null parent
    // is still used for the root's layout params, and attaching happens just below when requested.
    View root = inflater.inflate(R.layout.activity_choose_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that failed
    // and the throw below reports that name.
    missingId: {
      id = R.id.id_choose_teacher_list;
      // findViewById also matches rootView itself and searches all descendants, so a child deep
      // inside the FrameLayout is found here too.
      ListView idChooseTeacherList = rootView.findViewById(id);
      if (idChooseTeacherList == null) {
        break missingId;
      }

      id = R.id.id_choose_teacher_list_layout;
      FrameLayout idChooseTeacherListLayout = rootView.findViewById(id);
      if (idChooseTeacherListLayout == null) {
        break missingId;
      }

      id = R.id.id_choose_teacher_tip;
      RelativeLayout idChooseTeacherTip = rootView.findViewById(id);
      if (idChooseTeacherTip == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityChooseTeacherBinding((LinearLayout) rootView, idChooseTeacherList,
          idChooseTeacherListLayout, idChooseTeacherTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
