/*
 * Gives typed access to the views of the activity_data_client_student_degree_detail layout.
 * inflate builds that layout and passes its root to bind. bind finds each required view under the
 * root, then either hands them to the private constructor or throws an exception naming the first
 * absent id. Every field of an instance therefore refers to a non-null view inside the same root,
 * and nothing is reassigned after construction.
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

/**
 * Private constructor means instances come only from bind, called directly or through inflate.
 */
public final class ActivityDataClientStudentDegreeDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires the view it receives to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idDataClientAddDetailEmpty;

  @NonNull
  public final MyListView idDataListview;

  @NonNull
  public final BrandTextView idOneDescriptionText;

  @NonNull
  public final BrandTextView idOneTotalNum;

  @NonNull
  public final BrandTextView idOneUsedNum;

  @NonNull
  public final BrandTextView idTitleTotal;

  @NonNull
  public final LinearLayout idTwoLayout;

  @NonNull
  public final BrandTextView idTwoTotalNum;

  @NonNull
  public final BrandTextView idTwoUsedNum;

  /**
   * Takes views that bind has already null-checked and does no checking of its own.
   */
  private ActivityDataClientStudentDegreeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idDataClientAddDetailEmpty, @NonNull MyListView idDataListview,
      @NonNull BrandTextView idOneDescriptionText, @NonNull BrandTextView idOneTotalNum,
      @NonNull BrandTextView idOneUsedNum, @NonNull BrandTextView idTitleTotal,
      @NonNull LinearLayout idTwoLayout, @NonNull BrandTextView idTwoTotalNum,
      @NonNull BrandTextView idTwoUsedNum) {
    this.rootView = rootView;
    this.idDataClientAddDetailEmpty = idDataClientAddDetailEmpty;
    this.idDataListview = idDataListview;
    this.idOneDescriptionText = idOneDescriptionText;
    this.idOneTotalNum = idOneTotalNum;
    this.idOneUsedNum = idOneUsedNum;
    this.idTitleTotal = idTitleTotal;
    this.idTwoLayout = idTwoLayout;
    this.idTwoTotalNum = idTwoTotalNum;
    this.idTwoUsedNum = idTwoUsedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view inflate adds to the parent when attachToParent is true.
    return rootView;
  }

  @NonNull
  public static ActivityDataClientStudentDegreeDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved and nothing is attached;
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataClientStudentDegreeDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent shape the layout params without adding the view; attachment
    // happens only through addView below.
    View root = inflater.inflate(R.layout.activity_data_client_student_degree_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a LinearLayout holding all
   * nine ids; findViewById matches rootView itself as well as its descendants.
   */
  @NonNull
  public static ActivityDataClientStudentDegreeDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      // Order decides which id is reported: if both id_one_total_num and id_two_used_num are
      // absent, the message names id_one_total_num.
      id = R.id.id_data_client_add_detail_empty;
      LinearLayout idDataClientAddDetailEmpty = rootView.findViewById(id);
      if (idDataClientAddDetailEmpty == null) {
        break missingId;
      }

      id = R.id.id_data_listview;
      MyListView idDataListview = rootView.findViewById(id);
      if (idDataListview == null) {
        break missingId;
      }

      id = R.id.id_one_description_text;
      BrandTextView idOneDescriptionText = rootView.findViewById(id);
      if (idOneDescriptionText == null) {
        break missingId;
      }

      id = R.id.id_one_total_num;
      BrandTextView idOneTotalNum = rootView.findViewById(id);
      if (idOneTotalNum == null) {
        break missingId;
      }

      id = R.id.id_one_used_num;
      BrandTextView idOneUsedNum = rootView.findViewById(id);
      if (idOneUsedNum == null) {
        break missingId;
      }

      id = R.id.id_title_total;
      BrandTextView idTitleTotal = rootView.findViewById(id);
      if (idTitleTotal == null) {
        break missingId;
      }

      id = R.id.id_two_layout;
      LinearLayout idTwoLayout = rootView.findViewById(id);
      if (idTwoLayout == null) {
        break missingId;
      }

      id = R.id.id_two_total_num;
      BrandTextView idTwoTotalNum = rootView.findViewById(id);
      if (idTwoTotalNum == null) {
        break missingId;
      }

      id = R.id.id_two_used_num;
      BrandTextView idTwoUsedNum = rootView.findViewById(id);
      if (idTwoUsedNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout, and it runs only
      // after all lookups succeed.
      return new ActivityDataClientStudentDegreeDetailBinding((LinearLayout) rootView,
          idDataClientAddDetailEmpty, idDataListview, idOneDescriptionText, idOneTotalNum,
          idOneUsedNum, idTitleTotal, idTwoLayout, idTwoTotalNum, idTwoUsedNum);
    }
    // Reached only through a break, with id still holding the absent view's id, which
    // getResourceName renders in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
