/*
 * Gives typed access to three BrandTextView views of the list_item_custom_student_1 layout, whose
 * top view is a LinearLayout. bind resolves them in order and either returns the object or throws
 * naming the first missing id, and both inflate overloads end in bind.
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

public final class ListItemCustomStudent1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idStudentListAgeTv;

  @NonNull
  public final BrandTextView idStudentListNameTv;

  @NonNull
  public final BrandTextView idStudentListSexTv;

  /**
   * Private; only bind constructs, after confirming each view is non-null.
   */
  private ListItemCustomStudent1Binding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idStudentListAgeTv, @NonNull BrandTextView idStudentListNameTv,
      @NonNull BrandTextView idStudentListSexTv) {
    this.rootView = rootView;
    this.idStudentListAgeTv = idStudentListAgeTv;
    this.idStudentListNameTv = idStudentListNameTv;
    this.idStudentListSexTv = idStudentListSexTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomStudent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomStudent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own top view for bind; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_custom_student_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomStudent1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A break exits with id holding the failed lookup; for example, if the age and name views
    // resolve but id_student_list_sex_tv does not, that name is reported.
    missingId: {
      id = R.id.id_student_list_age_tv;
      BrandTextView idStudentListAgeTv = rootView.findViewById(id);
      if (idStudentListAgeTv == null) {
        break missingId;
      }

      id = R.id.id_student_list_name_tv;
      BrandTextView idStudentListNameTv = rootView.findViewById(id);
      if (idStudentListNameTv == null) {
        break missingId;
      }

      id = R.id.id_student_list_sex_tv;
      BrandTextView idStudentListSexTv = rootView.findViewById(id);
      if (idStudentListSexTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ListItemCustomStudent1Binding((LinearLayout) rootView, idStudentListAgeTv,
          idStudentListNameTv, idStudentListSexTv);
    }
    // The resource name of the failed id, in package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
