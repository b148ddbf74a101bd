/*
 * Gives typed access to the two views of the activity_mobile_setting layout, a BrandButton and a
 * BrandTextView. inflate builds the layout and passes its root to bind, which finds both views by
 * id before casting the root to LinearLayout. A missing id raises a NullPointerException that
 * names it.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityMobileSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idMobileSettingChange;

  @NonNull
  public final BrandTextView idMobileSettingCurr;

  /**
   * Only bind calls this, once both lookups have returned a view, so neither argument is null.
   */
  private ActivityMobileSettingBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idMobileSettingChange, @NonNull BrandTextView idMobileSettingCurr) {
    this.rootView = rootView;
    this.idMobileSettingChange = idMobileSettingChange;
    this.idMobileSettingCurr = idMobileSettingCurr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mobile_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id tracks the lookup in progress, so if the button is missing, the text view is never
      // searched for and the message names the button's id.
      id = R.id.id_mobile_setting_change;
      BrandButton idMobileSettingChange = rootView.findViewById(id);
      if (idMobileSettingChange == null) {
        break missingId;
      }

      id = R.id.id_mobile_setting_curr;
      BrandTextView idMobileSettingCurr = rootView.findViewById(id);
      if (idMobileSettingCurr == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new ActivityMobileSettingBinding((LinearLayout) rootView, idMobileSettingChange,
          idMobileSettingCurr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
