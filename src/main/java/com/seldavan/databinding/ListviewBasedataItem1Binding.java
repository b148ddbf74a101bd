/*
 * Wraps the listview_basedata_item_1 layout, a LinearLayout root with one name text view and one
 * image view. The inflate overloads create the layout and defer to bind. bind finds both children
 * by id, the text view first, and builds the binding only when both are found.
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

public final class ListviewBasedataItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idBasedataAdapterName;

  @NonNull
  public final ImageView idItemBasedataRightimage;

  private ListviewBasedataItem1Binding(@NonNull LinearLayout rootView,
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
  public static ListviewBasedataItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewBasedataItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, and attaching is done below instead, so the returned root is the
    // layout's own. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_basedata_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewBasedataItem1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the resource name can be reported.
    int id;
    missingId: {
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

      // The root is cast only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ListviewBasedataItem1Binding((LinearLayout) rootView, idBasedataAdapterName,
          idItemBasedataRightimage);
    }
    // id holds the failing lookup's id, resolved to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
