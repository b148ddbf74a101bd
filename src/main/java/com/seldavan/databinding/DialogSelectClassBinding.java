/*
 * Binds the dialog_select_class tree, exposing seven children of its LinearLayout root: one
 * BrandTextView, two ImageView, two nested LinearLayout and two BrandButton. Either inflate
 * overload builds the tree and defers to bind, which searches for each ID under the root. bind
 * returns a binding only when all seven exist. Callers reach the views through the final public
 * fields instead of searching themselves, and a missing view fails at once with its resource name.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class DialogSelectClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idDialogSelectClassAllCount;

  @NonNull
  public final ImageView idDialogSelectClassAllImage;

  /**
   * A nested container found by ID, distinct from the root even though both are LinearLayout. The
   * root is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout idDialogSelectClassAllLayout;

  @NonNull
  public final BrandButton idDialogSelectClassCancelBtn;

  @NonNull
  public final BrandButton idDialogSelectClassConfirmBtn;

  @NonNull
  public final ImageView idDialogSelectClassDeselectImage;

  @NonNull
  public final LinearLayout idDialogSelectClassDeselectLayout;

  /**
   * Private, so only bind, after its null checks, can create an instance.
   */
  private DialogSelectClassBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idDialogSelectClassAllCount,
      @NonNull ImageView idDialogSelectClassAllImage,
      @NonNull LinearLayout idDialogSelectClassAllLayout,
      @NonNull BrandButton idDialogSelectClassCancelBtn,
      @NonNull BrandButton idDialogSelectClassConfirmBtn,
      @NonNull ImageView idDialogSelectClassDeselectImage,
      @NonNull LinearLayout idDialogSelectClassDeselectLayout) {
    this.rootView = rootView;
    this.idDialogSelectClassAllCount = idDialogSelectClassAllCount;
    this.idDialogSelectClassAllImage = idDialogSelectClassAllImage;
    this.idDialogSelectClassAllLayout = idDialogSelectClassAllLayout;
    this.idDialogSelectClassCancelBtn = idDialogSelectClassCancelBtn;
    this.idDialogSelectClassConfirmBtn = idDialogSelectClassConfirmBtn;
    this.idDialogSelectClassDeselectImage = idDialogSelectClassDeselectImage;
    this.idDialogSelectClassDeselectLayout = idDialogSelectClassDeselectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogSelectClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root. The parent, when given,
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_select_class, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectClassBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Example: if R.id.id_dialog_select_class_cancel_btn is absent, id equals that ID when the
    // break runs. The message names it even if R.id.id_dialog_select_class_confirm_btn or later
    // IDs are also missing.
    missingId: {
      id = R.id.id_dialog_select_class_all_count;
      BrandTextView idDialogSelectClassAllCount = rootView.findViewById(id);
      if (idDialogSelectClassAllCount == null) {
        break missingId;
      }

      id = R.id.id_dialog_select_class_all_image;
      ImageView idDialogSelectClassAllImage = rootView.findViewById(id);
      if (idDialogSelectClassAllImage == null) {
        break missingId;
      }

      id = R.id.id_dialog_select_class_all_layout;
      // findViewById checks the root itself as well as its descendants, so a lookup by this ID
      // could match the root if the root carried that ID.
      LinearLayout idDialogSelectClassAllLayout = rootView.findViewById(id);
      if (idDialogSelectClassAllLayout == null) {
        break missingId;
      }

      id = R.id.id_dialog_select_class_cancel_btn;
      BrandButton idDialogSelectClassCancelBtn = rootView.findViewById(id);
      if (idDialogSelectClassCancelBtn == null) {
        break missingId;
      }

      id = R.id.id_dialog_select_class_confirm_btn;
      BrandButton idDialogSelectClassConfirmBtn = rootView.findViewById(id);
      if (idDialogSelectClassConfirmBtn == null) {
        break missingId;
      }

      id = R.id.id_dialog_select_class_deselect_image;
      ImageView idDialogSelectClassDeselectImage = rootView.findViewById(id);
      if (idDialogSelectClassDeselectImage == null) {
        break missingId;
      }

      id = R.id.id_dialog_select_class_deselect_layout;
      LinearLayout idDialogSelectClassDeselectLayout = rootView.findViewById(id);
      if (idDialogSelectClassDeselectLayout == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new DialogSelectClassBinding((LinearLayout) rootView, idDialogSelectClassAllCount,
          idDialogSelectClassAllImage, idDialogSelectClassAllLayout,
          idDialogSelectClassCancelBtn, idDialogSelectClassConfirmBtn,
          idDialogSelectClassDeselectImage, idDialogSelectClassDeselectLayout);
    }
    // Converts the id of the failed step into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
