/*
 * Wraps the item_status2_layout resource. bind finds three required children by id and throws
 * naming the first one missing. inflate builds the tree, optionally adds it to a parent, and then
 * binds it. The shape and ids match ItemStatusLayoutBinding, but the views come from a different
 * layout resource.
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

public final class ItemStatus2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View, so any view type under id_line is accepted; the other two are cast and throw
   * ClassCastException on a type mismatch.
   */
  @NonNull
  public final View idLine;

  @NonNull
  public final ImageView idSelectImageview;

  @NonNull
  public final BrandTextView idSelectTexview;

  /**
   * Only bind calls this, after every view has been checked for null.
   */
  private ItemStatus2LayoutBinding(@NonNull LinearLayout rootView, @NonNull View idLine,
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
  public static ItemStatus2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatus2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false; attaching, if asked for, is done below, and it needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_status2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatus2LayoutBinding bind(@NonNull View rootView) {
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

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new ItemStatus2LayoutBinding((LinearLayout) rootView, idLine, idSelectImageview,
          idSelectTexview);
    }
    // id holds the failed lookup. If id_select_imageview is missing, the message names it even
    // when id_select_texview is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
