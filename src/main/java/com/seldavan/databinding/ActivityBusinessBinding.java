/*
 * Holds typed references to the activity_business layout's LinearLayout root, a MyListView, four
 * LinearLayouts and the binding of an included time-out layout. inflate builds the tree, and bind
 * looks up each child by id in order, wrapping the time_out_binding view in a TimeOutBinding
 * before the private constructor runs. Any missing id stops binding and is named in a
 * NullPointerException.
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
import com.seldavan.util.component.rollview.MyListView;

public final class ActivityBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idBusinessListview;

  @NonNull
  public final LinearLayout idBusinessListviewLayout;

  @NonNull
  public final LinearLayout idCustomGatherLayout;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * A nested binding, not a view; it is created in bind from the view with id time_out_binding.
   */
  @NonNull
  public final TimeOutBinding timeOutBinding;

  /**
   * Called only from bind once every lookup, including the nested one, has produced a value.
   */
  private ActivityBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idBusinessListview, @NonNull LinearLayout idBusinessListviewLayout,
      @NonNull LinearLayout idCustomGatherLayout, @NonNull LinearLayout idLoadeTimelayout,
      @NonNull LinearLayout loadingLayout, @NonNull TimeOutBinding timeOutBinding) {
    this.rootView = rootView;
    this.idBusinessListview = idBusinessListview;
    this.idBusinessListviewLayout = idBusinessListviewLayout;
    this.idCustomGatherLayout = idCustomGatherLayout;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.loadingLayout = loadingLayout;
    this.timeOutBinding = timeOutBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below by hand, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // A break from this labeled block jumps to the throw with id left at the failed lookup.
    missingId: {
      id = R.id.id_business_listview;
      MyListView idBusinessListview = rootView.findViewById(id);
      if (idBusinessListview == null) {
        break missingId;
      }

      id = R.id.id_business_listview_layout;
      LinearLayout idBusinessListviewLayout = rootView.findViewById(id);
      if (idBusinessListviewLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_gather_layout;
      LinearLayout idCustomGatherLayout = rootView.findViewById(id);
      if (idCustomGatherLayout == null) {
        break missingId;
      }

      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      // This lookup is last, so a missing time_out_binding is reported only when all five earlier
      // views were found.
      id = R.id.time_out_binding;
      View timeOutBinding = rootView.findViewById(id);
      if (timeOutBinding == null) {
        break missingId;
      }
      // The lookup above has already checked that the view exists before it is passed to
      // TimeOutBinding.bind.
      TimeOutBinding binding_timeOutBinding = TimeOutBinding.bind(timeOutBinding);

      return new ActivityBusinessBinding((LinearLayout) rootView, idBusinessListview,
          idBusinessListviewLayout, idCustomGatherLayout, idLoadeTimelayout, loadingLayout,
          binding_timeOutBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
