/*
 * Wraps the item_student_calendar_detail layout, a LinearLayout with two BrandTextViews. The
 * inflate overloads produce the view and hand it to bind, which finds both children by id and
 * builds the binding, or throws a NullPointerException naming the first id it could not find.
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

public final class ItemStudentCalendarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idItemResultTextview;

  @NonNull
  public final BrandTextView idItemTimeTextview;

  /**
   * Private so instances come only from bind, after both children are confirmed present.
   */
  private ItemStudentCalendarDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idItemResultTextview, @NonNull BrandTextView idItemTimeTextview) {
    this.rootView = rootView;
    this.idItemResultTextview = idItemResultTextview;
    this.idItemTimeTextview = idItemTimeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentCalendarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row itself, so bind receives the layout's own root.
    // When requested, the row is attached to parent by hand.
    View root = inflater.inflate(R.layout.item_student_calendar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentCalendarDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id is reported: with both views missing, the message names
    // id_item_result_textview.
    missingId: {
      id = R.id.id_item_result_textview;
      BrandTextView idItemResultTextview = rootView.findViewById(id);
      if (idItemResultTextview == null) {
        break missingId;
      }

      id = R.id.id_item_time_textview;
      BrandTextView idItemTimeTextview = rootView.findViewById(id);
      if (idItemTimeTextview == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new ItemStudentCalendarDetailBinding((LinearLayout) rootView, idItemResultTextview,
          idItemTimeTextview);
    }
    // Converts the remembered numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
