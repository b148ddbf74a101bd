/*
 * Wraps a LinearLayout root and the single BrandTextView used as its no-message tip. inflate
 * creates the view tree and hands it to bind. bind can also take a tree inflated elsewhere, and it
 * throws a NullPointerException naming the id when the tip view is missing.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class CustomDetailNoMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idTipNoMessageTv;

  private CustomDetailNoMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idTipNoMessageTv) {
    this.rootView = rootView;
    this.idTipNoMessageTv = idTipNoMessageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDetailNoMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDetailNoMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, and it is attached, if asked, by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_detail_no_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDetailNoMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only be this one when the error below is thrown.
      id = R.id.id_tip_no_message_tv;
      BrandTextView idTipNoMessageTv = rootView.findViewById(id);
      if (idTipNoMessageTv == null) {
        break missingId;
      }

      return new CustomDetailNoMessageLayoutBinding((LinearLayout) rootView, idTipNoMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
