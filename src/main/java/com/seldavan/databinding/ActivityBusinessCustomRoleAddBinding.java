/*
 * Holds typed references to the activity_business_custom_role_add layout's LinearLayout root, one
 * BrandEditText and two LinearLayouts. inflate creates the tree, and bind finds the three views by
 * id in order. It builds the object only if all of them exist, and otherwise names the first
 * missing id in a NullPointerException.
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
import com.seldavan.util.component.textview.BrandEditText;

public final class ActivityBusinessCustomRoleAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandEditText idCustomRoleName;

  @NonNull
  public final LinearLayout idParentLayout;

  @NonNull
  public final LinearLayout idWarningLayout;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityBusinessCustomRoleAddBinding(@NonNull LinearLayout rootView,
      @NonNull BrandEditText idCustomRoleName, @NonNull LinearLayout idParentLayout,
      @NonNull LinearLayout idWarningLayout) {
    this.rootView = rootView;
    this.idCustomRoleName = idCustomRoleName;
    this.idParentLayout = idParentLayout;
    this.idWarningLayout = idWarningLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessCustomRoleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCustomRoleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind gets the layout root; attachToParent true then calls
    // addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_business_custom_role_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCustomRoleAddBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id holding
    // the lookup that failed.
    missingId: {
      id = R.id.id_custom_role_name;
      BrandEditText idCustomRoleName = rootView.findViewById(id);
      if (idCustomRoleName == null) {
        break missingId;
      }

      id = R.id.id_parent_layout;
      LinearLayout idParentLayout = rootView.findViewById(id);
      if (idParentLayout == null) {
        break missingId;
      }

      id = R.id.id_Warning_layout;
      LinearLayout idWarningLayout = rootView.findViewById(id);
      if (idWarningLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type fails here
      // with ClassCastException.
      return new ActivityBusinessCustomRoleAddBinding((LinearLayout) rootView, idCustomRoleName,
          idParentLayout, idWarningLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
