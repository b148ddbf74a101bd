/*
 * Wraps popwindow_storage_operate_reason: a LinearLayout root holding one BrandTextView. inflate
 * builds the tree and calls bind, which finds that child by ID and either returns the wrapper or
 * throws, naming the ID.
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

public final class PopwindowStorageOperateReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idDelete;

  private PopwindowStorageOperateReasonBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idDelete) {
    this.rootView = rootView;
    this.idDelete = idDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowStorageOperateReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container's layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowStorageOperateReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView below rather than by the inflater, and it needs a
    // non-null parent when it is true.
    View root = inflater.inflate(R.layout.popwindow_storage_operate_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowStorageOperateReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one ID is checked, so any break here means id_delete was not found under rootView.
      id = R.id.id_delete;
      BrandTextView idDelete = rootView.findViewById(id);
      if (idDelete == null) {
        break missingId;
      }

      // Requires a LinearLayout root for this cast.
      return new PopwindowStorageOperateReasonBinding((LinearLayout) rootView, idDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
