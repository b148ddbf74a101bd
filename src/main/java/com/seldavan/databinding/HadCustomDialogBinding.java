/*
 * Wraps the had_custom_dialog layout in a holder of typed view references. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up five required descendants by
 * resource ID and either builds the holder or throws, naming the first missing ID. All fields are
 * final, so a holder always points at the view tree it was bound to.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class HadCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idCustomAddLayout;

  @NonNull
  public final BrandButton idHadCustomBtn;

  @NonNull
  public final ListView idHadCustomListview;

  @NonNull
  public final BrandTextView idStudentBasedataTop;

  @NonNull
  public final BrandTextView idStudentCountTv;

  /**
   * Private, so every instance comes from bind after each of the five views has been found.
   */
  private HadCustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idCustomAddLayout, @NonNull BrandButton idHadCustomBtn,
      @NonNull ListView idHadCustomListview, @NonNull BrandTextView idStudentBasedataTop,
      @NonNull BrandTextView idStudentCountTv) {
    this.rootView = rootView;
    this.idCustomAddLayout = idCustomAddLayout;
    this.idHadCustomBtn = idHadCustomBtn;
    this.idHadCustomListview = idHadCustomListview;
    this.idStudentBasedataTop = idStudentBasedataTop;
    this.idStudentCountTv = idStudentCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HadCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, so
    // passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.had_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadCustomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // failed. With both the button and the list view absent, only the button's ID is reported,
    // because it is checked first.
    missingId: {
      id = R.id.id_custom_add_layout;
      LinearLayout idCustomAddLayout = rootView.findViewById(id);
      if (idCustomAddLayout == null) {
        break missingId;
      }

      id = R.id.id_had_custom_btn;
      BrandButton idHadCustomBtn = rootView.findViewById(id);
      if (idHadCustomBtn == null) {
        break missingId;
      }

      id = R.id.id_had_custom_listview;
      ListView idHadCustomListview = rootView.findViewById(id);
      if (idHadCustomListview == null) {
        break missingId;
      }

      id = R.id.id_student_basedata_top;
      BrandTextView idStudentBasedataTop = rootView.findViewById(id);
      if (idStudentBasedataTop == null) {
        break missingId;
      }

      id = R.id.id_student_count_tv;
      BrandTextView idStudentCountTv = rootView.findViewById(id);
      if (idStudentCountTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups pass, so a root of another
      // type yields ClassCastException rather than the missing-view message.
      return new HadCustomDialogBinding((LinearLayout) rootView, idCustomAddLayout, idHadCustomBtn,
          idHadCustomListview, idStudentBasedataTop, idStudentCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
