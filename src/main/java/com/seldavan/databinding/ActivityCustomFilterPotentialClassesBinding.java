/*
 * Binds the root LinearLayout of R.layout.activity_custom_filter_potential_classes together with a
 * BrandButton, a MyListView and a ScrollView found by ID. Both inflate overloads funnel into bind,
 * which either returns an instance with every field set or throws, so the caller never checks
 * fields for null. bind can be used on its own for a tree inflated elsewhere.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandButton;

public final class ActivityCustomFilterPotentialClassesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idCustomPotentialclassBtn;

  @NonNull
  public final MyListView idCustomPotentialclassListview;

  @NonNull
  public final ScrollView idScrollviewLayout;

  private ActivityCustomFilterPotentialClassesBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idCustomPotentialclassBtn,
      @NonNull MyListView idCustomPotentialclassListview,
      @NonNull ScrollView idScrollviewLayout) {
    this.rootView = rootView;
    this.idCustomPotentialclassBtn = idCustomPotentialclassBtn;
    this.idCustomPotentialclassListview = idCustomPotentialclassListview;
    this.idScrollviewLayout = idScrollviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomFilterPotentialClassesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent; the caller adds getRoot to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomFilterPotentialClassesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater build the root's layout params, since attachToRoot is
    // false; addView below attaches it when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_custom_filter_potential_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomFilterPotentialClassesBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup, so when the labeled block is left by break it names the missing
    // view.
    int id;
    missingId: {
      id = R.id.id_custom_potentialclass_btn;
      BrandButton idCustomPotentialclassBtn = (BrandButton) rootView.findViewById(id);
      if (idCustomPotentialclassBtn == null) {
        break missingId;
      }

      id = R.id.id_custom_potentialclass_listview;
      // The cast requires the view at this ID to be a MyListView or a subclass, or bind throws
      // ClassCastException rather than breaking out.
      MyListView idCustomPotentialclassListview = (MyListView) rootView.findViewById(id);
      if (idCustomPotentialclassListview == null) {
        break missingId;
      }

      id = R.id.id_scrollview_layout;
      ScrollView idScrollviewLayout = (ScrollView) rootView.findViewById(id);
      if (idScrollviewLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityCustomFilterPotentialClassesBinding((LinearLayout) rootView,
          idCustomPotentialclassBtn, idCustomPotentialclassListview, idScrollviewLayout);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so the
    // message reads, for example, Missing required view with ID: package:id/id_scrollview_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
