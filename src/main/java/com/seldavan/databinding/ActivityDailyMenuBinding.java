/*
 * Binds the activity_daily_menu layout: a LinearLayout root holding six required LinearLayout
 * children, each kept in a final field after one lookup. Callers use inflate, which inflates the
 * layout and passes its root to bind. bind checks the ids in a fixed order and throws on the first
 * that is absent, so any returned instance has every field non-null.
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

public final class ActivityDailyMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idChannelTypeView;

  @NonNull
  public final LinearLayout idClassSequenceView;

  @NonNull
  public final LinearLayout idClassroomView;

  @NonNull
  public final LinearLayout idGoodsView;

  @NonNull
  public final LinearLayout idProductView;

  @NonNull
  public final LinearLayout idRoleManageView;

  /**
   * Private and called only from bind. All six children share one type, so argument order alone
   * pairs each view with its field, and a swap would compile unnoticed.
   */
  private ActivityDailyMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idChannelTypeView, @NonNull LinearLayout idClassSequenceView,
      @NonNull LinearLayout idClassroomView, @NonNull LinearLayout idGoodsView,
      @NonNull LinearLayout idProductView, @NonNull LinearLayout idRoleManageView) {
    this.rootView = rootView;
    this.idChannelTypeView = idChannelTypeView;
    this.idClassSequenceView = idClassSequenceView;
    this.idClassroomView = idClassroomView;
    this.idGoodsView = idGoodsView;
    this.idProductView = idProductView;
    this.idRoleManageView = idRoleManageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root, not parent, is returned and bound. parent only
    // supplies LayoutParams; attachment, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_daily_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup casts to LinearLayout, so a view with the right id but a different class
      // throws ClassCastException rather than the missing-id error.
      id = R.id.id_channel_type_view;
      LinearLayout idChannelTypeView = (LinearLayout) rootView.findViewById(id);
      if (idChannelTypeView == null) {
        break missingId;
      }

      id = R.id.id_class_sequence_view;
      LinearLayout idClassSequenceView = (LinearLayout) rootView.findViewById(id);
      if (idClassSequenceView == null) {
        break missingId;
      }

      id = R.id.id_classroom_view;
      LinearLayout idClassroomView = (LinearLayout) rootView.findViewById(id);
      if (idClassroomView == null) {
        break missingId;
      }

      id = R.id.id_goods_view;
      LinearLayout idGoodsView = (LinearLayout) rootView.findViewById(id);
      if (idGoodsView == null) {
        break missingId;
      }

      id = R.id.id_product_view;
      LinearLayout idProductView = (LinearLayout) rootView.findViewById(id);
      if (idProductView == null) {
        break missingId;
      }

      id = R.id.id_role_manage_view;
      LinearLayout idRoleManageView = (LinearLayout) rootView.findViewById(id);
      if (idRoleManageView == null) {
        break missingId;
      }

      return new ActivityDailyMenuBinding((LinearLayout) rootView, idChannelTypeView,
          idClassSequenceView, idClassroomView, idGoodsView, idProductView, idRoleManageView);
    }
    // For example, if the first four views are present but id_product_view is absent, the fifth
    // lookup breaks out with id set to R.id.id_product_view. The message then ends with that
    // resource name, and id_role_manage_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
