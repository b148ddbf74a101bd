/*
 * Wraps one student row of a class detail list: inflates the
 * item_subscribe_class_detail_student_list layout, finds a BrandButton and three BrandTextView
 * children by ID, and keeps them in public final fields. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor, so a binding exists only once every view has
 * been found. Callers hold the binding and take the row's LinearLayout from getRoot.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemSubscribeClassDetailStudentListBinding implements ViewBinding {
  /**
   * Top view of the layout and the view bind searched. bind casts it to LinearLayout, so a layout
   * with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idSubscribeClassDetailStudentListStudentApproveBtn;

  @NonNull
  public final BrandTextView idSubscribeClassDetailStudentListStudentCompany;

  @NonNull
  public final BrandTextView idSubscribeClassDetailStudentListStudentName;

  @NonNull
  public final BrandTextView idSubscribeClassDetailStudentListStudentStatus;

  /**
   * Private so that bind is the only way in, and it calls this only after every lookup has
   * returned non-null.
   */
  private ItemSubscribeClassDetailStudentListBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idSubscribeClassDetailStudentListStudentApproveBtn,
      @NonNull BrandTextView idSubscribeClassDetailStudentListStudentCompany,
      @NonNull BrandTextView idSubscribeClassDetailStudentListStudentName,
      @NonNull BrandTextView idSubscribeClassDetailStudentListStudentStatus) {
    this.rootView = rootView;
    this.idSubscribeClassDetailStudentListStudentApproveBtn = idSubscribeClassDetailStudentListStudentApproveBtn;
    this.idSubscribeClassDetailStudentListStudentCompany = idSubscribeClassDetailStudentListStudentCompany;
    this.idSubscribeClassDetailStudentListStudentName = idSubscribeClassDetailStudentListStudentName;
    this.idSubscribeClassDetailStudentListStudentStatus = idSubscribeClassDetailStudentListStudentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeClassDetailStudentListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeClassDetailStudentListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. A
    // given parent still supplies layout parameters, and attaching is done by hand below, so bind
    // always receives the row itself.
    View root = inflater.inflate(R.layout.item_subscribe_class_detail_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeClassDetailStudentListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so leaving the block keeps the first missing ID. For
    // example, if only the name view is absent, the button and company lookups pass, and the
    // exception reports the name ID.
    missingId: {
      id = R.id.id_subscribe_class_detail_student_list_student_approve_btn;
      BrandButton idSubscribeClassDetailStudentListStudentApproveBtn = rootView.findViewById(id);
      if (idSubscribeClassDetailStudentListStudentApproveBtn == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_student_list_student_company;
      BrandTextView idSubscribeClassDetailStudentListStudentCompany = rootView.findViewById(id);
      if (idSubscribeClassDetailStudentListStudentCompany == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_student_list_student_name;
      BrandTextView idSubscribeClassDetailStudentListStudentName = rootView.findViewById(id);
      if (idSubscribeClassDetailStudentListStudentName == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_student_list_student_status;
      BrandTextView idSubscribeClassDetailStudentListStudentStatus = rootView.findViewById(id);
      if (idSubscribeClassDetailStudentListStudentStatus == null) {
        break missingId;
      }

      return new ItemSubscribeClassDetailStudentListBinding((LinearLayout) rootView,
          idSubscribeClassDetailStudentListStudentApproveBtn,
          idSubscribeClassDetailStudentListStudentCompany,
          idSubscribeClassDetailStudentListStudentName,
          idSubscribeClassDetailStudentListStudentStatus);
    }
    // getResourceName maps the numeric ID back to its package:type/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
