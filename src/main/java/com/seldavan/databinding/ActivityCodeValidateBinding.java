/*
 * Binds the activity_code_validate layout, whose root is a RelativeLayout, to fourteen typed view
 * fields: a LinearLayout and four numbered BrandTextViews with the id_code_validate_code prefix,
 * an EditText, a BrandButton, hint and mobile text views, and four LinearLayouts plus a
 * BrandTextView whose ids start with id_code_validate_resent. inflate creates the tree and defers
 * to bind. bind checks each id in field order and calls the private constructor only when all
 * fourteen are found, so an instance is either complete or never created.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityCodeValidateBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the layout's root to that type, and getRoot returns
   * it as such.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idCodeValidateCode;

  /**
   * The four numbered views come from ids ending _1 to _4. They are separate fields, not an array,
   * so code that walks them must name each one.
   */
  @NonNull
  public final BrandTextView idCodeValidateCode1;

  @NonNull
  public final BrandTextView idCodeValidateCode2;

  @NonNull
  public final BrandTextView idCodeValidateCode3;

  @NonNull
  public final BrandTextView idCodeValidateCode4;

  @NonNull
  public final BrandButton idCodeValidateConfirm;

  /**
   * A plain EditText, unlike the Brand-typed fields around it. Only its reference is captured
   * here; nothing about its input or visibility is set.
   */
  @NonNull
  public final EditText idCodeValidateHiddenText;

  @NonNull
  public final BrandTextView idCodeValidateHint;

  @NonNull
  public final BrandTextView idCodeValidateMobile;

  @NonNull
  public final LinearLayout idCodeValidateResent;

  @NonNull
  public final LinearLayout idCodeValidateResentCancel;

  @NonNull
  public final LinearLayout idCodeValidateResentPadding;

  @NonNull
  public final BrandTextView idCodeValidateResentText;

  @NonNull
  public final LinearLayout idCodeValidateResentView;

  /**
   * Fifteen parameters: the root, then the fourteen views in lookup order. Only bind calls this,
   * so positions must match the argument list there.
   */
  private ActivityCodeValidateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout idCodeValidateCode, @NonNull BrandTextView idCodeValidateCode1,
      @NonNull BrandTextView idCodeValidateCode2, @NonNull BrandTextView idCodeValidateCode3,
      @NonNull BrandTextView idCodeValidateCode4, @NonNull BrandButton idCodeValidateConfirm,
      @NonNull EditText idCodeValidateHiddenText, @NonNull BrandTextView idCodeValidateHint,
      @NonNull BrandTextView idCodeValidateMobile, @NonNull LinearLayout idCodeValidateResent,
      @NonNull LinearLayout idCodeValidateResentCancel,
      @NonNull LinearLayout idCodeValidateResentPadding,
      @NonNull BrandTextView idCodeValidateResentText,
      @NonNull LinearLayout idCodeValidateResentView) {
    this.rootView = rootView;
    this.idCodeValidateCode = idCodeValidateCode;
    this.idCodeValidateCode1 = idCodeValidateCode1;
    this.idCodeValidateCode2 = idCodeValidateCode2;
    this.idCodeValidateCode3 = idCodeValidateCode3;
    this.idCodeValidateCode4 = idCodeValidateCode4;
    this.idCodeValidateConfirm = idCodeValidateConfirm;
    this.idCodeValidateHiddenText = idCodeValidateHiddenText;
    this.idCodeValidateHint = idCodeValidateHint;
    this.idCodeValidateMobile = idCodeValidateMobile;
    this.idCodeValidateResent = idCodeValidateResent;
    this.idCodeValidateResentCancel = idCodeValidateResentCancel;
    this.idCodeValidateResentPadding = idCodeValidateResentPadding;
    this.idCodeValidateResentText = idCodeValidateResentText;
    this.idCodeValidateResentView = idCodeValidateResentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeValidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false in the inflate call even when attaching, so the parent only supplies
   * layout params and addView does the attaching. Passing true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ActivityCodeValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_code_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeValidateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The container is checked before its numbered children. If it is missing, the message names
      // id_code_validate_code and none of the slot lookups runs.
      id = R.id.id_code_validate_code;
      LinearLayout idCodeValidateCode = rootView.findViewById(id);
      if (idCodeValidateCode == null) {
        break missingId;
      }

      id = R.id.id_code_validate_code_1;
      BrandTextView idCodeValidateCode1 = rootView.findViewById(id);
      if (idCodeValidateCode1 == null) {
        break missingId;
      }

      id = R.id.id_code_validate_code_2;
      BrandTextView idCodeValidateCode2 = rootView.findViewById(id);
      if (idCodeValidateCode2 == null) {
        break missingId;
      }

      id = R.id.id_code_validate_code_3;
      BrandTextView idCodeValidateCode3 = rootView.findViewById(id);
      if (idCodeValidateCode3 == null) {
        break missingId;
      }

      // Worked case: if only slot 4 is absent, the lookups for the container and slots 1 to 3
      // succeed, id is set to R.id.id_code_validate_code_4, the null check breaks out, and the
      // thrown message names that id.
      id = R.id.id_code_validate_code_4;
      BrandTextView idCodeValidateCode4 = rootView.findViewById(id);
      if (idCodeValidateCode4 == null) {
        break missingId;
      }

      id = R.id.id_code_validate_confirm;
      BrandButton idCodeValidateConfirm = rootView.findViewById(id);
      if (idCodeValidateConfirm == null) {
        break missingId;
      }

      // findViewById is generic, so this assignment carries a hidden cast. A view of another type
      // under this id would throw ClassCastException here rather than break to the missing-id
      // error.
      id = R.id.id_code_validate_hidden_text;
      EditText idCodeValidateHiddenText = rootView.findViewById(id);
      if (idCodeValidateHiddenText == null) {
        break missingId;
      }

      id = R.id.id_code_validate_hint;
      BrandTextView idCodeValidateHint = rootView.findViewById(id);
      if (idCodeValidateHint == null) {
        break missingId;
      }

      id = R.id.id_code_validate_mobile;
      BrandTextView idCodeValidateMobile = rootView.findViewById(id);
      if (idCodeValidateMobile == null) {
        break missingId;
      }

      id = R.id.id_code_validate_resent;
      LinearLayout idCodeValidateResent = rootView.findViewById(id);
      if (idCodeValidateResent == null) {
        break missingId;
      }

      id = R.id.id_code_validate_resent_cancel;
      LinearLayout idCodeValidateResentCancel = rootView.findViewById(id);
      if (idCodeValidateResentCancel == null) {
        break missingId;
      }

      id = R.id.id_code_validate_resent_padding;
      LinearLayout idCodeValidateResentPadding = rootView.findViewById(id);
      if (idCodeValidateResentPadding == null) {
        break missingId;
      }

      id = R.id.id_code_validate_resent_text;
      BrandTextView idCodeValidateResentText = rootView.findViewById(id);
      if (idCodeValidateResentText == null) {
        break missingId;
      }

      id = R.id.id_code_validate_resent_view;
      LinearLayout idCodeValidateResentView = rootView.findViewById(id);
      if (idCodeValidateResentView == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root, and the argument order mirrors the constructor's
      // parameter list.
      return new ActivityCodeValidateBinding((RelativeLayout) rootView, idCodeValidateCode,
          idCodeValidateCode1, idCodeValidateCode2, idCodeValidateCode3, idCodeValidateCode4,
          idCodeValidateConfirm, idCodeValidateHiddenText, idCodeValidateHint,
          idCodeValidateMobile, idCodeValidateResent, idCodeValidateResentCancel,
          idCodeValidateResentPadding, idCodeValidateResentText, idCodeValidateResentView);
    }
    // Shared exit for all fourteen breaks. id is whatever was set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
