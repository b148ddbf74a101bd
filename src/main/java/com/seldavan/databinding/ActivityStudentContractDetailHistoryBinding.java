/*
 * Wraps the views of the activity_student_contract_detail_history layout in typed fields. The
 * layout's RelativeLayout root holds BrandButtons, a MyListView and a ProgressBar. inflate always
 * ends in bind, which looks up each view by id and builds the object only when all of them are
 * found.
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
import com.seldavan.util.component.textview.BrandButton;

public final class ActivityStudentContractDetailHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrandButton idBtnAdd;

  @NonNull
  public final BrandButton idBtnDeduct;

  @NonNull
  public final LinearLayout idButtonLayout;

  @NonNull
  public final View idCover;

  @NonNull
  public final View idGrayShadeView;

  /**
   * This is not a separate view: bind fills it with the root itself, so this field and getRoot
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout idParentLayout;

  @NonNull
  public final MyListView idStudentContractDetailHistoryListview;

  @NonNull
  public final ProgressBar searchingPb;

  private ActivityStudentContractDetailHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull BrandButton idBtnAdd, @NonNull BrandButton idBtnDeduct,
      @NonNull LinearLayout idButtonLayout, @NonNull View idCover, @NonNull View idGrayShadeView,
      @NonNull RelativeLayout idParentLayout,
      @NonNull MyListView idStudentContractDetailHistoryListview, @NonNull ProgressBar searchingPb) {
    this.rootView = rootView;
    this.idBtnAdd = idBtnAdd;
    this.idBtnDeduct = idBtnDeduct;
    this.idButtonLayout = idButtonLayout;
    this.idCover = idCover;
    this.idGrayShadeView = idGrayShadeView;
    this.idParentLayout = idParentLayout;
    this.idStudentContractDetailHistoryListview = idStudentContractDetailHistoryListview;
    this.searchingPb = searchingPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentContractDetailHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentContractDetailHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, false keeps the inflater returning the inflated root rather than
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_student_contract_detail_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentContractDetailHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.id_btn_add;
      BrandButton idBtnAdd = rootView.findViewById(id);
      if (idBtnAdd == null) {
        break missingId;
      }

      id = R.id.id_btn_deduct;
      BrandButton idBtnDeduct = rootView.findViewById(id);
      if (idBtnDeduct == null) {
        break missingId;
      }

      id = R.id.id_button_layout;
      LinearLayout idButtonLayout = rootView.findViewById(id);
      if (idButtonLayout == null) {
        break missingId;
      }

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

      // Taken by casting rootView rather than by lookup, so it needs no null check. If the root is
      // not a RelativeLayout, this throws ClassCastException before the last two lookups run.
      RelativeLayout idParentLayout = (RelativeLayout) rootView;

      id = R.id.id_student_contract_detail_history_listview;
      MyListView idStudentContractDetailHistoryListview = rootView.findViewById(id);
      if (idStudentContractDetailHistoryListview == null) {
        break missingId;
      }

      id = R.id.searching_pb;
      ProgressBar searchingPb = rootView.findViewById(id);
      if (searchingPb == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. rootView is passed twice, once as the root
      // and once as idParentLayout.
      return new ActivityStudentContractDetailHistoryBinding((RelativeLayout) rootView, idBtnAdd,
          idBtnDeduct, idButtonLayout, idCover, idGrayShadeView, idParentLayout,
          idStudentContractDetailHistoryListview, searchingPb);
    }
    // Only the first missing id in lookup order is named. For example, if id_cover is missing, the
    // button and layout lookups pass and the message ends with the resource name of id_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
