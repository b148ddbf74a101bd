/*
 * Binds the datas_item layout to typed view references. Both inflate overloads build the view tree
 * and pass it to bind, which looks up six child views by id and hands them, with the LinearLayout
 * root, to the private constructor. A tree that lacks any required id produces an exception, never
 * a partly filled object. The references are final and do not change after construction.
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
 * Instances come only from bind, so every public field below is non-null once an object is
 * returned.
 */
public final class DatasItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView dataItemLeftTiptextTv;

  @NonNull
  public final BrandTextView dataItemTextCenter;

  @NonNull
  public final BrandTextView dataItemTextLeft;

  @NonNull
  public final BrandTextView dataItemTextRight;

  @NonNull
  public final View idDataLine;

  @NonNull
  public final ImageView idItemRight;

  private DatasItemBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView dataItemLeftTiptextTv, @NonNull BrandTextView dataItemTextCenter,
      @NonNull BrandTextView dataItemTextLeft, @NonNull BrandTextView dataItemTextRight,
      @NonNull View idDataLine, @NonNull ImageView idItemRight) {
    this.rootView = rootView;
    this.dataItemLeftTiptextTv = dataItemLeftTiptextTv;
    this.dataItemTextCenter = dataItemTextCenter;
    this.dataItemTextLeft = dataItemTextLeft;
    this.dataItemTextRight = dataItemTextRight;
    this.idDataLine = idDataLine;
    this.idItemRight = idItemRight;
  }

  /**
   * Returns the exact view given to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatasItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout parameters from a container, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatasItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters. Attaching
    // is always false here and is done below by addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.datas_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatasItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order below, and findViewById checks rootView itself as well as its
    // descendants. For example, if data_item_text_center is absent, id still holds that id at the
    // break, the four later lookups never run, and the message names it.
    missingId: {
      id = R.id.data_item_left_tiptext_tv;
      BrandTextView dataItemLeftTiptextTv = rootView.findViewById(id);
      if (dataItemLeftTiptextTv == null) {
        break missingId;
      }

      id = R.id.data_item_text_center;
      BrandTextView dataItemTextCenter = rootView.findViewById(id);
      if (dataItemTextCenter == null) {
        break missingId;
      }

      id = R.id.data_item_text_left;
      BrandTextView dataItemTextLeft = rootView.findViewById(id);
      if (dataItemTextLeft == null) {
        break missingId;
      }

      id = R.id.data_item_text_right;
      BrandTextView dataItemTextRight = rootView.findViewById(id);
      if (dataItemTextRight == null) {
        break missingId;
      }

      id = R.id.id_data_line;
      View idDataLine = rootView.findViewById(id);
      if (idDataLine == null) {
        break missingId;
      }

      id = R.id.id_item_right;
      ImageView idItemRight = rootView.findViewById(id);
      if (idItemRight == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new DatasItemBinding((LinearLayout) rootView, dataItemLeftTiptextTv,
          dataItemTextCenter, dataItemTextLeft, dataItemTextRight, idDataLine, idItemRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
