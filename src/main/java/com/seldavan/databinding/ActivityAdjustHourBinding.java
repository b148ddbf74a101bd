/*
 * Binds the nine required views of the activity_adjust_hour layout under a LinearLayout root: six
 * BrandTextViews, two BrandEditTexts and one LinearLayout. inflate builds the tree from the layout
 * and passes it to bind. bind looks up each id in turn and builds the immutable holder only when
 * all nine are present. getRoot returns the root so it can be shown or added to a parent, and the
 * public final fields give direct access to each child.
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
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityAdjustHourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idAdjustHourAge;

  @NonNull
  public final BrandTextView idAdjustHourClasshourtype;

  @NonNull
  public final LinearLayout idAdjustHourClasshourtypeLayout;

  @NonNull
  public final BrandEditText idAdjustHourEdit;

  @NonNull
  public final BrandTextView idAdjustHourName;

  @NonNull
  public final BrandEditText idAdjustHourReasonedit;

  @NonNull
  public final BrandTextView idAdjustHourSex;

  @NonNull
  public final BrandTextView idAdjustHourTypeLabel;

  @NonNull
  public final BrandTextView idCurrentNum;

  private ActivityAdjustHourBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idAdjustHourAge, @NonNull BrandTextView idAdjustHourClasshourtype,
      @NonNull LinearLayout idAdjustHourClasshourtypeLayout,
      @NonNull BrandEditText idAdjustHourEdit, @NonNull BrandTextView idAdjustHourName,
      @NonNull BrandEditText idAdjustHourReasonedit, @NonNull BrandTextView idAdjustHourSex,
      @NonNull BrandTextView idAdjustHourTypeLabel, @NonNull BrandTextView idCurrentNum) {
    this.rootView = rootView;
    this.idAdjustHourAge = idAdjustHourAge;
    this.idAdjustHourClasshourtype = idAdjustHourClasshourtype;
    this.idAdjustHourClasshourtypeLayout = idAdjustHourClasshourtypeLayout;
    this.idAdjustHourEdit = idAdjustHourEdit;
    this.idAdjustHourName = idAdjustHourName;
    this.idAdjustHourReasonedit = idAdjustHourReasonedit;
    this.idAdjustHourSex = idAdjustHourSex;
    this.idAdjustHourTypeLabel = idAdjustHourTypeLabel;
    this.idCurrentNum = idCurrentNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdjustHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment, so the root
    // keeps default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdjustHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use parent only for layout parameters. Attaching
    // happens once, through addView, when the flag is true, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_adjust_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdjustHourBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the first id that was not
    // found. id_adjust_hour_classhourtype and id_adjust_hour_classhourtype_layout are separate
    // ids, checked second and third. If only the layout one is missing, the first two lookups
    // succeed and the message names id_adjust_hour_classhourtype_layout.
    missingId: {
      id = R.id.id_adjust_hour_age;
      BrandTextView idAdjustHourAge = rootView.findViewById(id);
      if (idAdjustHourAge == null) {
        break missingId;
      }

      id = R.id.id_adjust_hour_classhourtype;
      BrandTextView idAdjustHourClasshourtype = rootView.findViewById(id);
      if (idAdjustHourClasshourtype == null) {
        break missingId;
      }

      // The view under this id must be a LinearLayout. Another view type throws ClassCastException
      // here instead of reaching the missing-view message.
      id = R.id.id_adjust_hour_classhourtype_layout;
      LinearLayout idAdjustHourClasshourtypeLayout = rootView.findViewById(id);
      if (idAdjustHourClasshourtypeLayout == null) {
        break missingId;
      }

      id = R.id.id_adjust_hour_edit;
      BrandEditText idAdjustHourEdit = rootView.findViewById(id);
      if (idAdjustHourEdit == null) {
        break missingId;
      }

      id = R.id.id_adjust_hour_name;
      BrandTextView idAdjustHourName = rootView.findViewById(id);
      if (idAdjustHourName == null) {
        break missingId;
      }

      id = R.id.id_adjust_hour_reasonedit;
      BrandEditText idAdjustHourReasonedit = rootView.findViewById(id);
      if (idAdjustHourReasonedit == null) {
        break missingId;
      }

      id = R.id.id_adjust_hour_sex;
      BrandTextView idAdjustHourSex = rootView.findViewById(id);
      if (idAdjustHourSex == null) {
        break missingId;
      }

      id = R.id.id_adjust_hour_type_label;
      BrandTextView idAdjustHourTypeLabel = rootView.findViewById(id);
      if (idAdjustHourTypeLabel == null) {
        break missingId;
      }

      // Each lookup searches only within this rootView, so an id also used in another layout, such
      // as id_current_num, resolves to this tree's own view.
      id = R.id.id_current_num;
      BrandTextView idCurrentNum = rootView.findViewById(id);
      if (idCurrentNum == null) {
        break missingId;
      }

      // Every argument is non-null here, because any failed lookup has already broken out of the
      // block. The root cast still throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAdjustHourBinding((LinearLayout) rootView, idAdjustHourAge,
          idAdjustHourClasshourtype, idAdjustHourClasshourtypeLayout, idAdjustHourEdit,
          idAdjustHourName, idAdjustHourReasonedit, idAdjustHourSex, idAdjustHourTypeLabel,
          idCurrentNum);
    }
    // Reached only through a break. The message is "Missing required view with ID: " followed by
    // the full resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
