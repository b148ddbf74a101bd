/*
 * Wraps the item_bind_list_layout row in an object that gives typed access to its five text views
 * under a LinearLayout root. inflate creates the tree and passes its root to bind, which finds
 * each child by ID before the private constructor stores them. Callers then read the public fields
 * or getRoot.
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

public final class ItemBindListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idBindName;

  @NonNull
  public final BrandTextView idBindNameText;

  @NonNull
  public final BrandTextView idBindTime;

  @NonNull
  public final BrandTextView idBindTimeText;

  @NonNull
  public final BrandTextView idBindType;

  private ItemBindListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idBindName, @NonNull BrandTextView idBindNameText,
      @NonNull BrandTextView idBindTime, @NonNull BrandTextView idBindTimeText,
      @NonNull BrandTextView idBindType) {
    this.rootView = rootView;
    this.idBindName = idBindName;
    this.idBindNameText = idBindNameText;
    this.idBindTime = idBindTime;
    this.idBindTimeText = idBindTimeText;
    this.idBindType = idBindType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and the view is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_bind_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindListLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so a break out of the block leaves the failing ID
    // available for the error message.
    int id;
    missingId: {
      id = R.id.id_bind_name;
      BrandTextView idBindName = rootView.findViewById(id);
      if (idBindName == null) {
        break missingId;
      }

      id = R.id.id_bind_name_text;
      BrandTextView idBindNameText = rootView.findViewById(id);
      if (idBindNameText == null) {
        break missingId;
      }

      id = R.id.id_bind_time;
      BrandTextView idBindTime = rootView.findViewById(id);
      if (idBindTime == null) {
        break missingId;
      }

      id = R.id.id_bind_time_text;
      BrandTextView idBindTimeText = rootView.findViewById(id);
      if (idBindTimeText == null) {
        break missingId;
      }

      id = R.id.id_bind_type;
      BrandTextView idBindType = rootView.findViewById(id);
      if (idBindType == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new ItemBindListLayoutBinding((LinearLayout) rootView, idBindName, idBindNameText,
          idBindTime, idBindTimeText, idBindType);
    }
    // Example: if id_bind_name and id_bind_name_text are found but id_bind_time is not, the
    // message names the id_bind_time resource, and the checks for the last two IDs are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
