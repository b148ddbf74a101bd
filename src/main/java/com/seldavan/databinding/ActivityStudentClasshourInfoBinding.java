/*
 * Inflates the activity_student_classhour_info layout, or takes a root that is already inflated,
 * and gathers nine views under a RelativeLayout root into public final fields. Eight of them are
 * looked up by id, while the parent layout field is simply the root itself. Both inflate overloads
 * lead to bind, the only caller of the private constructor, so each instance is either fully
 * populated or never created.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.scrollview.ScrollingView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityStudentClasshourInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so this lookup accepts a widget of any type with this id.
   */
  @NonNull
  public final View idCover;

  @NonNull
  public final View idGrayShadeView;

  /**
   * Refers to the same object as rootView, so getRoot and this field return one and the same view.
   */
  @NonNull
  public final RelativeLayout idParentLayout;

  @NonNull
  public final ScrollingView idScrollView;

  @NonNull
  public final MyListView idStudentClasshourInfoHourtypelist;

  @NonNull
  public final MyListView idStudentClasshourInfoRecordlist;

  @NonNull
  public final LinearLayout idStudentContractDataLayout;

  @NonNull
  public final BrandTextView idTitleText;

  @NonNull
  public final ProgressBar searchingPb;

  private ActivityStudentClasshourInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull View idCover, @NonNull View idGrayShadeView, @NonNull RelativeLayout idParentLayout,
      @NonNull ScrollingView idScrollView,
      @NonNull MyListView idStudentClasshourInfoHourtypelist,
      @NonNull MyListView idStudentClasshourInfoRecordlist,
      @NonNull LinearLayout idStudentContractDataLayout, @NonNull BrandTextView idTitleText,
      @NonNull ProgressBar searchingPb) {
    this.rootView = rootView;
    this.idCover = idCover;
    this.idGrayShadeView = idGrayShadeView;
    this.idParentLayout = idParentLayout;
    this.idScrollView = idScrollView;
    this.idStudentClasshourInfoHourtypelist = idStudentClasshourInfoHourtypelist;
    this.idStudentClasshourInfoRecordlist = idStudentClasshourInfoRecordlist;
    this.idStudentContractDataLayout = idStudentContractDataLayout;
    this.idTitleText = idTitleText;
    this.searchingPb = searchingPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentClasshourInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentClasshourInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that bind receives the layout root instead of the parent, and the
    // parent only supplies layout params. With attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_student_classhour_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentClasshourInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each id is stored before its lookup so that a break carries the failing id to the message
    // below. For example, if idCover is found but the gray shade view is not, id ends as
    // R.id.id_gray_shade_view.
    missingId: {
      id = R.id.id_cover;
      View idCover = rootView.findViewById(id);
      if (idCover == null) {
        break missingId;
      }

      id = R.id.id_gray_shade_view;
      View idGrayShadeView = rootView.findViewById(id);
      if (idGrayShadeView == null) {
        break missingId;
      }

      // The root itself is used rather than looked up, so this step has no null check. It throws
      // ClassCastException at once if the root is not a RelativeLayout, before the later lookups
      // run.
      RelativeLayout idParentLayout = (RelativeLayout) rootView;

      id = R.id.id_scroll_view;
      ScrollingView idScrollView = rootView.findViewById(id);
      if (idScrollView == null) {
        break missingId;
      }

      id = R.id.id_student_classhour_info_hourtypelist;
      MyListView idStudentClasshourInfoHourtypelist = rootView.findViewById(id);
      if (idStudentClasshourInfoHourtypelist == null) {
        break missingId;
      }

      id = R.id.id_student_classhour_info_recordlist;
      MyListView idStudentClasshourInfoRecordlist = rootView.findViewById(id);
      if (idStudentClasshourInfoRecordlist == null) {
        break missingId;
      }

      id = R.id.id_student_contract_data_layout;
      LinearLayout idStudentContractDataLayout = rootView.findViewById(id);
      if (idStudentContractDataLayout == null) {
        break missingId;
      }

      id = R.id.id_title_text;
      BrandTextView idTitleText = rootView.findViewById(id);
      if (idTitleText == null) {
        break missingId;
      }

      id = R.id.searching_pb;
      ProgressBar searchingPb = rootView.findViewById(id);
      if (searchingPb == null) {
        break missingId;
      }

      // Reached only after all eight lookups have succeeded; the root cast here cannot fail, since
      // the same cast already passed above.
      return new ActivityStudentClasshourInfoBinding((RelativeLayout) rootView, idCover,
          idGrayShadeView, idParentLayout, idScrollView, idStudentClasshourInfoHourtypelist,
          idStudentClasshourInfoRecordlist, idStudentContractDataLayout, idTitleText, searchingPb);
    }
    // Builds the error text from the resource name of the first missing id in lookup order, so no
    // partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
