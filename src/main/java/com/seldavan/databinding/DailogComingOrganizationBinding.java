/*
 * Gives typed access to the two required views of the dailog_coming_organization layout: inflate
 * builds the tree, bind finds idLine and searchingPb under the root, and the private constructor
 * stores them. If either id is absent, bind throws a NullPointerException naming it instead of
 * returning a binding.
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

public final class DailogComingOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View idLine;

  @NonNull
  public final ImageView searchingPb;

  private DailogComingOrganizationBinding(@NonNull LinearLayout rootView, @NonNull View idLine,
      @NonNull ImageView searchingPb) {
    this.rootView = rootView;
    this.idLine = idLine;
    this.searchingPb = searchingPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogComingOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogComingOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own LinearLayout root comes back; a given parent only
    // supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.dailog_coming_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogComingOrganizationBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.id_line;
      // Kept as a plain View with no cast, so any kind of view under id_line is accepted.
      View idLine = rootView.findViewById(id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.searching_pb;
      ImageView searchingPb = (ImageView) rootView.findViewById(id);
      if (searchingPb == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or this cast throws ClassCastException.
      return new DailogComingOrganizationBinding((LinearLayout) rootView, idLine, searchingPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
