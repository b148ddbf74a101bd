/*
 * Binds the inc_dec_view layout: a decrease image, an increase image and a BrandTextView. inflate
 * creates the tree and bind fetches the three children by id in that order. A missing child stops
 * bind with a NullPointerException naming its resource, so a layout change that drops or renames
 * one of these ids fails at bind time rather than later.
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

/**
 * Holds the views of the inc_dec_view layout; every field is non-null once bind() returns.
 */
public final class IncDecViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decImg;

  @NonNull
  public final ImageView incImg;

  @NonNull
  public final BrandTextView textView;

  private IncDecViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView decImg,
      @NonNull ImageView incImg, @NonNull BrandTextView textView) {
    this.rootView = rootView;
    this.decImg = decImg;
    this.incImg = incImg;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncDecViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncDecViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result the layout root rather than parent; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.inc_dec_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncDecViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dec_img;
      ImageView decImg = rootView.findViewById(id);
      if (decImg == null) {
        break missingId;
      }

      id = R.id.inc_img;
      ImageView incImg = rootView.findViewById(id);
      if (incImg == null) {
        break missingId;
      }

      id = R.id.text_view;
      BrandTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException here.
      return new IncDecViewBinding((LinearLayout) rootView, decImg, incImg, textView);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
