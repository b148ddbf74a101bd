/*
 * Holds the four required child views of the activity_custom_student_layout tree, one of them a
 * ListView, under a LinearLayout root. inflate inflates the layout and hands its root to bind.
 * bind resolves each id in turn and either builds the object or throws, naming the first id it
 * could not find.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityCustomStudentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idCustomStudentAddLayout;

  @NonNull
  public final ListView idHouseStudentList;

  @NonNull
  public final BrandTextView idStudentHad;

  @NonNull
  public final LinearLayout idStudentHadLayout;

  private ActivityCustomStudentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idCustomStudentAddLayout, @NonNull ListView idHouseStudentList,
      @NonNull BrandTextView idStudentHad, @NonNull LinearLayout idStudentHadLayout) {
    this.rootView = rootView;
    this.idCustomStudentAddLayout = idCustomStudentAddLayout;
    this.idHouseStudentList = idHouseStudentList;
    this.idStudentHad = idStudentHad;
    this.idStudentHadLayout = idStudentHadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomStudentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container LayoutParams, so the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomStudentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_student_layout, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomStudentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_custom_student_add_layout;
      LinearLayout idCustomStudentAddLayout = (LinearLayout) rootView.findViewById(id);
      if (idCustomStudentAddLayout == null) {
        break missingId;
      }

      id = R.id.id_house_student_list;
      // If a view with this id is not a ListView, the cast throws ClassCastException instead of
      // the view being reported as missing.
      ListView idHouseStudentList = (ListView) rootView.findViewById(id);
      if (idHouseStudentList == null) {
        break missingId;
      }

      id = R.id.id_student_had;
      BrandTextView idStudentHad = (BrandTextView) rootView.findViewById(id);
      if (idStudentHad == null) {
        break missingId;
      }

      id = R.id.id_student_had_layout;
      LinearLayout idStudentHadLayout = (LinearLayout) rootView.findViewById(id);
      if (idStudentHadLayout == null) {
        break missingId;
      }

      return new ActivityCustomStudentLayoutBinding((LinearLayout) rootView,
          idCustomStudentAddLayout, idHouseStudentList, idStudentHad, idStudentHadLayout);
    }
    // id still holds the lookup that failed. For example, if only id_student_had is absent, id is
    // R.id.id_student_had and the message names it; the later id is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
