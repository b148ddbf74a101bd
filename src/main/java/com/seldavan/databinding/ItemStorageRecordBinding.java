/*
 * Maps the item_storage_record layout onto fourteen typed fields plus its LinearLayout root: three
 * nested LinearLayouts, two BrandButtons and nine BrandTextViews. A caller inflates the layout
 * through either inflate overload, or passes an already inflated view to bind. bind looks up every
 * child in a fixed order and constructs the binding only when all fourteen are found. At the first
 * miss it throws a NullPointerException that carries the readable resource name of that id. Every
 * field is final, so a binding keeps pointing at the views it found at bind time.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Besides exposing the row's text fields, this binding also exposes the separator and
 * cancel-record containers, so callers can reach those groups as a whole.
 */
public final class ItemStorageRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelRecordLayout;

  @NonNull
  public final LinearLayout dateSeparatorLayout;

  @NonNull
  public final BrandTextView dateSeparatorTv;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final BrandButton storageCancelBtn;

  @NonNull
  public final BrandTextView storageCountTv;

  @NonNull
  public final BrandTextView storageMemoTv;

  @NonNull
  public final BrandTextView storageOperatorTv;

  @NonNull
  public final BrandTextView storagePriceTv;

  @NonNull
  public final BrandTextView storageReasonTv;

  @NonNull
  public final BrandButton storageShowCancelRecordBtn;

  @NonNull
  public final BrandTextView storageStudentTv;

  @NonNull
  public final BrandTextView storageTimeTv;

  @NonNull
  public final BrandTextView storageTypeTv;

  /**
   * Reached from bind after all fourteen lookups succeed, so each argument is non-null as the
   * annotations promise.
   */
  private ItemStorageRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelRecordLayout, @NonNull LinearLayout dateSeparatorLayout,
      @NonNull BrandTextView dateSeparatorTv, @NonNull LinearLayout itemLayout,
      @NonNull BrandButton storageCancelBtn, @NonNull BrandTextView storageCountTv,
      @NonNull BrandTextView storageMemoTv, @NonNull BrandTextView storageOperatorTv,
      @NonNull BrandTextView storagePriceTv, @NonNull BrandTextView storageReasonTv,
      @NonNull BrandButton storageShowCancelRecordBtn, @NonNull BrandTextView storageStudentTv,
      @NonNull BrandTextView storageTimeTv, @NonNull BrandTextView storageTypeTv) {
    this.rootView = rootView;
    this.cancelRecordLayout = cancelRecordLayout;
    this.dateSeparatorLayout = dateSeparatorLayout;
    this.dateSeparatorTv = dateSeparatorTv;
    this.itemLayout = itemLayout;
    this.storageCancelBtn = storageCancelBtn;
    this.storageCountTv = storageCountTv;
    this.storageMemoTv = storageMemoTv;
    this.storageOperatorTv = storageOperatorTv;
    this.storagePriceTv = storagePriceTv;
    this.storageReasonTv = storageReasonTv;
    this.storageShowCancelRecordBtn = storageShowCancelRecordBtn;
    this.storageStudentTv = storageStudentTv;
    this.storageTimeTv = storageTimeTv;
    this.storageTypeTv = storageTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, which leaves the root without
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the inflated root itself. When
    // attachToParent is true, the view is added to parent explicitly afterwards, which has the
    // same end effect while keeping the return value usable for bind.
    View root = inflater.inflate(R.layout.item_storage_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If several ids are missing, the exception reports only the one checked first. For example,
    // if both storage_memo_tv and storage_time_tv are absent, the message names storage_memo_tv
    // because it is looked up earlier.
    missingId: {
      id = R.id.cancel_record_layout;
      // findViewById is generic, so the result is cast to the variable's type. A view with this id
      // but of another class would raise ClassCastException here rather than reaching the null
      // check.
      LinearLayout cancelRecordLayout = rootView.findViewById(id);
      if (cancelRecordLayout == null) {
        break missingId;
      }

      id = R.id.date_separator_layout;
      LinearLayout dateSeparatorLayout = rootView.findViewById(id);
      if (dateSeparatorLayout == null) {
        break missingId;
      }

      id = R.id.date_separator_tv;
      BrandTextView dateSeparatorTv = rootView.findViewById(id);
      if (dateSeparatorTv == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.storage_cancel_btn;
      // Two ids in this layout resolve to BrandButton rather than BrandTextView, so their views
      // must be of that class or a subclass.
      BrandButton storageCancelBtn = rootView.findViewById(id);
      if (storageCancelBtn == null) {
        break missingId;
      }

      id = R.id.storage_count_tv;
      BrandTextView storageCountTv = rootView.findViewById(id);
      if (storageCountTv == null) {
        break missingId;
      }

      id = R.id.storage_memo_tv;
      BrandTextView storageMemoTv = rootView.findViewById(id);
      if (storageMemoTv == null) {
        break missingId;
      }

      id = R.id.storage_operator_tv;
      BrandTextView storageOperatorTv = rootView.findViewById(id);
      if (storageOperatorTv == null) {
        break missingId;
      }

      id = R.id.storage_price_tv;
      BrandTextView storagePriceTv = rootView.findViewById(id);
      if (storagePriceTv == null) {
        break missingId;
      }

      id = R.id.storage_reason_tv;
      BrandTextView storageReasonTv = rootView.findViewById(id);
      if (storageReasonTv == null) {
        break missingId;
      }

      id = R.id.storage_show_cancel_record_btn;
      BrandButton storageShowCancelRecordBtn = rootView.findViewById(id);
      if (storageShowCancelRecordBtn == null) {
        break missingId;
      }

      id = R.id.storage_student_tv;
      BrandTextView storageStudentTv = rootView.findViewById(id);
      if (storageStudentTv == null) {
        break missingId;
      }

      id = R.id.storage_time_tv;
      BrandTextView storageTimeTv = rootView.findViewById(id);
      if (storageTimeTv == null) {
        break missingId;
      }

      id = R.id.storage_type_tv;
      BrandTextView storageTypeTv = rootView.findViewById(id);
      if (storageTypeTv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root view throws
      // ClassCastException even when every child id was found.
      return new ItemStorageRecordBinding((LinearLayout) rootView, cancelRecordLayout,
          dateSeparatorLayout, dateSeparatorTv, itemLayout, storageCancelBtn, storageCountTv,
          storageMemoTv, storageOperatorTv, storagePriceTv, storageReasonTv,
          storageShowCancelRecordBtn, storageStudentTv, storageTimeTv, storageTypeTv);
    }
    // id still holds the value that triggered the break, so the name resolved here is the view
    // that was actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
