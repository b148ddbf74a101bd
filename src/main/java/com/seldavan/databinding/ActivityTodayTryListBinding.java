/*
 * Wraps the views of the R.layout.activity_today_try_list layout in one object whose public fields
 * give typed, direct access to each of them. Both inflate overloads lead to bind. bind looks up
 * twelve views by resource id under the given root, turns two of them into nested binding objects,
 * and only then calls the private constructor. If any id is not found, bind throws instead of
 * returning a partly filled object, so a caller holding an instance can use every field without
 * null checks.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityTodayTryListBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; it is kept private and handed out only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCustomDateTextview;

  @NonNull
  public final BrandTextView idDataClientAddWeek;

  @NonNull
  public final LinearLayout idDataClientSelectDate;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final FrameLayout idTodayTryFragment;

  @NonNull
  public final BrandTextView idTodayTryNosignatrueTextview;

  @NonNull
  public final View idTodayTryNosignatrueView;

  @NonNull
  public final BrandTextView idTodayTrySignatrueTextview;

  @NonNull
  public final View idTodayTrySignatrueView;

  /**
   * Not a view but a binding for a nested layout, built in bind from the view found under
   * R.id.load_empty_binding.
   */
  @NonNull
  public final LoadEmptyLayoutBinding loadEmptyBinding;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Also a nested binding, built in bind from the view found under R.id.time_out_binding.
   */
  @NonNull
  public final TimeOutBinding timeOutBinding;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private ActivityTodayTryListBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCustomDateTextview, @NonNull BrandTextView idDataClientAddWeek,
      @NonNull LinearLayout idDataClientSelectDate, @NonNull LinearLayout idLoadeTimelayout,
      @NonNull FrameLayout idTodayTryFragment,
      @NonNull BrandTextView idTodayTryNosignatrueTextview, @NonNull View idTodayTryNosignatrueView,
      @NonNull BrandTextView idTodayTrySignatrueTextview, @NonNull View idTodayTrySignatrueView,
      @NonNull LoadEmptyLayoutBinding loadEmptyBinding, @NonNull LinearLayout loadingLayout,
      @NonNull TimeOutBinding timeOutBinding) {
    this.rootView = rootView;
    this.idCustomDateTextview = idCustomDateTextview;
    this.idDataClientAddWeek = idDataClientAddWeek;
    this.idDataClientSelectDate = idDataClientSelectDate;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.idTodayTryFragment = idTodayTryFragment;
    this.idTodayTryNosignatrueTextview = idTodayTryNosignatrueTextview;
    this.idTodayTryNosignatrueView = idTodayTryNosignatrueView;
    this.idTodayTrySignatrueTextview = idTodayTrySignatrueTextview;
    this.idTodayTrySignatrueView = idTodayTrySignatrueView;
    this.loadEmptyBinding = loadEmptyBinding;
    this.loadingLayout = loadingLayout;
    this.timeOutBinding = timeOutBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayTryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout attributes on the root that need a
    // parent's layout params are not applied; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayTryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so that inflate returns the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_today_try_list, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayTryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its resource id into id before searching. A failed search breaks out of
    // this labeled block and skips the constructor call, so id still names the first missing view
    // when the code below runs.
    missingId: {
      id = R.id.id_custom_date_textview;
      BrandTextView idCustomDateTextview = rootView.findViewById(id);
      if (idCustomDateTextview == null) {
        break missingId;
      }

      id = R.id.id_data_client_add_week;
      BrandTextView idDataClientAddWeek = rootView.findViewById(id);
      if (idDataClientAddWeek == null) {
        break missingId;
      }

      id = R.id.id_data_client_select_date;
      LinearLayout idDataClientSelectDate = rootView.findViewById(id);
      if (idDataClientSelectDate == null) {
        break missingId;
      }

      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.id_today_try_fragment;
      FrameLayout idTodayTryFragment = rootView.findViewById(id);
      if (idTodayTryFragment == null) {
        break missingId;
      }

      id = R.id.id_today_try_nosignatrue_textview;
      BrandTextView idTodayTryNosignatrueTextview = rootView.findViewById(id);
      if (idTodayTryNosignatrueTextview == null) {
        break missingId;
      }

      id = R.id.id_today_try_nosignatrue_view;
      View idTodayTryNosignatrueView = rootView.findViewById(id);
      if (idTodayTryNosignatrueView == null) {
        break missingId;
      }

      id = R.id.id_today_try_signatrue_textview;
      BrandTextView idTodayTrySignatrueTextview = rootView.findViewById(id);
      if (idTodayTrySignatrueTextview == null) {
        break missingId;
      }

      id = R.id.id_today_try_signatrue_view;
      View idTodayTrySignatrueView = rootView.findViewById(id);
      if (idTodayTrySignatrueView == null) {
        break missingId;
      }

      id = R.id.load_empty_binding;
      // The found view is the root of an included layout; it is handed to
      // LoadEmptyLayoutBinding.bind, and only the resulting binding is kept.
      View loadEmptybinding = rootView.findViewById(id);
      if (loadEmptybinding == null) {
        break missingId;
      }
      LoadEmptyLayoutBinding loadEmptyBinding = LoadEmptyLayoutBinding.bind(loadEmptybinding);

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.time_out_binding;
      View timeOutBinding = rootView.findViewById(id);
      if (timeOutBinding == null) {
        break missingId;
      }
      TimeOutBinding binding_timeOutBinding = TimeOutBinding.bind(timeOutBinding);

      // The cast requires the layout's root to be a LinearLayout; any other root type makes this
      // throw ClassCastException.
      return new ActivityTodayTryListBinding((LinearLayout) rootView, idCustomDateTextview,
          idDataClientAddWeek, idDataClientSelectDate, idLoadeTimelayout, idTodayTryFragment,
          idTodayTryNosignatrueTextview, idTodayTryNosignatrueView, idTodayTrySignatrueTextview,
          idTodayTrySignatrueView, loadEmptyBinding, loadingLayout, binding_timeOutBinding);
    }
    // Turns the id into its full resource name for the message. For example, if
    // id_data_client_add_week is absent, id holds R.id.id_data_client_add_week, and the message
    // ends with a name of the form package:id/id_data_client_add_week. Lookups stop at the first
    // miss, so any later missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
