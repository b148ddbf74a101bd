/*
 * Connects the activity_subscribe_class_time_setting layout to typed references: inflate turns the
 * layout into a view tree and hands it to bind, which finds the list view and the included top
 * section and stores them with the root through the private constructor. Both inflate overloads
 * end in bind, so every instance has passed the same lookups.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;

public final class ActivitySubscribeClassTimeSettingBinding implements ViewBinding {
  /**
   * Private, reached through getRoot, and typed as the ConstraintLayout that bind casts the root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView idSubscribeClassTimeSettingListview;

  @NonNull
  public final IncludeTopBinding include;

  private ActivitySubscribeClassTimeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView idSubscribeClassTimeSettingListview, @NonNull IncludeTopBinding include) {
    this.rootView = rootView;
    this.idSubscribeClassTimeSettingListview = idSubscribeClassTimeSettingListview;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeClassTimeSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so its layout parameters apply, but attaches only through the explicit
   * addView below; with attachToParent true, parent must be non-null.
   */
  @NonNull
  public static ActivitySubscribeClassTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscribe_class_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeClassTimeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.id_subscribe_class_time_setting_listview;
      ListView idSubscribeClassTimeSettingListview = rootView.findViewById(id);
      if (idSubscribeClassTimeSettingListview == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included view gets its own binding, so its children are reached through the include
      // field.
      IncludeTopBinding binding_include = IncludeTopBinding.bind(include);

      return new ActivitySubscribeClassTimeSettingBinding((ConstraintLayout) rootView,
          idSubscribeClassTimeSettingListview, binding_include);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
