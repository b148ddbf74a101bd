/*
 * Gives typed, non-null references to the six views of the adjust_class_time_dialog2 layout, whose
 * root must be a LinearLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each view by id and hands them all to the private constructor, or throws naming the
 * first id it could not find.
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

public final class AdjustClassTimeDialog2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idDialogEndClassBtn;

  @NonNull
  public final BrandButton idDialogEndClassCancel;

  @NonNull
  public final LinearLayout idDialogEndClassDec;

  @NonNull
  public final LinearLayout idDialogEndClassInc;

  @NonNull
  public final BrandTextView idDialogEndClassNum;

  @NonNull
  public final LinearLayout idWarningLayout;

  private AdjustClassTimeDialog2Binding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idDialogEndClassBtn, @NonNull BrandButton idDialogEndClassCancel,
      @NonNull LinearLayout idDialogEndClassDec, @NonNull LinearLayout idDialogEndClassInc,
      @NonNull BrandTextView idDialogEndClassNum, @NonNull LinearLayout idWarningLayout) {
    this.rootView = rootView;
    this.idDialogEndClassBtn = idDialogEndClassBtn;
    this.idDialogEndClassCancel = idDialogEndClassCancel;
    this.idDialogEndClassDec = idDialogEndClassDec;
    this.idDialogEndClassInc = idDialogEndClassInc;
    this.idDialogEndClassNum = idDialogEndClassNum;
    this.idWarningLayout = idWarningLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdjustClassTimeDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustClassTimeDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflation never attaches, so the returned view is the layout's own root, and parent only
    // lets LayoutInflater build layout params for it. Attaching is done by hand below, so parent
    // must be non-null whenever attachToRoot is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adjust_class_time_dialog2, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustClassTimeDialog2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view. For
    // example, with id_dialog_end_class_dec absent, the two buttons are found, the third step
    // breaks, and the last three ids are never searched.
    missingId: {
      id = R.id.id_dialog_end_class_btn;
      BrandButton idDialogEndClassBtn = rootView.findViewById(id);
      if (idDialogEndClassBtn == null) {
        break missingId;
      }

      id = R.id.id_dialog_end_class_cancel;
      BrandButton idDialogEndClassCancel = rootView.findViewById(id);
      if (idDialogEndClassCancel == null) {
        break missingId;
      }

      id = R.id.id_dialog_end_class_dec;
      LinearLayout idDialogEndClassDec = rootView.findViewById(id);
      if (idDialogEndClassDec == null) {
        break missingId;
      }

      id = R.id.id_dialog_end_class_inc;
      LinearLayout idDialogEndClassInc = rootView.findViewById(id);
      if (idDialogEndClassInc == null) {
        break missingId;
      }

      id = R.id.id_dialog_end_class_num;
      BrandTextView idDialogEndClassNum = rootView.findViewById(id);
      if (idDialogEndClassNum == null) {
        break missingId;
      }

      id = R.id.id_warning_layout;
      LinearLayout idWarningLayout = rootView.findViewById(id);
      if (idWarningLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new AdjustClassTimeDialog2Binding((LinearLayout) rootView, idDialogEndClassBtn,
          idDialogEndClassCancel, idDialogEndClassDec, idDialogEndClassInc, idDialogEndClassNum,
          idWarningLayout);
    }
    // Turns the numeric id into its resource name so the message shows the layout id rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
