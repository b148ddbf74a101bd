/*
 * Binds the inflater_stat_data_new layout, a RelativeLayout root holding a
 * PullToRefreshScrollView2, text, image and plain views, a progress bar and six included
 * sub-layouts. Each sub-layout is found by id, and its view is passed to that sub-layout's own
 * binding's bind. The fields for those sub-layouts therefore hold nested binding objects, through
 * which callers reach inner views such as storageLayout.inStorageCntTv. bind finishes every lookup
 * and nested bind before the private constructor runs, so an instance has no null field. inflate
 * only inflates the layout, attaches it when asked, and calls bind.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView2;
import com.seldavan.util.component.textview.BrandTextView;

public final class InflaterStatDataNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the view at access_layout; the view itself is not kept, only the
   * binding its bind returns.
   */
  @NonNull
  public final InflaterStatDataFirstAccessBinding accessLayout;

  @NonNull
  public final InflaterStatDataFirstDegreeBinding degreeLayout;

  @NonNull
  public final View idCover;

  @NonNull
  public final BrandTextView idEndDateTv;

  @NonNull
  public final LinearLayout idNoRightLayout;

  @NonNull
  public final View idOneBlackLine;

  @NonNull
  public final LinearLayout idSelectDateLayout;

  @NonNull
  public final BrandTextView idStartDateTv;

  @NonNull
  public final ImageView idStatMarketIv;

  @NonNull
  public final ImageView idStatSaleIv;

  @NonNull
  public final ImageView idStatTeachIv;

  @NonNull
  public final View idTwoBlackLine;

  @NonNull
  public final InflaterStatDataFirstNewBinding newLayout;

  @NonNull
  public final PullToRefreshScrollView2 pullRefreshScrollview;

  @NonNull
  public final InflaterStatDataFirstSaleBinding saleLayout;

  @NonNull
  public final ProgressBar searchingPb;

  /**
   * Built from the view at storage_layout, which must be a LinearLayout whose subtree holds every
   * view the storage binding looks up.
   */
  @NonNull
  public final InflaterStatDataFirstStorageBinding storageLayout;

  /**
   * Built the same way from teach_layout, with the teach binding's own requirements on that
   * subtree.
   */
  @NonNull
  public final InflaterStatDataFirstTeachBinding teachLayout;

  /**
   * Receives nested bindings, not raw views, for the six included layouts; all null checks are
   * done in bind.
   */
  private InflaterStatDataNewBinding(@NonNull RelativeLayout rootView,
      @NonNull InflaterStatDataFirstAccessBinding accessLayout,
      @NonNull InflaterStatDataFirstDegreeBinding degreeLayout, @NonNull View idCover,
      @NonNull BrandTextView idEndDateTv, @NonNull LinearLayout idNoRightLayout,
      @NonNull View idOneBlackLine, @NonNull LinearLayout idSelectDateLayout,
      @NonNull BrandTextView idStartDateTv, @NonNull ImageView idStatMarketIv,
      @NonNull ImageView idStatSaleIv, @NonNull ImageView idStatTeachIv,
      @NonNull View idTwoBlackLine, @NonNull InflaterStatDataFirstNewBinding newLayout,
      @NonNull PullToRefreshScrollView2 pullRefreshScrollview,
      @NonNull InflaterStatDataFirstSaleBinding saleLayout, @NonNull ProgressBar searchingPb,
      @NonNull InflaterStatDataFirstStorageBinding storageLayout,
      @NonNull InflaterStatDataFirstTeachBinding teachLayout) {
    this.rootView = rootView;
    this.accessLayout = accessLayout;
    this.degreeLayout = degreeLayout;
    this.idCover = idCover;
    this.idEndDateTv = idEndDateTv;
    this.idNoRightLayout = idNoRightLayout;
    this.idOneBlackLine = idOneBlackLine;
    this.idSelectDateLayout = idSelectDateLayout;
    this.idStartDateTv = idStartDateTv;
    this.idStatMarketIv = idStatMarketIv;
    this.idStatSaleIv = idStatSaleIv;
    this.idStatTeachIv = idStatTeachIv;
    this.idTwoBlackLine = idTwoBlackLine;
    this.newLayout = newLayout;
    this.pullRefreshScrollview = pullRefreshScrollview;
    this.saleLayout = saleLayout;
    this.searchingPb = searchingPb;
    this.storageLayout = storageLayout;
    this.teachLayout = teachLayout;
  }

  /**
   * Returns RelativeLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so there are no parent-built layout params and no attach.
   */
  @NonNull
  public static InflaterStatDataNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static InflaterStatDataNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.inflater_stat_data_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails in two ways. A missing view among the ids listed here makes it break and throw
   * NullPointerException naming that id. The view found for an included layout is then checked
   * again by its own binding's bind. Lookups run in the order written, so the first missing id is
   * the one reported.
   */
  @NonNull
  public static InflaterStatDataNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.access_layout;
      View accessLayout = rootView.findViewById(id);
      if (accessLayout == null) {
        break missingId;
      }
      // Runs right after the lookup and before any later id is checked, so anything this nested
      // bind throws leaves the method before the remaining lookups run.
      InflaterStatDataFirstAccessBinding binding_accessLayout = InflaterStatDataFirstAccessBinding.bind(accessLayout);

      id = R.id.degree_layout;
      View degreeLayout = rootView.findViewById(id);
      if (degreeLayout == null) {
        break missingId;
      }
      InflaterStatDataFirstDegreeBinding binding_degreeLayout = InflaterStatDataFirstDegreeBinding.bind(degreeLayout);

      id = R.id.id_cover;
      View idCover = rootView.findViewById(id);
      if (idCover == null) {
        break missingId;
      }

      id = R.id.id_end_date_tv;
      BrandTextView idEndDateTv = rootView.findViewById(id);
      if (idEndDateTv == null) {
        break missingId;
      }

      id = R.id.id_no_right_layout;
      LinearLayout idNoRightLayout = rootView.findViewById(id);
      if (idNoRightLayout == null) {
        break missingId;
      }

      id = R.id.id_one_black_line;
      View idOneBlackLine = rootView.findViewById(id);
      if (idOneBlackLine == null) {
        break missingId;
      }

      id = R.id.id_select_date_layout;
      LinearLayout idSelectDateLayout = rootView.findViewById(id);
      if (idSelectDateLayout == null) {
        break missingId;
      }

      id = R.id.id_start_date_tv;
      BrandTextView idStartDateTv = rootView.findViewById(id);
      if (idStartDateTv == null) {
        break missingId;
      }

      id = R.id.id_stat_market_iv;
      ImageView idStatMarketIv = rootView.findViewById(id);
      if (idStatMarketIv == null) {
        break missingId;
      }

      id = R.id.id_stat_sale_iv;
      ImageView idStatSaleIv = rootView.findViewById(id);
      if (idStatSaleIv == null) {
        break missingId;
      }

      id = R.id.id_stat_teach_iv;
      ImageView idStatTeachIv = rootView.findViewById(id);
      if (idStatTeachIv == null) {
        break missingId;
      }

      id = R.id.id_two_black_line;
      View idTwoBlackLine = rootView.findViewById(id);
      if (idTwoBlackLine == null) {
        break missingId;
      }

      id = R.id.new_layout;
      View newLayout = rootView.findViewById(id);
      if (newLayout == null) {
        break missingId;
      }
      InflaterStatDataFirstNewBinding binding_newLayout = InflaterStatDataFirstNewBinding.bind(newLayout);

      id = R.id.pull_refresh_scrollview;
      PullToRefreshScrollView2 pullRefreshScrollview = rootView.findViewById(id);
      if (pullRefreshScrollview == null) {
        break missingId;
      }

      id = R.id.sale_layout;
      View saleLayout = rootView.findViewById(id);
      if (saleLayout == null) {
        break missingId;
      }
      InflaterStatDataFirstSaleBinding binding_saleLayout = InflaterStatDataFirstSaleBinding.bind(saleLayout);

      id = R.id.searching_pb;
      ProgressBar searchingPb = rootView.findViewById(id);
      if (searchingPb == null) {
        break missingId;
      }

      id = R.id.storage_layout;
      View storageLayout = rootView.findViewById(id);
      if (storageLayout == null) {
        break missingId;
      }
      // The storage binding's bind casts this view to LinearLayout and checks its inner ids. A
      // missing one, e.g. storage_title_tv, makes it throw its own NullPointerException, which
      // passes straight out of this method, so the report below never names inner ids.
      InflaterStatDataFirstStorageBinding binding_storageLayout = InflaterStatDataFirstStorageBinding.bind(storageLayout);

      id = R.id.teach_layout;
      View teachLayout = rootView.findViewById(id);
      if (teachLayout == null) {
        break missingId;
      }
      // The teach binding works the same way on the view at teach_layout, so its inner failures
      // also bypass the report below.
      InflaterStatDataFirstTeachBinding binding_teachLayout = InflaterStatDataFirstTeachBinding.bind(teachLayout);

      // The cast assumes the inflated root is a RelativeLayout; any other root throws
      // ClassCastException here, after every lookup has already passed.
      return new InflaterStatDataNewBinding((RelativeLayout) rootView,
          binding_accessLayout, binding_degreeLayout, idCover, idEndDateTv, idNoRightLayout,
          idOneBlackLine, idSelectDateLayout, idStartDateTv, idStatMarketIv, idStatSaleIv,
          idStatTeachIv, idTwoBlackLine, binding_newLayout, pullRefreshScrollview,
          binding_saleLayout, searchingPb, binding_storageLayout, binding_teachLayout);
    }
    // Only a break lands here, so the name is always one of the ids looked up directly in this
    // method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
