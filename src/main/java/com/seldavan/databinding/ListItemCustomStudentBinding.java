/*
 * Gives callers typed fields for the views of the list_item_custom_student layout instead of
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind, which finds
 * five child views by id. It checks each one and only then builds the instance. bind also works on
 * a view inflated elsewhere. Each field is final, so a binding keeps the same views for its whole
 * life.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ListItemCustomStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrandTextView idCustomStudentBirthdayTextview;

  @NonNull
  public final ImageView idCustomStudentImageview;

  @NonNull
  public final BrandTextView idCustomStudentIntentionTextview;

  @NonNull
  public final BrandTextView idCustomStudentNameTextview;

  @NonNull
  public final RelativeLayout idListItemDeleteLayout;

  /**
   * Private, so bind is the only way to get an instance, and every stored field has already passed
   * its null check.
   */
  private ListItemCustomStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull BrandTextView idCustomStudentBirthdayTextview,
      @NonNull ImageView idCustomStudentImageview,
      @NonNull BrandTextView idCustomStudentIntentionTextview,
      @NonNull BrandTextView idCustomStudentNameTextview,
      @NonNull RelativeLayout idListItemDeleteLayout) {
    this.rootView = rootView;
    this.idCustomStudentBirthdayTextview = idCustomStudentBirthdayTextview;
    this.idCustomStudentImageview = idCustomStudentImageview;
    this.idCustomStudentIntentionTextview = idCustomStudentIntentionTextview;
    this.idCustomStudentNameTextview = idCustomStudentNameTextview;
    this.idListItemDeleteLayout = idListItemDeleteLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the returned view is the layout's own root and not the
    // parent. Passing parent still lets the parent's layout params be applied to that root.
    View root = inflater.inflate(R.layout.list_item_custom_student, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomStudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the resource name can be reported.
    int id;
    missingId: {
      id = R.id.id_custom_student_birthday_textview;
      BrandTextView idCustomStudentBirthdayTextview = rootView.findViewById(id);
      if (idCustomStudentBirthdayTextview == null) {
        break missingId;
      }

      id = R.id.id_custom_student_imageview;
      // Lookups stop at the first miss in this fixed order. If both this view and the name view
      // are absent, the error names id_custom_student_imageview, and the name view is never
      // searched.
      ImageView idCustomStudentImageview = rootView.findViewById(id);
      if (idCustomStudentImageview == null) {
        break missingId;
      }

      id = R.id.id_custom_student_intention_textview;
      BrandTextView idCustomStudentIntentionTextview = rootView.findViewById(id);
      if (idCustomStudentIntentionTextview == null) {
        break missingId;
      }

      id = R.id.id_custom_student_name_textview;
      BrandTextView idCustomStudentNameTextview = rootView.findViewById(id);
      if (idCustomStudentNameTextview == null) {
        break missingId;
      }

      id = R.id.id_list_item_delete_layout;
      RelativeLayout idListItemDeleteLayout = rootView.findViewById(id);
      if (idListItemDeleteLayout == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ListItemCustomStudentBinding((RelativeLayout) rootView,
          idCustomStudentBirthdayTextview, idCustomStudentImageview,
          idCustomStudentIntentionTextview, idCustomStudentNameTextview, idListItemDeleteLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
