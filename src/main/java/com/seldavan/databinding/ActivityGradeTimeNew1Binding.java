/*
 * Inflates the grade time layout and binds its eleven required child views into final public
 * fields, exposing the LinearLayout root through getRoot. Both inflate overloads funnel into bind.
 * Bind checks the IDs one at a time, in alphabetical order of their names, and either returns a
 * complete binding or throws naming the first ID that came back null.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * A bound instance means all eleven views existed at bind time, so callers may use any field
 * without a null check.
 */
public final class ActivityGradeTimeNew1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout icGreadRumeAddLayout;

  @NonNull
  public final BrandButton idBottomOkBtn;

  @NonNull
  public final LinearLayout idClassTimeLayout;

  @NonNull
  public final BrandTextView idGradeTimeAddTopTv;

  @NonNull
  public final BrandTextView idGradeTimeEndtime;

  @NonNull
  public final LinearLayout idGradeTimeEndtimeLayout;

  @NonNull
  public final MyListView idGradeTimeListview;

  @NonNull
  public final BrandTextView idGradeTimeStarttime;

  @NonNull
  public final LinearLayout idGradeTimeStarttimeLayout;

  @NonNull
  public final BrandTextView idGradeTimeTopTv;

  @NonNull
  public final ImageView idGradeTimeWarningIv;

  /**
   * Parameters follow the field order and the lookup order in bind. A view added to the layout
   * needs a field, a parameter, an assignment, a lookup and an argument in the constructor call.
   */
  private ActivityGradeTimeNew1Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout icGreadRumeAddLayout, @NonNull BrandButton idBottomOkBtn,
      @NonNull LinearLayout idClassTimeLayout, @NonNull BrandTextView idGradeTimeAddTopTv,
      @NonNull BrandTextView idGradeTimeEndtime,
      @NonNull LinearLayout idGradeTimeEndtimeLayout, @NonNull MyListView idGradeTimeListview,
      @NonNull BrandTextView idGradeTimeStarttime,
      @NonNull LinearLayout idGradeTimeStarttimeLayout, @NonNull BrandTextView idGradeTimeTopTv,
      @NonNull ImageView idGradeTimeWarningIv) {
    this.rootView = rootView;
    this.icGreadRumeAddLayout = icGreadRumeAddLayout;
    this.idBottomOkBtn = idBottomOkBtn;
    this.idClassTimeLayout = idClassTimeLayout;
    this.idGradeTimeAddTopTv = idGradeTimeAddTopTv;
    this.idGradeTimeEndtime = idGradeTimeEndtime;
    this.idGradeTimeEndtimeLayout = idGradeTimeEndtimeLayout;
    this.idGradeTimeListview = idGradeTimeListview;
    this.idGradeTimeStarttime = idGradeTimeStarttime;
    this.idGradeTimeStarttimeLayout = idGradeTimeStarttimeLayout;
    this.idGradeTimeTopTv = idGradeTimeTopTv;
    this.idGradeTimeWarningIv = idGradeTimeWarningIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the LinearLayout that bind was given, not the inflater's parent.
    return rootView;
  }

  @NonNull
  public static ActivityGradeTimeNew1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeTimeNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The parent only supplies layout params, and
    // adding to it is done explicitly so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_grade_time_new_1, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeTimeNew1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are absent
    // only the alphabetically earliest ID is reported.
    missingId: {
      id = R.id.ic_gread_rume_add_layout;
      FrameLayout icGreadRumeAddLayout = rootView.findViewById(id);
      if (icGreadRumeAddLayout == null) {
        break missingId;
      }

      id = R.id.id_bottom_ok_btn;
      // The typed local casts the found view. If this ID belongs to a view that is not a
      // BrandButton, a ClassCastException is thrown here instead of the missing-ID error.
      BrandButton idBottomOkBtn = rootView.findViewById(id);
      if (idBottomOkBtn == null) {
        break missingId;
      }

      id = R.id.id_class_time_layout;
      LinearLayout idClassTimeLayout = rootView.findViewById(id);
      if (idClassTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_time_add_top_tv;
      BrandTextView idGradeTimeAddTopTv = rootView.findViewById(id);
      if (idGradeTimeAddTopTv == null) {
        break missingId;
      }

      id = R.id.id_grade_time_endtime;
      BrandTextView idGradeTimeEndtime = rootView.findViewById(id);
      if (idGradeTimeEndtime == null) {
        break missingId;
      }

      id = R.id.id_grade_time_endtime_layout;
      LinearLayout idGradeTimeEndtimeLayout = rootView.findViewById(id);
      if (idGradeTimeEndtimeLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_time_listview;
      MyListView idGradeTimeListview = rootView.findViewById(id);
      if (idGradeTimeListview == null) {
        break missingId;
      }

      // Start time and end time each need both a text view and a layout container, and all four
      // IDs are required separately.
      id = R.id.id_grade_time_starttime;
      BrandTextView idGradeTimeStarttime = rootView.findViewById(id);
      if (idGradeTimeStarttime == null) {
        break missingId;
      }

      id = R.id.id_grade_time_starttime_layout;
      LinearLayout idGradeTimeStarttimeLayout = rootView.findViewById(id);
      if (idGradeTimeStarttimeLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_time_top_tv;
      BrandTextView idGradeTimeTopTv = rootView.findViewById(id);
      if (idGradeTimeTopTv == null) {
        break missingId;
      }

      id = R.id.id_grade_time_warning_iv;
      ImageView idGradeTimeWarningIv = rootView.findViewById(id);
      if (idGradeTimeWarningIv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new ActivityGradeTimeNew1Binding((LinearLayout) rootView, icGreadRumeAddLayout,
          idBottomOkBtn, idClassTimeLayout, idGradeTimeAddTopTv, idGradeTimeEndtime,
          idGradeTimeEndtimeLayout, idGradeTimeListview, idGradeTimeStarttime,
          idGradeTimeStarttimeLayout, idGradeTimeTopTv, idGradeTimeWarningIv);
    }
    // Example: if id_grade_time_endtime and id_grade_time_warning_iv are both absent, the block
    // exits at the endtime lookup. id then holds R.id.id_grade_time_endtime, and only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
