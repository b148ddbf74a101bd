/*
 * Binds the views of R.layout.activity_subscribe_class_add_student to typed final fields so
 * callers can use them without their own lookups. The inflate methods build the tree and pass its
 * root to bind, and bind can also be called on a tree that already exists. bind either returns a
 * binding with every field filled or throws. The top bar is reached through an IncludeTopBinding
 * built from the view with id include.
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

public final class ActivitySubscribeClassAddStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idChooseContractLayout;

  @NonNull
  public final LinearLayout idChooseStudentLayout;

  @NonNull
  public final BrandTextView idContractTv;

  @NonNull
  public final BrandTextView idStudentTv;

  /**
   * Nested binding made by IncludeTopBinding.bind on the view with id include, not by a direct
   * lookup of the top bar's views here.
   */
  @NonNull
  public final IncludeTopBinding include;

  private ActivitySubscribeClassAddStudentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idChooseContractLayout, @NonNull LinearLayout idChooseStudentLayout,
      @NonNull BrandTextView idContractTv, @NonNull BrandTextView idStudentTv,
      @NonNull IncludeTopBinding include) {
    this.rootView = rootView;
    this.idChooseContractLayout = idChooseContractLayout;
    this.idChooseStudentLayout = idChooseStudentLayout;
    this.idContractTv = idContractTv;
    this.idStudentTv = idStudentTv;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeClassAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeClassAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // so the add below happens once and only when asked.
    View root = inflater.inflate(R.layout.activity_subscribe_class_add_student, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeClassAddStudentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break leaves id on the first view not
    // found. For example, if id_contract_tv is absent, both layouts pass, id ends as
    // R.id.id_contract_tv, and the message names it.
    missingId: {
      id = R.id.id_choose_contract_layout;
      LinearLayout idChooseContractLayout = rootView.findViewById(id);
      if (idChooseContractLayout == null) {
        break missingId;
      }

      id = R.id.id_choose_student_layout;
      LinearLayout idChooseStudentLayout = rootView.findViewById(id);
      if (idChooseStudentLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_tv;
      BrandTextView idContractTv = rootView.findViewById(id);
      if (idContractTv == null) {
        break missingId;
      }

      id = R.id.id_student_tv;
      BrandTextView idStudentTv = rootView.findViewById(id);
      if (idStudentTv == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      IncludeTopBinding binding_include = IncludeTopBinding.bind(include);

      // The root is cast to LinearLayout, so a tree with another root type throws
      // ClassCastException here.
      return new ActivitySubscribeClassAddStudentBinding((LinearLayout) rootView,
          idChooseContractLayout, idChooseStudentLayout, idContractTv, idStudentTv,
          binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
