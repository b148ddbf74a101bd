/*
 * Holds typed references to the eight child views of the activity_student_ensure_record layout and
 * to its root, so callers look each view up only once. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up every required id in field order and builds the binding
 * only when all of them are present; otherwise it throws. After construction the binding does not
 * change: the root stays private behind getRoot, and the children are public final fields.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandEditText;

public final class ActivityStudentEnsureRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout idClearLayout;

  @NonNull
  public final ImageView idCustomSearchClearIamgeview;

  @NonNull
  public final View idDividerView;

  @NonNull
  public final ImageView idSerachIv;

  @NonNull
  public final MyListView idStudentEnsureRecordListview;

  @NonNull
  public final RelativeLayout idStudentEnsureRecordTip;

  @NonNull
  public final LinearLayout idStudentSearchBtn;

  @NonNull
  public final BrandEditText idStudentSearchEt;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityStudentEnsureRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout idClearLayout, @NonNull ImageView idCustomSearchClearIamgeview,
      @NonNull View idDividerView, @NonNull ImageView idSerachIv,
      @NonNull MyListView idStudentEnsureRecordListview,
      @NonNull RelativeLayout idStudentEnsureRecordTip, @NonNull LinearLayout idStudentSearchBtn,
      @NonNull BrandEditText idStudentSearchEt) {
    this.rootView = rootView;
    this.idClearLayout = idClearLayout;
    this.idCustomSearchClearIamgeview = idCustomSearchClearIamgeview;
    this.idDividerView = idDividerView;
    this.idSerachIv = idSerachIv;
    this.idStudentEnsureRecordListview = idStudentEnsureRecordListview;
    this.idStudentEnsureRecordTip = idStudentEnsureRecordTip;
    this.idStudentSearchBtn = idStudentSearchBtn;
    this.idStudentSearchEt = idStudentSearchEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentEnsureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentEnsureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters for
    // it, and inflate returns the layout's own root rather than the parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_student_ensure_record, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentEnsureRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Labelled block: any failed lookup leaves it by break, which skips the return and reaches the
    // throw below, so the constructor runs only with a full set of views.
    missingId: {
      // Lookups run in field order, so the error names the first missing id: if both
      // id_clear_layout and id_student_search_et are absent, only id_clear_layout is reported.
      id = R.id.id_clear_layout;
      RelativeLayout idClearLayout = rootView.findViewById(id);
      if (idClearLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_search_clear_iamgeview;
      ImageView idCustomSearchClearIamgeview = rootView.findViewById(id);
      if (idCustomSearchClearIamgeview == null) {
        break missingId;
      }

      id = R.id.id_divider_view;
      View idDividerView = rootView.findViewById(id);
      if (idDividerView == null) {
        break missingId;
      }

      id = R.id.id_serach_iv;
      ImageView idSerachIv = rootView.findViewById(id);
      if (idSerachIv == null) {
        break missingId;
      }

      id = R.id.id_student_ensure_record_listview;
      MyListView idStudentEnsureRecordListview = rootView.findViewById(id);
      if (idStudentEnsureRecordListview == null) {
        break missingId;
      }

      id = R.id.id_student_ensure_record_tip;
      RelativeLayout idStudentEnsureRecordTip = rootView.findViewById(id);
      if (idStudentEnsureRecordTip == null) {
        break missingId;
      }

      id = R.id.id_student_search_btn;
      LinearLayout idStudentSearchBtn = rootView.findViewById(id);
      if (idStudentSearchBtn == null) {
        break missingId;
      }

      id = R.id.id_student_search_et;
      BrandEditText idStudentSearchEt = rootView.findViewById(id);
      if (idStudentSearchEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, and it runs
      // only after all eight children have been found.
      return new ActivityStudentEnsureRecordBinding((LinearLayout) rootView, idClearLayout,
          idCustomSearchClearIamgeview, idDividerView, idSerachIv, idStudentEnsureRecordListview,
          idStudentEnsureRecordTip, idStudentSearchBtn, idStudentSearchEt);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
