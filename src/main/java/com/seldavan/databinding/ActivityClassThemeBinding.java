/*
 * Binds the activity_class_theme layout: a LinearLayout root with a ListView, two LinearLayouts,
 * and an included subtree wrapped in its own DeleteTopTipLayoutBinding. bind resolves the include
 * first, then the plain views, and builds an instance only when all four are present. The nested
 * binding is exposed as a field, so the views inside it are reached through delTipBinding rather
 * than through this class.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;

public final class ActivityClassThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a View but a child binding built from the view with id del_tip_binding. Its own fields
   * come from that subtree.
   */
  @NonNull
  public final DeleteTopTipLayoutBinding delTipBinding;

  @NonNull
  public final LinearLayout idClassChannelListviewLayout;

  @NonNull
  public final ListView idClassThemeListview;

  @NonNull
  public final LinearLayout idNoThemeMangerLayout;

  private ActivityClassThemeBinding(@NonNull LinearLayout rootView,
      @NonNull DeleteTopTipLayoutBinding delTipBinding,
      @NonNull LinearLayout idClassChannelListviewLayout, @NonNull ListView idClassThemeListview,
      @NonNull LinearLayout idNoThemeMangerLayout) {
    this.rootView = rootView;
    this.delTipBinding = delTipBinding;
    this.idClassChannelListviewLayout = idClassChannelListviewLayout;
    this.idClassThemeListview = idClassThemeListview;
    this.idNoThemeMangerLayout = idNoThemeMangerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_class_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassThemeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.del_tip_binding;
      // Looked up as a plain View because only its subtree is needed. A null here breaks out
      // before the nested bind is tried.
      View delTipBinding = rootView.findViewById(id);
      if (delTipBinding == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind comes ahead of a
      // missing-id error for the later views.
      DeleteTopTipLayoutBinding binding_delTipBinding = DeleteTopTipLayoutBinding.bind(delTipBinding);

      id = R.id.id_class_channel_listview_layout;
      LinearLayout idClassChannelListviewLayout = rootView.findViewById(id);
      if (idClassChannelListviewLayout == null) {
        break missingId;
      }

      id = R.id.id_class_theme_listview;
      ListView idClassThemeListview = rootView.findViewById(id);
      if (idClassThemeListview == null) {
        break missingId;
      }

      id = R.id.id_no_theme_manger_layout;
      LinearLayout idNoThemeMangerLayout = rootView.findViewById(id);
      if (idNoThemeMangerLayout == null) {
        break missingId;
      }

      // getRoot on this binding returns the outer LinearLayout, which is separate from the nested
      // binding's own root.
      return new ActivityClassThemeBinding((LinearLayout) rootView, binding_delTipBinding,
          idClassChannelListviewLayout, idClassThemeListview, idNoThemeMangerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
