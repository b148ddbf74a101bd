/*
 * Binds the phone_window_bottom layout, whose root is a LinearLayout, into a holder of six child
 * views: four LinearLayouts and two ImageViews. Either inflate overload creates the tree and
 * passes it to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only if every lookup succeeds. If any lookup fails, bind throws an exception naming
 * the first missing id. The public final fields are set once, so a holder always refers to the
 * same views.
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

public final class PhoneWindowBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idPhoneViewDatas;

  @NonNull
  public final LinearLayout idPhoneViewFllowLayout;

  @NonNull
  public final ImageView idPhoneViewFollowIv;

  @NonNull
  public final ImageView idPhoneViewLeaveIv;

  @NonNull
  public final LinearLayout idPhoneViewLeaveLayout;

  @NonNull
  public final LinearLayout idPhoneViewMoreLayout;

  /**
   * Only bind calls this, after every lookup is checked, so no field is ever null.
   */
  private PhoneWindowBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idPhoneViewDatas, @NonNull LinearLayout idPhoneViewFllowLayout,
      @NonNull ImageView idPhoneViewFollowIv, @NonNull ImageView idPhoneViewLeaveIv,
      @NonNull LinearLayout idPhoneViewLeaveLayout, @NonNull LinearLayout idPhoneViewMoreLayout) {
    this.rootView = rootView;
    this.idPhoneViewDatas = idPhoneViewDatas;
    this.idPhoneViewFllowLayout = idPhoneViewFllowLayout;
    this.idPhoneViewFollowIv = idPhoneViewFollowIv;
    this.idPhoneViewLeaveIv = idPhoneViewLeaveIv;
    this.idPhoneViewLeaveLayout = idPhoneViewLeaveLayout;
    this.idPhoneViewMoreLayout = idPhoneViewMoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static PhoneWindowBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets neither container layout params nor attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneWindowBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; the attach step below is separate and
    // calls addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.phone_window_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still leaves the root added to the parent when
    // it throws.
    return bind(root);
  }

  @NonNull
  public static PhoneWindowBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      // Checks run in this order; for example, if idPhoneViewDatas and idPhoneViewMoreLayout are
      // both missing, the message names id_phone_view_datas.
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

      id = R.id.id_phone_view_follow_iv;
      ImageView idPhoneViewFollowIv = rootView.findViewById(id);
      if (idPhoneViewFollowIv == null) {
        break missingId;
      }

      id = R.id.id_phone_view_leave_iv;
      ImageView idPhoneViewLeaveIv = rootView.findViewById(id);
      if (idPhoneViewLeaveIv == null) {
        break missingId;
      }

      id = R.id.id_phone_view_leave_layout;
      LinearLayout idPhoneViewLeaveLayout = rootView.findViewById(id);
      if (idPhoneViewLeaveLayout == null) {
        break missingId;
      }

      id = R.id.id_phone_view_more_layout;
      LinearLayout idPhoneViewMoreLayout = rootView.findViewById(id);
      if (idPhoneViewMoreLayout == null) {
        break missingId;
      }

      // Runs only when all six lookups succeed; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new PhoneWindowBottomBinding((LinearLayout) rootView, idPhoneViewDatas,
          idPhoneViewFllowLayout, idPhoneViewFollowIv, idPhoneViewLeaveIv, idPhoneViewLeaveLayout,
          idPhoneViewMoreLayout);
    }
    // id holds the lookup that failed; getResourceName returns its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
