/*
 * Gives typed, final references to three LinearLayout children of the activity_grade_rule layout.
 * inflate creates the tree and passes its root to bind. bind looks the three up by id in order,
 * casts the root to LinearLayout and only then builds the binding. A missing child ends in a
 * NullPointerException naming its id.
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

public final class ActivityGradeRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idArachiveRuleLayout;

  @NonNull
  public final LinearLayout idGradeRuleLayout;

  @NonNull
  public final LinearLayout idGradeRuleParentLayout;

  private ActivityGradeRuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idArachiveRuleLayout, @NonNull LinearLayout idGradeRuleLayout,
      @NonNull LinearLayout idGradeRuleParentLayout) {
    this.rootView = rootView;
    this.idArachiveRuleLayout = idArachiveRuleLayout;
    this.idGradeRuleLayout = idGradeRuleLayout;
    this.idGradeRuleParentLayout = idGradeRuleParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the root is added to parent
    // by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_grade_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeRuleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return. With id_arachive_rule_layout and id_grade_rule_layout present
    // but id_grade_rule_parent_layout missing, id still holds that third id when its name is
    // resolved below.
    missingId: {
      id = R.id.id_arachive_rule_layout;
      LinearLayout idArachiveRuleLayout = rootView.findViewById(id);
      if (idArachiveRuleLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_rule_layout;
      LinearLayout idGradeRuleLayout = rootView.findViewById(id);
      if (idGradeRuleLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_rule_parent_layout;
      LinearLayout idGradeRuleParentLayout = rootView.findViewById(id);
      if (idGradeRuleParentLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes the lookups and then fails here with
      // ClassCastException.
      return new ActivityGradeRuleBinding((LinearLayout) rootView, idArachiveRuleLayout,
          idGradeRuleLayout, idGradeRuleParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
