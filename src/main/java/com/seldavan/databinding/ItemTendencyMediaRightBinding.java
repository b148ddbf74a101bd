/*
 * Wraps the item_tendency_media_right layout, a LinearLayout root with the same seven child ids as
 * the left media item, in a binding with one final field per child. inflate creates the view tree
 * and always delegates to bind. bind resolves every child in a fixed order before constructing the
 * object, so a returned binding never holds a null view. A layout that lacks one of the ids fails
 * at bind time with the resource name in the exception rather than later at first use.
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

public final class ItemTendencyMediaRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView replyContentImageview;

  @NonNull
  public final ImageView replyContentLoading;

  @NonNull
  public final ImageView replyContentPlayicon;

  @NonNull
  public final BrandTextView replyFirstName;

  @NonNull
  public final ImageView replyFirstNameImageView;

  @NonNull
  public final BrandTextView replyName;

  @NonNull
  public final BrandTextView replyTime;

  /**
   * Reachable only from bind, which guarantees each argument is non-null before calling it.
   */
  private ItemTendencyMediaRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView replyContentImageview, @NonNull ImageView replyContentLoading,
      @NonNull ImageView replyContentPlayicon, @NonNull BrandTextView replyFirstName,
      @NonNull ImageView replyFirstNameImageView, @NonNull BrandTextView replyName,
      @NonNull BrandTextView replyTime) {
    this.rootView = rootView;
    this.replyContentImageview = replyContentImageview;
    this.replyContentLoading = replyContentLoading;
    this.replyContentPlayicon = replyContentPlayicon;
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
  public static ItemTendencyMediaRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equal to inflate(inflater, null, false): detached root with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTendencyMediaRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the view is added once, by
    // addView below, and never twice.
    View root = inflater.inflate(R.layout.item_tendency_media_right, parent, false);
    if (attachToParent) {
      // Only safe when parent was supplied; with attachToParent true the caller must pass a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTendencyMediaRightBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.reply_content_imageview;
      // Lookups run top to bottom, and id is reassigned before each one so that the error path
      // knows which view failed.
      ImageView replyContentImageview = rootView.findViewById(id);
      if (replyContentImageview == null) {
        break missingId;
      }

      id = R.id.reply_content_loading;
      ImageView replyContentLoading = rootView.findViewById(id);
      if (replyContentLoading == null) {
        break missingId;
      }

      id = R.id.reply_content_playicon;
      ImageView replyContentPlayicon = rootView.findViewById(id);
      if (replyContentPlayicon == null) {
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

      // All seven lookups succeeded here; the cast requires the inflated or supplied root to be a
      // LinearLayout.
      return new ItemTendencyMediaRightBinding((LinearLayout) rootView, replyContentImageview,
          replyContentLoading, replyContentPlayicon, replyFirstName, replyFirstNameImageView,
          replyName, replyTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example ending in
    // id/reply_time when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
