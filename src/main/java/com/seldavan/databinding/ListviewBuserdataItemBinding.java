/*
 * Binds the listview_buserdata_item layout to typed references: its root LinearLayout, six
 * BrandTextView children and one nested LinearLayout. Callers inflate through either overload or
 * pass an already inflated view to bind. All routes end in bind, which resolves the seven children
 * in a fixed order and stops at the first absent one. The resulting object holds only final
 * fields, so each reference stays tied to the view tree it was bound from.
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

public final class ListviewBuserdataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idBuserdataAdapterMemo1;

  @NonNull
  public final BrandTextView idBuserdataAdapterMemo2;

  @NonNull
  public final BrandTextView idBuserdataAdapterMemo3;

  @NonNull
  public final BrandTextView idBuserdataAdapterMemo4;

  @NonNull
  public final BrandTextView idBuserdataAdapterName;

  @NonNull
  public final BrandTextView idJob;

  @NonNull
  public final LinearLayout idJobBg;

  private ListviewBuserdataItemBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idBuserdataAdapterMemo1, @NonNull BrandTextView idBuserdataAdapterMemo2,
      @NonNull BrandTextView idBuserdataAdapterMemo3, @NonNull BrandTextView idBuserdataAdapterMemo4,
      @NonNull BrandTextView idBuserdataAdapterName, @NonNull BrandTextView idJob,
      @NonNull LinearLayout idJobBg) {
    this.rootView = rootView;
    this.idBuserdataAdapterMemo1 = idBuserdataAdapterMemo1;
    this.idBuserdataAdapterMemo2 = idBuserdataAdapterMemo2;
    this.idBuserdataAdapterMemo3 = idBuserdataAdapterMemo3;
    this.idBuserdataAdapterMemo4 = idBuserdataAdapterMemo4;
    this.idBuserdataAdapterName = idBuserdataAdapterName;
    this.idJob = idJob;
    this.idJobBg = idJobBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewBuserdataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have nothing to build LayoutParams from, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewBuserdataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root instead of the parent, and addView
    // below attaches it afterward, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.listview_buserdata_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewBuserdataItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order and id tracks the current one, so the exception names
      // only the first missing view: with memo1 to memo3 present and memo4 absent, the message
      // reports id_buserdata_adapter_memo4 even if later views are also absent.
      id = R.id.id_buserdata_adapter_memo1;
      BrandTextView idBuserdataAdapterMemo1 = rootView.findViewById(id);
      if (idBuserdataAdapterMemo1 == null) {
        break missingId;
      }

      id = R.id.id_buserdata_adapter_memo2;
      BrandTextView idBuserdataAdapterMemo2 = rootView.findViewById(id);
      if (idBuserdataAdapterMemo2 == null) {
        break missingId;
      }

      id = R.id.id_buserdata_adapter_memo3;
      BrandTextView idBuserdataAdapterMemo3 = rootView.findViewById(id);
      if (idBuserdataAdapterMemo3 == null) {
        break missingId;
      }

      id = R.id.id_buserdata_adapter_memo4;
      BrandTextView idBuserdataAdapterMemo4 = rootView.findViewById(id);
      if (idBuserdataAdapterMemo4 == null) {
        break missingId;
      }

      id = R.id.id_buserdata_adapter_name;
      BrandTextView idBuserdataAdapterName = rootView.findViewById(id);
      if (idBuserdataAdapterName == null) {
        break missingId;
      }

      id = R.id.id_job;
      BrandTextView idJob = rootView.findViewById(id);
      if (idJob == null) {
        break missingId;
      }

      id = R.id.id_job_bg;
      LinearLayout idJobBg = rootView.findViewById(id);
      if (idJobBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException, and only after all seven lookups succeed.
      return new ListviewBuserdataItemBinding((LinearLayout) rootView, idBuserdataAdapterMemo1,
          idBuserdataAdapterMemo2, idBuserdataAdapterMemo3, idBuserdataAdapterMemo4,
          idBuserdataAdapterName, idJob, idJobBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
