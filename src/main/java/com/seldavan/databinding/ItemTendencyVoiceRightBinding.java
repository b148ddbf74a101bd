/*
 * Wraps an inflated item_tendency_voice_right view tree in an object that holds its LinearLayout
 * root and eight child views as typed, final fields. Both inflate overloads end in bind, and bind
 * is the only place the fields are looked up. So a returned instance has every field resolved, and
 * a tree missing any of the eight IDs never yields an instance. The binding keeps no other state
 * and never re-reads the tree after bind returns.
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

public final class ItemTendencyVoiceRightBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view object that was handed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView replyContentLoading;

  @NonNull
  public final BrandTextView replyContentTextview;

  @NonNull
  public final ImageView replyContentTextviewCorner;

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
   * Private so that instances only come out of bind, after every argument has been checked against
   * null.
   */
  private ItemTendencyVoiceRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView replyContentLoading, @NonNull BrandTextView replyContentTextview,
      @NonNull ImageView replyContentTextviewCorner,
      @NonNull ImageView replyContentVoiceImageview, @NonNull BrandTextView replyFirstName,
      @NonNull ImageView replyFirstNameImageView, @NonNull BrandTextView replyName,
      @NonNull BrandTextView replyTime) {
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
  public static ItemTendencyVoiceRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against any container and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTendencyVoiceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // attributes are read against it, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_tendency_voice_right, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTendencyVoiceRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are tried in a fixed order, and id is reassigned before each lookup. So when a lookup
    // returns null, the break leaves id holding the ID that failed. A view of another class under
    // one of these IDs throws ClassCastException at the assignment instead.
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

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemTendencyVoiceRightBinding((LinearLayout) rootView, replyContentLoading,
          replyContentTextview, replyContentTextviewCorner, replyContentVoiceImageview,
          replyFirstName, replyFirstNameImageView, replyName, replyTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name. For example, a tree lacking only reply_time gets through seven
    // lookups, then fails on the eighth, and the message names reply_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
