/*
 * Binds the views of the activity_custom_record_label_new_next_1 layout into final typed fields,
 * following an inflate, bind and constructor path. inflate builds the root without attaching it.
 * bind then looks up all ten views by ID and either constructs the binding or throws an exception
 * naming the first missing ID.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.layout.FlowLayout;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityCustomRecordLabelNewNext1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idAddLabelLayout;

  @NonNull
  public final BrandTextView idAddLabelTextview;

  @NonNull
  public final BrandTextView idAddLabelTipTextview;

  @NonNull
  public final LinearLayout idAllLayout;

  @NonNull
  public final FlowLayout idChooseLabelAllListFlowLayout;

  @NonNull
  public final BrandEditText idCustomLabelInputEdit;

  @NonNull
  public final FlowLayout idCustomLabelSelectLayout;

  @NonNull
  public final LinearLayout idLabelParentLayout;

  @NonNull
  public final ScrollView idScrollview;

  /**
   * idView is typed as plain View, so bind accepts any view class carrying id_view, and no cast
   * can fail for this one.
   */
  @NonNull
  public final View idView;

  /**
   * Arguments are matched by position. Several LinearLayout, BrandTextView and FlowLayout
   * parameters sit side by side, so a reordering would compile but wire the wrong views.
   */
  private ActivityCustomRecordLabelNewNext1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idAddLabelLayout, @NonNull BrandTextView idAddLabelTextview,
      @NonNull BrandTextView idAddLabelTipTextview, @NonNull LinearLayout idAllLayout,
      @NonNull FlowLayout idChooseLabelAllListFlowLayout,
      @NonNull BrandEditText idCustomLabelInputEdit,
      @NonNull FlowLayout idCustomLabelSelectLayout, @NonNull LinearLayout idLabelParentLayout,
      @NonNull ScrollView idScrollview, @NonNull View idView) {
    this.rootView = rootView;
    this.idAddLabelLayout = idAddLabelLayout;
    this.idAddLabelTextview = idAddLabelTextview;
    this.idAddLabelTipTextview = idAddLabelTipTextview;
    this.idAllLayout = idAllLayout;
    this.idChooseLabelAllListFlowLayout = idChooseLabelAllListFlowLayout;
    this.idCustomLabelInputEdit = idCustomLabelInputEdit;
    this.idCustomLabelSelectLayout = idCustomLabelSelectLayout;
    this.idLabelParentLayout = idLabelParentLayout;
    this.idScrollview = idScrollview;
    this.idView = idView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomRecordLabelNewNext1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomRecordLabelNewNext1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself. With true, the inflater would return
    // the parent instead, which bind would then search and cast as if it were this layout's root.
    View root = inflater.inflate(R.layout.activity_custom_record_label_new_next_1, parent, false);
    // parent must be non-null here, as addView is called on it whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomRecordLabelNewNext1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup assigns id before searching, so on a break id names exactly the view that was
    // not found. IDs later in the order are never checked.
    missingId: {
      // This ID is spelled id_addLabel_layout with a capital letter, unlike id_add_label_textview
      // below. The lookup uses the name exactly as declared in R.
      id = R.id.id_addLabel_layout;
      LinearLayout idAddLabelLayout = rootView.findViewById(id);
      if (idAddLabelLayout == null) {
        break missingId;
      }

      id = R.id.id_add_label_textview;
      BrandTextView idAddLabelTextview = rootView.findViewById(id);
      if (idAddLabelTextview == null) {
        break missingId;
      }

      id = R.id.id_add_label_tip_textview;
      BrandTextView idAddLabelTipTextview = rootView.findViewById(id);
      if (idAddLabelTipTextview == null) {
        break missingId;
      }

      id = R.id.id_all_layout;
      LinearLayout idAllLayout = rootView.findViewById(id);
      if (idAllLayout == null) {
        break missingId;
      }

      id = R.id.id_choose_label_all_list_flowLayout;
      FlowLayout idChooseLabelAllListFlowLayout = rootView.findViewById(id);
      if (idChooseLabelAllListFlowLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_label_input_edit;
      BrandEditText idCustomLabelInputEdit = rootView.findViewById(id);
      if (idCustomLabelInputEdit == null) {
        break missingId;
      }

      id = R.id.id_custom_label_select_layout;
      FlowLayout idCustomLabelSelectLayout = rootView.findViewById(id);
      if (idCustomLabelSelectLayout == null) {
        break missingId;
      }

      id = R.id.id_label_parent_layout;
      LinearLayout idLabelParentLayout = rootView.findViewById(id);
      if (idLabelParentLayout == null) {
        break missingId;
      }

      id = R.id.id_scrollview;
      ScrollView idScrollview = rootView.findViewById(id);
      if (idScrollview == null) {
        break missingId;
      }

      id = R.id.id_view;
      View idView = rootView.findViewById(id);
      if (idView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root is cast to LinearLayout
      // here, so a root of any other type throws ClassCastException even though every child was
      // found.
      return new ActivityCustomRecordLabelNewNext1Binding((LinearLayout) rootView, idAddLabelLayout,
          idAddLabelTextview, idAddLabelTipTextview, idAllLayout, idChooseLabelAllListFlowLayout,
          idCustomLabelInputEdit, idCustomLabelSelectLayout, idLabelParentLayout, idScrollview,
          idView);
    }
    // The message carries the full resource name from getResourceName rather than the numeric ID.
    // An ID unknown to the root's resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
