/*
 * Gives typed access to the LinearLayout root, an ImageView and a text view of the
 * item_choose_singlebox layout. inflate builds that layout and passes its root to bind, which
 * constructs the object only when both children are found by ID.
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

public final class ItemChooseSingleboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView rather than a CheckBox, so it carries no checked state of its own.
   */
  @NonNull
  public final ImageView idChooseSingleboxCheckbox;

  @NonNull
  public final BrandTextView idChooseSingleboxName;

  private ItemChooseSingleboxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idChooseSingleboxCheckbox,
      @NonNull BrandTextView idChooseSingleboxName) {
    this.rootView = rootView;
    this.idChooseSingleboxCheckbox = idChooseSingleboxCheckbox;
    this.idChooseSingleboxName = idChooseSingleboxName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseSingleboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseSingleboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done by addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_singlebox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseSingleboxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If id_choose_singlebox_checkbox is missing, the break leaves id at that ID and
    // id_choose_singlebox_name is never searched.
    missingId: {
      id = R.id.id_choose_singlebox_checkbox;
      ImageView idChooseSingleboxCheckbox = rootView.findViewById(id);
      if (idChooseSingleboxCheckbox == null) {
        break missingId;
      }

      id = R.id.id_choose_singlebox_name;
      BrandTextView idChooseSingleboxName = rootView.findViewById(id);
      if (idChooseSingleboxName == null) {
        break missingId;
      }

      return new ItemChooseSingleboxBinding((LinearLayout) rootView, idChooseSingleboxCheckbox,
          idChooseSingleboxName);
    }
    // The numeric ID becomes its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
