/*
 * Gives typed access to the LinearLayout root and four child views of the item_choose_teacher
 * layout, one of them a CheckBox. Both inflate overloads inflate that layout and end in bind. bind
 * looks up the children by ID in a fixed order and constructs the object only if all four exist,
 * throwing otherwise. The instance holds only those final references.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemChooseTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so the view under id_choose_teacher_checkbox must be a CheckBox or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox idChooseTeacherCheckbox;

  @NonNull
  public final BrandTextView idItemChooseTeacherMobile;

  @NonNull
  public final BrandTextView idItemChooseTeacherName;

  @NonNull
  public final ImageView itemChooseTeacherRight;

  private ItemChooseTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox idChooseTeacherCheckbox,
      @NonNull BrandTextView idItemChooseTeacherMobile,
      @NonNull BrandTextView idItemChooseTeacherName,
      @NonNull ImageView itemChooseTeacherRight) {
    this.rootView = rootView;
    this.idChooseTeacherCheckbox = idChooseTeacherCheckbox;
    this.idItemChooseTeacherMobile = idItemChooseTeacherMobile;
    this.idItemChooseTeacherName = idItemChooseTeacherName;
    this.itemChooseTeacherRight = itemChooseTeacherRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. The
    // addView below needs it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseTeacherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // For example, with all views present except id_item_choose_teacher_name, the first two
    // lookups succeed, id is left at R.id.id_item_choose_teacher_name, and
    // item_choose_teacher_right is not searched.
    missingId: {
      id = R.id.id_choose_teacher_checkbox;
      CheckBox idChooseTeacherCheckbox = rootView.findViewById(id);
      if (idChooseTeacherCheckbox == null) {
        break missingId;
      }

      id = R.id.id_item_choose_teacher_mobile;
      BrandTextView idItemChooseTeacherMobile = rootView.findViewById(id);
      if (idItemChooseTeacherMobile == null) {
        break missingId;
      }

      id = R.id.id_item_choose_teacher_name;
      BrandTextView idItemChooseTeacherName = rootView.findViewById(id);
      if (idItemChooseTeacherName == null) {
        break missingId;
      }

      id = R.id.item_choose_teacher_right;
      ImageView itemChooseTeacherRight = rootView.findViewById(id);
      if (itemChooseTeacherRight == null) {
        break missingId;
      }

      // Reached only after four non-null lookups; the cast makes a root that is not a LinearLayout
      // throw ClassCastException.
      return new ItemChooseTeacherBinding((LinearLayout) rootView, idChooseTeacherCheckbox,
          idItemChooseTeacherMobile, idItemChooseTeacherName, itemChooseTeacherRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
