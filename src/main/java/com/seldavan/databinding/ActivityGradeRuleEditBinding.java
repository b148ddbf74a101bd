/*
 * Gives typed, final references to nine children of the activity_grade_rule_edit layout: three
 * LinearLayouts, five BrandTextViews and one ImageView. inflate creates the tree and passes its
 * root to bind. bind fetches the nine by id in a fixed order, casts the root to LinearLayout and
 * passes all ten views to the private constructor. If a child is absent, bind stops at the first
 * one and throws a NullPointerException whose message is the resource name of its id.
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

public final class ActivityGradeRuleEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idClassRuleLayout;

  @NonNull
  public final BrandTextView idClassRuleTopTv;

  @NonNull
  public final LinearLayout idGradeAdvanceLeaveTimeLayout;

  @NonNull
  public final LinearLayout idGradeCountLeaveLayout;

  @NonNull
  public final BrandTextView idGradeCustomRuleTopTipTv;

  @NonNull
  public final BrandTextView idGradeEditTopTip;

  /**
   * Its lookup result is assigned to ImageView, so a view of another class under this id fails
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ImageView idGradeRuleIsvalidIv;

  @NonNull
  public final BrandTextView idRuleCount;

  @NonNull
  public final BrandTextView idRuleTime;

  /**
   * Private: instances come only from bind, which passes views only after every lookup succeeded.
   */
  private ActivityGradeRuleEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idClassRuleLayout, @NonNull BrandTextView idClassRuleTopTv,
      @NonNull LinearLayout idGradeAdvanceLeaveTimeLayout,
      @NonNull LinearLayout idGradeCountLeaveLayout,
      @NonNull BrandTextView idGradeCustomRuleTopTipTv,
      @NonNull BrandTextView idGradeEditTopTip, @NonNull ImageView idGradeRuleIsvalidIv,
      @NonNull BrandTextView idRuleCount, @NonNull BrandTextView idRuleTime) {
    this.rootView = rootView;
    this.idClassRuleLayout = idClassRuleLayout;
    this.idClassRuleTopTv = idClassRuleTopTv;
    this.idGradeAdvanceLeaveTimeLayout = idGradeAdvanceLeaveTimeLayout;
    this.idGradeCountLeaveLayout = idGradeCountLeaveLayout;
    this.idGradeCustomRuleTopTipTv = idGradeCustomRuleTopTipTv;
    this.idGradeEditTopTip = idGradeEditTopTip;
    this.idGradeRuleIsvalidIv = idGradeRuleIsvalidIv;
    this.idRuleCount = idRuleCount;
    this.idRuleTime = idRuleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeRuleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeRuleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the inflater never attaches; parent only affects
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_grade_rule_edit, parent, false);
    // When this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeRuleEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // id is overwritten before each lookup. For example, with the first eight views found and
    // id_rule_time absent, the break leaves id equal to R.id.id_rule_time.
    missingId: {
      id = R.id.id_class_rule_layout;
      LinearLayout idClassRuleLayout = rootView.findViewById(id);
      if (idClassRuleLayout == null) {
        break missingId;
      }

      id = R.id.id_class_rule_top_tv;
      BrandTextView idClassRuleTopTv = rootView.findViewById(id);
      if (idClassRuleTopTv == null) {
        break missingId;
      }

      id = R.id.id_grade_advance_leave_time_layout;
      LinearLayout idGradeAdvanceLeaveTimeLayout = rootView.findViewById(id);
      if (idGradeAdvanceLeaveTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_count_leave_layout;
      LinearLayout idGradeCountLeaveLayout = rootView.findViewById(id);
      if (idGradeCountLeaveLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_custom_rule_top_tip_tv;
      BrandTextView idGradeCustomRuleTopTipTv = rootView.findViewById(id);
      if (idGradeCustomRuleTopTipTv == null) {
        break missingId;
      }

      id = R.id.id_grade_edit_top_tip;
      BrandTextView idGradeEditTopTip = rootView.findViewById(id);
      if (idGradeEditTopTip == null) {
        break missingId;
      }

      id = R.id.id_grade_rule_isvalid_iv;
      ImageView idGradeRuleIsvalidIv = rootView.findViewById(id);
      if (idGradeRuleIsvalidIv == null) {
        break missingId;
      }

      id = R.id.id_rule_count;
      BrandTextView idRuleCount = rootView.findViewById(id);
      if (idRuleCount == null) {
        break missingId;
      }

      id = R.id.id_rule_time;
      BrandTextView idRuleTime = rootView.findViewById(id);
      if (idRuleTime == null) {
        break missingId;
      }

      return new ActivityGradeRuleEditBinding((LinearLayout) rootView, idClassRuleLayout,
          idClassRuleTopTv, idGradeAdvanceLeaveTimeLayout, idGradeCountLeaveLayout,
          idGradeCustomRuleTopTipTv, idGradeEditTopTip, idGradeRuleIsvalidIv, idRuleCount,
          idRuleTime);
    }
    // Turns the remembered int id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
