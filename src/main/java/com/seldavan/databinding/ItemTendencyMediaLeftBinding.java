/*
 * Holds typed references to the seven child views of the item_tendency_media_left layout, whose
 * root is a LinearLayout, so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each child by id and is the only caller of
 * the private constructor. A binding is therefore created whole or not at all, and every public
 * view field is set once and stays final. Code that already holds an inflated view can call bind
 * directly.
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

public final class ItemTendencyMediaLeftBinding implements ViewBinding {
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
   * Private so that only bind, after every lookup has succeeded, can create an instance; the
   * arguments are stored without further checks.
   */
  private ItemTendencyMediaLeftBinding(@NonNull LinearLayout rootView,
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
  public static ItemTendencyMediaLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTendencyMediaLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent for the root's layout
    // params while leaving the adding to the step below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tendency_media_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same id checks as views handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ItemTendencyMediaLeftBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.reply_content_imageview;
      // findViewById searches rootView and all its descendants, so each id may sit at any depth of
      // the layout.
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

      // The cast assumes the bound view is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemTendencyMediaLeftBinding((LinearLayout) rootView, replyContentImageview,
          replyContentLoading, replyContentPlayicon, replyFirstName, replyFirstNameImageView,
          replyName, replyTime);
    }
    // Reached only through a break; for example, if the three content images are found but
    // reply_first_name is not, id equals R.id.reply_first_name and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
