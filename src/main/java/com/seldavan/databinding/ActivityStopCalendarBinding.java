/*
 * Holds typed references to eight views of the activity_stop_calendar layout: a BrandEditText, a
 * BrandButton, three BrandTextViews, an ImageView and two LinearLayouts. Callers get an instance
 * from an inflate overload, which inflates and then calls bind, or from bind directly on an
 * inflated tree. bind resolves the views by id in a fixed order and throws on the first one
 * missing, so a returned holder has no null fields.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityStopCalendarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the bound tree's root to LinearLayout before storing
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandEditText idAdjustReason;

  @NonNull
  public final BrandButton idCompliteBtn;

  @NonNull
  public final BrandTextView idCurrentNum;

  @NonNull
  public final ImageView idNotifyIv;

  @NonNull
  public final LinearLayout idNotifyLayout;

  @NonNull
  public final BrandTextView idStopTime;

  @NonNull
  public final BrandTextView idWarningCount;

  @NonNull
  public final LinearLayout idWarningLayout;

  /**
   * Private, so every instance passes through bind's null checks before reaching this constructor.
   */
  private ActivityStopCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull BrandEditText idAdjustReason, @NonNull BrandButton idCompliteBtn,
      @NonNull BrandTextView idCurrentNum, @NonNull ImageView idNotifyIv,
      @NonNull LinearLayout idNotifyLayout, @NonNull BrandTextView idStopTime,
      @NonNull BrandTextView idWarningCount, @NonNull LinearLayout idWarningLayout) {
    this.rootView = rootView;
    this.idAdjustReason = idAdjustReason;
    this.idCompliteBtn = idCompliteBtn;
    this.idCurrentNum = idCurrentNum;
    this.idNotifyIv = idNotifyIv;
    this.idNotifyLayout = idNotifyLayout;
    this.idStopTime = idStopTime;
    this.idWarningCount = idWarningCount;
    this.idWarningLayout = idWarningLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStopCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout params from a parent
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStopCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; attaching, when
    // requested, goes through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_stop_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStopCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; if id_adjust_reason and id_warning_layout are both missing,
      // only id_adjust_reason is reported, because the block is left at the first failure.
      id = R.id.id_adjust_reason;
      BrandEditText idAdjustReason = rootView.findViewById(id);
      if (idAdjustReason == null) {
        break missingId;
      }

      id = R.id.id_complite_btn;
      BrandButton idCompliteBtn = rootView.findViewById(id);
      if (idCompliteBtn == null) {
        break missingId;
      }

      id = R.id.id_current_num;
      BrandTextView idCurrentNum = rootView.findViewById(id);
      if (idCurrentNum == null) {
        break missingId;
      }

      id = R.id.id_notify_iv;
      ImageView idNotifyIv = rootView.findViewById(id);
      if (idNotifyIv == null) {
        break missingId;
      }

      id = R.id.id_notify_layout;
      LinearLayout idNotifyLayout = rootView.findViewById(id);
      if (idNotifyLayout == null) {
        break missingId;
      }

      id = R.id.id_stop_time;
      BrandTextView idStopTime = rootView.findViewById(id);
      if (idStopTime == null) {
        break missingId;
      }

      id = R.id.id_warning_count;
      BrandTextView idWarningCount = rootView.findViewById(id);
      if (idWarningCount == null) {
        break missingId;
      }

      id = R.id.id_warning_layout;
      LinearLayout idWarningLayout = rootView.findViewById(id);
      if (idWarningLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new ActivityStopCalendarBinding((LinearLayout) rootView, idAdjustReason, idCompliteBtn,
          idCurrentNum, idNotifyIv, idNotifyLayout, idStopTime, idWarningCount, idWarningLayout);
    }
    // getResourceName converts the numeric id into its package, type and entry name, so the
    // message ends in id/id_stop_time, not a bare integer, when that lookup is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
