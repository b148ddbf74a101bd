/*
 * Binds the item_tendency_voice_left layout, a LinearLayout root with eight required children: a
 * loading image, a text body with a corner image, a voice image, a first-name text and image, a
 * name and a time. Both inflate paths end in bind. bind tries the ids in declaration order and
 * throws as soon as one is missing. Only a fully resolved set of views reaches the private
 * constructor, which makes every public field final and non-null. Callers get the displayable view
 * from getRoot.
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

public final class ItemTendencyVoiceLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView replyContentLoading;

  @NonNull
  public final BrandTextView replyContentTextview;

  @NonNull
  public final ImageView replyContentTextviewCorner;

  /**
   * The only child beyond the message-style views: an extra image view required by this layout.
   */
  @NonNull
  public final ImageView replyContentVoiceImageview;

  @NonNull
  public final BrandTextView replyFirstName;

  @NonNull
  public final ImageView replyFirstNameImageView;

  @NonNull
  public final BrandTextView replyName;

  @NonNull
  public final BrandTextView replyTime;

  /**
   * Eight child views plus the root; only bind calls this, after all eight lookups return
   * non-null.
   */
  private ItemTendencyVoiceLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView replyContentLoading, @NonNull BrandTextView replyContentTextview,
      @NonNull ImageView replyContentTextviewCorner, @NonNull ImageView replyContentVoiceImageview,
      @NonNull BrandTextView replyFirstName, @NonNull ImageView replyFirstNameImageView,
      @NonNull BrandTextView replyName, @NonNull BrandTextView replyTime) {
    this.rootView = rootView;
    this.replyContentLoading = replyContentLoading;
    this.replyContentTextview = replyContentTextview;
    this.replyContentTextviewCorner = replyContentTextviewCorner;
    this.replyContentVoiceImageview = replyContentVoiceImageview;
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
  public static ItemTendencyVoiceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTendencyVoiceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; the view is not attached
    // until the check below.
    View root = inflater.inflate(R.layout.item_tendency_voice_left, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; the single-argument overload never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTendencyVoiceLeftBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    missingId: {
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

      id = R.id.reply_content_textview_corner;
      ImageView replyContentTextviewCorner = rootView.findViewById(id);
      if (replyContentTextviewCorner == null) {
        break missingId;
      }

      // The voice image is looked up after the text and corner views; a miss here means the first
      // three were found.
      id = R.id.reply_content_voice_imageview;
      ImageView replyContentVoiceImageview = rootView.findViewById(id);
      if (replyContentVoiceImageview == null) {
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

      // Reached after eight successful lookups; the cast to LinearLayout relies on the layout's
      // root element type.
      return new ItemTendencyVoiceLeftBinding((LinearLayout) rootView, replyContentLoading,
          replyContentTextview, replyContentTextviewCorner, replyContentVoiceImageview,
          replyFirstName, replyFirstNameImageView, replyName, replyTime);
    }
    // For example, when every view but reply_content_voice_imageview is found, id holds
    // R.id.reply_content_voice_imageview and its full resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
