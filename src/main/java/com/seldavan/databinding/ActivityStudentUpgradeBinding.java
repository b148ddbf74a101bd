/*
 * Holds typed references to the views of the activity_student_upgrade layout, whose root must be a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated view to bind; both paths end in bind, which looks up seven child views by id
 * and hands them to the private constructor. Every field is final and set once, so the binding
 * keeps the views found when bind ran. If any id is absent, bind throws a NullPointerException
 * naming that id instead of returning a partly filled binding.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityStudentUpgradeBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idGradeTip;

  @NonNull
  public final LinearLayout idGradeUpgradeTimeEndtimeLayout;

  @NonNull
  public final BrandTextView idGradeUpgradeTimeEndtimeTv;

  @NonNull
  public final LinearLayout idGradeUpgradeTimeStarttimeLayout;

  @NonNull
  public final BrandTextView idGradeUpgradeTimeStarttimeTv;

  @NonNull
  public final LinearLayout idGradeUpgradeTimeStidentNameLayout;

  @NonNull
  public final BrandTextView idGradeUpgradeTimeStidentNameTv;

  private ActivityStudentUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idGradeTip, @NonNull LinearLayout idGradeUpgradeTimeEndtimeLayout,
      @NonNull BrandTextView idGradeUpgradeTimeEndtimeTv,
      @NonNull LinearLayout idGradeUpgradeTimeStarttimeLayout,
      @NonNull BrandTextView idGradeUpgradeTimeStarttimeTv,
      @NonNull LinearLayout idGradeUpgradeTimeStidentNameLayout,
      @NonNull BrandTextView idGradeUpgradeTimeStidentNameTv) {
    this.rootView = rootView;
    this.idGradeTip = idGradeTip;
    this.idGradeUpgradeTimeEndtimeLayout = idGradeUpgradeTimeEndtimeLayout;
    this.idGradeUpgradeTimeEndtimeTv = idGradeUpgradeTimeEndtimeTv;
    this.idGradeUpgradeTimeStarttimeLayout = idGradeUpgradeTimeStarttimeLayout;
    this.idGradeUpgradeTimeStarttimeTv = idGradeUpgradeTimeStarttimeTv;
    this.idGradeUpgradeTimeStidentNameLayout = idGradeUpgradeTimeStidentNameLayout;
    this.idGradeUpgradeTimeStidentNameTv = idGradeUpgradeTimeStidentNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not built against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is done by hand just below, which keeps bind working on the
    // LinearLayout root either way.
    View root = inflater.inflate(R.layout.activity_student_upgrade, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentUpgradeBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Ids are checked in this fixed order, and only the first one that is missing gets reported.
      // For example, if both the end-time layout and its text view were absent, the message would
      // name only the layout's id.
      id = R.id.id_grade_tip;
      BrandTextView idGradeTip = rootView.findViewById(id);
      if (idGradeTip == null) {
        break missingId;
      }

      id = R.id.id_grade_upgrade_time_endtime_layout;
      LinearLayout idGradeUpgradeTimeEndtimeLayout = rootView.findViewById(id);
      if (idGradeUpgradeTimeEndtimeLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_upgrade_time_endtime_tv;
      BrandTextView idGradeUpgradeTimeEndtimeTv = rootView.findViewById(id);
      if (idGradeUpgradeTimeEndtimeTv == null) {
        break missingId;
      }

      id = R.id.id_grade_upgrade_time_starttime_layout;
      LinearLayout idGradeUpgradeTimeStarttimeLayout = rootView.findViewById(id);
      if (idGradeUpgradeTimeStarttimeLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_upgrade_time_starttime_tv;
      BrandTextView idGradeUpgradeTimeStarttimeTv = rootView.findViewById(id);
      if (idGradeUpgradeTimeStarttimeTv == null) {
        break missingId;
      }

      id = R.id.id_grade_upgrade_time_stident_name_layout;
      LinearLayout idGradeUpgradeTimeStidentNameLayout = rootView.findViewById(id);
      if (idGradeUpgradeTimeStidentNameLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_upgrade_time_stident_name_tv;
      BrandTextView idGradeUpgradeTimeStidentNameTv = rootView.findViewById(id);
      if (idGradeUpgradeTimeStidentNameTv == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout. Any other root type fails
      // here with a ClassCastException, after every lookup has already succeeded.
      return new ActivityStudentUpgradeBinding((LinearLayout) rootView, idGradeTip,
          idGradeUpgradeTimeEndtimeLayout, idGradeUpgradeTimeEndtimeTv,
          idGradeUpgradeTimeStarttimeLayout, idGradeUpgradeTimeStarttimeTv,
          idGradeUpgradeTimeStidentNameLayout, idGradeUpgradeTimeStidentNameTv);
    }
    // The int id is turned back into its full resource name so that the exception message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
