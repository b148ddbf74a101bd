/*
 * Gives typed, named access to the views of the phone_windows_had_promise layout. Both inflate
 * overloads end in the three-argument one, which inflates the layout with attachToRoot false,
 * optionally adds the root to the parent itself, and hands it to bind. bind checks seventeen child
 * ids in a fixed order, starting with id_class_name. It either builds the object through the
 * private constructor or throws a NullPointerException naming the first absent id. So every
 * instance holds non-null views from one tree in final fields.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class PhoneWindowsHadPromiseBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns exactly this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idClassName;

  @NonNull
  public final LinearLayout idHideLayout;

  @NonNull
  public final BrandTextView idPhoneViewClientName;

  @NonNull
  public final BrandTextView idPhoneViewClientState;

  @NonNull
  public final BrandTextView idPhoneViewClientStudentAge;

  @NonNull
  public final BrandTextView idPhoneViewClientStudentName;

  /**
   * Typed as ImageView, unlike the BrandTextView and LinearLayout children around it, so bind's
   * lookup for this id expects that type.
   */
  @NonNull
  public final ImageView idPhoneViewCloes;

  @NonNull
  public final LinearLayout idPhoneViewDatas;

  @NonNull
  public final LinearLayout idPhoneViewFllowLayout;

  @NonNull
  public final BrandTextView idPhoneViewFllowNumber;

  @NonNull
  public final BrandTextView idPhoneViewFllowSales;

  @NonNull
  public final BrandTextView idPhoneViewFllowText;

  @NonNull
  public final BrandTextView idPhoneViewFllowTime;

  @NonNull
  public final BrandTextView idPhoneViewRetractTv;

  @NonNull
  public final BrandTextView idPhoneViewStateTv;

  @NonNull
  public final BrandTextView idPhoneViewTime;

  @NonNull
  public final LinearLayout idTopLayout;

  private PhoneWindowsHadPromiseBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idClassName, @NonNull LinearLayout idHideLayout,
      @NonNull BrandTextView idPhoneViewClientName, @NonNull BrandTextView idPhoneViewClientState,
      @NonNull BrandTextView idPhoneViewClientStudentAge,
      @NonNull BrandTextView idPhoneViewClientStudentName, @NonNull ImageView idPhoneViewCloes,
      @NonNull LinearLayout idPhoneViewDatas, @NonNull LinearLayout idPhoneViewFllowLayout,
      @NonNull BrandTextView idPhoneViewFllowNumber, @NonNull BrandTextView idPhoneViewFllowSales,
      @NonNull BrandTextView idPhoneViewFllowText, @NonNull BrandTextView idPhoneViewFllowTime,
      @NonNull BrandTextView idPhoneViewRetractTv, @NonNull BrandTextView idPhoneViewStateTv,
      @NonNull BrandTextView idPhoneViewTime, @NonNull LinearLayout idTopLayout) {
    this.rootView = rootView;
    this.idClassName = idClassName;
    this.idHideLayout = idHideLayout;
    this.idPhoneViewClientName = idPhoneViewClientName;
    this.idPhoneViewClientState = idPhoneViewClientState;
    this.idPhoneViewClientStudentAge = idPhoneViewClientStudentAge;
    this.idPhoneViewClientStudentName = idPhoneViewClientStudentName;
    this.idPhoneViewCloes = idPhoneViewCloes;
    this.idPhoneViewDatas = idPhoneViewDatas;
    this.idPhoneViewFllowLayout = idPhoneViewFllowLayout;
    this.idPhoneViewFllowNumber = idPhoneViewFllowNumber;
    this.idPhoneViewFllowSales = idPhoneViewFllowSales;
    this.idPhoneViewFllowText = idPhoneViewFllowText;
    this.idPhoneViewFllowTime = idPhoneViewFllowTime;
    this.idPhoneViewRetractTv = idPhoneViewRetractTv;
    this.idPhoneViewStateTv = idPhoneViewStateTv;
    this.idPhoneViewTime = idPhoneViewTime;
    this.idTopLayout = idTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneWindowsHadPromiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneWindowsHadPromiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return parent
    // instead of the layout root, and bind needs the root; parent still supplies LayoutParams when
    // non-null.
    View root = inflater.inflate(R.layout.phone_windows_had_promise, parent, false);
    // With attachToParent true the parent must not be null, as addView is invoked on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneWindowsHadPromiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // A break from any lookup jumps straight to the throw below with id holding that lookup's
    // resource id; the block can only otherwise exit through the return, so the throw runs only
    // after a miss.
    missingId: {
      id = R.id.id_class_name;
      BrandTextView idClassName = rootView.findViewById(id);
      if (idClassName == null) {
        break missingId;
      }

      id = R.id.id_hide_layout;
      LinearLayout idHideLayout = rootView.findViewById(id);
      if (idHideLayout == null) {
        break missingId;
      }

      id = R.id.id_phone_view_client_name;
      BrandTextView idPhoneViewClientName = rootView.findViewById(id);
      if (idPhoneViewClientName == null) {
        break missingId;
      }

      id = R.id.id_phone_view_client_state;
      BrandTextView idPhoneViewClientState = rootView.findViewById(id);
      if (idPhoneViewClientState == null) {
        break missingId;
      }

      id = R.id.id_phone_view_client_student_age;
      BrandTextView idPhoneViewClientStudentAge = rootView.findViewById(id);
      if (idPhoneViewClientStudentAge == null) {
        break missingId;
      }

      id = R.id.id_phone_view_client_student_name;
      BrandTextView idPhoneViewClientStudentName = rootView.findViewById(id);
      if (idPhoneViewClientStudentName == null) {
        break missingId;
      }

      id = R.id.id_phone_view_cloes;
      // The found view is cast to ImageView by the typed assignment, so a view with this id of
      // another type throws ClassCastException here.
      ImageView idPhoneViewCloes = rootView.findViewById(id);
      if (idPhoneViewCloes == null) {
        break missingId;
      }

      id = R.id.id_phone_view_datas;
      LinearLayout idPhoneViewDatas = rootView.findViewById(id);
      if (idPhoneViewDatas == null) {
        break missingId;
      }

      id = R.id.id_phone_view_fllow_layout;
      LinearLayout idPhoneViewFllowLayout = rootView.findViewById(id);
      if (idPhoneViewFllowLayout == null) {
        break missingId;
      }

      id = R.id.id_phone_view_fllow_number;
      BrandTextView idPhoneViewFllowNumber = rootView.findViewById(id);
      if (idPhoneViewFllowNumber == null) {
        break missingId;
      }

      id = R.id.id_phone_view_fllow_sales;
      BrandTextView idPhoneViewFllowSales = rootView.findViewById(id);
      if (idPhoneViewFllowSales == null) {
        break missingId;
      }

      id = R.id.id_phone_view_fllow_text;
      BrandTextView idPhoneViewFllowText = rootView.findViewById(id);
      if (idPhoneViewFllowText == null) {
        break missingId;
      }

      id = R.id.id_phone_view_fllow_time;
      BrandTextView idPhoneViewFllowTime = rootView.findViewById(id);
      if (idPhoneViewFllowTime == null) {
        break missingId;
      }

      id = R.id.id_phone_view_retract_tv;
      BrandTextView idPhoneViewRetractTv = rootView.findViewById(id);
      if (idPhoneViewRetractTv == null) {
        break missingId;
      }

      id = R.id.id_phone_view_state_tv;
      BrandTextView idPhoneViewStateTv = rootView.findViewById(id);
      if (idPhoneViewStateTv == null) {
        break missingId;
      }

      id = R.id.id_phone_view_time;
      BrandTextView idPhoneViewTime = rootView.findViewById(id);
      if (idPhoneViewTime == null) {
        break missingId;
      }

      id = R.id.id_top_layout;
      LinearLayout idTopLayout = rootView.findViewById(id);
      if (idTopLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view.
      return new PhoneWindowsHadPromiseBinding((LinearLayout) rootView, idClassName, idHideLayout,
          idPhoneViewClientName, idPhoneViewClientState, idPhoneViewClientStudentAge,
          idPhoneViewClientStudentName, idPhoneViewCloes, idPhoneViewDatas, idPhoneViewFllowLayout,
          idPhoneViewFllowNumber, idPhoneViewFllowSales, idPhoneViewFllowText, idPhoneViewFllowTime,
          idPhoneViewRetractTv, idPhoneViewStateTv, idPhoneViewTime, idTopLayout);
    }
    // Resolves the failed numeric id to its resource name for the message; for example, a layout
    // lacking id_phone_view_state_tv but holding every earlier id yields a name ending in
    // id/id_phone_view_state_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
