/*
 * Binds an inflated dialog layout that has a LinearLayout root, two BrandButton views and one
 * BrandEditText. The inflate overloads inflate the layout resource, optionally attach it, and pass
 * the root to bind. bind looks up the three children by id and builds the binding only when all
 * are present, otherwise it throws a NullPointerException naming the missing id.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;

public final class DialogLeaveRuleLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idClose;

  @NonNull
  public final BrandEditText idInputEdit;

  @NonNull
  public final BrandButton idSubmit;

  /**
   * Private; every instance comes from bind, so all three view fields are non-null.
   */
  private DialogLeaveRuleLimitBinding(@NonNull LinearLayout rootView, @NonNull BrandButton idClose,
      @NonNull BrandEditText idInputEdit, @NonNull BrandButton idSubmit) {
    this.rootView = rootView;
    this.idClose = idClose;
    this.idInputEdit = idInputEdit;
    this.idSubmit = idSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaveRuleLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveRuleLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind searches and
    // casts, rather than the parent.
    View root = inflater.inflate(R.layout.dialog_leave_rule_limit, parent, false);
    if (attachToParent) {
      // Fails if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaveRuleLimitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The ids searched here also appear in the time dialog binding; lookups are confined to this
    // root's tree, so each binding finds its own views.
    missingId: {
      id = R.id.id_close;
      BrandButton idClose = rootView.findViewById(id);
      if (idClose == null) {
        break missingId;
      }

      id = R.id.id_input_edit;
      BrandEditText idInputEdit = rootView.findViewById(id);
      if (idInputEdit == null) {
        break missingId;
      }

      id = R.id.id_submit;
      BrandButton idSubmit = rootView.findViewById(id);
      if (idSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new DialogLeaveRuleLimitBinding((LinearLayout) rootView, idClose, idInputEdit,
          idSubmit);
    }
    // Only reached via a break; id holds the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
