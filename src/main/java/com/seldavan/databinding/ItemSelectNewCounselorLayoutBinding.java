/*
 * Binds the item_select_new_counselor_layout row, pairing an image view with a text view beneath a
 * LinearLayout root. Instances come only from bind, reached directly or through either inflate
 * overload, and carry non-null references for both children.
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

public final class ItemSelectNewCounselorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID in bind; a view of another type under this ID makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView idItemSelectNewCounselorIv;

  @NonNull
  public final BrandTextView idItemSelectNewCounselorTv;

  private ItemSelectNewCounselorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idItemSelectNewCounselorIv,
      @NonNull BrandTextView idItemSelectNewCounselorTv) {
    this.rootView = rootView;
    this.idItemSelectNewCounselorIv = idItemSelectNewCounselorIv;
    this.idItemSelectNewCounselorTv = idItemSelectNewCounselorTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectNewCounselorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectNewCounselorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; if attachToParent is true the view is added
    // afterward, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_select_new_counselor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectNewCounselorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups must succeed for the return below to run. Breaking out leaves id at the failed
    // lookup, and getResourceName turns it into the resource name used in the exception text.
    missingId: {
      id = R.id.id_item_select_new_counselor_iv;
      ImageView idItemSelectNewCounselorIv = rootView.findViewById(id);
      if (idItemSelectNewCounselorIv == null) {
        break missingId;
      }

      id = R.id.id_item_select_new_counselor_tv;
      BrandTextView idItemSelectNewCounselorTv = rootView.findViewById(id);
      if (idItemSelectNewCounselorTv == null) {
        break missingId;
      }

      return new ItemSelectNewCounselorLayoutBinding((LinearLayout) rootView,
          idItemSelectNewCounselorIv, idItemSelectNewCounselorTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
