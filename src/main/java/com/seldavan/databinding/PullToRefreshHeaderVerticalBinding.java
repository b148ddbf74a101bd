/*
 * Binds the views of the vertical pull-to-refresh header layout, which has the horizontal header's
 * frame, image and progress bar plus two BrandTextView text lines. The layout is inflated straight
 * into a required parent, and bind then runs on that parent, so the parent becomes the binding's
 * root. bind resolves five children in a fixed order and throws at the first missing one, naming
 * it by resource name.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class PullToRefreshHeaderVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flInner;

  @NonNull
  public final ImageView pullToRefreshImage;

  @NonNull
  public final ProgressBar pullToRefreshProgress;

  @NonNull
  public final BrandTextView pullToRefreshSubText;

  @NonNull
  public final BrandTextView pullToRefreshText;

  private PullToRefreshHeaderVerticalBinding(@NonNull View rootView,
      @NonNull FrameLayout flInner, @NonNull ImageView pullToRefreshImage,
      @NonNull ProgressBar pullToRefreshProgress, @NonNull BrandTextView pullToRefreshSubText,
      @NonNull BrandTextView pullToRefreshText) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshProgress = pullToRefreshProgress;
    this.pullToRefreshSubText = pullToRefreshSubText;
    this.pullToRefreshText = pullToRefreshText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused at once; the views must be attached into an existing container,
    // which is then the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the views to parent; bind works on
    // parent, so the returned view is ignored.
    inflater.inflate(R.layout.pull_to_refresh_header_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static PullToRefreshHeaderVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID it is about to seek into id before calling findViewById, so a break
    // out of this block leaves the failing ID behind for the message.
    missingId: {
      id = R.id.fl_inner;
      FrameLayout flInner = (FrameLayout) rootView.findViewById(id);
      if (flInner == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_image;
      ImageView pullToRefreshImage = (ImageView) rootView.findViewById(id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_progress;
      ProgressBar pullToRefreshProgress = (ProgressBar) rootView.findViewById(id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_sub_text;
      // The cast throws ClassCastException if the view carrying this ID is not a BrandTextView; a
      // missing view is instead reported through the break.
      BrandTextView pullToRefreshSubText = (BrandTextView) rootView.findViewById(id);
      if (pullToRefreshSubText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text;
      BrandTextView pullToRefreshText = (BrandTextView) rootView.findViewById(id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      return new PullToRefreshHeaderVerticalBinding(rootView, flInner, pullToRefreshImage,
          pullToRefreshProgress, pullToRefreshSubText, pullToRefreshText);
    }
    // getResourceName turns the numeric ID into a readable name; for a missing
    // pull_to_refresh_text the message ends with package:id/pull_to_refresh_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
