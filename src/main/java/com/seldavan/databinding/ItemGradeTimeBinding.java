/*
 * Binds the item_grade_time layout: its root LinearLayout and seven child views become typed
 * fields, so callers avoid repeated lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind can also take a tree inflated elsewhere. It finds every child by ID before
 * calling the private constructor, so a returned binding has every field set. A missing child
 * throws a NullPointerException that names its ID.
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

public final class ItemGradeTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idItemGradeTimeCycleLayout;

  @NonNull
  public final LinearLayout idItemGradeTimeDelLayout;

  @NonNull
  public final BrandTextView idItemGradeTimePeriod;

  @NonNull
  public final LinearLayout idItemGradeTimePeriodLayout;

  @NonNull
  public final BrandTextView idItemGradeTimeTime;

  @NonNull
  public final LinearLayout idItemGradeTimeTimeLayout;

  @NonNull
  public final BrandTextView idItemGradeTimeWeek;

  /**
   * Private, so bind is the only way to build an instance. bind reaches this call only after every
   * lookup has returned a non-null view.
   */
  private ItemGradeTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idItemGradeTimeCycleLayout,
      @NonNull LinearLayout idItemGradeTimeDelLayout,
      @NonNull BrandTextView idItemGradeTimePeriod,
      @NonNull LinearLayout idItemGradeTimePeriodLayout,
      @NonNull BrandTextView idItemGradeTimeTime,
      @NonNull LinearLayout idItemGradeTimeTimeLayout,
      @NonNull BrandTextView idItemGradeTimeWeek) {
    this.rootView = rootView;
    this.idItemGradeTimeCycleLayout = idItemGradeTimeCycleLayout;
    this.idItemGradeTimeDelLayout = idItemGradeTimeDelLayout;
    this.idItemGradeTimePeriod = idItemGradeTimePeriod;
    this.idItemGradeTimePeriodLayout = idItemGradeTimePeriodLayout;
    this.idItemGradeTimeTime = idItemGradeTimeTime;
    this.idItemGradeTimeTimeLayout = idItemGradeTimeTimeLayout;
    this.idItemGradeTimeWeek = idItemGradeTimeWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only supplies layout params. The
    // attach, when asked for, happens just below.
    View root = inflater.inflate(R.layout.item_grade_time, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id holding the first view that was
    // not found. Reaching the return at the end of the block skips the throw below.
    missingId: {
      id = R.id.id_item_grade_time_cycle_layout;
      LinearLayout idItemGradeTimeCycleLayout = rootView.findViewById(id);
      if (idItemGradeTimeCycleLayout == null) {
        break missingId;
      }

      id = R.id.id_item_grade_time_del_layout;
      LinearLayout idItemGradeTimeDelLayout = rootView.findViewById(id);
      if (idItemGradeTimeDelLayout == null) {
        break missingId;
      }

      id = R.id.id_item_grade_time_period;
      BrandTextView idItemGradeTimePeriod = rootView.findViewById(id);
      if (idItemGradeTimePeriod == null) {
        break missingId;
      }

      id = R.id.id_item_grade_time_period_layout;
      LinearLayout idItemGradeTimePeriodLayout = rootView.findViewById(id);
      if (idItemGradeTimePeriodLayout == null) {
        break missingId;
      }

      id = R.id.id_item_grade_time_time;
      BrandTextView idItemGradeTimeTime = rootView.findViewById(id);
      if (idItemGradeTimeTime == null) {
        break missingId;
      }

      id = R.id.id_item_grade_time_time_layout;
      LinearLayout idItemGradeTimeTimeLayout = rootView.findViewById(id);
      if (idItemGradeTimeTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_item_grade_time_week;
      BrandTextView idItemGradeTimeWeek = rootView.findViewById(id);
      if (idItemGradeTimeWeek == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new ItemGradeTimeBinding((LinearLayout) rootView, idItemGradeTimeCycleLayout,
          idItemGradeTimeDelLayout, idItemGradeTimePeriod, idItemGradeTimePeriodLayout,
          idItemGradeTimeTime, idItemGradeTimeTimeLayout, idItemGradeTimeWeek);
    }
    // Example: if only the second lookup fails, id still holds R.id.id_item_grade_time_del_layout.
    // The message then ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
