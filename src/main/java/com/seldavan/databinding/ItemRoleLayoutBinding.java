/*
 * Binds the two text views of the item_role_layout row to typed fields. inflate builds the view
 * tree from the layout resource and hands it to bind. bind looks up both children by ID beneath
 * the root, casts the root to LinearLayout, and constructs the binding only when every lookup
 * succeeds.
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

public final class ItemRoleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idRoleDescription;

  @NonNull
  public final BrandTextView idRoleText;

  private ItemRoleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idRoleDescription, @NonNull BrandTextView idRoleText) {
    this.rootView = rootView;
    this.idRoleDescription = idRoleDescription;
    this.idRoleText = idRoleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the new root gets matching layout params; it is attached by the
    // explicit addView below, not by the inflater.
    View root = inflater.inflate(R.layout.item_role_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved at each step, so after a break it identifies the view that
    // findViewById could not find, e.g. id_role_text when id_role_description resolves but
    // id_role_text does not.
    int id;
    missingId: {
      id = R.id.id_role_description;
      BrandTextView idRoleDescription = rootView.findViewById(id);
      if (idRoleDescription == null) {
        break missingId;
      }

      id = R.id.id_role_text;
      BrandTextView idRoleText = rootView.findViewById(id);
      if (idRoleText == null) {
        break missingId;
      }

      return new ItemRoleLayoutBinding((LinearLayout) rootView, idRoleDescription, idRoleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
