/*
 * Ties the activity_home layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up the text view and the view pager by id and stops at the first one
 * missing. The binding only holds references, so callers read idNumText and idViewpager directly
 * and take the root from getRoot().
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seldavan.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idNumText;

  @NonNull
  public final ViewPager idViewpager;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView idNumText,
      @NonNull ViewPager idViewpager) {
    this.rootView = rootView;
    this.idNumText = idNumText;
    this.idViewpager = idViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, so
    // bind gets the right view; attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it naming the first view not
    // found, for the message below.
    missingId: {
      id = R.id.id_num_text;
      TextView idNumText = rootView.findViewById(id);
      if (idNumText == null) {
        break missingId;
      }

      id = R.id.id_viewpager;
      ViewPager idViewpager = rootView.findViewById(id);
      if (idViewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityHomeBinding((RelativeLayout) rootView, idNumText, idViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
