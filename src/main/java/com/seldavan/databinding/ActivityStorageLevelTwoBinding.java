/*
 * Binds the activity_storage_level_two layout to typed, final references: five header text views,
 * a data list, start and end date texts, a source name text, and the date and source selector
 * layouts. inflate builds the tree from that layout and passes its root to bind; bind checks all
 * eleven views by ID in a fixed order and only returns a binding when every one is present. If any
 * is absent, no binding is made and a NullPointerException naming the missing resource is thrown.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityStorageLevelTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView dataItemTopDetailTextCenter;

  @NonNull
  public final BrandTextView dataItemTopDetailTextLeft;

  @NonNull
  public final BrandTextView dataItemTopTextCenter;

  @NonNull
  public final BrandTextView dataItemTopTextLeft;

  @NonNull
  public final BrandTextView dataItemTopTextRight;

  @NonNull
  public final MyListView idDataListview;

  @NonNull
  public final BrandTextView idEndDateTv;

  @NonNull
  public final LinearLayout idSelectDateLayout;

  @NonNull
  public final LinearLayout idSelectSourceLayout;

  @NonNull
  public final BrandTextView idSelectSourceName;

  @NonNull
  public final BrandTextView idStartDateTv;

  /**
   * Parameters follow the field order, and bind passes its local lookups in the same order; a
   * reordering on either side would silently swap views of the same BrandTextView type.
   */
  private ActivityStorageLevelTwoBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView dataItemTopDetailTextCenter,
      @NonNull BrandTextView dataItemTopDetailTextLeft,
      @NonNull BrandTextView dataItemTopTextCenter, @NonNull BrandTextView dataItemTopTextLeft,
      @NonNull BrandTextView dataItemTopTextRight, @NonNull MyListView idDataListview,
      @NonNull BrandTextView idEndDateTv, @NonNull LinearLayout idSelectDateLayout,
      @NonNull LinearLayout idSelectSourceLayout, @NonNull BrandTextView idSelectSourceName,
      @NonNull BrandTextView idStartDateTv) {
    this.rootView = rootView;
    this.dataItemTopDetailTextCenter = dataItemTopDetailTextCenter;
    this.dataItemTopDetailTextLeft = dataItemTopDetailTextLeft;
    this.dataItemTopTextCenter = dataItemTopTextCenter;
    this.dataItemTopTextLeft = dataItemTopTextLeft;
    this.dataItemTopTextRight = dataItemTopTextRight;
    this.idDataListview = idDataListview;
    this.idEndDateTv = idEndDateTv;
    this.idSelectDateLayout = idSelectDateLayout;
    this.idSelectSourceLayout = idSelectSourceLayout;
    this.idSelectSourceName = idSelectSourceName;
    this.idStartDateTv = idStartDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageLevelTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageLevelTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the return value as the inflated root,
    // not parent, so bind receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_storage_level_two, parent, false);
    // A true flag with a null parent fails at addView, so callers attaching must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageLevelTwoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.data_item_top_detail_text_center;
      BrandTextView dataItemTopDetailTextCenter = rootView.findViewById(id);
      if (dataItemTopDetailTextCenter == null) {
        break missingId;
      }

      id = R.id.data_item_top_detail_text_left;
      BrandTextView dataItemTopDetailTextLeft = rootView.findViewById(id);
      if (dataItemTopDetailTextLeft == null) {
        break missingId;
      }

      id = R.id.data_item_top_text_center;
      BrandTextView dataItemTopTextCenter = rootView.findViewById(id);
      if (dataItemTopTextCenter == null) {
        break missingId;
      }

      id = R.id.data_item_top_text_left;
      BrandTextView dataItemTopTextLeft = rootView.findViewById(id);
      if (dataItemTopTextLeft == null) {
        break missingId;
      }

      id = R.id.data_item_top_text_right;
      BrandTextView dataItemTopTextRight = rootView.findViewById(id);
      if (dataItemTopTextRight == null) {
        break missingId;
      }

      id = R.id.id_data_listview;
      MyListView idDataListview = rootView.findViewById(id);
      if (idDataListview == null) {
        break missingId;
      }

      id = R.id.id_end_date_tv;
      BrandTextView idEndDateTv = rootView.findViewById(id);
      if (idEndDateTv == null) {
        break missingId;
      }

      // The two selector containers are looked up as LinearLayout, so changing their type in the
      // layout breaks the assignment here.
      id = R.id.id_select_date_layout;
      LinearLayout idSelectDateLayout = rootView.findViewById(id);
      if (idSelectDateLayout == null) {
        break missingId;
      }

      id = R.id.id_select_source_layout;
      LinearLayout idSelectSourceLayout = rootView.findViewById(id);
      if (idSelectSourceLayout == null) {
        break missingId;
      }

      id = R.id.id_select_source_name;
      BrandTextView idSelectSourceName = rootView.findViewById(id);
      if (idSelectSourceName == null) {
        break missingId;
      }

      id = R.id.id_start_date_tv;
      BrandTextView idStartDateTv = rootView.findViewById(id);
      if (idStartDateTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityStorageLevelTwoBinding((LinearLayout) rootView, dataItemTopDetailTextCenter,
          dataItemTopDetailTextLeft, dataItemTopTextCenter, dataItemTopTextLeft,
          dataItemTopTextRight, idDataListview, idEndDateTv, idSelectDateLayout,
          idSelectSourceLayout, idSelectSourceName, idStartDateTv);
    }
    // For a missing start date text, id is R.id.id_start_date_tv and the message ends with its
    // resolved package:id/id_start_date_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
