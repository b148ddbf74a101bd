/*
 * Binds the item_gridview2 layout, whose root is a RelativeLayout, to four typed child views.
 * inflate builds the tree and passes it to bind. bind finds each child by ID and fails with a
 * NullPointerException that names the first one absent.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;

public final class ItemGridview2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idItemImage;

  @NonNull
  public final ImageView idItemPlay;

  @NonNull
  public final ImageView idItemSelect;

  @NonNull
  public final RelativeLayout idItemSelectLayout;

  private ItemGridview2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView idItemImage,
      @NonNull ImageView idItemPlay, @NonNull ImageView idItemSelect,
      @NonNull RelativeLayout idItemSelectLayout) {
    this.rootView = rootView;
    this.idItemImage = idItemImage;
    this.idItemPlay = idItemPlay;
    this.idItemSelect = idItemSelect;
    this.idItemSelectLayout = idItemSelectLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only shapes layout params, and addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_gridview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridview2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order image, play, select, select layout. findViewById checks rootView
    // itself and then its descendants, returning the first match.
    missingId: {
      id = R.id.id_item_image;
      ImageView idItemImage = rootView.findViewById(id);
      if (idItemImage == null) {
        break missingId;
      }

      id = R.id.id_item_play;
      ImageView idItemPlay = rootView.findViewById(id);
      if (idItemPlay == null) {
        break missingId;
      }

      id = R.id.id_item_select;
      ImageView idItemSelect = rootView.findViewById(id);
      if (idItemSelect == null) {
        break missingId;
      }

      id = R.id.id_item_select_layout;
      RelativeLayout idItemSelectLayout = rootView.findViewById(id);
      if (idItemSelectLayout == null) {
        break missingId;
      }

      // Casting to RelativeLayout here means a tree whose root is another type fails with a
      // ClassCastException, even when every child was found.
      return new ItemGridview2Binding((RelativeLayout) rootView, idItemImage, idItemPlay,
          idItemSelect, idItemSelectLayout);
    }
    // id holds the ID of the lookup that broke out. Example: a tree lacking only id_item_select
    // reports that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
