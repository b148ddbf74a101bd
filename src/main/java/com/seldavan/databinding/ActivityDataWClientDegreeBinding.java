/*
 * Holds typed references to the views of the activity_data_w_client_degree layout. inflate builds
 * the tree and passes its root to bind. bind looks up ten views by id in a fixed order and stops
 * at the first one that is absent, throwing a NullPointerException that names it. The view under
 * time_out_binding is wrapped in a nested TimeOutBinding, kept in the timeOutBinding field. All
 * fields are final and are set once by the private constructor.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityDataWClientDegreeBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView dataSearchTextTv;

  /**
   * Unlike ActivityDataWClientBinding, which holds its id_cover as a plain View, this one must be
   * a RelativeLayout. The typed findViewById result throws ClassCastException for any other class.
   */
  @NonNull
  public final RelativeLayout idCover;

  @NonNull
  public final MyListView idDataListview;

  @NonNull
  public final LinearLayout idDataSaleSearchLayout;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  /**
   * The pull-to-refresh container sits under id_scroller here, not under pull_refresh_scrollview
   * as in the other layout.
   */
  @NonNull
  public final PullToRefreshScrollView idScroller;

  @NonNull
  public final RelativeLayout idShowLayout;

  @NonNull
  public final BrandTextView idSourceText;

  @NonNull
  public final ProgressBar searchingPb;

  @NonNull
  public final TimeOutBinding timeOutBinding;

  private ActivityDataWClientDegreeBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView dataSearchTextTv, @NonNull RelativeLayout idCover,
      @NonNull MyListView idDataListview, @NonNull LinearLayout idDataSaleSearchLayout,
      @NonNull LinearLayout idLoadeTimelayout, @NonNull PullToRefreshScrollView idScroller,
      @NonNull RelativeLayout idShowLayout, @NonNull BrandTextView idSourceText,
      @NonNull ProgressBar searchingPb, @NonNull TimeOutBinding timeOutBinding) {
    this.rootView = rootView;
    this.dataSearchTextTv = dataSearchTextTv;
    this.idCover = idCover;
    this.idDataListview = idDataListview;
    this.idDataSaleSearchLayout = idDataSaleSearchLayout;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.idScroller = idScroller;
    this.idShowLayout = idShowLayout;
    this.idSourceText = idSourceText;
    this.searchingPb = searchingPb;
    this.timeOutBinding = timeOutBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataWClientDegreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the root in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataWClientDegreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attachment happens only through the check
    // below, and that check needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_data_w_client_degree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataWClientDegreeBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Because id is reassigned before each search, a break leaves id naming exactly the first
    // missing view. Example: if id_scroller is absent, five views are found first and id_scroller
    // is reported.
    missingId: {
      id = R.id.data_search_text_tv;
      BrandTextView dataSearchTextTv = rootView.findViewById(id);
      if (dataSearchTextTv == null) {
        break missingId;
      }

      id = R.id.id_cover;
      RelativeLayout idCover = rootView.findViewById(id);
      if (idCover == null) {
        break missingId;
      }

      id = R.id.id_data_listview;
      MyListView idDataListview = rootView.findViewById(id);
      if (idDataListview == null) {
        break missingId;
      }

      id = R.id.id_data_sale_search_layout;
      LinearLayout idDataSaleSearchLayout = rootView.findViewById(id);
      if (idDataSaleSearchLayout == null) {
        break missingId;
      }

      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.id_scroller;
      PullToRefreshScrollView idScroller = rootView.findViewById(id);
      if (idScroller == null) {
        break missingId;
      }

      id = R.id.id_show_layout;
      RelativeLayout idShowLayout = rootView.findViewById(id);
      if (idShowLayout == null) {
        break missingId;
      }

      id = R.id.id_source_text;
      BrandTextView idSourceText = rootView.findViewById(id);
      if (idSourceText == null) {
        break missingId;
      }

      id = R.id.searching_pb;
      ProgressBar searchingPb = rootView.findViewById(id);
      if (searchingPb == null) {
        break missingId;
      }

      id = R.id.time_out_binding;
      // Only this view's existence is checked here. TimeOutBinding.bind then binds the children
      // inside it.
      View timeOutBinding = rootView.findViewById(id);
      if (timeOutBinding == null) {
        break missingId;
      }
      TimeOutBinding binding_timeOutBinding = TimeOutBinding.bind(timeOutBinding);

      // The cast on rootView runs only after all ten lookups succeed, so a root of the wrong class
      // fails here with ClassCastException rather than with the missing-view message.
      return new ActivityDataWClientDegreeBinding((LinearLayout) rootView, dataSearchTextTv,
          idCover, idDataListview, idDataSaleSearchLayout, idLoadeTimelayout, idScroller,
          idShowLayout, idSourceText, searchingPb, binding_timeOutBinding);
    }
    // Resolves the int id to its package:type/name string so the exception message shows a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
