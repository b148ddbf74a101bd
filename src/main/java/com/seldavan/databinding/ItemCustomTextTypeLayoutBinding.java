/*
 * Binds the item_custom_text_type_layout layout, whose root LinearLayout also serves as
 * idItemLayout and which holds one BrandTextView found by ID. bind throws a NullPointerException
 * naming that ID when the text view is absent, and otherwise builds the binding.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemCustomTextTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idConcernText;

  @NonNull
  public final LinearLayout idItemLayout;

  private ItemCustomTextTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idConcernText, @NonNull LinearLayout idItemLayout) {
    this.rootView = rootView;
    this.idConcernText = idConcernText;
    this.idItemLayout = idItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomTextTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTextTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind can cast it; addView below attaches it only if asked,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_text_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTextTypeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.id_concern_text;
      BrandTextView idConcernText = rootView.findViewById(id);
      if (idConcernText == null) {
        break missingId;
      }

      // No lookup here: idItemLayout is rootView itself, so it and getRoot return the same object;
      // it cannot be missing, only of the wrong type, which throws ClassCastException.
      LinearLayout idItemLayout = (LinearLayout) rootView;

      return new ItemCustomTextTypeLayoutBinding((LinearLayout) rootView, idConcernText,
          idItemLayout);
    }
    // Reached only when the single text-view lookup fails, so id here is always id_concern_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
