/*
 * Binds four views of the dialog_wait_student_layout layout, rooted at a LinearLayout, into one
 * immutable object. inflate builds the tree and hands it to bind. bind checks each required ID in
 * turn, then either returns the binding or throws with the name of the first absent ID.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class DialogWaitStudentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLastViewLayout;

  @NonNull
  public final BrandTextView idWaitStudentChange;

  @NonNull
  public final BrandTextView idWaitStudentDelete;

  @NonNull
  public final BrandTextView idWaitStudentDetail;

  /**
   * Only bind calls this, and only once all four lookups have produced views.
   */
  private DialogWaitStudentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLastViewLayout, @NonNull BrandTextView idWaitStudentChange,
      @NonNull BrandTextView idWaitStudentDelete, @NonNull BrandTextView idWaitStudentDetail) {
    this.rootView = rootView;
    this.idLastViewLayout = idLastViewLayout;
    this.idWaitStudentChange = idWaitStudentChange;
    this.idWaitStudentDelete = idWaitStudentDelete;
    this.idWaitStudentDetail = idWaitStudentDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitStudentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitStudentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root itself, which bind needs;
    // attaching is done below instead.
    View root = inflater.inflate(R.layout.dialog_wait_student_layout, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitStudentLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // Example: with id_lastView_layout and id_wait_student_change present but
    // id_wait_student_delete missing, the third check breaks with id still set to
    // R.id.id_wait_student_delete, and that is the name reported.
    missingId: {
      id = R.id.id_lastView_layout;
      LinearLayout idLastViewLayout = rootView.findViewById(id);
      if (idLastViewLayout == null) {
        break missingId;
      }

      id = R.id.id_wait_student_change;
      BrandTextView idWaitStudentChange = rootView.findViewById(id);
      if (idWaitStudentChange == null) {
        break missingId;
      }

      id = R.id.id_wait_student_delete;
      BrandTextView idWaitStudentDelete = rootView.findViewById(id);
      if (idWaitStudentDelete == null) {
        break missingId;
      }

      id = R.id.id_wait_student_detail;
      BrandTextView idWaitStudentDetail = rootView.findViewById(id);
      if (idWaitStudentDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogWaitStudentLayoutBinding((LinearLayout) rootView, idLastViewLayout,
          idWaitStudentChange, idWaitStudentDelete, idWaitStudentDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
