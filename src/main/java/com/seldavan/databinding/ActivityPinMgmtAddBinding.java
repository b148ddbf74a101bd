/*
 * Binds the views of the activity_pin_mgmt_add layout into final, typed fields that callers read
 * directly. inflate creates the tree and delegates to bind, which looks up each required ID in
 * turn and either builds the instance or throws with the resource name of the first ID not found.
 * One ID, include, is not stored as a raw view but wrapped in an IncludeTopBinding, giving callers
 * a nested binding for that part of the tree.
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

public final class ActivityPinMgmtAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView autoRefundSwitch;

  @NonNull
  public final BrandEditText bnameTv;

  @NonNull
  public final BrandEditText dealPriceTv;

  @NonNull
  public final BrandTextView detailCurrNum;

  @NonNull
  public final BrandEditText detailTv;

  @NonNull
  public final BrandTextView endtimeTv;

  /**
   * Unlike the other fields, this holds a binding object for a subtree rather than a view, so its
   * own views are reached through it.
   */
  @NonNull
  public final IncludeTopBinding include;

  @NonNull
  public final ImageView isPayOnlineSwitch;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final BrandEditText nameTv;

  @NonNull
  public final BrandEditText originalPriceTv;

  @NonNull
  public final LinearLayout quickCopyLayout;

  @NonNull
  public final BrandTextView ruleDetailCurrNum;

  @NonNull
  public final BrandEditText ruleDetailTv;

  @NonNull
  public final BrandTextView starttimeTv;

  @NonNull
  public final BrandEditText studentLimitTv;

  @NonNull
  public final ImageView thumbnailImageView;

  /**
   * Called only from bind after every lookup succeeded, so none of the public fields can be null
   * on a returned instance.
   */
  private ActivityPinMgmtAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView autoRefundSwitch, @NonNull BrandEditText bnameTv,
      @NonNull BrandEditText dealPriceTv, @NonNull BrandTextView detailCurrNum,
      @NonNull BrandEditText detailTv, @NonNull BrandTextView endtimeTv,
      @NonNull IncludeTopBinding include, @NonNull ImageView isPayOnlineSwitch,
      @NonNull ImageView mainImageView, @NonNull BrandEditText nameTv,
      @NonNull BrandEditText originalPriceTv, @NonNull LinearLayout quickCopyLayout,
      @NonNull BrandTextView ruleDetailCurrNum, @NonNull BrandEditText ruleDetailTv,
      @NonNull BrandTextView starttimeTv, @NonNull BrandEditText studentLimitTv,
      @NonNull ImageView thumbnailImageView) {
    this.rootView = rootView;
    this.autoRefundSwitch = autoRefundSwitch;
    this.bnameTv = bnameTv;
    this.dealPriceTv = dealPriceTv;
    this.detailCurrNum = detailCurrNum;
    this.detailTv = detailTv;
    this.endtimeTv = endtimeTv;
    this.include = include;
    this.isPayOnlineSwitch = isPayOnlineSwitch;
    this.mainImageView = mainImageView;
    this.nameTv = nameTv;
    this.originalPriceTv = originalPriceTv;
    this.quickCopyLayout = quickCopyLayout;
    this.ruleDetailCurrNum = ruleDetailCurrNum;
    this.ruleDetailTv = ruleDetailTv;
    this.starttimeTv = starttimeTv;
    this.studentLimitTv = studentLimitTv;
    this.thumbnailImageView = thumbnailImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinMgmtAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller is responsible for putting getRoot into
    // the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinMgmtAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done manually below when requested. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pin_mgmt_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinMgmtAddBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.auto_refund_switch;
      ImageView autoRefundSwitch = rootView.findViewById(id);
      if (autoRefundSwitch == null) {
        break missingId;
      }

      id = R.id.bname_tv;
      BrandEditText bnameTv = rootView.findViewById(id);
      if (bnameTv == null) {
        break missingId;
      }

      id = R.id.deal_price_tv;
      BrandEditText dealPriceTv = rootView.findViewById(id);
      if (dealPriceTv == null) {
        break missingId;
      }

      id = R.id.detail_curr_num;
      BrandTextView detailCurrNum = rootView.findViewById(id);
      if (detailCurrNum == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      BrandEditText detailTv = rootView.findViewById(id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.endtime_tv;
      BrandTextView endtimeTv = rootView.findViewById(id);
      if (endtimeTv == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View so that any root type passes this null check; the type expected
      // inside is left to IncludeTopBinding.bind.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included subtree is bound here, before the remaining lookups run. Anything that call
      // throws propagates straight out of this method, not through the missingId report below, so
      // its message comes from IncludeTopBinding.
      IncludeTopBinding binding_include = IncludeTopBinding.bind(include);

      id = R.id.is_pay_online_switch;
      ImageView isPayOnlineSwitch = rootView.findViewById(id);
      if (isPayOnlineSwitch == null) {
        break missingId;
      }

      id = R.id.main_image_view;
      ImageView mainImageView = rootView.findViewById(id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      BrandEditText nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.original_price_tv;
      BrandEditText originalPriceTv = rootView.findViewById(id);
      if (originalPriceTv == null) {
        break missingId;
      }

      id = R.id.quick_copy_layout;
      LinearLayout quickCopyLayout = rootView.findViewById(id);
      if (quickCopyLayout == null) {
        break missingId;
      }

      id = R.id.rule_detail_curr_num;
      BrandTextView ruleDetailCurrNum = rootView.findViewById(id);
      if (ruleDetailCurrNum == null) {
        break missingId;
      }

      id = R.id.rule_detail_tv;
      BrandEditText ruleDetailTv = rootView.findViewById(id);
      if (ruleDetailTv == null) {
        break missingId;
      }

      id = R.id.starttime_tv;
      BrandTextView starttimeTv = rootView.findViewById(id);
      if (starttimeTv == null) {
        break missingId;
      }

      id = R.id.student_limit_tv;
      BrandEditText studentLimitTv = rootView.findViewById(id);
      if (studentLimitTv == null) {
        break missingId;
      }

      id = R.id.thumbnail_image_view;
      ImageView thumbnailImageView = rootView.findViewById(id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      // binding_include, not the raw include view, fills the include field; the argument order
      // must match the constructor, since many neighbours share a type.
      return new ActivityPinMgmtAddBinding((LinearLayout) rootView, autoRefundSwitch, bnameTv,
          dealPriceTv, detailCurrNum, detailTv, endtimeTv, binding_include, isPayOnlineSwitch,
          mainImageView, nameTv, originalPriceTv, quickCopyLayout, ruleDetailCurrNum, ruleDetailTv,
          starttimeTv, studentLimitTv, thumbnailImageView);
    }
    // id still holds whichever ID failed, because each lookup assigns it first. If
    // thumbnail_image_view were the only one missing, all earlier checks pass and that name is the
    // one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
