/*
 * Wraps the item_status_layout resource. bind looks up the same three ids as
 * ItemStatus2LayoutBinding, in the same order, and throws naming the first one absent. inflate
 * creates the tree, adds it to a parent only on request, and always binds the new root. Instances
 * exist only with all three views found.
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

public final class ItemStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uncast View, so any view type with id_line passes; the image and text views are cast and fail
   * with ClassCastException on another type.
   */
  @NonNull
  public final View idLine;

  @NonNull
  public final ImageView idSelectImageview;

  @NonNull
  public final BrandTextView idSelectTexview;

  /**
   * Private, so bind is the only route, and it has already checked every argument for null.
   */
  private ItemStatusLayoutBinding(@NonNull LinearLayout rootView, @NonNull View idLine,
      @NonNull ImageView idSelectImageview, @NonNull BrandTextView idSelectTexview) {
    this.rootView = rootView;
    this.idLine = idLine;
    this.idSelectImageview = idSelectImageview;
    this.idSelectTexview = idSelectTexview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are dropped, because there is no parent
    // to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached regardless of the flag; a true flag then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_line;
      View idLine = rootView.findViewById(id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.id_select_imageview;
      ImageView idSelectImageview = (ImageView) rootView.findViewById(id);
      if (idSelectImageview == null) {
        break missingId;
      }

      id = R.id.id_select_texview;
      BrandTextView idSelectTexview = (BrandTextView) rootView.findViewById(id);
      if (idSelectTexview == null) {
        break missingId;
      }

      // The root cast comes after the child lookups, so a non-LinearLayout root is caught only
      // once all three are found.
      return new ItemStatusLayoutBinding((LinearLayout) rootView, idLine, idSelectImageview,
          idSelectTexview);
    }
    // id is the lookup that failed, reported in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
