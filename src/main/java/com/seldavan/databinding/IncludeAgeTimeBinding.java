/*
 * Binds the age-range layout, either by inflating it or by wrapping an existing view, and exposes
 * its root LinearLayout plus four WheelAgeView children for the start and end age and month. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order, then either
 * builds the binding or throws an exception naming the first absent id.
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
import com.seldavan.util.component.wheel.vertical.WheelAgeView;

public final class IncludeAgeTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelAgeView idEndAge;

  @NonNull
  public final WheelAgeView idEndMonth;

  @NonNull
  public final WheelAgeView idStartAge;

  @NonNull
  public final WheelAgeView idStartMonth;

  private IncludeAgeTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelAgeView idEndAge,
      @NonNull WheelAgeView idEndMonth, @NonNull WheelAgeView idStartAge,
      @NonNull WheelAgeView idStartMonth) {
    this.rootView = rootView;
    this.idEndAge = idEndAge;
    this.idEndMonth = idEndMonth;
    this.idStartAge = idStartAge;
    this.idStartMonth = idStartMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAgeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so the parent only supplies layout params. When
   * attachToParent is true the view is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static IncludeAgeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_age_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView itself must be a LinearLayout, since it is cast when the binding is built. Any other
   * root type fails with a ClassCastException after all four lookups succeed.
   */
  @NonNull
  public static IncludeAgeTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_end_age;
      WheelAgeView idEndAge = rootView.findViewById(id);
      if (idEndAge == null) {
        break missingId;
      }

      id = R.id.id_end_month;
      WheelAgeView idEndMonth = rootView.findViewById(id);
      if (idEndMonth == null) {
        break missingId;
      }

      id = R.id.id_start_age;
      WheelAgeView idStartAge = rootView.findViewById(id);
      if (idStartAge == null) {
        break missingId;
      }

      id = R.id.id_start_month;
      WheelAgeView idStartMonth = rootView.findViewById(id);
      if (idStartMonth == null) {
        break missingId;
      }

      return new IncludeAgeTimeBinding((LinearLayout) rootView, idEndAge, idEndMonth, idStartAge,
          idStartMonth);
    }
    // This line is reached only by a break, so id holds the last id tried. For example, if
    // id_end_age is found but id_end_month is not, the message names id_end_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
