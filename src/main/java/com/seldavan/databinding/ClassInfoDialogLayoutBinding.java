/*
 * Binds class_info_dialog_layout. bind looks up two BrandButtons, a BrandTextView and a
 * BrandEditText under the root in declaration order, then hands them with the LinearLayout root to
 * the private constructor. inflate is the usual entry point, and bind also works on a tree
 * inflated elsewhere from the same layout. Binding stops at the first id not found and throws a
 * NullPointerException carrying its resource name.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ClassInfoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idBtnCancle;

  @NonNull
  public final BrandButton idBtnSure;

  @NonNull
  public final BrandTextView idCurrentNum;

  @NonNull
  public final BrandEditText idInputEdit;

  private ClassInfoDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idBtnCancle, @NonNull BrandButton idBtnSure,
      @NonNull BrandTextView idCurrentNum, @NonNull BrandEditText idInputEdit) {
    this.rootView = rootView;
    this.idBtnCancle = idBtnCancle;
    this.idBtnSure = idBtnSure;
    this.idCurrentNum = idCurrentNum;
    this.idInputEdit = idInputEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back from the inflater so that it returns the root. The parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.class_info_dialog_layout, parent, false);
    // Attaching by hand needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassInfoDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.id_btn_cancle;
      BrandButton idBtnCancle = rootView.findViewById(id);
      if (idBtnCancle == null) {
        break missingId;
      }

      id = R.id.id_btn_sure;
      BrandButton idBtnSure = rootView.findViewById(id);
      if (idBtnSure == null) {
        break missingId;
      }

      id = R.id.id_current_num;
      BrandTextView idCurrentNum = rootView.findViewById(id);
      if (idCurrentNum == null) {
        break missingId;
      }

      id = R.id.id_input_edit;
      // findViewById is generic, so if the view under id_input_edit is not a BrandEditText, this
      // assignment throws ClassCastException instead of giving null, which bypasses the missing-id
      // message.
      BrandEditText idInputEdit = rootView.findViewById(id);
      if (idInputEdit == null) {
        break missingId;
      }

      // Runs only when all four lookups found a view. The root cast requires a LinearLayout.
      return new ClassInfoDialogLayoutBinding((LinearLayout) rootView, idBtnCancle, idBtnSure,
          idCurrentNum, idInputEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
