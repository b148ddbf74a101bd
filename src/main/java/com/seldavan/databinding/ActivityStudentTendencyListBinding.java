/*
 * Wraps the activity_student_tendency_list layout, holding its outer LinearLayout, three child
 * views and a nested binding for the included delete_top_tip_layout. The inflate overloads and
 * bind follow the same lookup-then-construct path as the detail binding, failing on the first
 * absent id.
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
import com.seldavan.util.component.pulltorefresh.PullToRefreshListView;

public final class ActivityStudentTendencyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a view, so views inside the included layout are reached
   * through it and not through fields here.
   */
  @NonNull
  public final DeleteTopTipLayoutBinding deleteTopTipLayout;

  @NonNull
  public final ImageView idAddSuspensionIv;

  @NonNull
  public final PullToRefreshListView idMainListview;

  @NonNull
  public final ImageView idNoAddIv;

  private ActivityStudentTendencyListBinding(@NonNull LinearLayout rootView,
      @NonNull DeleteTopTipLayoutBinding deleteTopTipLayout,
      @NonNull ImageView idAddSuspensionIv, @NonNull PullToRefreshListView idMainListview,
      @NonNull ImageView idNoAddIv) {
    this.rootView = rootView;
    this.deleteTopTipLayout = deleteTopTipLayout;
    this.idAddSuspensionIv = idAddSuspensionIv;
    this.idMainListview = idMainListview;
    this.idNoAddIv = idNoAddIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentTendencyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentTendencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies LayoutParams. Attaching is done by hand below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_student_tendency_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentTendencyListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.delete_top_tip_layout;
      // Looked up as a plain View because only its id is checked here. The nested binding's bind
      // on the next line resolves the views inside it and runs before the remaining lookups.
      View deleteTopTipLayout = rootView.findViewById(id);
      if (deleteTopTipLayout == null) {
        break missingId;
      }
      DeleteTopTipLayoutBinding binding_deleteTopTipLayout = DeleteTopTipLayoutBinding.bind(deleteTopTipLayout);

      id = R.id.id_add_suspension_iv;
      ImageView idAddSuspensionIv = rootView.findViewById(id);
      if (idAddSuspensionIv == null) {
        break missingId;
      }

      id = R.id.id_main_listview;
      PullToRefreshListView idMainListview = rootView.findViewById(id);
      if (idMainListview == null) {
        break missingId;
      }

      id = R.id.id_no_add_iv;
      ImageView idNoAddIv = rootView.findViewById(id);
      if (idNoAddIv == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a LinearLayout.
      return new ActivityStudentTendencyListBinding((LinearLayout) rootView,
          binding_deleteTopTipLayout, idAddSuspensionIv, idMainListview, idNoAddIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
