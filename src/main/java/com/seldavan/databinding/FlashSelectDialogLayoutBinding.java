/*
 * Collects eight views of the flash_select_dialog_layout layout under its LinearLayout root: a
 * count text, two image-and-layout pairs, an edit field and two buttons. Either inflate overload
 * produces the tree and calls bind. bind looks up each ID in a fixed order, then either constructs
 * the binding from all of them or throws, reporting the first ID that did not resolve. Nothing is
 * looked up after construction; every field is final and refers to the view found at bind time.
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
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class FlashSelectDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idAllCount;

  @NonNull
  public final ImageView idDialogSalesFastAllImage;

  @NonNull
  public final LinearLayout idDialogSalesFastAllLayout;

  @NonNull
  public final BrandButton idDialogSalesFastCancel;

  @NonNull
  public final BrandEditText idDialogSalesFastInputEditEext;

  @NonNull
  public final ImageView idDialogSalesFastInputImage;

  @NonNull
  public final LinearLayout idDialogSalesFastInputLayout;

  @NonNull
  public final BrandButton idDialogSalesFastYes;

  /**
   * Private; bind is the only caller, and it passes the views in the same order it looked them up.
   */
  private FlashSelectDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idAllCount, @NonNull ImageView idDialogSalesFastAllImage,
      @NonNull LinearLayout idDialogSalesFastAllLayout,
      @NonNull BrandButton idDialogSalesFastCancel,
      @NonNull BrandEditText idDialogSalesFastInputEditEext,
      @NonNull ImageView idDialogSalesFastInputImage,
      @NonNull LinearLayout idDialogSalesFastInputLayout,
      @NonNull BrandButton idDialogSalesFastYes) {
    this.rootView = rootView;
    this.idAllCount = idAllCount;
    this.idDialogSalesFastAllImage = idDialogSalesFastAllImage;
    this.idDialogSalesFastAllLayout = idDialogSalesFastAllLayout;
    this.idDialogSalesFastCancel = idDialogSalesFastCancel;
    this.idDialogSalesFastInputEditEext = idDialogSalesFastInputEditEext;
    this.idDialogSalesFastInputImage = idDialogSalesFastInputImage;
    this.idDialogSalesFastInputLayout = idDialogSalesFastInputLayout;
    this.idDialogSalesFastYes = idDialogSalesFastYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that inflate returns the inflated root, not
    // parent. parent, when non-null, still provides the root's layout params.
    View root = inflater.inflate(R.layout.flash_select_dialog_layout, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashSelectDialogLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // findViewById searches rootView and the whole tree below it, so each image is found whether
    // or not it sits inside its paired layout. Trace: if only id_dialog_sales_fast_cancel is
    // missing, the first three checks pass and the fourth breaks with id equal to
    // R.id.id_dialog_sales_fast_cancel. The last four IDs are never looked up.
    missingId: {
      id = R.id.id_all_count;
      BrandTextView idAllCount = rootView.findViewById(id);
      if (idAllCount == null) {
        break missingId;
      }

      id = R.id.id_dialog_sales_fast_all_image;
      ImageView idDialogSalesFastAllImage = rootView.findViewById(id);
      if (idDialogSalesFastAllImage == null) {
        break missingId;
      }

      id = R.id.id_dialog_sales_fast_all_layout;
      LinearLayout idDialogSalesFastAllLayout = rootView.findViewById(id);
      if (idDialogSalesFastAllLayout == null) {
        break missingId;
      }

      id = R.id.id_dialog_sales_fast_cancel;
      BrandButton idDialogSalesFastCancel = rootView.findViewById(id);
      if (idDialogSalesFastCancel == null) {
        break missingId;
      }

      id = R.id.id_dialog_sales_fast_input_editEext;
      BrandEditText idDialogSalesFastInputEditEext = rootView.findViewById(id);
      if (idDialogSalesFastInputEditEext == null) {
        break missingId;
      }

      id = R.id.id_dialog_sales_fast_input_image;
      ImageView idDialogSalesFastInputImage = rootView.findViewById(id);
      if (idDialogSalesFastInputImage == null) {
        break missingId;
      }

      id = R.id.id_dialog_sales_fast_input_layout;
      LinearLayout idDialogSalesFastInputLayout = rootView.findViewById(id);
      if (idDialogSalesFastInputLayout == null) {
        break missingId;
      }

      id = R.id.id_dialog_sales_fast_yes;
      BrandButton idDialogSalesFastYes = rootView.findViewById(id);
      if (idDialogSalesFastYes == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new FlashSelectDialogLayoutBinding((LinearLayout) rootView, idAllCount,
          idDialogSalesFastAllImage, idDialogSalesFastAllLayout, idDialogSalesFastCancel,
          idDialogSalesFastInputEditEext, idDialogSalesFastInputImage,
          idDialogSalesFastInputLayout, idDialogSalesFastYes);
    }
    // Reached only by a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
