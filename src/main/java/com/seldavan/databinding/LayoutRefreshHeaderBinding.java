/*
 * Binds a layout_refresh_header tree to an object holding its LinearLayout root, an ImageView, a
 * ProgressBar and a BrandTextView. Either inflate overload builds the tree and passes it to bind.
 * bind looks up the three children in order and returns an instance only when all are found,
 * otherwise throwing with the missing ID's name.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class LayoutRefreshHeaderBinding implements ViewBinding {
  /**
   * The root exactly as passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headArrowImageView;

  /**
   * Resolved with the ProgressBar type, so the view under this ID must be a ProgressBar or a
   * subclass of it.
   */
  @NonNull
  public final ProgressBar headProgressBar;

  @NonNull
  public final BrandTextView headTipsTextView;

  private LayoutRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headArrowImageView, @NonNull ProgressBar headProgressBar,
      @NonNull BrandTextView headTipsTextView) {
    this.rootView = rootView;
    this.headArrowImageView = headArrowImageView;
    this.headProgressBar = headProgressBar;
    this.headTipsTextView = headTipsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root comes back unattached and without a container to read
    // its layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; attaching, when requested, happens through addView so
    // the method still returns the inflated root.
    View root = inflater.inflate(R.layout.layout_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is arrow, then progress bar, then tips text. The first null breaks out with id
    // still on that ID. For example, a tree without head_progressBar fails on the second lookup
    // and never checks head_tipsTextView.
    missingId: {
      id = R.id.head_arrowImageView;
      ImageView headArrowImageView = rootView.findViewById(id);
      if (headArrowImageView == null) {
        break missingId;
      }

      id = R.id.head_progressBar;
      ProgressBar headProgressBar = rootView.findViewById(id);
      if (headProgressBar == null) {
        break missingId;
      }

      id = R.id.head_tipsTextView;
      BrandTextView headTipsTextView = rootView.findViewById(id);
      if (headTipsTextView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new LayoutRefreshHeaderBinding((LinearLayout) rootView, headArrowImageView,
          headProgressBar, headTipsTextView);
    }
    // getResourceName yields the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
