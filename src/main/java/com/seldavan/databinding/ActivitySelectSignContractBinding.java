/*
 * Binds the activity_select_sign_contract layout to a root LinearLayout and its single MyListView.
 * Both inflate overloads inflate and then call bind. bind fails fast with a NullPointerException
 * carrying the resource name when the list's ID is not found in the tree.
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
import com.seldavan.util.component.rollview.MyListView;

public final class ActivitySelectSignContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idSelectSignContractList;

  private ActivitySelectSignContractBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idSelectSignContractList) {
    this.rootView = rootView;
    this.idSelectSignContractList = idSelectSignContractList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSignContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSignContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and attachToParent true
    // requires that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_select_sign_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSignContractBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search so the exception below can name id_select_sign_contract_list
    // when it is absent.
    missingId: {
      id = R.id.id_select_sign_contract_list;
      MyListView idSelectSignContractList = rootView.findViewById(id);
      if (idSelectSignContractList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another top-level type fails here.
      return new ActivitySelectSignContractBinding((LinearLayout) rootView, idSelectSignContractList);
    }
    // Turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
