/*
 * Binds the activity_self_input_custom_info_code layout, exposing its root LinearLayout and seven
 * children: three chooseExpire text views, an ImageView, an image LinearLayout and two more text
 * views. The inflate overloads create the tree and call bind. bind resolves the children one by
 * one in declaration order and builds the instance only when all seven exist. The first missing
 * child ends the search and is reported by resource name in a NullPointerException.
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

public final class ActivitySelfInputCustomInfoCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView chooseExpire1;

  @NonNull
  public final BrandTextView chooseExpire2;

  @NonNull
  public final BrandTextView chooseExpire3;

  @NonNull
  public final ImageView idCodeIv;

  @NonNull
  public final LinearLayout idImageLayout;

  @NonNull
  public final BrandTextView inviteText;

  @NonNull
  public final BrandTextView tipText;

  private ActivitySelfInputCustomInfoCodeBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView chooseExpire1, @NonNull BrandTextView chooseExpire2,
      @NonNull BrandTextView chooseExpire3, @NonNull ImageView idCodeIv,
      @NonNull LinearLayout idImageLayout, @NonNull BrandTextView inviteText,
      @NonNull BrandTextView tipText) {
    this.rootView = rootView;
    this.chooseExpire1 = chooseExpire1;
    this.chooseExpire2 = chooseExpire2;
    this.chooseExpire3 = chooseExpire3;
    this.idCodeIv = idCodeIv;
    this.idImageLayout = idImageLayout;
    this.inviteText = inviteText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfInputCustomInfoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfInputCustomInfoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and is never attached by the inflater. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_self_input_custom_info_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfInputCustomInfoCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before looking it up, so a break leaves id on the failing
    // view. For example, if choose_expire_2 is absent, the message names it, and choose_expire_3
    // through tip_text are not searched.
    missingId: {
      id = R.id.choose_expire_1;
      BrandTextView chooseExpire1 = rootView.findViewById(id);
      if (chooseExpire1 == null) {
        break missingId;
      }

      id = R.id.choose_expire_2;
      BrandTextView chooseExpire2 = rootView.findViewById(id);
      if (chooseExpire2 == null) {
        break missingId;
      }

      id = R.id.choose_expire_3;
      BrandTextView chooseExpire3 = rootView.findViewById(id);
      if (chooseExpire3 == null) {
        break missingId;
      }

      id = R.id.id_code_iv;
      ImageView idCodeIv = rootView.findViewById(id);
      if (idCodeIv == null) {
        break missingId;
      }

      id = R.id.id_image_layout;
      LinearLayout idImageLayout = rootView.findViewById(id);
      if (idImageLayout == null) {
        break missingId;
      }

      id = R.id.invite_text;
      BrandTextView inviteText = rootView.findViewById(id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      BrandTextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point. The cast requires the layout's top element to
      // be a LinearLayout, and another type throws ClassCastException.
      return new ActivitySelfInputCustomInfoCodeBinding((LinearLayout) rootView, chooseExpire1,
          chooseExpire2, chooseExpire3, idCodeIv, idImageLayout, inviteText, tipText);
    }
    // getResourceName maps the failing numeric ID to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
