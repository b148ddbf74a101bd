/*
 * Holds the three BrandTextView children of the item_data_client_access_detail_listview layout
 * together with its LinearLayout root. inflate creates the tree and passes it to bind, which finds
 * each child by ID and returns a binding only when all three exist, throwing a
 * NullPointerException with the resource name of the first absent one.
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

public final class ItemDataClientAccessDetailListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idDetailName;

  @NonNull
  public final BrandTextView idDetailStatus;

  @NonNull
  public final BrandTextView idDetailStudentName;

  private ItemDataClientAccessDetailListviewBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idDetailName, @NonNull BrandTextView idDetailStatus,
      @NonNull BrandTextView idDetailStudentName) {
    this.rootView = rootView;
    this.idDetailName = idDetailName;
    this.idDetailStatus = idDetailStatus;
    this.idDetailStudentName = idDetailStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataClientAccessDetailListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless, unattached inflate; the caller attaches getRoot and supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataClientAccessDetailListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation so the inflater still returns the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.item_data_client_access_detail_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataClientAccessDetailListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is name, status, student name; with only id_detail_status absent, the first lookup
    // succeeds, the second breaks with id set to it, and the third is skipped.
    missingId: {
      id = R.id.id_detail_name;
      BrandTextView idDetailName = rootView.findViewById(id);
      if (idDetailName == null) {
        break missingId;
      }

      id = R.id.id_detail_status;
      BrandTextView idDetailStatus = rootView.findViewById(id);
      if (idDetailStatus == null) {
        break missingId;
      }

      id = R.id.id_detail_student_name;
      BrandTextView idDetailStudentName = rootView.findViewById(id);
      if (idDetailStudentName == null) {
        break missingId;
      }

      return new ItemDataClientAccessDetailListviewBinding((LinearLayout) rootView, idDetailName,
          idDetailStatus, idDetailStudentName);
    }
    // Only a break reaches here, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
