/*
 * Binds the date_search_view layout to typed references for eight child views: four
 * BrandTextViews, two ImageViews and two nested LinearLayouts. Inflation and binding follow one
 * path: inflate builds the tree, optionally adds it to a parent, and calls bind. bind resolves
 * each id in a fixed order and either returns a fully populated object or throws naming the first
 * absent id. Callers that already hold an inflated tree can call bind directly and skip inflation.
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
 * Holds only view references and no other state, so the same tree can be bound more than once;
 * each bind call returns a new object pointing at the same views.
 */
public final class DateSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idDataDailogOneTv;

  @NonNull
  public final BrandTextView idDataDailogTwoTv;

  @NonNull
  public final ImageView idDataDialogClientIv;

  /**
   * A nested container found by id, not the root; getRoot returns a different LinearLayout.
   */
  @NonNull
  public final LinearLayout idDataDialogClientLayout;

  @NonNull
  public final BrandTextView idDataDialogCloseTv;

  @NonNull
  public final ImageView idDataDialogMarketIv;

  @NonNull
  public final LinearLayout idDataDialogMarketLayout;

  @NonNull
  public final BrandTextView idSearchTipText;

  private DateSearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idDataDailogOneTv, @NonNull BrandTextView idDataDailogTwoTv,
      @NonNull ImageView idDataDialogClientIv, @NonNull LinearLayout idDataDialogClientLayout,
      @NonNull BrandTextView idDataDialogCloseTv, @NonNull ImageView idDataDialogMarketIv,
      @NonNull LinearLayout idDataDialogMarketLayout, @NonNull BrandTextView idSearchTipText) {
    this.rootView = rootView;
    this.idDataDailogOneTv = idDataDailogOneTv;
    this.idDataDailogTwoTv = idDataDailogTwoTv;
    this.idDataDialogClientIv = idDataDialogClientIv;
    this.idDataDialogClientLayout = idDataDialogClientLayout;
    this.idDataDialogCloseTv = idDataDialogCloseTv;
    this.idDataDialogMarketIv = idDataDialogMarketIv;
    this.idDataDialogMarketLayout = idDataDialogMarketLayout;
    this.idSearchTipText = idSearchTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place getRoot into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than to the inflater, so the parent only
    // supplies layout parameters here. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.date_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateSearchViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before searching, so a break always carries the id that
    // failed. For example, if only id_data_dialog_close_tv is missing, the first four lookups
    // succeed, the fifth breaks, and the last three are never tried.
    missingId: {
      id = R.id.id_data_dailog_one_tv;
      BrandTextView idDataDailogOneTv = rootView.findViewById(id);
      if (idDataDailogOneTv == null) {
        break missingId;
      }

      id = R.id.id_data_dailog_two_tv;
      BrandTextView idDataDailogTwoTv = rootView.findViewById(id);
      if (idDataDailogTwoTv == null) {
        break missingId;
      }

      id = R.id.id_data_dialog_client_iv;
      ImageView idDataDialogClientIv = rootView.findViewById(id);
      if (idDataDialogClientIv == null) {
        break missingId;
      }

      id = R.id.id_data_dialog_client_layout;
      LinearLayout idDataDialogClientLayout = rootView.findViewById(id);
      if (idDataDialogClientLayout == null) {
        break missingId;
      }

      id = R.id.id_data_dialog_close_tv;
      BrandTextView idDataDialogCloseTv = rootView.findViewById(id);
      if (idDataDialogCloseTv == null) {
        break missingId;
      }

      id = R.id.id_data_dialog_market_iv;
      ImageView idDataDialogMarketIv = rootView.findViewById(id);
      if (idDataDialogMarketIv == null) {
        break missingId;
      }

      id = R.id.id_data_dialog_market_layout;
      LinearLayout idDataDialogMarketLayout = rootView.findViewById(id);
      if (idDataDialogMarketLayout == null) {
        break missingId;
      }

      id = R.id.id_search_tip_text;
      BrandTextView idSearchTipText = rootView.findViewById(id);
      if (idSearchTipText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      return new DateSearchViewBinding((LinearLayout) rootView, idDataDailogOneTv,
          idDataDailogTwoTv, idDataDialogClientIv, idDataDialogClientLayout, idDataDialogCloseTv,
          idDataDialogMarketIv, idDataDialogMarketLayout, idSearchTipText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
