/*
 * Holds a LinearLayout root and its four BrandTextView children, found by id. Both inflate
 * overloads end in bind, which can also wrap an existing view tree. bind looks each child up once
 * and fails fast if one is absent, so the public fields are never null.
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

public final class CustomBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idDateTv;

  @NonNull
  public final BrandTextView idEmployeeNameTv;

  @NonNull
  public final BrandTextView idFollowCountTv;

  @NonNull
  public final BrandTextView idStatusTv;

  private CustomBottomBinding(@NonNull LinearLayout rootView, @NonNull BrandTextView idDateTv,
      @NonNull BrandTextView idEmployeeNameTv, @NonNull BrandTextView idFollowCountTv,
      @NonNull BrandTextView idStatusTv) {
    this.rootView = rootView;
    this.idDateTv = idDateTv;
    this.idEmployeeNameTv = idEmployeeNameTv;
    this.idFollowCountTv = idFollowCountTv;
    this.idStatusTv = idStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and the root is attached by the addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomBinding bind(@NonNull View rootView) {
    // id keeps the id last tried, so a break names the first missing child, checked in the order
    // date, employee name, follow count, status.
    int id;
    missingId: {
      id = R.id.id_date_tv;
      BrandTextView idDateTv = rootView.findViewById(id);
      if (idDateTv == null) {
        break missingId;
      }

      id = R.id.id_employee_name_tv;
      BrandTextView idEmployeeNameTv = rootView.findViewById(id);
      if (idEmployeeNameTv == null) {
        break missingId;
      }

      id = R.id.id_follow_count_tv;
      BrandTextView idFollowCountTv = rootView.findViewById(id);
      if (idFollowCountTv == null) {
        break missingId;
      }

      id = R.id.id_status_tv;
      BrandTextView idStatusTv = rootView.findViewById(id);
      if (idStatusTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all four
      // children were found.
      return new CustomBottomBinding((LinearLayout) rootView, idDateTv, idEmployeeNameTv,
          idFollowCountTv, idStatusTv);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
