/*
 * Builds the role-manager screen's view binding. `inflate` creates the tree from
 * `R.layout.activity_role_manager` and passes it to `bind`. `bind` resolves each child the screen
 * uses by id, in a fixed order, and keeps them, with the root, in final fields. The first id that
 * is absent stops the lookup and is named in the thrown `NullPointerException`, so no partly
 * filled binding is ever returned.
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

public final class ActivityRoleManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idAddRoleLayout;

  @NonNull
  public final MyListView idChooseListview;

  @NonNull
  public final MyListView idChooseOtherListview;

  /**
   * Typed as a plain `View`, so any kind of view carrying this id passes the lookup, and it offers
   * no widget-specific methods without a cast.
   */
  @NonNull
  public final View idDividerView;

  @NonNull
  public final ScrollView idScrollviewLayout;

  private ActivityRoleManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idAddRoleLayout, @NonNull MyListView idChooseListview,
      @NonNull MyListView idChooseOtherListview, @NonNull View idDividerView,
      @NonNull ScrollView idScrollviewLayout) {
    this.rootView = rootView;
    this.idAddRoleLayout = idAddRoleLayout;
    this.idChooseListview = idChooseListview;
    this.idChooseOtherListview = idChooseOtherListview;
    this.idDividerView = idDividerView;
    this.idScrollviewLayout = idScrollviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while keeping the root, not the parent, as the value handed to `bind`.
    View root = inflater.inflate(R.layout.activity_role_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    // Lookups run top to bottom. For example, if both lists are found but the divider is absent,
    // `id` still holds `R.id.id_divider_view` at the break, so the message names the divider and
    // the scroll view is never looked up.
    missingId: {
      id = R.id.id_add_role_layout;
      LinearLayout idAddRoleLayout = rootView.findViewById(id);
      if (idAddRoleLayout == null) {
        break missingId;
      }

      id = R.id.id_choose_listview;
      MyListView idChooseListview = rootView.findViewById(id);
      if (idChooseListview == null) {
        break missingId;
      }

      id = R.id.id_choose_other_listview;
      MyListView idChooseOtherListview = rootView.findViewById(id);
      if (idChooseOtherListview == null) {
        break missingId;
      }

      id = R.id.id_divider_view;
      View idDividerView = rootView.findViewById(id);
      if (idDividerView == null) {
        break missingId;
      }

      id = R.id.id_scrollview_layout;
      ScrollView idScrollviewLayout = rootView.findViewById(id);
      if (idScrollviewLayout == null) {
        break missingId;
      }

      // The cast needs the root to be a `LinearLayout`; any other root type throws here even after
      // every lookup succeeded.
      return new ActivityRoleManagerBinding((LinearLayout) rootView, idAddRoleLayout,
          idChooseListview, idChooseOtherListview, idDividerView, idScrollviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
