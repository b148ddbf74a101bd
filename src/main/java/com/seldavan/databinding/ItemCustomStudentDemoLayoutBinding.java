/*
 * Gives typed access to the children of item_custom_student_demo_layout: three BrandTextViews, an
 * ImageView and a plain View under a LinearLayout root. The inflate overloads produce the tree and
 * hand it to bind, which resolves the five IDs in order and constructs the binding only if none is
 * missing, otherwise throwing a NullPointerException built from the ID where it stopped.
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

public final class ItemCustomStudentDemoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCustomStudentAttendClassTimeTv;

  @NonNull
  public final BrandTextView idCustomStudentDemoClassNameTv;

  @NonNull
  public final BrandTextView idCustomStudentSigntrueTv;

  @NonNull
  public final ImageView idLeftIc;

  @NonNull
  public final View idLine;

  /**
   * Private; bind is its only caller and passes it views already confirmed non-null.
   */
  private ItemCustomStudentDemoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCustomStudentAttendClassTimeTv,
      @NonNull BrandTextView idCustomStudentDemoClassNameTv,
      @NonNull BrandTextView idCustomStudentSigntrueTv, @NonNull ImageView idLeftIc,
      @NonNull View idLine) {
    this.rootView = rootView;
    this.idCustomStudentAttendClassTimeTv = idCustomStudentAttendClassTimeTv;
    this.idCustomStudentDemoClassNameTv = idCustomStudentDemoClassNameTv;
    this.idCustomStudentSigntrueTv = idCustomStudentSigntrueTv;
    this.idLeftIc = idLeftIc;
    this.idLine = idLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomStudentDemoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout params from a container, so they must be
    // provided when the root is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomStudentDemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; adding to it is left to the check below so
    // the inflater returns the layout root.
    View root = inflater.inflate(R.layout.item_custom_student_demo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomStudentDemoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check jumps past the constructor call to the error code, with id still
    // holding the failed ID. Example: a layout lacking id_left_ic passes the first three lookups,
    // breaks on the fourth, and never looks for id_line.
    missingId: {
      id = R.id.id_custom_student_attend_class_time_tv;
      BrandTextView idCustomStudentAttendClassTimeTv = rootView.findViewById(id);
      if (idCustomStudentAttendClassTimeTv == null) {
        break missingId;
      }

      id = R.id.id_custom_student_demo_class_name_tv;
      BrandTextView idCustomStudentDemoClassNameTv = rootView.findViewById(id);
      if (idCustomStudentDemoClassNameTv == null) {
        break missingId;
      }

      id = R.id.id_custom_student_signtrue_tv;
      BrandTextView idCustomStudentSigntrueTv = rootView.findViewById(id);
      if (idCustomStudentSigntrueTv == null) {
        break missingId;
      }

      id = R.id.id_left_ic;
      ImageView idLeftIc = rootView.findViewById(id);
      if (idLeftIc == null) {
        break missingId;
      }

      id = R.id.id_line;
      View idLine = rootView.findViewById(id);
      if (idLine == null) {
        break missingId;
      }

      return new ItemCustomStudentDemoLayoutBinding((LinearLayout) rootView,
          idCustomStudentAttendClassTimeTv, idCustomStudentDemoClassNameTv,
          idCustomStudentSigntrueTv, idLeftIc, idLine);
    }
    // The exception names the resource rather than the raw integer, which makes the missing view
    // easy to match against the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
