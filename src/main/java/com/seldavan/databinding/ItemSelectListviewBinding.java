/*
 * Binds the item_select_listview row: one image view and two text views under a LinearLayout root,
 * all held in final fields. bind resolves the three children by ID in declaration order. It either
 * returns a fully populated binding or throws NullPointerException naming the first absent view.
 * The inflate overloads only produce the view tree and defer to bind.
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

public final class ItemSelectListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idStatusSelect;

  @NonNull
  public final BrandTextView idTeacherName;

  @NonNull
  public final BrandTextView idTeacherPhone;

  private ItemSelectListviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idStatusSelect, @NonNull BrandTextView idTeacherName,
      @NonNull BrandTextView idTeacherPhone) {
    this.rootView = rootView;
    this.idStatusSelect = idStatusSelect;
    this.idTeacherName = idTeacherName;
    this.idTeacherPhone = idTeacherPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the row is inflated without parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemSelectListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the three IDs, since findViewById searches the view
   * and its descendants, but the root itself must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ItemSelectListviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_status_select;
      ImageView idStatusSelect = rootView.findViewById(id);
      if (idStatusSelect == null) {
        break missingId;
      }

      id = R.id.id_teacher_name;
      BrandTextView idTeacherName = rootView.findViewById(id);
      if (idTeacherName == null) {
        break missingId;
      }

      id = R.id.id_teacher_phone;
      BrandTextView idTeacherPhone = rootView.findViewById(id);
      if (idTeacherPhone == null) {
        break missingId;
      }

      return new ItemSelectListviewBinding((LinearLayout) rootView, idStatusSelect, idTeacherName,
          idTeacherPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
