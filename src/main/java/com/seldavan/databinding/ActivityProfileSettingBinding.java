/*
 * Binds the activity_profile_setting layout: the inflate methods build the tree and pass its root
 * to bind. bind finds eight views by ID, checks that each exists, and stores them with the root in
 * final fields. One of them, time_out_binding, is not kept as a plain view; it is handed to
 * TimeOutBinding.bind, so this binding holds a nested binding for that part of the tree. Any
 * absent ID makes bind throw, naming the first missing one in lookup order.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityProfileSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final BrandButton idProfileSettingConfirm;

  @NonNull
  public final BrandTextView idProfileSettingGender;

  @NonNull
  public final LinearLayout idProfileSettingGenderSelect;

  @NonNull
  public final BrandEditText idProfileSettingName;

  @NonNull
  public final BrandTextView idProfileSettingPhone;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Built from the view with ID time_out_binding, which bind finds under this root and then gives
   * to TimeOutBinding.bind as that binding's root.
   */
  @NonNull
  public final TimeOutBinding timeOutBinding;

  private ActivityProfileSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLoadeTimelayout, @NonNull BrandButton idProfileSettingConfirm,
      @NonNull BrandTextView idProfileSettingGender,
      @NonNull LinearLayout idProfileSettingGenderSelect,
      @NonNull BrandEditText idProfileSettingName, @NonNull BrandTextView idProfileSettingPhone,
      @NonNull LinearLayout loadingLayout, @NonNull TimeOutBinding timeOutBinding) {
    this.rootView = rootView;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.idProfileSettingConfirm = idProfileSettingConfirm;
    this.idProfileSettingGender = idProfileSettingGender;
    this.idProfileSettingGenderSelect = idProfileSettingGenderSelect;
    this.idProfileSettingName = idProfileSettingName;
    this.idProfileSettingPhone = idProfileSettingPhone;
    this.loadingLayout = loadingLayout;
    this.timeOutBinding = timeOutBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching, when requested, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSettingBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.id_profile_setting_confirm;
      BrandButton idProfileSettingConfirm = rootView.findViewById(id);
      if (idProfileSettingConfirm == null) {
        break missingId;
      }

      id = R.id.id_profile_setting_gender;
      BrandTextView idProfileSettingGender = rootView.findViewById(id);
      if (idProfileSettingGender == null) {
        break missingId;
      }

      id = R.id.id_profile_setting_gender_select;
      LinearLayout idProfileSettingGenderSelect = rootView.findViewById(id);
      if (idProfileSettingGenderSelect == null) {
        break missingId;
      }

      id = R.id.id_profile_setting_name;
      BrandEditText idProfileSettingName = rootView.findViewById(id);
      if (idProfileSettingName == null) {
        break missingId;
      }

      id = R.id.id_profile_setting_phone;
      BrandTextView idProfileSettingPhone = rootView.findViewById(id);
      if (idProfileSettingPhone == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.time_out_binding;
      // Looked up as a plain View because this method only checks that it is present; typed access
      // comes from the nested binding made on the next line.
      View timeOutBinding = rootView.findViewById(id);
      if (timeOutBinding == null) {
        break missingId;
      }
      // An exception thrown inside TimeOutBinding.bind propagates out of this method before the
      // outer binding is constructed.
      TimeOutBinding binding_timeOutBinding = TimeOutBinding.bind(timeOutBinding);

      // The root is cast to LinearLayout here, so a layout whose root is another type fails with
      // ClassCastException.
      return new ActivityProfileSettingBinding((LinearLayout) rootView, idLoadeTimelayout,
          idProfileSettingConfirm, idProfileSettingGender, idProfileSettingGenderSelect,
          idProfileSettingName, idProfileSettingPhone, loadingLayout, binding_timeOutBinding);
    }
    // id still holds the ID of the first lookup that returned null. For example, with
    // loading_layout absent, the message ends with the resource name of R.id.loading_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
