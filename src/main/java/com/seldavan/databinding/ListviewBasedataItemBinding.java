/*
 * Binds the listview_basedata_item layout to typed references: its root LinearLayout, one
 * BrandTextView and one ImageView. Both inflate overloads end in bind, which finds each child by
 * ID and builds the immutable instance through the private constructor.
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

public final class ListviewBasedataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idBasedataAdapterName;

  @NonNull
  public final ImageView idItemBasedataRightimage;

  private ListviewBasedataItemBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idBasedataAdapterName,
      @NonNull ImageView idItemBasedataRightimage) {
    this.rootView = rootView;
    this.idBasedataAdapterName = idBasedataAdapterName;
    this.idItemBasedataRightimage = idItemBasedataRightimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewBasedataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewBasedataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, so it returns the layout's own root while
    // the parent still supplies LayoutParams; attaching is done by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.listview_basedata_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewBasedataItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found;
      // if only the image is absent, id ends as R.id.id_item_basedata_rightimage.
      id = R.id.id_basedata_adapter_name;
      BrandTextView idBasedataAdapterName = rootView.findViewById(id);
      if (idBasedataAdapterName == null) {
        break missingId;
      }

      id = R.id.id_item_basedata_rightimage;
      ImageView idItemBasedataRightimage = rootView.findViewById(id);
      if (idItemBasedataRightimage == null) {
        break missingId;
      }

      return new ListviewBasedataItemBinding((LinearLayout) rootView, idBasedataAdapterName,
          idItemBasedataRightimage);
    }
    // Reached only through a break; getResourceName gives the ID in package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
