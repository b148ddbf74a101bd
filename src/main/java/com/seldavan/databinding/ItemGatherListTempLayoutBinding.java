/*
 * Holds the views of the item_gather_list_temp_layout layout, whose RelativeLayout root contains a
 * required name BrandTextView and a selector ImageView. inflate builds the tree, attaching to
 * parent only on request, and delegates to bind. bind resolves the children by id and either
 * returns the holder or throws a NullPointerException carrying the missing view's resource name.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemGatherListTempLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrandTextView idGatherListTempName;

  /**
   * Must resolve to an ImageView or subclass; a view of another class under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView idGatherListTempSelector;

  private ItemGatherListTempLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BrandTextView idGatherListTempName,
      @NonNull ImageView idGatherListTempSelector) {
    this.rootView = rootView;
    this.idGatherListTempName = idGatherListTempName;
    this.idGatherListTempSelector = idGatherListTempSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatherListTempLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatherListTempLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the addView below does it. Passing attachToParent
    // true with a null parent therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_gather_list_temp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatherListTempLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id that was not found.
    int id;
    missingId: {
      id = R.id.id_gather_list_temp_name;
      BrandTextView idGatherListTempName = rootView.findViewById(id);
      if (idGatherListTempName == null) {
        break missingId;
      }

      // Each lookup reassigns id before searching, so id always names the view whose absence
      // triggered the break.
      id = R.id.id_gather_list_temp_selector;
      ImageView idGatherListTempSelector = rootView.findViewById(id);
      if (idGatherListTempSelector == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root class throws ClassCastException
      // after both lookups succeed.
      return new ItemGatherListTempLayoutBinding((RelativeLayout) rootView, idGatherListTempName,
          idGatherListTempSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
