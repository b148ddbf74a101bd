/*
 * Wraps the activity_follow_setting layout in typed references to its root LinearLayout and five
 * required child views. Both inflate overloads end in bind, which finds each child by id and
 * passes them all to the private constructor. An instance therefore exists only when every lookup
 * succeeded; a layout missing any id fails with an exception instead of leaving a field null.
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
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityFollowSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCurrentNum;

  @NonNull
  public final LinearLayout idFollowSaleLayout;

  @NonNull
  public final BrandTextView idFollowSaleTv;

  @NonNull
  public final BrandEditText idFollowSettingRemarkEt;

  @NonNull
  public final ImageView idRuleIv;

  private ActivityFollowSettingBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCurrentNum, @NonNull LinearLayout idFollowSaleLayout,
      @NonNull BrandTextView idFollowSaleTv, @NonNull BrandEditText idFollowSettingRemarkEt,
      @NonNull ImageView idRuleIv) {
    this.rootView = rootView;
    this.idCurrentNum = idCurrentNum;
    this.idFollowSaleLayout = idFollowSaleLayout;
    this.idFollowSaleTv = idFollowSaleTv;
    this.idFollowSettingRemarkEt = idFollowSettingRemarkEt;
    this.idRuleIv = idRuleIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are resolved against it, but
    // attaching is forced off here and done by addView below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_follow_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, and the code after the block turns it into a resource name for the message. The checks
    // run in a fixed order, so only the first missing id is reported.
    missingId: {
      id = R.id.id_current_num;
      BrandTextView idCurrentNum = rootView.findViewById(id);
      if (idCurrentNum == null) {
        break missingId;
      }

      id = R.id.id_follow_sale_layout;
      LinearLayout idFollowSaleLayout = rootView.findViewById(id);
      if (idFollowSaleLayout == null) {
        break missingId;
      }

      id = R.id.id_follow_sale_tv;
      BrandTextView idFollowSaleTv = rootView.findViewById(id);
      if (idFollowSaleTv == null) {
        break missingId;
      }

      id = R.id.id_follow_setting_remark_et;
      BrandEditText idFollowSettingRemarkEt = rootView.findViewById(id);
      if (idFollowSettingRemarkEt == null) {
        break missingId;
      }

      id = R.id.id_rule_iv;
      ImageView idRuleIv = rootView.findViewById(id);
      if (idRuleIv == null) {
        break missingId;
      }

      return new ActivityFollowSettingBinding((LinearLayout) rootView, idCurrentNum,
          idFollowSaleLayout, idFollowSaleTv, idFollowSettingRemarkEt, idRuleIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
