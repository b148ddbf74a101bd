/*
 * Wraps the emergent-edit layout's root LinearLayout and keeps direct references to its three
 * BrandEditText fields and its BrandButton. Either inflate overload builds the view tree from
 * R.layout.activity_custom_record_student_emergent_edit and hands it to bind. bind finds each
 * child by id in a fixed order and throws if any is absent. Callers then use getRoot as the
 * content view and the public fields in place of repeated findViewById calls.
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
import com.seldavan.util.component.textview.BrandEditText;

public final class ActivityCustomRecordStudentEmergentEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandEditText idCustomEmergentEditName;

  @NonNull
  public final BrandEditText idCustomEmergentEditPhone;

  @NonNull
  public final BrandEditText idCustomEmergentEditRelation;

  @NonNull
  public final BrandButton idDeleteBtn;

  private ActivityCustomRecordStudentEmergentEditBinding(@NonNull LinearLayout rootView,
      @NonNull BrandEditText idCustomEmergentEditName,
      @NonNull BrandEditText idCustomEmergentEditPhone,
      @NonNull BrandEditText idCustomEmergentEditRelation, @NonNull BrandButton idDeleteBtn) {
    this.rootView = rootView;
    this.idCustomEmergentEditName = idCustomEmergentEditName;
    this.idCustomEmergentEditPhone = idCustomEmergentEditPhone;
    this.idCustomEmergentEditRelation = idCustomEmergentEditRelation;
    this.idDeleteBtn = idDeleteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomRecordStudentEmergentEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomRecordStudentEmergentEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching, so it only uses parent to build layout
    // params and returns the layout's own root. Attaching is done by hand below, and a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_custom_record_student_emergent_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomRecordStudentEmergentEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the first view that was not found. Views are checked in field order, and later ones
    // are not searched.
    missingId: {
      id = R.id.id_custom_emergent_edit_name;
      BrandEditText idCustomEmergentEditName = (BrandEditText) rootView.findViewById(id);
      if (idCustomEmergentEditName == null) {
        break missingId;
      }

      id = R.id.id_custom_emergent_edit_phone;
      BrandEditText idCustomEmergentEditPhone = (BrandEditText) rootView.findViewById(id);
      if (idCustomEmergentEditPhone == null) {
        break missingId;
      }

      id = R.id.id_custom_emergent_edit_relation;
      BrandEditText idCustomEmergentEditRelation = (BrandEditText) rootView.findViewById(id);
      if (idCustomEmergentEditRelation == null) {
        break missingId;
      }

      id = R.id.id_delete_btn;
      BrandButton idDeleteBtn = (BrandButton) rootView.findViewById(id);
      if (idDeleteBtn == null) {
        break missingId;
      }

      return new ActivityCustomRecordStudentEmergentEditBinding((LinearLayout) rootView,
          idCustomEmergentEditName, idCustomEmergentEditPhone, idCustomEmergentEditRelation,
          idDeleteBtn);
    }
    // Reached only by a break. If, say, the phone field is absent, id is
    // R.id.id_custom_emergent_edit_phone and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
