/*
 * Binds the item_tendency_message_right layout, a LinearLayout root with six required children: a
 * loading image, a text body, a first-name text and image, a name and a time. inflate builds the
 * tree and bind validates it. bind is the sole path to the private constructor, so each field is
 * checked before it is stored. The binding adds no behaviour beyond these references and getRoot.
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

public final class ItemTendencyMessageRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView replyContentLoading;

  @NonNull
  public final BrandTextView replyContentTextview;

  @NonNull
  public final BrandTextView replyFirstName;

  @NonNull
  public final ImageView replyFirstNameImageView;

  @NonNull
  public final BrandTextView replyName;

  @NonNull
  public final BrandTextView replyTime;

  /**
   * Six child views, one fewer than the left message binding, which also takes a corner image.
   */
  private ItemTendencyMessageRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView replyContentLoading, @NonNull BrandTextView replyContentTextview,
      @NonNull BrandTextView replyFirstName, @NonNull ImageView replyFirstNameImageView,
      @NonNull BrandTextView replyName, @NonNull BrandTextView replyTime) {
    this.rootView = rootView;
    this.replyContentLoading = replyContentLoading;
    this.replyContentTextview = replyContentTextview;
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
  public static ItemTendencyMessageRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTendencyMessageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so that attaching happens only in the branch below, at most once.
    View root = inflater.inflate(R.layout.item_tendency_message_right, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true would fail at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTendencyMessageRightBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    missingId: {
      // Each lookup sets id first; if it returns null, the break leaves the block with id still
      // naming that view.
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

      // Every lookup passed, so the constructor receives six non-null children; a root that is not
      // a LinearLayout fails on the cast.
      return new ItemTendencyMessageRightBinding((LinearLayout) rootView, replyContentLoading,
          replyContentTextview, replyFirstName, replyFirstNameImageView, replyName, replyTime);
    }
    // Turns the failing id into a readable resource name, so a missing reply_name yields a message
    // ending in id/reply_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
