/*
 * Binds the listview_choose_calendar_item layout to typed references: its root LinearLayout, one
 * BrandTextView and one ImageView, looked up under the same two IDs that
 * ListviewBasedataItemBinding uses. inflate funnels into bind, which resolves both children and
 * builds the immutable instance.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ListviewChooseCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idBasedataAdapterName;

  @NonNull
  public final ImageView idItemBasedataRightimage;

  private ListviewChooseCalendarItemBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idBasedataAdapterName,
      @NonNull ImageView idItemBasedataRightimage) {
    this.rootView = rootView;
    this.idBasedataAdapterName = idBasedataAdapterName;
    this.idItemBasedataRightimage = idItemBasedataRightimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewChooseCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewChooseCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is manual, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.listview_choose_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewChooseCalendarItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // If this first lookup fails, id still holds R.id.id_basedata_adapter_name when the break
      // jumps out, and the message names that view.
      id = R.id.id_basedata_adapter_name;
      BrandTextView idBasedataAdapterName = rootView.findViewById(id);
      if (idBasedataAdapterName == null) {
        break missingId;
      }

      id = R.id.id_item_basedata_rightimage;
      ImageView idItemBasedataRightimage = rootView.findViewById(id);
      if (idItemBasedataRightimage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListviewChooseCalendarItemBinding((LinearLayout) rootView, idBasedataAdapterName,
          idItemBasedataRightimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
