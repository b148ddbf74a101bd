/*
 * Binds a row layout rooted in a LinearLayout and exposes four BrandTextView children. The first
 * three ids are the same ones ItemDataGather1Binding binds, and this layout adds
 * id_gather_sume_tv. inflate creates the tree, attaches it only on request and passes it to bind.
 * bind checks the four ids in field order and returns a binding only when each one is present.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemDataGatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idGatherCustomTv;

  @NonNull
  public final BrandTextView idGatherStatusTv;

  @NonNull
  public final BrandTextView idGatherStudentTv;

  /**
   * The only field without a counterpart in ItemDataGather1Binding; it is looked up last in bind.
   */
  @NonNull
  public final BrandTextView idGatherSumeTv;

  private ItemDataGatherBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idGatherCustomTv, @NonNull BrandTextView idGatherStatusTv,
      @NonNull BrandTextView idGatherStudentTv, @NonNull BrandTextView idGatherSumeTv) {
    this.rootView = rootView;
    this.idGatherCustomTv = idGatherCustomTv;
    this.idGatherStatusTv = idGatherStatusTv;
    this.idGatherStudentTv = idGatherStudentTv;
    this.idGatherSumeTv = idGatherSumeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataGatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root; if attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_data_gather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataGatherBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Example: a layout that has the first three ids but not id_gather_sume_tv gets through three
    // lookups, leaves id at R.id.id_gather_sume_tv and breaks to the error lines.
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

      id = R.id.id_gather_sume_tv;
      BrandTextView idGatherSumeTv = (BrandTextView) rootView.findViewById(id);
      if (idGatherSumeTv == null) {
        break missingId;
      }

      // Only reached when all four children were found; rootView must be a LinearLayout for this
      // cast.
      return new ItemDataGatherBinding((LinearLayout) rootView, idGatherCustomTv, idGatherStatusTv,
          idGatherStudentTv, idGatherSumeTv);
    }
    // Turns the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
