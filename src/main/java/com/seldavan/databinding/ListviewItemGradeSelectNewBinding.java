/*
 * Binds the listview_item_grade_select_new layout to typed references: its root LinearLayout and
 * seven BrandTextView children. The inflate overloads create the view tree and hand it to bind.
 * bind can also be called directly on an existing view; it looks up each child in order, aborts on
 * the first missing one with a NullPointerException naming it, and otherwise builds an instance
 * whose final fields keep those references.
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

public final class ListviewItemGradeSelectNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idClassFixationCount;

  @NonNull
  public final BrandTextView idClassTempCount;

  @NonNull
  public final BrandTextView idGradeItemClassroomName;

  @NonNull
  public final BrandTextView idGradeItemGradeName;

  @NonNull
  public final BrandTextView idGradeItemTeachers;

  @NonNull
  public final BrandTextView idGradeItemTime;

  @NonNull
  public final BrandTextView idTecherName;

  private ListviewItemGradeSelectNewBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idClassFixationCount, @NonNull BrandTextView idClassTempCount,
      @NonNull BrandTextView idGradeItemClassroomName, @NonNull BrandTextView idGradeItemGradeName,
      @NonNull BrandTextView idGradeItemTeachers, @NonNull BrandTextView idGradeItemTime,
      @NonNull BrandTextView idTecherName) {
    this.rootView = rootView;
    this.idClassFixationCount = idClassFixationCount;
    this.idClassTempCount = idClassTempCount;
    this.idGradeItemClassroomName = idGradeItemClassroomName;
    this.idGradeItemGradeName = idGradeItemGradeName;
    this.idGradeItemTeachers = idGradeItemTeachers;
    this.idGradeItemTime = idGradeItemTime;
    this.idTecherName = idTecherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemGradeSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemGradeSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false keeps its LayoutParams while returning this layout's
    // root; attaching then happens through addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.listview_item_grade_select_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemGradeSelectNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the view that was not
      // found; for example, if the first five succeed and the time view is missing, id is
      // R.id.id_grade_item_time and the id_techer_name lookup never runs.
      id = R.id.id_class_fixation_count;
      BrandTextView idClassFixationCount = rootView.findViewById(id);
      if (idClassFixationCount == null) {
        break missingId;
      }

      id = R.id.id_class_temp_count;
      BrandTextView idClassTempCount = rootView.findViewById(id);
      if (idClassTempCount == null) {
        break missingId;
      }

      id = R.id.id_grade_item_classroom_name;
      BrandTextView idGradeItemClassroomName = rootView.findViewById(id);
      if (idGradeItemClassroomName == null) {
        break missingId;
      }

      id = R.id.id_grade_item_grade_name;
      BrandTextView idGradeItemGradeName = rootView.findViewById(id);
      if (idGradeItemGradeName == null) {
        break missingId;
      }

      id = R.id.id_grade_item_teachers;
      BrandTextView idGradeItemTeachers = rootView.findViewById(id);
      if (idGradeItemTeachers == null) {
        break missingId;
      }

      id = R.id.id_grade_item_time;
      BrandTextView idGradeItemTime = rootView.findViewById(id);
      if (idGradeItemTime == null) {
        break missingId;
      }

      id = R.id.id_techer_name;
      BrandTextView idTecherName = rootView.findViewById(id);
      if (idTecherName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ListviewItemGradeSelectNewBinding((LinearLayout) rootView, idClassFixationCount,
          idClassTempCount, idGradeItemClassroomName, idGradeItemGradeName, idGradeItemTeachers,
          idGradeItemTime, idTecherName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
