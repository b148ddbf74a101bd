/*
 * Holds typed references into the activity_gather_list_activity layout: a BrandButton, two
 * MyListView lists and two BrandTextView titles under a LinearLayout root. Instances come only
 * from bind, reached directly or through inflate, and bind checks every required id before calling
 * the private constructor. The references are final and set once, so a binding stays tied to the
 * view tree it was built from.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityGatherListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idGatherListEnsureBtn;

  @NonNull
  public final MyListView idGatherListMarketsListview;

  @NonNull
  public final MyListView idGatherListTempListview;

  @NonNull
  public final BrandTextView idGatherListTitleMarkets;

  @NonNull
  public final BrandTextView idGatherListTitleTemp;

  private ActivityGatherListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idGatherListEnsureBtn, @NonNull MyListView idGatherListMarketsListview,
      @NonNull MyListView idGatherListTempListview, @NonNull BrandTextView idGatherListTitleMarkets,
      @NonNull BrandTextView idGatherListTitleTemp) {
    this.rootView = rootView;
    this.idGatherListEnsureBtn = idGatherListEnsureBtn;
    this.idGatherListMarketsListview = idGatherListMarketsListview;
    this.idGatherListTempListview = idGatherListTempListview;
    this.idGatherListTitleMarkets = idGatherListTitleMarkets;
    this.idGatherListTitleTemp = idGatherListTitleTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatherListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller places the returned root, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatherListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the returned view is
    // always the layout's own root rather than the parent. addView below then attaches it, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_gather_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatherListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in this order: ensure button, markets list, temp list, markets title, temp title.
    // For example, if id_gather_list_markets_listview and id_gather_list_title_temp are both
    // absent, the break on the markets list happens first, and only that id appears in the
    // exception.
    missingId: {
      id = R.id.id_gather_list_ensure_btn;
      BrandButton idGatherListEnsureBtn = rootView.findViewById(id);
      if (idGatherListEnsureBtn == null) {
        break missingId;
      }

      id = R.id.id_gather_list_markets_listview;
      MyListView idGatherListMarketsListview = rootView.findViewById(id);
      if (idGatherListMarketsListview == null) {
        break missingId;
      }

      id = R.id.id_gather_list_temp_listview;
      MyListView idGatherListTempListview = rootView.findViewById(id);
      if (idGatherListTempListview == null) {
        break missingId;
      }

      id = R.id.id_gather_list_title_markets;
      BrandTextView idGatherListTitleMarkets = rootView.findViewById(id);
      if (idGatherListTitleMarkets == null) {
        break missingId;
      }

      id = R.id.id_gather_list_title_temp;
      BrandTextView idGatherListTitleTemp = rootView.findViewById(id);
      if (idGatherListTitleTemp == null) {
        break missingId;
      }

      // Returns only after all five lookups succeed; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ActivityGatherListActivityBinding((LinearLayout) rootView, idGatherListEnsureBtn,
          idGatherListMarketsListview, idGatherListTempListview, idGatherListTitleMarkets,
          idGatherListTitleTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the fixed prefix plus the
    // resource name, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
