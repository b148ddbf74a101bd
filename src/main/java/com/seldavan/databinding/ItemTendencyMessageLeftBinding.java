/*
 * Binds the item_tendency_message_left layout, a LinearLayout holding a text body, a corner image,
 * a loading image, name and time texts and a first-name image. The two inflate overloads create
 * the views and route them through bind. bind looks up the seven children one by one and stops at
 * the first miss. Construction happens only after every lookup passes, so all public fields are
 * non-null and final. Callers read the fields and use getRoot as the view to display.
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

public final class ItemTendencyMessageLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView replyContentLoading;

  @NonNull
  public final BrandTextView replyContentTextview;

  @NonNull
  public final ImageView replyContentTextviewCorner;

  @NonNull
  public final BrandTextView replyFirstName;

  @NonNull
  public final ImageView replyFirstNameImageView;

  @NonNull
  public final BrandTextView replyName;

  @NonNull
  public final BrandTextView replyTime;

  /**
   * Argument order follows the lookup order in bind; a change to one must be matched in the other.
   */
  private ItemTendencyMessageLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView replyContentLoading, @NonNull BrandTextView replyContentTextview,
      @NonNull ImageView replyContentTextviewCorner, @NonNull BrandTextView replyFirstName,
      @NonNull ImageView replyFirstNameImageView, @NonNull BrandTextView replyName,
      @NonNull BrandTextView replyTime) {
    this.rootView = rootView;
    this.replyContentLoading = replyContentLoading;
    this.replyContentTextview = replyContentTextview;
    this.replyContentTextviewCorner = replyContentTextviewCorner;
    this.replyFirstName = replyFirstName;
    this.replyFirstNameImageView = replyFirstNameImageView;
    this.replyName = replyName;
    this.replyTime = replyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTendencyMessageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides later where the view
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTendencyMessageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // container; the attach flag is handled explicitly afterwards.
    View root = inflater.inflate(R.layout.item_tendency_message_left, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTendencyMessageLeftBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    missingId: {
      // The first check is the loading image; a layout lacking it fails here before any other id
      // is tried.
      id = R.id.reply_content_loading;
      ImageView replyContentLoading = rootView.findViewById(id);
      if (replyContentLoading == null) {
        break missingId;
      }

      id = R.id.reply_content_textview;
      BrandTextView replyContentTextview = rootView.findViewById(id);
      if (replyContentTextview == null) {
        break missingId;
      }

      // The corner image is required in this layout; bind throws if it is absent, even when the
      // text view is present.
      id = R.id.reply_content_textview_corner;
      ImageView replyContentTextviewCorner = rootView.findViewById(id);
      if (replyContentTextviewCorner == null) {
        break missingId;
      }

      id = R.id.reply_first_name;
      BrandTextView replyFirstName = rootView.findViewById(id);
      if (replyFirstName == null) {
        break missingId;
      }

      id = R.id.reply_first_name_imageView;
      ImageView replyFirstNameImageView = rootView.findViewById(id);
      if (replyFirstNameImageView == null) {
        break missingId;
      }

      id = R.id.reply_name;
      BrandTextView replyName = rootView.findViewById(id);
      if (replyName == null) {
        break missingId;
      }

      id = R.id.reply_time;
      BrandTextView replyTime = rootView.findViewById(id);
      if (replyTime == null) {
        break missingId;
      }

      // Reached only when no break occurred, so every local here is non-null; the root cast
      // expects a LinearLayout.
      return new ItemTendencyMessageLeftBinding((LinearLayout) rootView, replyContentLoading,
          replyContentTextview, replyContentTextviewCorner, replyFirstName, replyFirstNameImageView,
          replyName, replyTime);
    }
    // For example, if reply_content_textview is found but reply_content_textview_corner is not, id
    // still holds the corner id and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
