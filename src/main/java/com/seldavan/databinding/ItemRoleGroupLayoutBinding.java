/*
 * Binds the item_role_group_layout layout, exposing a BrandTextView and a LinearLayout found
 * beneath its LinearLayout root. inflate produces the tree and passes it to bind, which looks up
 * both children and throws, naming the first one missing.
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

public final class ItemRoleGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idGroupName;

  @NonNull
  public final LinearLayout idItemContainer;

  private ItemRoleGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idGroupName, @NonNull LinearLayout idItemContainer) {
    this.rootView = rootView;
    this.idGroupName = idGroupName;
    this.idItemContainer = idItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters without attaching; the root joins parent only through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_role_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's ID, for
    // example id_item_container when only id_group_name is found.
    missingId: {
      id = R.id.id_group_name;
      BrandTextView idGroupName = rootView.findViewById(id);
      if (idGroupName == null) {
        break missingId;
      }

      id = R.id.id_item_container;
      LinearLayout idItemContainer = rootView.findViewById(id);
      if (idItemContainer == null) {
        break missingId;
      }

      // Both lookups succeeded; rootView must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemRoleGroupLayoutBinding((LinearLayout) rootView, idGroupName, idItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
