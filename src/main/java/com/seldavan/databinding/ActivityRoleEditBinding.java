/*
 * Builds the role-edit screen's view binding. `inflate` creates the view tree from
 * `R.layout.activity_role_edit` and passes it to `bind`. `bind` finds the container, the delete
 * button and the role-name field by id and keeps them, with the root, in final fields. A caller
 * that already holds the tree can call `bind` directly, as long as the root is a `LinearLayout`
 * that holds all three ids.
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

public final class ActivityRoleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idContainer;

  @NonNull
  public final BrandButton idDeleteBtn;

  @NonNull
  public final BrandEditText idRoleNameEdit;

  private ActivityRoleEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idContainer, @NonNull BrandButton idDeleteBtn,
      @NonNull BrandEditText idRoleNameEdit) {
    this.rootView = rootView;
    this.idContainer = idContainer;
    this.idDeleteBtn = idDeleteBtn;
    this.idRoleNameEdit = idRoleNameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is done
    // separately so that `bind` always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_role_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.id_container;
      LinearLayout idContainer = rootView.findViewById(id);
      if (idContainer == null) {
        break missingId;
      }

      id = R.id.id_delete_btn;
      BrandButton idDeleteBtn = rootView.findViewById(id);
      if (idDeleteBtn == null) {
        break missingId;
      }

      id = R.id.id_role_name_edit;
      BrandEditText idRoleNameEdit = rootView.findViewById(id);
      if (idRoleNameEdit == null) {
        break missingId;
      }

      // The cast needs the root itself to be a `LinearLayout`; any other root throws
      // `ClassCastException` here, even when all three ids were found.
      return new ActivityRoleEditBinding((LinearLayout) rootView, idContainer, idDeleteBtn,
          idRoleNameEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
