/*
 * Binds a statistics row layout with a LinearLayout root and four BrandTextView fields for totals,
 * usage and usage rate. bind finds the four text views by id and reuses the root as
 * idInflaterStateDataDegreeLayout. It builds the binding only when all four are present; otherwise
 * it throws an exception naming the first absent id.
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

public final class InflaterStatDataFirstDegreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idAllDegree;

  @NonNull
  public final BrandTextView idDataClassDegree;

  /**
   * This refers to the root view itself, as bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout idInflaterStateDataDegreeLayout;

  @NonNull
  public final BrandTextView idUseDegree;

  @NonNull
  public final BrandTextView idUseRateDegree;

  private InflaterStatDataFirstDegreeBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idAllDegree, @NonNull BrandTextView idDataClassDegree,
      @NonNull LinearLayout idInflaterStateDataDegreeLayout, @NonNull BrandTextView idUseDegree,
      @NonNull BrandTextView idUseRateDegree) {
    this.rootView = rootView;
    this.idAllDegree = idAllDegree;
    this.idDataClassDegree = idDataClassDegree;
    this.idInflaterStateDataDegreeLayout = idInflaterStateDataDegreeLayout;
    this.idUseDegree = idUseDegree;
    this.idUseRateDegree = idUseRateDegree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflaterStatDataFirstDegreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it after inflation.
   * Otherwise the parent is used only for layout params.
   */
  @NonNull
  public static InflaterStatDataFirstDegreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inflater_stat_data_first_degree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterStatDataFirstDegreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With id_all_degree and id_data_class_degree found but id_use_degree absent, the break leaves
    // id at id_use_degree, which the message then names.
    missingId: {
      id = R.id.id_all_degree;
      BrandTextView idAllDegree = rootView.findViewById(id);
      if (idAllDegree == null) {
        break missingId;
      }

      id = R.id.id_data_class_degree;
      BrandTextView idDataClassDegree = rootView.findViewById(id);
      if (idDataClassDegree == null) {
        break missingId;
      }

      // This field needs no lookup, yet the cast throws a ClassCastException here if the root is
      // not a LinearLayout, before the remaining text views are checked.
      LinearLayout idInflaterStateDataDegreeLayout = (LinearLayout) rootView;

      id = R.id.id_use_degree;
      BrandTextView idUseDegree = rootView.findViewById(id);
      if (idUseDegree == null) {
        break missingId;
      }

      id = R.id.id_use_rate_degree;
      BrandTextView idUseRateDegree = rootView.findViewById(id);
      if (idUseRateDegree == null) {
        break missingId;
      }

      return new InflaterStatDataFirstDegreeBinding((LinearLayout) rootView, idAllDegree,
          idDataClassDegree, idInflaterStateDataDegreeLayout, idUseDegree, idUseRateDegree);
    }
    // The thrown NullPointerException carries the resource name, so a layout missing a child fails
    // at bind time rather than at first use of the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
