/*
 * Binds the item_invite_layout, whose root is a LinearLayout, to ten typed child views: layouts,
 * images and text views. inflate builds the tree and passes it to bind. bind checks all ten IDs in
 * turn before calling the private constructor, so every field of a returned binding is non-null.
 * The first absent ID stops binding with a NullPointerException that names it.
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

public final class ItemInviteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idBasicMessage;

  @NonNull
  public final ImageView idCreateCode;

  @NonNull
  public final BrandTextView idInviteBasicMessage;

  @NonNull
  public final BrandTextView idInviteBind;

  @NonNull
  public final LinearLayout idInviteBindRecord;

  @NonNull
  public final ImageView idInviteSelectIv;

  @NonNull
  public final BrandTextView idInviteSendTime;

  @NonNull
  public final BrandTextView idInviteSignState;

  @NonNull
  public final LinearLayout idSelectLayout;

  @NonNull
  public final BrandTextView idStudentName;

  /**
   * Takes the root and the ten children in the same order bind looks them up. Only bind calls it,
   * after every lookup has succeeded.
   */
  private ItemInviteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idBasicMessage, @NonNull ImageView idCreateCode,
      @NonNull BrandTextView idInviteBasicMessage, @NonNull BrandTextView idInviteBind,
      @NonNull LinearLayout idInviteBindRecord, @NonNull ImageView idInviteSelectIv,
      @NonNull BrandTextView idInviteSendTime, @NonNull BrandTextView idInviteSignState,
      @NonNull LinearLayout idSelectLayout, @NonNull BrandTextView idStudentName) {
    this.rootView = rootView;
    this.idBasicMessage = idBasicMessage;
    this.idCreateCode = idCreateCode;
    this.idInviteBasicMessage = idInviteBasicMessage;
    this.idInviteBind = idInviteBind;
    this.idInviteBindRecord = idInviteBindRecord;
    this.idInviteSelectIv = idInviteSelectIv;
    this.idInviteSendTime = idInviteSendTime;
    this.idInviteSignState = idInviteSignState;
    this.idSelectLayout = idSelectLayout;
    this.idStudentName = idStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; a non-null parent lends layout params only. attachToParent
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_invite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in alphabetical ID order, from id_basic_message to id_student_name. When
    // several views are missing, the error names the alphabetically first one.
    missingId: {
      id = R.id.id_basic_message;
      LinearLayout idBasicMessage = rootView.findViewById(id);
      if (idBasicMessage == null) {
        break missingId;
      }

      id = R.id.id_create_code;
      ImageView idCreateCode = rootView.findViewById(id);
      if (idCreateCode == null) {
        break missingId;
      }

      id = R.id.id_invite_basic_message;
      BrandTextView idInviteBasicMessage = rootView.findViewById(id);
      if (idInviteBasicMessage == null) {
        break missingId;
      }

      id = R.id.id_invite_bind;
      BrandTextView idInviteBind = rootView.findViewById(id);
      if (idInviteBind == null) {
        break missingId;
      }

      // id_invite_bind_record is a separate ID from id_invite_bind above, so each must be present
      // on its own.
      id = R.id.id_invite_bind_record;
      LinearLayout idInviteBindRecord = rootView.findViewById(id);
      if (idInviteBindRecord == null) {
        break missingId;
      }

      id = R.id.id_invite_select_iv;
      ImageView idInviteSelectIv = rootView.findViewById(id);
      if (idInviteSelectIv == null) {
        break missingId;
      }

      id = R.id.id_invite_send_time;
      BrandTextView idInviteSendTime = rootView.findViewById(id);
      if (idInviteSendTime == null) {
        break missingId;
      }

      id = R.id.id_invite_sign_state;
      BrandTextView idInviteSignState = rootView.findViewById(id);
      if (idInviteSignState == null) {
        break missingId;
      }

      id = R.id.id_select_layout;
      LinearLayout idSelectLayout = rootView.findViewById(id);
      if (idSelectLayout == null) {
        break missingId;
      }

      id = R.id.id_student_name;
      BrandTextView idStudentName = rootView.findViewById(id);
      if (idStudentName == null) {
        break missingId;
      }

      // Reached only when all ten views exist. The root is then cast to LinearLayout, which throws
      // a ClassCastException for any other root type.
      return new ItemInviteLayoutBinding((LinearLayout) rootView, idBasicMessage, idCreateCode,
          idInviteBasicMessage, idInviteBind, idInviteBindRecord, idInviteSelectIv, idInviteSendTime,
          idInviteSignState, idSelectLayout, idStudentName);
    }
    // Example: if id_invite_send_time and id_student_name are both missing, the break at
    // id_invite_send_time comes first. The message gives only that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
