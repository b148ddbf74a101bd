/*
 * Binds the simple_dialog_item layout, rooted in a LinearLayout, to a BrandTextView and an
 * ImageView. The one-argument inflate calls the three-argument one with no parent; that one
 * inflates without attaching, adds the view to parent only when asked, and passes it to bind. bind
 * throws naming the first of the two children that is missing.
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

public final class SimpleDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idItemTip;

  @NonNull
  public final ImageView idSelectIv;

  private SimpleDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idItemTip, @NonNull ImageView idSelectIv) {
    this.rootView = rootView;
    this.idItemTip = idItemTip;
    this.idSelectIv = idSelectIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item's own root, which bind needs;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.simple_dialog_item, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the missing child.
    missingId: {
      id = R.id.id_item_tip;
      BrandTextView idItemTip = (BrandTextView) rootView.findViewById(id);
      if (idItemTip == null) {
        break missingId;
      }

      id = R.id.id_select_iv;
      ImageView idSelectIv = (ImageView) rootView.findViewById(id);
      if (idSelectIv == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after both children are found and throws
      // ClassCastException for a different root type.
      return new SimpleDialogItemBinding((LinearLayout) rootView, idItemTip, idSelectIv);
    }
    // For a missing id_select_iv, the message ends with a resource name of the form
    // package:id/id_select_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
