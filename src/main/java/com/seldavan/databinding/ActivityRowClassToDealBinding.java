/*
 * Builds the view binding for the row-class-to-deal screen, whose root is a `RelativeLayout`.
 * `inflate` creates the tree from `R.layout.activity_row_class_to_deal` and passes it to `bind`,
 * which resolves each view by id in a fixed order. Two of the found views are not stored directly;
 * each is passed to its own binding class's `bind`, and the resulting objects are kept so their
 * children are reached through them. The first absent id ends the lookup and is named in the
 * thrown `NullPointerException`.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.rollview.MyListView;

public final class ActivityRowClassToDealBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View idGrayShadeView;

  /**
   * This is the same object as `rootView`, because `bind` assigns the root itself instead of
   * looking it up.
   */
  @NonNull
  public final RelativeLayout idLayout;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final MyListView idSaleSearchListview;

  /**
   * Wraps the view found under `R.id.load_empty_binding`; that view's own children are reached
   * through this object, not through this class.
   */
  @NonNull
  public final LoadEmptyLayoutBinding loadEmptyBinding;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final PullToRefreshScrollView pullRefreshScrollview;

  @NonNull
  public final TimeOutBinding timeOutBinding;

  private ActivityRowClassToDealBinding(@NonNull RelativeLayout rootView,
      @NonNull View idGrayShadeView, @NonNull RelativeLayout idLayout,
      @NonNull LinearLayout idLoadeTimelayout, @NonNull MyListView idSaleSearchListview,
      @NonNull LoadEmptyLayoutBinding loadEmptyBinding, @NonNull LinearLayout loadingLayout,
      @NonNull PullToRefreshScrollView pullRefreshScrollview,
      @NonNull TimeOutBinding timeOutBinding) {
    this.rootView = rootView;
    this.idGrayShadeView = idGrayShadeView;
    this.idLayout = idLayout;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.idSaleSearchListview = idSaleSearchListview;
    this.loadEmptyBinding = loadEmptyBinding;
    this.loadingLayout = loadingLayout;
    this.pullRefreshScrollview = pullRefreshScrollview;
    this.timeOutBinding = timeOutBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRowClassToDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRowClassToDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done afterwards, so `bind` always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_row_class_to_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRowClassToDealBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.id_gray_shade_view;
      View idGrayShadeView = rootView.findViewById(id);
      if (idGrayShadeView == null) {
        break missingId;
      }

      // There is no lookup here, so this entry can never be reported missing; it needs the root to
      // be a `RelativeLayout`, or the cast throws `ClassCastException`.
      RelativeLayout idLayout = (RelativeLayout) rootView;

      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.id_sale_search_listview;
      MyListView idSaleSearchListview = rootView.findViewById(id);
      if (idSaleSearchListview == null) {
        break missingId;
      }

      id = R.id.load_empty_binding;
      // This only checks that the view exists; finding its children is left to
      // `LoadEmptyLayoutBinding.bind` on the next line.
      View loadEmptyBinding = rootView.findViewById(id);
      if (loadEmptyBinding == null) {
        break missingId;
      }
      // An exception thrown inside this call leaves `bind` directly, without this method's own
      // missing-id message.
      LoadEmptyLayoutBinding binding_loadEmptyBinding = LoadEmptyLayoutBinding.bind(loadEmptyBinding);

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scrollview;
      PullToRefreshScrollView pullRefreshScrollview = rootView.findViewById(id);
      if (pullRefreshScrollview == null) {
        break missingId;
      }

      id = R.id.time_out_binding;
      // As with the empty-state view, presence is checked here before the view is handed to
      // `TimeOutBinding.bind`.
      View timeOutBinding = rootView.findViewById(id);
      if (timeOutBinding == null) {
        break missingId;
      }
      TimeOutBinding binding_timeOutBinding = TimeOutBinding.bind(timeOutBinding);

      // The lookups after the nested bindings still run in order. For example, a missing
      // `R.id.time_out_binding` breaks out only after both the empty-state binding and the
      // pull-to-refresh view were resolved.
      return new ActivityRowClassToDealBinding((RelativeLayout) rootView, idGrayShadeView, idLayout,
          idLoadeTimelayout, idSaleSearchListview, binding_loadEmptyBinding, loadingLayout,
          pullRefreshScrollview, binding_timeOutBinding);
    }
    // Runs only after a break, so `id` is always the id that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
