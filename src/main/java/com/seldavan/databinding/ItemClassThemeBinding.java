/*
 * Turns the item_class_theme layout into a holder that exposes its root LinearLayout and a single
 * BrandTextView title as final fields. The inflate overloads create the tree and pass it to bind,
 * which looks up the title by id. bind returns the holder if the title is found and throws with
 * its resource name if not.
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

public final class ItemClassThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idItemClassThemeTitle;

  private ItemClassThemeBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idItemClassThemeTitle) {
    this.rootView = rootView;
    this.idItemClassThemeTitle = idItemClassThemeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false lets parent supply layout params without adding the view. It
    // is added below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_class_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.id_item_class_theme_title;
      BrandTextView idItemClassThemeTitle = rootView.findViewById(id);
      if (idItemClassThemeTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; another root type makes this cast throw
      // ClassCastException even though the title was found.
      return new ItemClassThemeBinding((LinearLayout) rootView, idItemClassThemeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
