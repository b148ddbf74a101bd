/*
 * Maps the activity_teacher_list layout onto six typed view fields, using the same ids and types
 * as ActivityTeacherList1Binding but a different layout resource. inflate produces the view tree
 * and hands it to bind, which looks up each id in a fixed order and builds the object through the
 * private constructor only when all are present. A missing view ends the search with an exception
 * naming it, and the root must be a LinearLayout because bind casts it.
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
import com.seldavan.util.component.textview.BrandTextView;
import com.seldavan.util.component.textview.CircleTextView;

public final class ActivityTeacherListBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idTeacherListHelperAddLayout;

  @NonNull
  public final BrandTextView idTeacherListHelperTeacher;

  @NonNull
  public final LinearLayout idTeacherListMainAddAddlayout;

  @NonNull
  public final CircleTextView idTeacherListMainAddCircle;

  @NonNull
  public final BrandTextView idTeacherListMainTeacher;

  @NonNull
  public final CircleTextView idTeacherListSupportMainAddCircle;

  /**
   * Private, so instances come only from bind once all six views exist; same-typed parameters come
   * in pairs, so the call in bind must keep this order.
   */
  private ActivityTeacherListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idTeacherListHelperAddLayout,
      @NonNull BrandTextView idTeacherListHelperTeacher,
      @NonNull LinearLayout idTeacherListMainAddAddlayout,
      @NonNull CircleTextView idTeacherListMainAddCircle,
      @NonNull BrandTextView idTeacherListMainTeacher,
      @NonNull CircleTextView idTeacherListSupportMainAddCircle) {
    this.rootView = rootView;
    this.idTeacherListHelperAddLayout = idTeacherListHelperAddLayout;
    this.idTeacherListHelperTeacher = idTeacherListHelperTeacher;
    this.idTeacherListMainAddAddlayout = idTeacherListMainAddAddlayout;
    this.idTeacherListMainAddCircle = idTeacherListMainAddCircle;
    this.idTeacherListMainTeacher = idTeacherListMainTeacher;
    this.idTeacherListSupportMainAddCircle = idTeacherListSupportMainAddCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root has no container layout parameters until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ActivityTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives the inflater the parent only for layout parameters and does any attaching itself below;
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teacher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id not found, so with id_teacher_list_helper_teacher and
   * id_teacher_list_main_add_circle both absent, the message names only
   * id_teacher_list_helper_teacher.
   */
  @NonNull
  public static ActivityTeacherListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.id_teacher_list_helper_add_layout;
      LinearLayout idTeacherListHelperAddLayout = rootView.findViewById(id);
      if (idTeacherListHelperAddLayout == null) {
        break missingId;
      }

      id = R.id.id_teacher_list_helper_teacher;
      BrandTextView idTeacherListHelperTeacher = rootView.findViewById(id);
      if (idTeacherListHelperTeacher == null) {
        break missingId;
      }

      id = R.id.id_teacher_list_main_add_addlayout;
      LinearLayout idTeacherListMainAddAddlayout = rootView.findViewById(id);
      if (idTeacherListMainAddAddlayout == null) {
        break missingId;
      }

      id = R.id.id_teacher_list_main_add_circle;
      CircleTextView idTeacherListMainAddCircle = rootView.findViewById(id);
      if (idTeacherListMainAddCircle == null) {
        break missingId;
      }

      id = R.id.id_teacher_list_main_teacher;
      BrandTextView idTeacherListMainTeacher = rootView.findViewById(id);
      if (idTeacherListMainTeacher == null) {
        break missingId;
      }

      id = R.id.id_teacher_list_support_main_add_circle;
      CircleTextView idTeacherListSupportMainAddCircle = rootView.findViewById(id);
      if (idTeacherListSupportMainAddCircle == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout; another root type throws ClassCastException here.
      return new ActivityTeacherListBinding((LinearLayout) rootView, idTeacherListHelperAddLayout,
          idTeacherListHelperTeacher, idTeacherListMainAddAddlayout, idTeacherListMainAddCircle,
          idTeacherListMainTeacher, idTeacherListSupportMainAddCircle);
    }
    // Resolves the failing id to its resource name, then throws NullPointerException with that
    // name instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
