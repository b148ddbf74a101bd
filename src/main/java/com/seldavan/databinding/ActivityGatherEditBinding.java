/*
 * Binds the activity_gather_edit layout to typed fields: its root LinearLayout, an add image, two
 * MyListView lists and two BrandTextView titles. inflate builds the view tree from the layout
 * resource and hands it to bind, and bind resolves each child by id. bind either returns a fully
 * populated instance or throws, so callers can use every public field without null checks.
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
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityGatherEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idGatherEditAddTemp;

  @NonNull
  public final MyListView idGatherEditMarketsListview;

  @NonNull
  public final MyListView idGatherEditTempListview;

  @NonNull
  public final BrandTextView idGatherEditTitleMarkets;

  @NonNull
  public final BrandTextView idGatherEditTitleTemp;

  private ActivityGatherEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idGatherEditAddTemp, @NonNull MyListView idGatherEditMarketsListview,
      @NonNull MyListView idGatherEditTempListview, @NonNull BrandTextView idGatherEditTitleMarkets,
      @NonNull BrandTextView idGatherEditTitleTemp) {
    this.rootView = rootView;
    this.idGatherEditAddTemp = idGatherEditAddTemp;
    this.idGatherEditMarketsListview = idGatherEditMarketsListview;
    this.idGatherEditTempListview = idGatherEditTempListview;
    this.idGatherEditTitleMarkets = idGatherEditTitleMarkets;
    this.idGatherEditTitleTemp = idGatherEditTitleTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatherEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatherEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the explicit addView below runs only when
    // asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gather_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatherEditBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and all of its descendants. If two views share one of these
    // ids, the first found in that search is bound.
    missingId: {
      id = R.id.id_gather_edit_add_temp;
      ImageView idGatherEditAddTemp = rootView.findViewById(id);
      if (idGatherEditAddTemp == null) {
        break missingId;
      }

      id = R.id.id_gather_edit_markets_listview;
      MyListView idGatherEditMarketsListview = rootView.findViewById(id);
      if (idGatherEditMarketsListview == null) {
        break missingId;
      }

      id = R.id.id_gather_edit_temp_listview;
      MyListView idGatherEditTempListview = rootView.findViewById(id);
      if (idGatherEditTempListview == null) {
        break missingId;
      }

      id = R.id.id_gather_edit_title_markets;
      BrandTextView idGatherEditTitleMarkets = rootView.findViewById(id);
      if (idGatherEditTitleMarkets == null) {
        break missingId;
      }

      id = R.id.id_gather_edit_title_temp;
      BrandTextView idGatherEditTitleTemp = rootView.findViewById(id);
      if (idGatherEditTitleTemp == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass; the five children were already
      // confirmed non-null above.
      return new ActivityGatherEditBinding((LinearLayout) rootView, idGatherEditAddTemp,
          idGatherEditMarketsListview, idGatherEditTempListview, idGatherEditTitleMarkets,
          idGatherEditTitleTemp);
    }
    // Reached only through a break, with id set to the lookup that returned null. getResourceName
    // turns it into the readable package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
