/*
 * Binds dialog_follow_style: under a LinearLayout root it finds four LinearLayout rows (access,
 * message, other, phone), four numbered ImageView views, and close and submit buttons. inflate
 * produces the tree and bind resolves all ten children before the private constructor stores them.
 * The fields are public and final, so callers read views directly once bind returns.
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
import com.seldavan.util.component.textview.BrandButton;

public final class DialogFollowStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idAccessFollow;

  @NonNull
  public final BrandButton idCloseBtn;

  /**
   * The four image fields are independent lookups, and nothing here ties a numbered image to one
   * of the rows.
   */
  @NonNull
  public final ImageView idGreenIv1;

  @NonNull
  public final ImageView idGreenIv2;

  @NonNull
  public final ImageView idGreenIv3;

  @NonNull
  public final ImageView idGreenIv4;

  @NonNull
  public final LinearLayout idMessageFollow;

  @NonNull
  public final LinearLayout idOtherFollow;

  @NonNull
  public final LinearLayout idPhoneFollow;

  @NonNull
  public final BrandButton idSubmitBtn;

  /**
   * Ten view parameters follow the root in the same order bind passes them; the ImageView and
   * LinearLayout parameters share types, so order mistakes would still compile.
   */
  private DialogFollowStyleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idAccessFollow, @NonNull BrandButton idCloseBtn,
      @NonNull ImageView idGreenIv1, @NonNull ImageView idGreenIv2, @NonNull ImageView idGreenIv3,
      @NonNull ImageView idGreenIv4, @NonNull LinearLayout idMessageFollow,
      @NonNull LinearLayout idOtherFollow, @NonNull LinearLayout idPhoneFollow,
      @NonNull BrandButton idSubmitBtn) {
    this.rootView = rootView;
    this.idAccessFollow = idAccessFollow;
    this.idCloseBtn = idCloseBtn;
    this.idGreenIv1 = idGreenIv1;
    this.idGreenIv2 = idGreenIv2;
    this.idGreenIv3 = idGreenIv3;
    this.idGreenIv4 = idGreenIv4;
    this.idMessageFollow = idMessageFollow;
    this.idOtherFollow = idOtherFollow;
    this.idPhoneFollow = idPhoneFollow;
    this.idSubmitBtn = idSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFollowStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means XML layout params on the root are dropped and the caller must add the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_follow_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFollowStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id on the view that failed.
    // Example: if the tree lacks id_green_iv3, the first four lookups pass, the fifth returns
    // null, and the exception names id_green_iv3, while id_green_iv4 onward are never searched.
    missingId: {
      id = R.id.id_access_follow;
      LinearLayout idAccessFollow = rootView.findViewById(id);
      if (idAccessFollow == null) {
        break missingId;
      }

      id = R.id.id_close_btn;
      BrandButton idCloseBtn = rootView.findViewById(id);
      if (idCloseBtn == null) {
        break missingId;
      }

      id = R.id.id_green_iv1;
      ImageView idGreenIv1 = rootView.findViewById(id);
      if (idGreenIv1 == null) {
        break missingId;
      }

      id = R.id.id_green_iv2;
      ImageView idGreenIv2 = rootView.findViewById(id);
      if (idGreenIv2 == null) {
        break missingId;
      }

      id = R.id.id_green_iv3;
      ImageView idGreenIv3 = rootView.findViewById(id);
      if (idGreenIv3 == null) {
        break missingId;
      }

      id = R.id.id_green_iv4;
      ImageView idGreenIv4 = rootView.findViewById(id);
      if (idGreenIv4 == null) {
        break missingId;
      }

      id = R.id.id_message_follow;
      LinearLayout idMessageFollow = rootView.findViewById(id);
      if (idMessageFollow == null) {
        break missingId;
      }

      id = R.id.id_other_follow;
      LinearLayout idOtherFollow = rootView.findViewById(id);
      if (idOtherFollow == null) {
        break missingId;
      }

      id = R.id.id_phone_follow;
      LinearLayout idPhoneFollow = rootView.findViewById(id);
      if (idPhoneFollow == null) {
        break missingId;
      }

      id = R.id.id_submit_btn;
      BrandButton idSubmitBtn = rootView.findViewById(id);
      if (idSubmitBtn == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null views; the root must itself be a
      // LinearLayout for this cast.
      return new DialogFollowStyleBinding((LinearLayout) rootView, idAccessFollow, idCloseBtn,
          idGreenIv1, idGreenIv2, idGreenIv3, idGreenIv4, idMessageFollow, idOtherFollow,
          idPhoneFollow, idSubmitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
