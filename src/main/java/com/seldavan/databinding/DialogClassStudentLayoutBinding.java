/*
 * Binds the dialog_class_student_layout layout: inflate builds the view tree and passes its root
 * to bind, which looks up four BrandTextView children by ID and stores them with the LinearLayout
 * root in final fields. bind can also be called alone on a root inflated elsewhere, but the root
 * must be a LinearLayout for the cast at the end to succeed. Nothing here holds state beyond these
 * five references.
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

public final class DialogClassStudentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idWaitStudentDelete;

  @NonNull
  public final BrandTextView idWaitStudentDetail;

  @NonNull
  public final BrandTextView idWaitStudentMotifyUpgrade;

  @NonNull
  public final BrandTextView idWaitStudentUpgrade;

  private DialogClassStudentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idWaitStudentDelete, @NonNull BrandTextView idWaitStudentDetail,
      @NonNull BrandTextView idWaitStudentMotifyUpgrade,
      @NonNull BrandTextView idWaitStudentUpgrade) {
    this.rootView = rootView;
    this.idWaitStudentDelete = idWaitStudentDelete;
    this.idWaitStudentDetail = idWaitStudentDetail;
    this.idWaitStudentMotifyUpgrade = idWaitStudentMotifyUpgrade;
    this.idWaitStudentUpgrade = idWaitStudentUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassStudentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and stays detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassStudentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_class_student_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassStudentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so when a lookup fails and breaks out, id is the
    // first missing ID in lookup order. For example, if delete is found but detail is not, the
    // search stops there and the exception names the detail ID, as getResourceName formats it
    // (package:id/id_wait_student_detail); the motify_upgrade and upgrade lookups never run.
    missingId: {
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

      id = R.id.id_wait_student_motify_upgrade;
      BrandTextView idWaitStudentMotifyUpgrade = rootView.findViewById(id);
      if (idWaitStudentMotifyUpgrade == null) {
        break missingId;
      }

      id = R.id.id_wait_student_upgrade;
      BrandTextView idWaitStudentUpgrade = rootView.findViewById(id);
      if (idWaitStudentUpgrade == null) {
        break missingId;
      }

      return new DialogClassStudentLayoutBinding((LinearLayout) rootView, idWaitStudentDelete,
          idWaitStudentDetail, idWaitStudentMotifyUpgrade, idWaitStudentUpgrade);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
