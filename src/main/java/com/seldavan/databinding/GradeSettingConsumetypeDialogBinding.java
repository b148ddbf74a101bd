/*
 * Binds the grade_setting_consumetype_dialog layout: inflate builds the tree from a LinearLayout
 * root, and bind fetches a ListView and two BrandTextView children by id. bind then passes them
 * with the root to the private constructor. The lookups run in a fixed order, and the first one
 * that fails stops the rest, so only that id is reported in the thrown NullPointerException.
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

public final class GradeSettingConsumetypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idCounsumeTypeListview;

  @NonNull
  public final BrandTextView idTopTipText;

  @NonNull
  public final BrandTextView idTopTipTextCloseTv;

  private GradeSettingConsumetypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idCounsumeTypeListview, @NonNull BrandTextView idTopTipText,
      @NonNull BrandTextView idTopTipTextCloseTv) {
    this.rootView = rootView;
    this.idCounsumeTypeListview = idCounsumeTypeListview;
    this.idTopTipText = idTopTipText;
    this.idTopTipTextCloseTv = idTopTipTextCloseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeSettingConsumetypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeSettingConsumetypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. When attachToParent is true, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.grade_setting_consumetype_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeSettingConsumetypeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still names the view that
      // failed. For example, if the list is found but id_top_tip_text is not, the close text is
      // never looked up and the message names id_top_tip_text.
      id = R.id.id_counsume_type_listview;
      ListView idCounsumeTypeListview = rootView.findViewById(id);
      if (idCounsumeTypeListview == null) {
        break missingId;
      }

      id = R.id.id_top_tip_text;
      BrandTextView idTopTipText = rootView.findViewById(id);
      if (idTopTipText == null) {
        break missingId;
      }

      id = R.id.id_top_tip_text_close_tv;
      BrandTextView idTopTipTextCloseTv = rootView.findViewById(id);
      if (idTopTipTextCloseTv == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast requires the layout's top
      // element to be a LinearLayout.
      return new GradeSettingConsumetypeDialogBinding((LinearLayout) rootView, idCounsumeTypeListview,
          idTopTipText, idTopTipTextCloseTv);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the
    // layout's id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
