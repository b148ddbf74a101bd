/*
 * Binds the four child views of the item_consume_type layout to typed final fields. inflate hands
 * the inflated root to bind. bind looks up each id in order and throws a NullPointerException
 * naming the first absent one; otherwise it passes the results to the private constructor, which
 * only stores them.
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

public final class ItemConsumeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idIsSelectIv;

  @NonNull
  public final BrandTextView idLeftConsumeText;

  /**
   * Typed as a plain View, so any widget class under this id satisfies bind's assignment. Only the
   * presence of the id is checked.
   */
  @NonNull
  public final View idLine;

  @NonNull
  public final BrandTextView idTip;

  private ItemConsumeTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView idIsSelectIv,
      @NonNull BrandTextView idLeftConsumeText, @NonNull View idLine, @NonNull BrandTextView idTip) {
    this.rootView = rootView;
    this.idIsSelectIv = idIsSelectIv;
    this.idLeftConsumeText = idLeftConsumeText;
    this.idLine = idLine;
    this.idTip = idTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so the value bound is the
    // item's own root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_consume_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumeTypeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.id_is_select_iv;
      ImageView idIsSelectIv = rootView.findViewById(id);
      if (idIsSelectIv == null) {
        break missingId;
      }

      id = R.id.id_left_consumeText;
      BrandTextView idLeftConsumeText = rootView.findViewById(id);
      if (idLeftConsumeText == null) {
        break missingId;
      }

      id = R.id.id_line;
      View idLine = rootView.findViewById(id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.id_tip;
      BrandTextView idTip = rootView.findViewById(id);
      if (idTip == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemConsumeTypeBinding((LinearLayout) rootView, idIsSelectIv, idLeftConsumeText,
          idLine, idTip);
    }
    // Reached only by a break, so id is the first absent id in lookup order. For example, it is
    // R.id.id_line if the image view and text view before it were found, and id_tip was never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
