/*
 * Binds the layout_storage_record_filter view tree to seventeen typed fields: LinearLayout rows,
 * BrandTextView labels, two BrandButton fields, one RelativeLayout and one ListView. Either
 * inflate overload creates the tree and hands it to bind. Bind resolves each id in alphabetical
 * order and calls the private constructor only when all seventeen are found. Field names are the
 * camel-cased view ids. A tree missing any of them raises a NullPointerException that names the
 * first absent id.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class LayoutStorageRecordFilterBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RelativeLayout, unlike the LinearLayout rows. The view in the layout must match
   * this type, or the assignment in bind throws ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout conditionLayout;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final BrandTextView endDateTv;

  /**
   * These ids keep their id_ prefix, which is why only these two field names start with "id".
   */
  @NonNull
  public final BrandButton idSelectAgreeBtn;

  @NonNull
  public final BrandButton idSelectResetBtn;

  @NonNull
  public final LinearLayout operateTypeLayout;

  @NonNull
  public final BrandTextView operateTypeTv;

  @NonNull
  public final LinearLayout operatorLayout;

  @NonNull
  public final BrandTextView operatorTv;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final ListView selectListView;

  @NonNull
  public final LinearLayout startDateLayout;

  @NonNull
  public final BrandTextView startDateTv;

  @NonNull
  public final LinearLayout studentLayout;

  @NonNull
  public final BrandTextView studentTv;

  @NonNull
  public final BrandTextView titleTv;

  /**
   * Arguments are positional and must stay in step with the argument list in bind. Many share a
   * type, for example endDateLayout and operateTypeLayout are both LinearLayout, so a reorder on
   * one side would compile and silently swap views.
   */
  private LayoutStorageRecordFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull LinearLayout conditionLayout,
      @NonNull LinearLayout endDateLayout, @NonNull BrandTextView endDateTv,
      @NonNull BrandButton idSelectAgreeBtn, @NonNull BrandButton idSelectResetBtn,
      @NonNull LinearLayout operateTypeLayout, @NonNull BrandTextView operateTypeTv,
      @NonNull LinearLayout operatorLayout, @NonNull BrandTextView operatorTv,
      @NonNull LinearLayout selectLayout, @NonNull ListView selectListView,
      @NonNull LinearLayout startDateLayout, @NonNull BrandTextView startDateTv,
      @NonNull LinearLayout studentLayout, @NonNull BrandTextView studentTv,
      @NonNull BrandTextView titleTv) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.conditionLayout = conditionLayout;
    this.endDateLayout = endDateLayout;
    this.endDateTv = endDateTv;
    this.idSelectAgreeBtn = idSelectAgreeBtn;
    this.idSelectResetBtn = idSelectResetBtn;
    this.operateTypeLayout = operateTypeLayout;
    this.operateTypeTv = operateTypeTv;
    this.operatorLayout = operatorLayout;
    this.operatorTv = operatorTv;
    this.selectLayout = selectLayout;
    this.selectListView = selectListView;
    this.startDateLayout = startDateLayout;
    this.startDateTv = startDateTv;
    this.studentLayout = studentLayout;
    this.studentTv = studentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStorageRecordFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root, which stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStorageRecordFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the root detached until the explicit
    // addView below. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_storage_record_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStorageRecordFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Lookups stop at the first miss. For example, if operator_tv is absent, the nine lookups
    // before it succeed, id holds R.id.operator_tv, and control skips the return.
    missingId: {
      id = R.id.back_layout;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.condition_layout;
      LinearLayout conditionLayout = rootView.findViewById(id);
      if (conditionLayout == null) {
        break missingId;
      }

      id = R.id.end_date_layout;
      LinearLayout endDateLayout = rootView.findViewById(id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.end_date_tv;
      BrandTextView endDateTv = rootView.findViewById(id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.id_select_agree_btn;
      BrandButton idSelectAgreeBtn = rootView.findViewById(id);
      if (idSelectAgreeBtn == null) {
        break missingId;
      }

      id = R.id.id_select_reset_btn;
      BrandButton idSelectResetBtn = rootView.findViewById(id);
      if (idSelectResetBtn == null) {
        break missingId;
      }

      id = R.id.operate_type_layout;
      LinearLayout operateTypeLayout = rootView.findViewById(id);
      if (operateTypeLayout == null) {
        break missingId;
      }

      id = R.id.operate_type_tv;
      BrandTextView operateTypeTv = rootView.findViewById(id);
      if (operateTypeTv == null) {
        break missingId;
      }

      id = R.id.operator_layout;
      LinearLayout operatorLayout = rootView.findViewById(id);
      if (operatorLayout == null) {
        break missingId;
      }

      id = R.id.operator_tv;
      BrandTextView operatorTv = rootView.findViewById(id);
      if (operatorTv == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling select_listView, so the R constant must be written
      // that way for this lookup to compile.
      id = R.id.select_listView;
      ListView selectListView = rootView.findViewById(id);
      if (selectListView == null) {
        break missingId;
      }

      id = R.id.start_date_layout;
      LinearLayout startDateLayout = rootView.findViewById(id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.start_date_tv;
      BrandTextView startDateTv = rootView.findViewById(id);
      if (startDateTv == null) {
        break missingId;
      }

      id = R.id.student_layout;
      LinearLayout studentLayout = rootView.findViewById(id);
      if (studentLayout == null) {
        break missingId;
      }

      id = R.id.student_tv;
      BrandTextView studentTv = rootView.findViewById(id);
      if (studentTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      BrandTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout, even after
      // all children were found.
      return new LayoutStorageRecordFilterBinding((LinearLayout) rootView, backLayout,
          conditionLayout, endDateLayout, endDateTv, idSelectAgreeBtn, idSelectResetBtn,
          operateTypeLayout, operateTypeTv, operatorLayout, operatorTv, selectLayout, selectListView,
          startDateLayout, startDateTv, studentLayout, studentTv, titleTv);
    }
    // getResourceName turns the failing id into its package:type/entry name, so the operator_tv
    // example reports ":id/operator_tv" at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
