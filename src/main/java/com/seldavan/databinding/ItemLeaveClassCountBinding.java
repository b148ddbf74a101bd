/*
 * Binds the item_leave_class_count layout: a root LinearLayout holding two text views. inflate
 * creates the tree and passes it to bind. bind looks up both views by ID and throws a
 * NullPointerException naming whichever is missing first.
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

public final class ItemLeaveClassCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idLeaveCount;

  @NonNull
  public final BrandTextView idLeaveGradeName;

  private ItemLeaveClassCountBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idLeaveCount, @NonNull BrandTextView idLeaveGradeName) {
    this.rootView = rootView;
    this.idLeaveCount = idLeaveCount;
    this.idLeaveGradeName = idLeaveGradeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveClassCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveClassCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with attachToParent true, addView does it, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.item_leave_class_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveClassCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id_leave_count is checked before id_leave_grade_name. If both are absent, only
    // id_leave_count appears in the error.
    missingId: {
      id = R.id.id_leave_count;
      BrandTextView idLeaveCount = rootView.findViewById(id);
      if (idLeaveCount == null) {
        break missingId;
      }

      id = R.id.id_leave_grade_name;
      BrandTextView idLeaveGradeName = rootView.findViewById(id);
      if (idLeaveGradeName == null) {
        break missingId;
      }

      // Both lookups have passed here. A root that is not a LinearLayout still fails, with a
      // ClassCastException from this cast.
      return new ItemLeaveClassCountBinding((LinearLayout) rootView, idLeaveCount, idLeaveGradeName
          );
    }
    // getResourceName turns the failed numeric ID into its full resource name for the message.
    // Example: with only the grade-name view missing, the message names id_leave_grade_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
