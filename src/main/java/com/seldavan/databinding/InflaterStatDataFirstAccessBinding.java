/*
 * Binds a statistics row layout with a LinearLayout root, a LinearLayout for buttons and six
 * BrandTextView fields for counts and rates. Both inflate overloads pass the view to bind. bind
 * looks up seven children by id and reuses the root as idInflaterStateDataAccessLayout. It then
 * either returns the binding or throws an exception naming the first absent id in its order.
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

public final class InflaterStatDataFirstAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idButtonLayout;

  @NonNull
  public final BrandTextView idCountAccess;

  @NonNull
  public final BrandTextView idDataAccessTextview;

  /**
   * This is the same object as rootView, since bind sets it by casting the root rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout idInflaterStateDataAccessLayout;

  @NonNull
  public final BrandTextView idSignCountAccess;

  @NonNull
  public final BrandTextView idSignRate;

  @NonNull
  public final BrandTextView idTryCountAccess;

  @NonNull
  public final BrandTextView idTryRate;

  private InflaterStatDataFirstAccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idButtonLayout, @NonNull BrandTextView idCountAccess,
      @NonNull BrandTextView idDataAccessTextview,
      @NonNull LinearLayout idInflaterStateDataAccessLayout,
      @NonNull BrandTextView idSignCountAccess, @NonNull BrandTextView idSignRate,
      @NonNull BrandTextView idTryCountAccess, @NonNull BrandTextView idTryRate) {
    this.rootView = rootView;
    this.idButtonLayout = idButtonLayout;
    this.idCountAccess = idCountAccess;
    this.idDataAccessTextview = idDataAccessTextview;
    this.idInflaterStateDataAccessLayout = idInflaterStateDataAccessLayout;
    this.idSignCountAccess = idSignCountAccess;
    this.idSignRate = idSignRate;
    this.idTryCountAccess = idTryCountAccess;
    this.idTryRate = idTryRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflaterStatDataFirstAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; a non-null parent only supplies layout params, and addView
   * attaches the view when requested. So attachToParent true needs a non-null parent.
   */
  @NonNull
  public static InflaterStatDataFirstAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inflater_stat_data_first_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order button layout, total count, title text, sign count, sign rate, try
   * count, try rate. If only id_sign_rate is absent, for example, the first four are found and the
   * error names id_sign_rate.
   */
  @NonNull
  public static InflaterStatDataFirstAccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_button_layout;
      LinearLayout idButtonLayout = rootView.findViewById(id);
      if (idButtonLayout == null) {
        break missingId;
      }

      id = R.id.id_count_access;
      BrandTextView idCountAccess = rootView.findViewById(id);
      if (idCountAccess == null) {
        break missingId;
      }

      id = R.id.id_data_access_textview;
      BrandTextView idDataAccessTextview = rootView.findViewById(id);
      if (idDataAccessTextview == null) {
        break missingId;
      }

      // This field is taken from the root, so it has no null check, and id keeps the value
      // id_data_access_textview until the next lookup. A root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout idInflaterStateDataAccessLayout = (LinearLayout) rootView;

      id = R.id.id_sign_count_access;
      BrandTextView idSignCountAccess = rootView.findViewById(id);
      if (idSignCountAccess == null) {
        break missingId;
      }

      id = R.id.id_sign_rate;
      BrandTextView idSignRate = rootView.findViewById(id);
      if (idSignRate == null) {
        break missingId;
      }

      id = R.id.id_try_count_access;
      BrandTextView idTryCountAccess = rootView.findViewById(id);
      if (idTryCountAccess == null) {
        break missingId;
      }

      id = R.id.id_try_rate;
      BrandTextView idTryRate = rootView.findViewById(id);
      if (idTryRate == null) {
        break missingId;
      }

      return new InflaterStatDataFirstAccessBinding((LinearLayout) rootView, idButtonLayout,
          idCountAccess, idDataAccessTextview, idInflaterStateDataAccessLayout, idSignCountAccess,
          idSignRate, idTryCountAccess, idTryRate);
    }
    // id holds the id tried by the lookup that returned null, because every path here comes from a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
