/*
 * Binds dialog_employee_work_deliver, whose LinearLayout root holds six BrandTextView views and
 * one BrandButton. inflate creates the tree and hands the root to bind, and bind looks the seven
 * views up in a fixed order and passes them, in that same order after the root, to the private
 * constructor. The resulting fields are final and set once, so a binding reflects the tree it was
 * built from, and a second inflate produces a separate tree and binding.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class DialogEmployeeWorkDeliverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idBehindDeliver;

  @NonNull
  public final BrandTextView idBehindDeliverFirst;

  @NonNull
  public final BrandButton idBtnSubmit;

  @NonNull
  public final BrandTextView idClose;

  @NonNull
  public final BrandTextView idDeliverType;

  @NonNull
  public final BrandTextView idPreDeliver;

  @NonNull
  public final BrandTextView idPreDeliverFirst;

  /**
   * Argument order must match the call in bind; several parameters share the BrandTextView type,
   * so swapping two would still compile and wire the wrong views.
   */
  private DialogEmployeeWorkDeliverBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idBehindDeliver, @NonNull BrandTextView idBehindDeliverFirst,
      @NonNull BrandButton idBtnSubmit, @NonNull BrandTextView idClose,
      @NonNull BrandTextView idDeliverType, @NonNull BrandTextView idPreDeliver,
      @NonNull BrandTextView idPreDeliverFirst) {
    this.rootView = rootView;
    this.idBehindDeliver = idBehindDeliver;
    this.idBehindDeliverFirst = idBehindDeliverFirst;
    this.idBtnSubmit = idBtnSubmit;
    this.idClose = idClose;
    this.idDeliverType = idDeliverType;
    this.idPreDeliver = idPreDeliver;
    this.idPreDeliverFirst = idPreDeliverFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmployeeWorkDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmployeeWorkDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent is passed only so the root's layout params are
    // generated for it, and addView runs after inflation when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_employee_work_deliver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmployeeWorkDeliverBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. A tree missing both id_close and
    // id_pre_deliver fails at id_close, the fourth lookup, so only that ID appears in the message.
    missingId: {
      id = R.id.id_behind_deliver;
      BrandTextView idBehindDeliver = rootView.findViewById(id);
      if (idBehindDeliver == null) {
        break missingId;
      }

      id = R.id.id_behind_deliver_first;
      BrandTextView idBehindDeliverFirst = rootView.findViewById(id);
      if (idBehindDeliverFirst == null) {
        break missingId;
      }

      id = R.id.id_btn_submit;
      BrandButton idBtnSubmit = rootView.findViewById(id);
      if (idBtnSubmit == null) {
        break missingId;
      }

      // The assignment casts the result to BrandTextView, so the view with this ID in this layout
      // must be one; the same ID is bound as a BrandButton in the expire-date dialog, which is a
      // different tree.
      id = R.id.id_close;
      BrandTextView idClose = rootView.findViewById(id);
      if (idClose == null) {
        break missingId;
      }

      id = R.id.id_deliver_type;
      BrandTextView idDeliverType = rootView.findViewById(id);
      if (idDeliverType == null) {
        break missingId;
      }

      id = R.id.id_pre_deliver;
      BrandTextView idPreDeliver = rootView.findViewById(id);
      if (idPreDeliver == null) {
        break missingId;
      }

      id = R.id.id_pre_deliver_first;
      BrandTextView idPreDeliverFirst = rootView.findViewById(id);
      if (idPreDeliverFirst == null) {
        break missingId;
      }

      return new DialogEmployeeWorkDeliverBinding((LinearLayout) rootView, idBehindDeliver,
          idBehindDeliverFirst, idBtnSubmit, idClose, idDeliverType, idPreDeliver,
          idPreDeliverFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
