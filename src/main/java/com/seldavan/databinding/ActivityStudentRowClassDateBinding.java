/*
 * Exposes the nine views of the activity_student_row_class_date layout as typed final fields on an
 * object whose root is a LinearLayout. Both inflate overloads inflate the resource and delegate to
 * bind, which looks up each id in turn. bind stops at the first missing view and throws a
 * NullPointerException naming it, so a constructed binding has every field set. No state is kept
 * beyond these references.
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

public final class ActivityStudentRowClassDateBinding implements ViewBinding {
  /**
   * Returned by getRoot, the only way callers get the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idGradeDetailStudentAddLayout;

  @NonNull
  public final LinearLayout idGradeStudentEndclassLayout;

  /**
   * Pairs with idGradeStudentEndclassLayout in the same way that the startclass text view pairs
   * with its layout; each is a separate required view.
   */
  @NonNull
  public final BrandTextView idGradeStudentEndclassTextview;

  @NonNull
  public final LinearLayout idGradeStudentStartclassLayout;

  @NonNull
  public final BrandTextView idGradeStudentStartclassTextview;

  @NonNull
  public final BrandTextView idGradeStudentTextview;

  @NonNull
  public final BrandTextView idGradeTip;

  @NonNull
  public final BrandTextView idRowOfSignContract;

  @NonNull
  public final LinearLayout idRowOfStudentContractLayout;

  /**
   * Private, so every instance passes through bind; several parameters share a type, so their
   * order must match the call in bind.
   */
  private ActivityStudentRowClassDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idGradeDetailStudentAddLayout,
      @NonNull LinearLayout idGradeStudentEndclassLayout,
      @NonNull BrandTextView idGradeStudentEndclassTextview,
      @NonNull LinearLayout idGradeStudentStartclassLayout,
      @NonNull BrandTextView idGradeStudentStartclassTextview,
      @NonNull BrandTextView idGradeStudentTextview, @NonNull BrandTextView idGradeTip,
      @NonNull BrandTextView idRowOfSignContract,
      @NonNull LinearLayout idRowOfStudentContractLayout) {
    this.rootView = rootView;
    this.idGradeDetailStudentAddLayout = idGradeDetailStudentAddLayout;
    this.idGradeStudentEndclassLayout = idGradeStudentEndclassLayout;
    this.idGradeStudentEndclassTextview = idGradeStudentEndclassTextview;
    this.idGradeStudentStartclassLayout = idGradeStudentStartclassLayout;
    this.idGradeStudentStartclassTextview = idGradeStudentStartclassTextview;
    this.idGradeStudentTextview = idGradeStudentTextview;
    this.idGradeTip = idGradeTip;
    this.idRowOfSignContract = idRowOfSignContract;
    this.idRowOfStudentContractLayout = idRowOfStudentContractLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentRowClassDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentRowClassDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent; the parent, if
    // present, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_student_row_class_date, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentRowClassDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Any break leaves this block with id set to the view that was not found; only a complete set
    // reaches the return.
    missingId: {
      // The first missing id in this order is the one reported: if both
      // id_grade_detail_student_add_layout and id_grade_tip are absent, the message names
      // id_grade_detail_student_add_layout.
      id = R.id.id_grade_detail_student_add_layout;
      LinearLayout idGradeDetailStudentAddLayout = rootView.findViewById(id);
      if (idGradeDetailStudentAddLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_student_endclass_layout;
      LinearLayout idGradeStudentEndclassLayout = rootView.findViewById(id);
      if (idGradeStudentEndclassLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_student_endclass_textview;
      BrandTextView idGradeStudentEndclassTextview = rootView.findViewById(id);
      if (idGradeStudentEndclassTextview == null) {
        break missingId;
      }

      id = R.id.id_grade_student_startclass_layout;
      LinearLayout idGradeStudentStartclassLayout = rootView.findViewById(id);
      if (idGradeStudentStartclassLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_student_startclass_textview;
      BrandTextView idGradeStudentStartclassTextview = rootView.findViewById(id);
      if (idGradeStudentStartclassTextview == null) {
        break missingId;
      }

      id = R.id.id_grade_student_textview;
      BrandTextView idGradeStudentTextview = rootView.findViewById(id);
      if (idGradeStudentTextview == null) {
        break missingId;
      }

      id = R.id.id_grade_tip;
      BrandTextView idGradeTip = rootView.findViewById(id);
      if (idGradeTip == null) {
        break missingId;
      }

      id = R.id.id_row_of_sign_contract;
      BrandTextView idRowOfSignContract = rootView.findViewById(id);
      if (idRowOfSignContract == null) {
        break missingId;
      }

      id = R.id.id_row_of_student_contract_layout;
      LinearLayout idRowOfStudentContractLayout = rootView.findViewById(id);
      if (idRowOfStudentContractLayout == null) {
        break missingId;
      }

      // The compiler cannot catch swapped arguments of the same type: exchanging the startclass
      // and endclass text views would still compile, yet each field would hold the other's view.
      return new ActivityStudentRowClassDateBinding((LinearLayout) rootView,
          idGradeDetailStudentAddLayout, idGradeStudentEndclassLayout,
          idGradeStudentEndclassTextview, idGradeStudentStartclassLayout,
          idGradeStudentStartclassTextview, idGradeStudentTextview, idGradeTip, idRowOfSignContract,
          idRowOfStudentContractLayout);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message; this
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
