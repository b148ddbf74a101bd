/*
 * Wraps the activity_business_handler layout, whose only required child is a ListView, and exposes
 * it alongside the LinearLayout root. inflate builds the tree and passes it to bind, which throws
 * NullPointerException naming the ID if the list is absent.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;

public final class ActivityBusinessHandlerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idBusinessHandlerListview;

  private ActivityBusinessHandlerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idBusinessHandlerListview) {
    this.rootView = rootView;
    this.idBusinessHandlerListview = idBusinessHandlerListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below, and when attachToParent is
    // true parent must be non-null.
    View root = inflater.inflate(R.layout.activity_business_handler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessHandlerBinding bind(@NonNull View rootView) {
    // If the view is not found, the block is left with id holding its ID.
    int id;
    missingId: {
      id = R.id.id_business_handler_listview;
      // A view with this ID that is not a ListView fails with ClassCastException at the
      // assignment.
      ListView idBusinessHandlerListview = rootView.findViewById(id);
      if (idBusinessHandlerListview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even though the list
      // was found.
      return new ActivityBusinessHandlerBinding((LinearLayout) rootView, idBusinessHandlerListview);
    }
    // Resolved only on failure, giving a message that ends with id/id_business_handler_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
