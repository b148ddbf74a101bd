/*
 * Wraps the item_grade_student_end_remind layout, which has a LinearLayout root, and holds its
 * text views, its nested LinearLayouts and one ImageView in final fields. Callers get an instance
 * from an inflate overload, which inflates the layout and then calls bind, or from bind directly
 * on a view tree they already have. bind checks the eight children in declaration order and
 * returns only if all are present; otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemGradeStudentEndRemindBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idGradeStudentEndRemindItemCustomName;

  @NonNull
  public final LinearLayout idGradeStudentEndRemindItemGradesLayout;

  @NonNull
  public final ImageView idGradeStudentEndRemindItemMoreImg;

  @NonNull
  public final LinearLayout idGradeStudentEndRemindItemMoreLayout;

  @NonNull
  public final BrandTextView idGradeStudentEndRemindItemMoreText;

  @NonNull
  public final BrandTextView idGradeStudentEndRemindItemNo;

  @NonNull
  public final LinearLayout idGradeStudentEndRemindItemStudentLayout;

  @NonNull
  public final BrandTextView idGradeStudentEndRemindItemStudentName;

  /**
   * Called by bind only after all eight lookups have succeeded, so every argument is non-null.
   */
  private ItemGradeStudentEndRemindBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idGradeStudentEndRemindItemCustomName,
      @NonNull LinearLayout idGradeStudentEndRemindItemGradesLayout,
      @NonNull ImageView idGradeStudentEndRemindItemMoreImg,
      @NonNull LinearLayout idGradeStudentEndRemindItemMoreLayout,
      @NonNull BrandTextView idGradeStudentEndRemindItemMoreText,
      @NonNull BrandTextView idGradeStudentEndRemindItemNo,
      @NonNull LinearLayout idGradeStudentEndRemindItemStudentLayout,
      @NonNull BrandTextView idGradeStudentEndRemindItemStudentName) {
    this.rootView = rootView;
    this.idGradeStudentEndRemindItemCustomName = idGradeStudentEndRemindItemCustomName;
    this.idGradeStudentEndRemindItemGradesLayout = idGradeStudentEndRemindItemGradesLayout;
    this.idGradeStudentEndRemindItemMoreImg = idGradeStudentEndRemindItemMoreImg;
    this.idGradeStudentEndRemindItemMoreLayout = idGradeStudentEndRemindItemMoreLayout;
    this.idGradeStudentEndRemindItemMoreText = idGradeStudentEndRemindItemMoreText;
    this.idGradeStudentEndRemindItemNo = idGradeStudentEndRemindItemNo;
    this.idGradeStudentEndRemindItemStudentLayout = idGradeStudentEndRemindItemStudentLayout;
    this.idGradeStudentEndRemindItemStudentName = idGradeStudentEndRemindItemStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeStudentEndRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeStudentEndRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching layout params, while the false
    // flag leaves attaching to the code below.
    View root = inflater.inflate(R.layout.item_grade_student_end_remind, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeStudentEndRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block records the id first, so after a break the variable holds the id whose lookup
    // returned null, and no later lookups run.
    missingId: {
      id = R.id.id_grade_student_end_remind_item_custom_name;
      BrandTextView idGradeStudentEndRemindItemCustomName = rootView.findViewById(id);
      if (idGradeStudentEndRemindItemCustomName == null) {
        break missingId;
      }

      id = R.id.id_grade_student_end_remind_item_grades_layout;
      LinearLayout idGradeStudentEndRemindItemGradesLayout = rootView.findViewById(id);
      if (idGradeStudentEndRemindItemGradesLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_student_end_remind_item_more_img;
      // findViewById infers its return type from this declaration, so a view with this id that is
      // not an ImageView causes a ClassCastException here rather than a null.
      ImageView idGradeStudentEndRemindItemMoreImg = rootView.findViewById(id);
      if (idGradeStudentEndRemindItemMoreImg == null) {
        break missingId;
      }

      id = R.id.id_grade_student_end_remind_item_more_layout;
      LinearLayout idGradeStudentEndRemindItemMoreLayout = rootView.findViewById(id);
      if (idGradeStudentEndRemindItemMoreLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_student_end_remind_item_more_text;
      BrandTextView idGradeStudentEndRemindItemMoreText = rootView.findViewById(id);
      if (idGradeStudentEndRemindItemMoreText == null) {
        break missingId;
      }

      id = R.id.id_grade_student_end_remind_item_no;
      BrandTextView idGradeStudentEndRemindItemNo = rootView.findViewById(id);
      if (idGradeStudentEndRemindItemNo == null) {
        break missingId;
      }

      id = R.id.id_grade_student_end_remind_item_student_layout;
      LinearLayout idGradeStudentEndRemindItemStudentLayout = rootView.findViewById(id);
      if (idGradeStudentEndRemindItemStudentLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_student_end_remind_item_student_name;
      BrandTextView idGradeStudentEndRemindItemStudentName = rootView.findViewById(id);
      if (idGradeStudentEndRemindItemStudentName == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a missing child is reported
      // before a wrong root type.
      return new ItemGradeStudentEndRemindBinding((LinearLayout) rootView,
          idGradeStudentEndRemindItemCustomName, idGradeStudentEndRemindItemGradesLayout,
          idGradeStudentEndRemindItemMoreImg, idGradeStudentEndRemindItemMoreLayout,
          idGradeStudentEndRemindItemMoreText, idGradeStudentEndRemindItemNo,
          idGradeStudentEndRemindItemStudentLayout, idGradeStudentEndRemindItemStudentName);
    }
    // For example, if the more_img view is missing, the custom-name and grades-layout lookups pass
    // and the third breaks out, so the resolved name ends in
    // id/id_grade_student_end_remind_item_more_img.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a partly filled binding, so every public field can be relied on as
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
