/*
 * Wraps the item_edit_group_item_role_layout layout in an object whose public fields hold its six
 * child views and whose getRoot returns the root LinearLayout. Both inflate overloads end in bind,
 * so a caller gets either a binding with every field filled or an exception naming the first view
 * not found.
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

public final class ItemEditGroupItemRoleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View idDivider;

  @NonNull
  public final BrandTextView idItemDescription;

  @NonNull
  public final BrandTextView idItemName;

  @NonNull
  public final LinearLayout idMoreLayout;

  @NonNull
  public final ImageView idSelectIv;

  @NonNull
  public final LinearLayout idSelectLayout;

  /**
   * Private, so instances come only from bind after all six lookups succeed, which is what the
   * non-null marks on the fields rely on.
   */
  private ItemEditGroupItemRoleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View idDivider, @NonNull BrandTextView idItemDescription,
      @NonNull BrandTextView idItemName, @NonNull LinearLayout idMoreLayout,
      @NonNull ImageView idSelectIv, @NonNull LinearLayout idSelectLayout) {
    this.rootView = rootView;
    this.idDivider = idDivider;
    this.idItemDescription = idItemDescription;
    this.idItemName = idItemName;
    this.idMoreLayout = idMoreLayout;
    this.idSelectIv = idSelectIv;
    this.idSelectLayout = idSelectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditGroupItemRoleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditGroupItemRoleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets LayoutInflater build the root's layout
    // params from the parent without adding it; attaching is left to addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_group_item_role_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditGroupItemRoleLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null, so if both id_item_name and
    // id_select_iv were absent the message would name only id_item_name.
    missingId: {
      id = R.id.id_divider;
      View idDivider = rootView.findViewById(id);
      if (idDivider == null) {
        break missingId;
      }

      id = R.id.id_item_description;
      BrandTextView idItemDescription = (BrandTextView) rootView.findViewById(id);
      if (idItemDescription == null) {
        break missingId;
      }

      id = R.id.id_item_name;
      BrandTextView idItemName = (BrandTextView) rootView.findViewById(id);
      if (idItemName == null) {
        break missingId;
      }

      id = R.id.id_more_layout;
      LinearLayout idMoreLayout = (LinearLayout) rootView.findViewById(id);
      if (idMoreLayout == null) {
        break missingId;
      }

      id = R.id.id_select_iv;
      ImageView idSelectIv = (ImageView) rootView.findViewById(id);
      if (idSelectIv == null) {
        break missingId;
      }

      id = R.id.id_select_layout;
      LinearLayout idSelectLayout = (LinearLayout) rootView.findViewById(id);
      if (idSelectLayout == null) {
        break missingId;
      }

      return new ItemEditGroupItemRoleLayoutBinding((LinearLayout) rootView, idDivider,
          idItemDescription, idItemName, idMoreLayout, idSelectIv, idSelectLayout);
    }
    // Reached only by a break; getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
