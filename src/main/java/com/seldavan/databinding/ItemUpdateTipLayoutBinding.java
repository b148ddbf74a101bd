/*
 * Binds an item_update_tip_layout tree to an object holding its LinearLayout root, one ImageView
 * and one BrandTextView. inflate creates the tree and hands it to bind, and bind resolves both
 * children or throws a NullPointerException naming the first absent ID.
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

public final class ItemUpdateTipLayoutBinding implements ViewBinding {
  /**
   * The root view as given to bind, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idDotIv;

  @NonNull
  public final BrandTextView idWarningText;

  private ItemUpdateTipLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView idDotIv,
      @NonNull BrandTextView idWarningText) {
    this.rootView = rootView;
    this.idDotIv = idDotIv;
    this.idWarningText = idWarningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here and done by addView below, so the returned root is always the
    // inflated view itself, not the parent.
    View root = inflater.inflate(R.layout.item_update_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateTipLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id_dot_iv is checked before id_warning_text. So if both are absent, the message names
    // id_dot_iv, and id_warning_text is never looked up.
    missingId: {
      id = R.id.id_dot_iv;
      ImageView idDotIv = rootView.findViewById(id);
      if (idDotIv == null) {
        break missingId;
      }

      id = R.id.id_warning_text;
      BrandTextView idWarningText = rootView.findViewById(id);
      if (idWarningText == null) {
        break missingId;
      }

      return new ItemUpdateTipLayoutBinding((LinearLayout) rootView, idDotIv, idWarningText);
    }
    // Runs only after a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
