/*
 * Binds the four views of the activity_contract_hundler_result layout that bind looks up (a
 * button, two text views and a ListView) to final fields under a LinearLayout root. Both inflate
 * overloads end in bind, which checks each ID in turn and either returns the full binding or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Only obtainable through inflate or bind, so no public field of an instance is null.
 */
public final class ActivityContractHundlerResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandButton idBtnSales;

  @NonNull
  public final BrandTextView idCustomTipTv;

  @NonNull
  public final ListView idSelectCustomListview;

  @NonNull
  public final BrandTextView idTipTv;

  private ActivityContractHundlerResultBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idBtnSales, @NonNull BrandTextView idCustomTipTv,
      @NonNull ListView idSelectCustomListview, @NonNull BrandTextView idTipTv) {
    this.rootView = rootView;
    this.idBtnSales = idBtnSales;
    this.idCustomTipTv = idCustomTipTv;
    this.idSelectCustomListview = idSelectCustomListview;
    this.idTipTv = idTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractHundlerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityContractHundlerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what gets bound. A given
    // parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_contract_hundler_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractHundlerResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // For example, if id_tip_tv is absent, the three earlier lookups succeed, id stays
    // R.id.id_tip_tv, and the exception below names that resource.
    missingId: {
      id = R.id.id_btn_sales;
      BrandButton idBtnSales = rootView.findViewById(id);
      if (idBtnSales == null) {
        break missingId;
      }

      id = R.id.id_custom_tip_tv;
      BrandTextView idCustomTipTv = rootView.findViewById(id);
      if (idCustomTipTv == null) {
        break missingId;
      }

      id = R.id.id_select_custom_listview;
      ListView idSelectCustomListview = rootView.findViewById(id);
      if (idSelectCustomListview == null) {
        break missingId;
      }

      id = R.id.id_tip_tv;
      BrandTextView idTipTv = rootView.findViewById(id);
      if (idTipTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups, so a root of another
      // type with every ID present fails with ClassCastException.
      return new ActivityContractHundlerResultBinding((LinearLayout) rootView, idBtnSales,
          idCustomTipTv, idSelectCustomListview, idTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
