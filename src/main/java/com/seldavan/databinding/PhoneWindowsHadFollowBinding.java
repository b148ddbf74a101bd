/*
 * Gives typed, named access to the views of the phone_windows_had_follow layout, so callers don't
 * need their own findViewById calls. Both inflate overloads lead to the three-argument one, which
 * inflates the layout and passes the root to bind. bind looks up fifteen child ids in a fixed
 * order and either builds the object or throws, naming the first id it could not find. The
 * constructor is private and only bind calls it, so each instance holds non-null views from one
 * tree, and its final fields never change.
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

public final class PhoneWindowsHadFollowBinding implements ViewBinding {
  /**
   * Outer view of the layout; bind casts the view it is given to LinearLayout, so this is that
   * same object, not a copy or a child.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * The only ImageView among the looked-up views; all other children are BrandTextView or
   * LinearLayout.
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
  public final BrandTextView idPhoneViewLabelTv;

  @NonNull
  public final BrandTextView idPhoneViewRetractTv;

  @NonNull
  public final LinearLayout idTopLayout;

  /**
   * Private so that bind is the only way to create an instance, and bind only calls it after every
   * argument has passed its null check; the arguments fill the fields one-to-one.
   */
  private PhoneWindowsHadFollowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idHideLayout, @NonNull BrandTextView idPhoneViewClientName,
      @NonNull BrandTextView idPhoneViewClientState, @NonNull BrandTextView idPhoneViewClientStudentAge,
      @NonNull BrandTextView idPhoneViewClientStudentName, @NonNull ImageView idPhoneViewCloes,
      @NonNull LinearLayout idPhoneViewDatas, @NonNull LinearLayout idPhoneViewFllowLayout,
      @NonNull BrandTextView idPhoneViewFllowNumber, @NonNull BrandTextView idPhoneViewFllowSales,
      @NonNull BrandTextView idPhoneViewFllowText, @NonNull BrandTextView idPhoneViewFllowTime,
      @NonNull BrandTextView idPhoneViewLabelTv, @NonNull BrandTextView idPhoneViewRetractTv,
      @NonNull LinearLayout idTopLayout) {
    this.rootView = rootView;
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
    this.idPhoneViewLabelTv = idPhoneViewLabelTv;
    this.idPhoneViewRetractTv = idPhoneViewRetractTv;
    this.idTopLayout = idTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no LayoutParams from a parent and is attached to
   * nothing; the caller must add it somewhere.
   */
  @NonNull
  public static PhoneWindowsHadFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static PhoneWindowsHadFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent
    // and that root can go to bind; a non-null parent is still used to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.phone_windows_had_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout, or the cast at the return throws ClassCastException
   * after all lookups succeed; findViewById searches rootView and its descendants.
   */
  @NonNull
  public static PhoneWindowsHadFollowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Each break leaves this labeled block with id still set to the failed lookup, skipping the
    // return; lookups stop at the first miss, so only one id is ever reported even if several are
    // absent.
    missingId: {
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
      // The typed assignment casts whatever view has this id, so a view of another type here fails
      // with ClassCastException rather than the missing-view exception below.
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

      id = R.id.id_phone_view_label_tv;
      BrandTextView idPhoneViewLabelTv = rootView.findViewById(id);
      if (idPhoneViewLabelTv == null) {
        break missingId;
      }

      id = R.id.id_phone_view_retract_tv;
      BrandTextView idPhoneViewRetractTv = rootView.findViewById(id);
      if (idPhoneViewRetractTv == null) {
        break missingId;
      }

      id = R.id.id_top_layout;
      LinearLayout idTopLayout = rootView.findViewById(id);
      if (idTopLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new PhoneWindowsHadFollowBinding((LinearLayout) rootView, idHideLayout,
          idPhoneViewClientName, idPhoneViewClientState, idPhoneViewClientStudentAge,
          idPhoneViewClientStudentName, idPhoneViewCloes, idPhoneViewDatas, idPhoneViewFllowLayout,
          idPhoneViewFllowNumber, idPhoneViewFllowSales, idPhoneViewFllowText, idPhoneViewFllowTime,
          idPhoneViewLabelTv, idPhoneViewRetractTv, idTopLayout);
    }
    // Example: if id_hide_layout is found but id_phone_view_client_name is not, id still holds
    // R.id.id_phone_view_client_name and the message names that resource in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
