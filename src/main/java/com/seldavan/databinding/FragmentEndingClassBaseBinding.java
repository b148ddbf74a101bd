/*
 * Binds the fragment_ending_class_base layout, rooted at a RelativeLayout, including two included
 * layouts that get their own bindings. Both inflate overloads feed bind, which resolves each
 * required ID in order. For the two include IDs, bind finds the view and passes it to that
 * layout's bind, storing the nested binding in place of the raw view. bind returns once all nine
 * lookups succeed, or throws naming the first ID whose lookup returned null.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView2;
import com.seldavan.util.component.textview.BrandTextView;

public final class FragmentEndingClassBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrandTextView idEndingClassDateTextview;

  @NonNull
  public final LinearLayout idEndingClassTimeLayout;

  @NonNull
  public final BrandTextView idEndingClassWeekTextview;

  @NonNull
  public final ListView idListview;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  /**
   * Holds a nested binding built from the view with ID load_empty_binding, rather than the view
   * itself.
   */
  @NonNull
  public final LoadEmptyLayoutBinding loadEmptyBinding;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final PullToRefreshScrollView2 pullRefreshScrollview;

  @NonNull
  public final TimeOutBinding timeOutBinding;

  /**
   * Only bind constructs this, passing the nested bindings it built rather than their views.
   */
  private FragmentEndingClassBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull BrandTextView idEndingClassDateTextview,
      @NonNull LinearLayout idEndingClassTimeLayout,
      @NonNull BrandTextView idEndingClassWeekTextview, @NonNull ListView idListview,
      @NonNull LinearLayout idLoadeTimelayout, @NonNull LoadEmptyLayoutBinding loadEmptyBinding,
      @NonNull LinearLayout loadingLayout, @NonNull PullToRefreshScrollView2 pullRefreshScrollview,
      @NonNull TimeOutBinding timeOutBinding) {
    this.rootView = rootView;
    this.idEndingClassDateTextview = idEndingClassDateTextview;
    this.idEndingClassTimeLayout = idEndingClassTimeLayout;
    this.idEndingClassWeekTextview = idEndingClassWeekTextview;
    this.idListview = idListview;
    this.idLoadeTimelayout = idLoadeTimelayout;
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
  public static FragmentEndingClassBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndingClassBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's RelativeLayout root; a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_ending_class_base, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndingClassBaseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // Example: if id_listview is missing, the three lookups before it succeed, id is left at
    // R.id.id_listview, and neither nested binding is ever created.
    missingId: {
      id = R.id.id_ending_class_date_textview;
      BrandTextView idEndingClassDateTextview = rootView.findViewById(id);
      if (idEndingClassDateTextview == null) {
        break missingId;
      }

      id = R.id.id_ending_class_time_layout;
      LinearLayout idEndingClassTimeLayout = rootView.findViewById(id);
      if (idEndingClassTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_ending_class_week_textview;
      BrandTextView idEndingClassWeekTextview = rootView.findViewById(id);
      if (idEndingClassWeekTextview == null) {
        break missingId;
      }

      id = R.id.id_listview;
      ListView idListview = rootView.findViewById(id);
      if (idListview == null) {
        break missingId;
      }

      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.load_empty_binding;
      // Found as a plain View because only its presence is checked here; its typed binding comes
      // from LoadEmptyLayoutBinding.bind.
      View loadEmptyBinding = rootView.findViewById(id);
      if (loadEmptyBinding == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates straight out of this method without
      // reaching the message below. It happens before loading_layout is checked.
      LoadEmptyLayoutBinding binding_loadEmptyBinding = LoadEmptyLayoutBinding.bind(loadEmptyBinding);

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pull_refresh_scrollview;
      PullToRefreshScrollView2 pullRefreshScrollview = rootView.findViewById(id);
      if (pullRefreshScrollview == null) {
        break missingId;
      }

      id = R.id.time_out_binding;
      // Handled the same way as load_empty_binding, via TimeOutBinding.bind.
      View timeOutBinding = rootView.findViewById(id);
      if (timeOutBinding == null) {
        break missingId;
      }
      TimeOutBinding binding_timeOutBinding = TimeOutBinding.bind(timeOutBinding);

      // The cast requires the layout root to be a RelativeLayout, unlike the LinearLayout roots of
      // the dialog bindings.
      return new FragmentEndingClassBaseBinding((RelativeLayout) rootView,
          idEndingClassDateTextview, idEndingClassTimeLayout, idEndingClassWeekTextview,
          idListview, idLoadeTimelayout, binding_loadEmptyBinding, loadingLayout,
          pullRefreshScrollview, binding_timeOutBinding);
    }
    // Only a null lookup in this method reaches here; id names that lookup's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
