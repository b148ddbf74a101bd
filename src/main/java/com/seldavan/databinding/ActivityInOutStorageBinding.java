/*
 * Holds typed references to the views of the activity_in_out_storage layout, so callers can reach
 * them without repeated lookups. inflate builds the layout and hands its root to bind. bind
 * resolves nineteen child views by id and passes them, with the root, to the private constructor.
 * Every lookup must succeed: the first absent id ends binding with a NullPointerException naming
 * that id, so a layout edit that drops or renames one of these views fails when bind runs. The
 * root must be a LinearLayout, because bind casts it.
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
import com.seldavan.util.component.counting.IncDecView;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Instances cannot change: every field is final and assigned once by the private constructor. A
 * binding is therefore only obtained from bind or the inflate methods, and stays tied to the one
 * view tree it was built from.
 */
public final class ActivityInOutStorageBinding implements ViewBinding {
  /**
   * The same object that bind received, returned by getRoot, so adding or removing it moves the
   * whole bound tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow alphabetical order, matching the constructor parameters and the lookup order in
   * bind; keep all three aligned when adding a view.
   */
  @NonNull
  public final BrandTextView storageActualPriceHintTv;

  @NonNull
  public final LinearLayout storageActualPriceLayout;

  @NonNull
  public final View storageActualPriceSeparator;

  @NonNull
  public final BrandEditText storageActualPriceTv;

  @NonNull
  public final BrandButton storageConfirmBtn;

  @NonNull
  public final BrandTextView storageCountHintTv;

  @NonNull
  public final BrandTextView storageCountTipsTv;

  @NonNull
  public final BrandTextView storageGoodsCodeTv;

  @NonNull
  public final BrandTextView storageGoodsDefaultInPriceTv;

  @NonNull
  public final BrandTextView storageGoodsDefaultOutPriceTv;

  @NonNull
  public final BrandTextView storageGoodsNameTv;

  @NonNull
  public final IncDecView storageIncDecView;

  @NonNull
  public final BrandTextView storageMemoCurrentNum;

  @NonNull
  public final BrandEditText storageMemoEt;

  @NonNull
  public final LinearLayout storageReasonLayout;

  @NonNull
  public final BrandTextView storageReasonTv;

  @NonNull
  public final LinearLayout storageTargetStudentLayout;

  @NonNull
  public final View storageTargetStudentSeparator;

  @NonNull
  public final BrandTextView storageTargetStudentTv;

  private ActivityInOutStorageBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView storageActualPriceHintTv,
      @NonNull LinearLayout storageActualPriceLayout, @NonNull View storageActualPriceSeparator,
      @NonNull BrandEditText storageActualPriceTv, @NonNull BrandButton storageConfirmBtn,
      @NonNull BrandTextView storageCountHintTv, @NonNull BrandTextView storageCountTipsTv,
      @NonNull BrandTextView storageGoodsCodeTv,
      @NonNull BrandTextView storageGoodsDefaultInPriceTv,
      @NonNull BrandTextView storageGoodsDefaultOutPriceTv, @NonNull BrandTextView storageGoodsNameTv,
      @NonNull IncDecView storageIncDecView, @NonNull BrandTextView storageMemoCurrentNum,
      @NonNull BrandEditText storageMemoEt, @NonNull LinearLayout storageReasonLayout,
      @NonNull BrandTextView storageReasonTv, @NonNull LinearLayout storageTargetStudentLayout,
      @NonNull View storageTargetStudentSeparator, @NonNull BrandTextView storageTargetStudentTv) {
    // Plain assignment with no checks; the non-null guarantee comes from bind, which reaches this
    // constructor only after every lookup returned a view.
    this.rootView = rootView;
    this.storageActualPriceHintTv = storageActualPriceHintTv;
    this.storageActualPriceLayout = storageActualPriceLayout;
    this.storageActualPriceSeparator = storageActualPriceSeparator;
    this.storageActualPriceTv = storageActualPriceTv;
    this.storageConfirmBtn = storageConfirmBtn;
    this.storageCountHintTv = storageCountHintTv;
    this.storageCountTipsTv = storageCountTipsTv;
    this.storageGoodsCodeTv = storageGoodsCodeTv;
    this.storageGoodsDefaultInPriceTv = storageGoodsDefaultInPriceTv;
    this.storageGoodsDefaultOutPriceTv = storageGoodsDefaultOutPriceTv;
    this.storageGoodsNameTv = storageGoodsNameTv;
    this.storageIncDecView = storageIncDecView;
    this.storageMemoCurrentNum = storageMemoCurrentNum;
    this.storageMemoEt = storageMemoEt;
    this.storageReasonLayout = storageReasonLayout;
    this.storageReasonTv = storageReasonTv;
    this.storageTargetStudentLayout = storageTargetStudentLayout;
    this.storageTargetStudentSeparator = storageTargetStudentSeparator;
    this.storageTargetStudentTv = storageTargetStudentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInOutStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout's own root layout parameters have no parent to
    // be resolved against and nothing is attached; the caller must place getRoot() in a hierarchy,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInOutStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout parameters
    // and returns the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_in_out_storage, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // passing null must also pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInOutStorageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // Example: if storage_confirm_btn is absent, the first four lookups succeed, id is set to
    // R.id.storage_confirm_btn, and the break skips the return. The message then names that
    // resource; later ids are never checked, so only the first absent view is reported.
    missingId: {
      id = R.id.storage_actual_price_hint_tv;
      // findViewById casts its result to the declared type, so a view with this id but an
      // unrelated class raises ClassCastException rather than taking the missing-view path.
      BrandTextView storageActualPriceHintTv = rootView.findViewById(id);
      if (storageActualPriceHintTv == null) {
        break missingId;
      }

      id = R.id.storage_actual_price_layout;
      LinearLayout storageActualPriceLayout = rootView.findViewById(id);
      if (storageActualPriceLayout == null) {
        break missingId;
      }

      id = R.id.storage_actual_price_separator;
      View storageActualPriceSeparator = rootView.findViewById(id);
      if (storageActualPriceSeparator == null) {
        break missingId;
      }

      id = R.id.storage_actual_price_tv;
      BrandEditText storageActualPriceTv = rootView.findViewById(id);
      if (storageActualPriceTv == null) {
        break missingId;
      }

      id = R.id.storage_confirm_btn;
      BrandButton storageConfirmBtn = rootView.findViewById(id);
      if (storageConfirmBtn == null) {
        break missingId;
      }

      id = R.id.storage_count_hint_tv;
      BrandTextView storageCountHintTv = rootView.findViewById(id);
      if (storageCountHintTv == null) {
        break missingId;
      }

      id = R.id.storage_count_tips_tv;
      BrandTextView storageCountTipsTv = rootView.findViewById(id);
      if (storageCountTipsTv == null) {
        break missingId;
      }

      id = R.id.storage_goods_code_tv;
      BrandTextView storageGoodsCodeTv = rootView.findViewById(id);
      if (storageGoodsCodeTv == null) {
        break missingId;
      }

      id = R.id.storage_goods_default_in_price_tv;
      BrandTextView storageGoodsDefaultInPriceTv = rootView.findViewById(id);
      if (storageGoodsDefaultInPriceTv == null) {
        break missingId;
      }

      id = R.id.storage_goods_default_out_price_tv;
      BrandTextView storageGoodsDefaultOutPriceTv = rootView.findViewById(id);
      if (storageGoodsDefaultOutPriceTv == null) {
        break missingId;
      }

      id = R.id.storage_goods_name_tv;
      BrandTextView storageGoodsNameTv = rootView.findViewById(id);
      if (storageGoodsNameTv == null) {
        break missingId;
      }

      id = R.id.storage_inc_dec_view;
      IncDecView storageIncDecView = rootView.findViewById(id);
      if (storageIncDecView == null) {
        break missingId;
      }

      id = R.id.storage_memo_current_num;
      BrandTextView storageMemoCurrentNum = rootView.findViewById(id);
      if (storageMemoCurrentNum == null) {
        break missingId;
      }

      id = R.id.storage_memo_et;
      BrandEditText storageMemoEt = rootView.findViewById(id);
      if (storageMemoEt == null) {
        break missingId;
      }

      id = R.id.storage_reason_layout;
      LinearLayout storageReasonLayout = rootView.findViewById(id);
      if (storageReasonLayout == null) {
        break missingId;
      }

      id = R.id.storage_reason_tv;
      BrandTextView storageReasonTv = rootView.findViewById(id);
      if (storageReasonTv == null) {
        break missingId;
      }

      id = R.id.storage_target_student_layout;
      LinearLayout storageTargetStudentLayout = rootView.findViewById(id);
      if (storageTargetStudentLayout == null) {
        break missingId;
      }

      id = R.id.storage_target_student_separator;
      View storageTargetStudentSeparator = rootView.findViewById(id);
      if (storageTargetStudentSeparator == null) {
        break missingId;
      }

      id = R.id.storage_target_student_tv;
      BrandTextView storageTargetStudentTv = rootView.findViewById(id);
      if (storageTargetStudentTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the (LinearLayout) cast is where
      // a root of another type fails, with ClassCastException.
      return new ActivityInOutStorageBinding((LinearLayout) rootView, storageActualPriceHintTv,
          storageActualPriceLayout, storageActualPriceSeparator, storageActualPriceTv,
          storageConfirmBtn, storageCountHintTv, storageCountTipsTv, storageGoodsCodeTv,
          storageGoodsDefaultInPriceTv, storageGoodsDefaultOutPriceTv, storageGoodsNameTv,
          storageIncDecView, storageMemoCurrentNum, storageMemoEt, storageReasonLayout,
          storageReasonTv, storageTargetStudentLayout, storageTargetStudentSeparator,
          storageTargetStudentTv);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
