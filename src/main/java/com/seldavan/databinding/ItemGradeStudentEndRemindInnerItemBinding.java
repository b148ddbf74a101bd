/*
 * Holds the five child views of the item_grade_student_end_remind_inner_item layout, four text
 * views and one LinearLayout, plus its LinearLayout root. inflate creates the tree and passes it
 * to bind, which finds each child by id in a fixed order. bind builds the binding only when all
 * five children exist; otherwise it throws, naming the first missing id.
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

public final class ItemGradeStudentEndRemindInnerItemBinding implements ViewBinding {
  /**
   * Comes from casting the view passed to bind, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idItemGradeStudentEndRemindInnerItemClass;

  @NonNull
  public final BrandTextView idItemGradeStudentEndRemindInnerItemClassroom;

  @NonNull
  public final BrandTextView idItemGradeStudentEndRemindInnerItemDesc;

  @NonNull
  public final BrandTextView idItemGradeStudentEndRemindInnerItemGradeName;

  @NonNull
  public final LinearLayout idItemGradeStudentEndRemindInnerItemSeparator;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private ItemGradeStudentEndRemindInnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idItemGradeStudentEndRemindInnerItemClass,
      @NonNull BrandTextView idItemGradeStudentEndRemindInnerItemClassroom,
      @NonNull BrandTextView idItemGradeStudentEndRemindInnerItemDesc,
      @NonNull BrandTextView idItemGradeStudentEndRemindInnerItemGradeName,
      @NonNull LinearLayout idItemGradeStudentEndRemindInnerItemSeparator) {
    this.rootView = rootView;
    this.idItemGradeStudentEndRemindInnerItemClass = idItemGradeStudentEndRemindInnerItemClass;
    this.idItemGradeStudentEndRemindInnerItemClassroom = idItemGradeStudentEndRemindInnerItemClassroom;
    this.idItemGradeStudentEndRemindInnerItemDesc = idItemGradeStudentEndRemindInnerItemDesc;
    this.idItemGradeStudentEndRemindInnerItemGradeName = idItemGradeStudentEndRemindInnerItemGradeName;
    this.idItemGradeStudentEndRemindInnerItemSeparator = idItemGradeStudentEndRemindInnerItemSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeStudentEndRemindInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a parent and no attachment; the caller decides where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeStudentEndRemindInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_grade_student_end_remind_inner_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeStudentEndRemindInnerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before each lookup, a break leaves it naming the first child that was
    // not found.
    missingId: {
      id = R.id.id_item_grade_student_end_remind_inner_item_class;
      BrandTextView idItemGradeStudentEndRemindInnerItemClass = rootView.findViewById(id);
      if (idItemGradeStudentEndRemindInnerItemClass == null) {
        break missingId;
      }

      id = R.id.id_item_grade_student_end_remind_inner_item_classroom;
      BrandTextView idItemGradeStudentEndRemindInnerItemClassroom = rootView.findViewById(id);
      if (idItemGradeStudentEndRemindInnerItemClassroom == null) {
        break missingId;
      }

      id = R.id.id_item_grade_student_end_remind_inner_item_desc;
      BrandTextView idItemGradeStudentEndRemindInnerItemDesc = rootView.findViewById(id);
      if (idItemGradeStudentEndRemindInnerItemDesc == null) {
        break missingId;
      }

      id = R.id.id_item_grade_student_end_remind_inner_item_grade_name;
      BrandTextView idItemGradeStudentEndRemindInnerItemGradeName = rootView.findViewById(id);
      if (idItemGradeStudentEndRemindInnerItemGradeName == null) {
        break missingId;
      }

      id = R.id.id_item_grade_student_end_remind_inner_item_separator;
      // This lookup expects a LinearLayout, so a view with this id of another class fails with a
      // ClassCastException instead of a null.
      LinearLayout idItemGradeStudentEndRemindInnerItemSeparator = rootView.findViewById(id);
      if (idItemGradeStudentEndRemindInnerItemSeparator == null) {
        break missingId;
      }

      return new ItemGradeStudentEndRemindInnerItemBinding((LinearLayout) rootView,
          idItemGradeStudentEndRemindInnerItemClass, idItemGradeStudentEndRemindInnerItemClassroom,
          idItemGradeStudentEndRemindInnerItemDesc, idItemGradeStudentEndRemindInnerItemGradeName,
          idItemGradeStudentEndRemindInnerItemSeparator);
    }
    // For example, if only the separator is absent, the four text lookups succeed and the fifth
    // breaks out, so the message names id/id_item_grade_student_end_remind_inner_item_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
