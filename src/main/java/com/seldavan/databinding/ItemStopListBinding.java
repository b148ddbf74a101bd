/*
 * Wraps the item_stop_list layout, which holds four required text views. bind looks each one up by
 * id under the given root and stops at the first absent one with a NullPointerException that names
 * it. inflate creates the tree from the resource, adds it to a parent only when asked, and always
 * binds the new root. The private constructor just stores the found views, so every public field
 * is non-null in any instance.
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

public final class ItemStopListBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idOperateTime;

  @NonNull
  public final BrandTextView idOperator;

  @NonNull
  public final BrandTextView idStopReason;

  @NonNull
  public final BrandTextView idStopTime;

  /**
   * Reached only from bind, after all four lookups have found a view.
   */
  private ItemStopListBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idOperateTime, @NonNull BrandTextView idOperator,
      @NonNull BrandTextView idStopReason, @NonNull BrandTextView idStopTime) {
    this.rootView = rootView;
    this.idOperateTime = idOperateTime;
    this.idOperator = idOperator;
    this.idStopReason = idStopReason;
    this.idStopTime = idStopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_* attributes are dropped for lack of a parent to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent argument only sets the root's layout params,
    // and attaching is the separate addView step.
    View root = inflater.inflate(R.layout.item_stop_list, parent, false);
    // If this is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. A view under a matching id that is not a BrandTextView throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ItemStopListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_operate_time;
      BrandTextView idOperateTime = (BrandTextView) rootView.findViewById(id);
      if (idOperateTime == null) {
        break missingId;
      }

      id = R.id.id_operator;
      BrandTextView idOperator = (BrandTextView) rootView.findViewById(id);
      if (idOperator == null) {
        break missingId;
      }

      id = R.id.id_stop_reason;
      BrandTextView idStopReason = (BrandTextView) rootView.findViewById(id);
      if (idStopReason == null) {
        break missingId;
      }

      id = R.id.id_stop_time;
      BrandTextView idStopTime = (BrandTextView) rootView.findViewById(id);
      if (idStopTime == null) {
        break missingId;
      }

      // The root cast runs last, after all four children are found.
      return new ItemStopListBinding((LinearLayout) rootView, idOperateTime, idOperator,
          idStopReason, idStopTime);
    }
    // id holds the failed lookup. With id_operator and id_stop_time both absent, only id_operator
    // is named, since it comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
