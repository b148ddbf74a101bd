/*
 * Wraps the item_nodeal_leave layout with typed access to one LinearLayout and three
 * BrandTextViews found under its LinearLayout root. The inflate overloads create the view tree and
 * pass it to bind. bind resolves the four children by ID and either constructs the binding or
 * throws, naming the first missing ID.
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

public final class ItemNodealLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idClassContainer;

  @NonNull
  public final BrandTextView idPhoneNumText;

  @NonNull
  public final BrandTextView idStudentNameText;

  @NonNull
  public final BrandTextView idTimeYear;

  private ItemNodealLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idClassContainer, @NonNull BrandTextView idPhoneNumText,
      @NonNull BrandTextView idStudentNameText, @NonNull BrandTextView idTimeYear) {
    this.rootView = rootView;
    this.idClassContainer = idClassContainer;
    this.idPhoneNumText = idPhoneNumText;
    this.idStudentNameText = idStudentNameText;
    this.idTimeYear = idTimeYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodealLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodealLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false gives the root layout parameters suited to that
    // parent; the root is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nodeal_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodealLeaveBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it identifies the view that was
    // not found; the checks stop at the first miss.
    missingId: {
      id = R.id.id_class_container;
      LinearLayout idClassContainer = rootView.findViewById(id);
      if (idClassContainer == null) {
        break missingId;
      }

      id = R.id.id_phone_num_text;
      BrandTextView idPhoneNumText = rootView.findViewById(id);
      if (idPhoneNumText == null) {
        break missingId;
      }

      id = R.id.id_student_name_text;
      BrandTextView idStudentNameText = rootView.findViewById(id);
      if (idStudentNameText == null) {
        break missingId;
      }

      id = R.id.id_time_year;
      BrandTextView idTimeYear = rootView.findViewById(id);
      if (idTimeYear == null) {
        break missingId;
      }

      return new ItemNodealLeaveBinding((LinearLayout) rootView, idClassContainer, idPhoneNumText,
          idStudentNameText, idTimeYear);
    }
    // getResourceName converts the numeric ID into its full resource name, so a missing
    // id_phone_num_text yields a message ending in a name of the form
    // package:id/id_phone_num_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
