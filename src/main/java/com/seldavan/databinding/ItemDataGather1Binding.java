/*
 * Binds a row layout rooted in a LinearLayout and exposes three BrandTextView children as public
 * fields. inflate creates the tree and attaches it to the parent only when asked, then passes it
 * to bind. bind finds the three children by id in field order and builds the binding only when all
 * three exist. A missing child raises a NullPointerException that names its resource.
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

public final class ItemDataGather1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idGatherCustomTv;

  @NonNull
  public final BrandTextView idGatherStatusTv;

  @NonNull
  public final BrandTextView idGatherStudentTv;

  private ItemDataGather1Binding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idGatherCustomTv, @NonNull BrandTextView idGatherStatusTv,
      @NonNull BrandTextView idGatherStudentTv) {
    this.rootView = rootView;
    this.idGatherCustomTv = idGatherCustomTv;
    this.idGatherStatusTv = idGatherStatusTv;
    this.idGatherStudentTv = idGatherStudentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataGather1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataGather1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout itself; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_data_gather_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataGather1Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Example: if id_gather_status_tv is absent, the first lookup succeeds, id stays at
    // R.id.id_gather_status_tv and the break skips the third lookup and the return.
    missingId: {
      id = R.id.id_gather_custom_tv;
      BrandTextView idGatherCustomTv = (BrandTextView) rootView.findViewById(id);
      if (idGatherCustomTv == null) {
        break missingId;
      }

      id = R.id.id_gather_status_tv;
      BrandTextView idGatherStatusTv = (BrandTextView) rootView.findViewById(id);
      if (idGatherStatusTv == null) {
        break missingId;
      }

      id = R.id.id_gather_student_tv;
      BrandTextView idGatherStudentTv = (BrandTextView) rootView.findViewById(id);
      if (idGatherStudentTv == null) {
        break missingId;
      }

      // Runs only when all three lookups returned non-null; rootView must itself be a
      // LinearLayout.
      return new ItemDataGather1Binding((LinearLayout) rootView, idGatherCustomTv, idGatherStatusTv,
          idGatherStudentTv);
    }
    // Resolves the failed id to its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
