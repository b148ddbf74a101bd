/*
 * Gives typed access to the LinearLayout root and three child views of the
 * item_choose_helper_teacher layout. Both inflate overloads inflate that layout and end in bind.
 * bind looks up each child by ID and constructs the object only if all three are found, throwing
 * otherwise; the instance then just holds those final references.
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

public final class ItemChooseHelperTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idItemChooseHelperTeacherMobile;

  @NonNull
  public final BrandTextView idItemChooseHelperTeacherName;

  @NonNull
  public final ImageView itemChooseHelperTeacherRight;

  private ItemChooseHelperTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idItemChooseHelperTeacherMobile,
      @NonNull BrandTextView idItemChooseHelperTeacherName,
      @NonNull ImageView itemChooseHelperTeacherRight) {
    this.rootView = rootView;
    this.idItemChooseHelperTeacherMobile = idItemChooseHelperTeacherMobile;
    this.idItemChooseHelperTeacherName = idItemChooseHelperTeacherName;
    this.itemChooseHelperTeacherRight = itemChooseHelperTeacherRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseHelperTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseHelperTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_choose_helper_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseHelperTeacherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // For example, if id_item_choose_helper_teacher_name is missing, the mobile lookup succeeds,
    // the break leaves id at R.id.id_item_choose_helper_teacher_name, and
    // item_choose_helper_teacher_right is never looked up.
    missingId: {
      id = R.id.id_item_choose_helper_teacher_mobile;
      BrandTextView idItemChooseHelperTeacherMobile = rootView.findViewById(id);
      if (idItemChooseHelperTeacherMobile == null) {
        break missingId;
      }

      id = R.id.id_item_choose_helper_teacher_name;
      BrandTextView idItemChooseHelperTeacherName = rootView.findViewById(id);
      if (idItemChooseHelperTeacherName == null) {
        break missingId;
      }

      id = R.id.item_choose_helper_teacher_right;
      ImageView itemChooseHelperTeacherRight = rootView.findViewById(id);
      if (itemChooseHelperTeacherRight == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemChooseHelperTeacherBinding((LinearLayout) rootView,
          idItemChooseHelperTeacherMobile, idItemChooseHelperTeacherName,
          itemChooseHelperTeacherRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
