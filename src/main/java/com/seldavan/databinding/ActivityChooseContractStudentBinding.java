/*
 * Holds typed references to the six required views of the activity_choose_contract_student layout:
 * a SearchView, a MyListView, a PullToRefreshScrollView and three LinearLayouts, all under a
 * LinearLayout root. inflate builds the tree and defers to bind, which checks each ID in a fixed
 * order and constructs the holder only when all six are present. Otherwise it throws a
 * NullPointerException with the resource name of the first ID it could not find, so no partly
 * bound instance is returned.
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
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.searchview.SearchView;

public final class ActivityChooseContractStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView idChooseStudentSearchview;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final MyListView idSaleSearchListview;

  @NonNull
  public final LinearLayout idSearchLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final PullToRefreshScrollView pullRefreshScrollview;

  /**
   * Takes the root plus six views, in the order bind resolves them. The three LinearLayout
   * parameters share a type, so reordering them would still compile but would swap the fields
   * silently.
   */
  private ActivityChooseContractStudentBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView idChooseStudentSearchview, @NonNull LinearLayout idLoadeTimelayout,
      @NonNull MyListView idSaleSearchListview, @NonNull LinearLayout idSearchLayout,
      @NonNull LinearLayout loadingLayout,
      @NonNull PullToRefreshScrollView pullRefreshScrollview) {
    this.rootView = rootView;
    this.idChooseStudentSearchview = idChooseStudentSearchview;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.idSaleSearchListview = idSaleSearchListview;
    this.idSearchLayout = idSearchLayout;
    this.loadingLayout = loadingLayout;
    this.pullRefreshScrollview = pullRefreshScrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseContractStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller adds getRoot() to a hierarchy or uses it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseContractStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent is, so the inflater returns the layout's
    // own root rather than the parent. bind needs that root for its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_choose_contract_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseContractStudentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go from id_choose_student_searchview to pull_refresh_scrollview. If, say,
    // loading_layout and pull_refresh_scrollview were both missing, only loading_layout is named,
    // because the first break leaves the block.
    missingId: {
      id = R.id.id_choose_student_searchview;
      SearchView idChooseStudentSearchview = rootView.findViewById(id);
      if (idChooseStudentSearchview == null) {
        break missingId;
      }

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

      id = R.id.id_search_layout;
      LinearLayout idSearchLayout = rootView.findViewById(id);
      if (idSearchLayout == null) {
        break missingId;
      }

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

      return new ActivityChooseContractStudentBinding((LinearLayout) rootView,
          idChooseStudentSearchview, idLoadeTimelayout, idSaleSearchListview, idSearchLayout,
          loadingLayout, pullRefreshScrollview);
    }
    // Uses the root view's Resources to turn id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
