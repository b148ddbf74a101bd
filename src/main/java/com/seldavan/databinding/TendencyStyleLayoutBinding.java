/*
 * Wraps the view tree inflated from tendency_style_layout, exposing its root LinearLayout and five
 * required BrandTextView children as final fields. Both inflate overloads pass the inflated root
 * to bind, which looks up each child by ID in a fixed order and builds the instance through the
 * private constructor; a missing child ends bind with a NullPointerException that names its ID.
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

public final class TendencyStyleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idDailyTv;

  @NonNull
  public final BrandTextView idFeedbackTv;

  @NonNull
  public final BrandTextView idHomeworkTv;

  @NonNull
  public final BrandTextView idOtherTv;

  @NonNull
  public final BrandTextView idSumTv;

  /**
   * All five text views share one type, so the argument order in bind is the only thing tying each
   * view to its field.
   */
  private TendencyStyleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idDailyTv, @NonNull BrandTextView idFeedbackTv,
      @NonNull BrandTextView idHomeworkTv, @NonNull BrandTextView idOtherTv,
      @NonNull BrandTextView idSumTv) {
    this.rootView = rootView;
    this.idDailyTv = idDailyTv;
    this.idFeedbackTv = idFeedbackTv;
    this.idHomeworkTv = idHomeworkTv;
    this.idOtherTv = idOtherTv;
    this.idSumTv = idSumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TendencyStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TendencyStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind to search; attaching, if
    // asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.tendency_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TendencyStyleLayoutBinding bind(@NonNull View rootView) {
    // Any view that is not found jumps to the missing-view error below.
    int id;
    // id sits outside the block so that after a break it holds the failed ID; for example, if only
    // id_other_tv is absent, the first three lookups succeed, the fourth breaks, and the message
    // names id_other_tv while id_sum_tv is never checked.
    missingId: {
      id = R.id.id_daily_tv;
      BrandTextView idDailyTv = rootView.findViewById(id);
      if (idDailyTv == null) {
        break missingId;
      }

      id = R.id.id_feedback_tv;
      BrandTextView idFeedbackTv = rootView.findViewById(id);
      if (idFeedbackTv == null) {
        break missingId;
      }

      id = R.id.id_homework_tv;
      BrandTextView idHomeworkTv = rootView.findViewById(id);
      if (idHomeworkTv == null) {
        break missingId;
      }

      id = R.id.id_other_tv;
      BrandTextView idOtherTv = rootView.findViewById(id);
      if (idOtherTv == null) {
        break missingId;
      }

      id = R.id.id_sum_tv;
      BrandTextView idSumTv = rootView.findViewById(id);
      if (idSumTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new TendencyStyleLayoutBinding((LinearLayout) rootView, idDailyTv, idFeedbackTv,
          idHomeworkTv, idOtherTv, idSumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
