/*
 * Wraps an inflated layout_simple_storage_cancel_record view tree and exposes its item container
 * and six BrandTextView children as final fields. Both inflate overloads end in bind, which looks
 * up each child by id and calls the private constructor only when every lookup succeeds, so each
 * field of a built instance is non-null. A tree missing any child fails with an exception naming
 * the id that is first in alphabetical order among the absent ones.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class LayoutSimpleStorageCancelRecordBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot returns it, and it is the view a caller
   * places in a hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final BrandTextView storageCountTv;

  @NonNull
  public final BrandTextView storageMemoTv;

  @NonNull
  public final BrandTextView storageOperatorTv;

  @NonNull
  public final BrandTextView storageReasonTv;

  @NonNull
  public final BrandTextView storageTimeTv;

  @NonNull
  public final BrandTextView storageTypeTv;

  /**
   * Private, so only bind can build an instance, and only after all seven lookups succeed.
   */
  private LayoutSimpleStorageCancelRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull BrandTextView storageCountTv,
      @NonNull BrandTextView storageMemoTv, @NonNull BrandTextView storageOperatorTv,
      @NonNull BrandTextView storageReasonTv, @NonNull BrandTextView storageTimeTv,
      @NonNull BrandTextView storageTypeTv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.storageCountTv = storageCountTv;
    this.storageMemoTv = storageMemoTv;
    this.storageOperatorTv = storageOperatorTv;
    this.storageReasonTv = storageReasonTv;
    this.storageTimeTv = storageTimeTv;
    this.storageTypeTv = storageTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleStorageCancelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleStorageCancelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached until the explicit addView below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_simple_storage_cancel_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleStorageCancelRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Lookups run alphabetically by id and stop at the first miss. For example, if storage_memo_tv
    // is absent, item_layout and storage_count_tv are found, id is left at R.id.storage_memo_tv,
    // and control jumps past the return.
    missingId: {
      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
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

      id = R.id.storage_reason_tv;
      BrandTextView storageReasonTv = rootView.findViewById(id);
      if (storageReasonTv == null) {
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

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new LayoutSimpleStorageCancelRecordBinding((LinearLayout) rootView, itemLayout,
          storageCountTv, storageMemoTv, storageOperatorTv, storageReasonTv, storageTimeTv,
          storageTypeTv);
    }
    // getResourceName returns the full package:type/entry form, so for the example above the
    // message ends in ":id/storage_memo_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
