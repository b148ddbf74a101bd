/*
 * Binds the item_grade_detail_arrage_student_new layout, whose root is a RelativeLayout, to six
 * view references: two BrandTextViews, three LinearLayouts found by id, and the root again under
 * its own field. inflate builds the tree and hands it to bind. bind checks the children in
 * declaration order and throws a NullPointerException with the first missing id's resource name.
 * On success the holder keeps every reference final, and getRoot returns the root that bind
 * received.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemGradeDetailArrageStudentNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrandTextView idChooseStudentCustomname;

  @NonNull
  public final BrandTextView idChooseStudentStudentname;

  @NonNull
  public final LinearLayout idItemChooseStudentDelLayout;

  @NonNull
  public final LinearLayout idItemChooseStudentDetail;

  /**
   * Not found by id: it is the root view itself, so it is the same object getRoot returns and can
   * never cause a missing-view error.
   */
  @NonNull
  public final RelativeLayout idItemChooseStudentLeftLayout;

  @NonNull
  public final LinearLayout idItemChooseStudentRow;

  /**
   * rootView and idItemChooseStudentLeftLayout arrive as the same object from bind; the
   * constructor is private, so holders only come from bind or inflate.
   */
  private ItemGradeDetailArrageStudentNewBinding(@NonNull RelativeLayout rootView,
      @NonNull BrandTextView idChooseStudentCustomname,
      @NonNull BrandTextView idChooseStudentStudentname,
      @NonNull LinearLayout idItemChooseStudentDelLayout,
      @NonNull LinearLayout idItemChooseStudentDetail,
      @NonNull RelativeLayout idItemChooseStudentLeftLayout,
      @NonNull LinearLayout idItemChooseStudentRow) {
    this.rootView = rootView;
    this.idChooseStudentCustomname = idChooseStudentCustomname;
    this.idChooseStudentStudentname = idChooseStudentStudentname;
    this.idItemChooseStudentDelLayout = idItemChooseStudentDelLayout;
    this.idItemChooseStudentDetail = idItemChooseStudentDetail;
    this.idItemChooseStudentLeftLayout = idItemChooseStudentLeftLayout;
    this.idItemChooseStudentRow = idItemChooseStudentRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeDetailArrageStudentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeDetailArrageStudentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a non-null parent only provides layout parameters.
    // Attachment is the explicit addView below, which throws a NullPointerException if asked for
    // with a null parent.
    View root = inflater.inflate(R.layout.item_grade_detail_arrage_student_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeDetailArrageStudentNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id that was not found.
    int id;
    missingId: {
      // Lookups run customname, studentname, del layout, detail, then row. If, for example,
      // studentname and row are both missing, the break happens with id equal to
      // R.id.id_choose_student_studentname, and only that name is reported.
      id = R.id.id_choose_student_customname;
      BrandTextView idChooseStudentCustomname = rootView.findViewById(id);
      if (idChooseStudentCustomname == null) {
        break missingId;
      }

      id = R.id.id_choose_student_studentname;
      BrandTextView idChooseStudentStudentname = rootView.findViewById(id);
      if (idChooseStudentStudentname == null) {
        break missingId;
      }

      id = R.id.id_item_choose_student_del_layout;
      // Each LinearLayout lookup casts on assignment, so a view of another class under one of
      // these ids throws ClassCastException instead of the missing-id exception.
      LinearLayout idItemChooseStudentDelLayout = rootView.findViewById(id);
      if (idItemChooseStudentDelLayout == null) {
        break missingId;
      }

      id = R.id.id_item_choose_student_detail;
      LinearLayout idItemChooseStudentDetail = rootView.findViewById(id);
      if (idItemChooseStudentDetail == null) {
        break missingId;
      }

      // No lookup and no id update happen here. id still holds the detail id, but the next step
      // reassigns it before any further break, so error messages stay accurate.
      RelativeLayout idItemChooseStudentLeftLayout = (RelativeLayout) rootView;

      id = R.id.id_item_choose_student_row;
      LinearLayout idItemChooseStudentRow = rootView.findViewById(id);
      if (idItemChooseStudentRow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout twice, once here and once above; a root of another
      // class fails at the earlier cast, before the row lookup runs.
      return new ItemGradeDetailArrageStudentNewBinding((RelativeLayout) rootView,
          idChooseStudentCustomname, idChooseStudentStudentname, idItemChooseStudentDelLayout,
          idItemChooseStudentDetail, idItemChooseStudentLeftLayout, idItemChooseStudentRow);
    }
    // getResourceName returns the full "package:type/entry" name, so the message identifies the
    // missing view even across packages. An id with no resource entry makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
