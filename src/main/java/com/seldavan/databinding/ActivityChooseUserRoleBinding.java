/*
 * Binds the activity_choose_user_role layout to typed fields. inflate builds the tree from the
 * layout resource and passes its root to bind. bind looks up seven required children: a button,
 * two MyListView lists, an edit LinearLayout, a ScrollView and two BrandTextView titles. The first
 * id that resolves to null ends the binding with a NullPointerException carrying that id's
 * resource name, so a partly bound instance never exists.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityChooseUserRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idCheckBtn;

  @NonNull
  public final MyListView idChooseListview;

  @NonNull
  public final MyListView idCustomRoleList;

  @NonNull
  public final LinearLayout idEditLayout;

  @NonNull
  public final ScrollView idScrollviewLayout;

  @NonNull
  public final BrandTextView idTitleEmployee;

  @NonNull
  public final BrandTextView idTitleEmployee1;

  /**
   * Private, so the only way to get an instance is through inflate or bind.
   */
  private ActivityChooseUserRoleBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idCheckBtn, @NonNull MyListView idChooseListview,
      @NonNull MyListView idCustomRoleList, @NonNull LinearLayout idEditLayout,
      @NonNull ScrollView idScrollviewLayout, @NonNull BrandTextView idTitleEmployee,
      @NonNull BrandTextView idTitleEmployee1) {
    this.rootView = rootView;
    this.idCheckBtn = idCheckBtn;
    this.idChooseListview = idChooseListview;
    this.idCustomRoleList = idCustomRoleList;
    this.idEditLayout = idEditLayout;
    this.idScrollviewLayout = idScrollviewLayout;
    this.idTitleEmployee = idTitleEmployee;
    this.idTitleEmployee1 = idTitleEmployee1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseUserRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root comes back detached and the caller
    // adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseUserRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root and not the parent.
    // addView then attaches that root when the flag is set, and bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.activity_choose_user_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseUserRoleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and stop at the first miss. For example, if both
    // id_custom_role_list and id_title_employee are absent, only id_custom_role_list is reported.
    missingId: {
      id = R.id.id_check_btn;
      BrandButton idCheckBtn = rootView.findViewById(id);
      if (idCheckBtn == null) {
        break missingId;
      }

      id = R.id.id_choose_listview;
      // Both lists are typed as MyListView, so the layout must declare views of that class or one
      // of its subclasses under these ids.
      MyListView idChooseListview = rootView.findViewById(id);
      if (idChooseListview == null) {
        break missingId;
      }

      id = R.id.id_custom_role_list;
      MyListView idCustomRoleList = rootView.findViewById(id);
      if (idCustomRoleList == null) {
        break missingId;
      }

      id = R.id.id_edit_layout;
      LinearLayout idEditLayout = rootView.findViewById(id);
      if (idEditLayout == null) {
        break missingId;
      }

      id = R.id.id_scrollview_layout;
      ScrollView idScrollviewLayout = rootView.findViewById(id);
      if (idScrollviewLayout == null) {
        break missingId;
      }

      id = R.id.id_title_employee;
      BrandTextView idTitleEmployee = rootView.findViewById(id);
      if (idTitleEmployee == null) {
        break missingId;
      }

      id = R.id.id_title_employee_1;
      BrandTextView idTitleEmployee1 = rootView.findViewById(id);
      if (idTitleEmployee1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so any other root type throws
      // ClassCastException here.
      return new ActivityChooseUserRoleBinding((LinearLayout) rootView, idCheckBtn,
          idChooseListview, idCustomRoleList, idEditLayout, idScrollviewLayout, idTitleEmployee,
          idTitleEmployee1);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message. It is
    // reached only through a break, so id is always a real lookup id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
