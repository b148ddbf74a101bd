/*
 * Binds the item_roles_power row: a nested LinearLayout and a text view, both found by ID beneath
 * a LinearLayout root. Instances come only from inflate or bind. bind returns a binding only when
 * both children exist; otherwise it throws, naming the missing one.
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

public final class ItemRolesPowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idMsgLayout;

  @NonNull
  public final BrandTextView idTopTip;

  private ItemRolesPowerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idMsgLayout, @NonNull BrandTextView idTopTip) {
    this.rootView = rootView;
    this.idMsgLayout = idMsgLayout;
    this.idTopTip = idTopTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRolesPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRolesPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing true for attachToParent adds the view
    // afterward and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_roles_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRolesPowerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_msg_layout;
      LinearLayout idMsgLayout = rootView.findViewById(id);
      if (idMsgLayout == null) {
        break missingId;
      }

      id = R.id.id_top_tip;
      BrandTextView idTopTip = rootView.findViewById(id);
      if (idTopTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout, even when both children were found.
      return new ItemRolesPowerBinding((LinearLayout) rootView, idMsgLayout, idTopTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
