/*
 * Holds typed references to the views of the activity_capture layout, whose root is a
 * LinearLayout. Callers get an instance from one of the two inflate methods, which inflate the
 * layout and pass its root to bind, or by calling bind directly on a tree they already have. bind
 * finds each required child by ID and then either builds the immutable holder or throws a
 * NullPointerException naming the first ID it could not find. As a result, an instance never holds
 * a null field.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final ImageView captureMaskBottom;

  @NonNull
  public final ImageView captureMaskTop;

  @NonNull
  public final FrameLayout capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final BrandTextView hintText;

  /**
   * Private, so instances come only from bind, and only after every view has been found.
   */
  private ActivityCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
      @NonNull ImageView captureMaskBottom, @NonNull ImageView captureMaskTop,
      @NonNull FrameLayout capturePreview, @NonNull ImageView captureScanLine,
      @NonNull LinearLayout hintLayout, @NonNull BrandTextView hintText) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.captureMaskBottom = captureMaskBottom;
    this.captureMaskTop = captureMaskTop;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.hintLayout = hintLayout;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build the root's layout params for that
    // parent without adding it. Attaching is done by the step below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before the null check, so after a break, id names exactly
    // the missing view. Lookups run in field order: if both capture_crop_view and hint_text were
    // absent, the message would name capture_crop_view.
    missingId: {
      id = R.id.capture_container;
      RelativeLayout captureContainer = rootView.findViewById(id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.capture_crop_view;
      RelativeLayout captureCropView = rootView.findViewById(id);
      if (captureCropView == null) {
        break missingId;
      }

      id = R.id.capture_mask_bottom;
      ImageView captureMaskBottom = rootView.findViewById(id);
      if (captureMaskBottom == null) {
        break missingId;
      }

      id = R.id.capture_mask_top;
      ImageView captureMaskTop = rootView.findViewById(id);
      if (captureMaskTop == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      FrameLayout capturePreview = rootView.findViewById(id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = rootView.findViewById(id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.hint_layout;
      LinearLayout hintLayout = rootView.findViewById(id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      BrandTextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // The cast assumes the bound view is the LinearLayout at the top of the layout; any other
      // view type fails here with a ClassCastException.
      return new ActivityCaptureBinding((LinearLayout) rootView, captureContainer, captureCropView,
          captureMaskBottom, captureMaskTop, capturePreview, captureScanLine, hintLayout, hintText);
    }
    // Turns the int ID back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
