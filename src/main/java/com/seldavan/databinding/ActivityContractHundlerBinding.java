/*
 * Gives typed, non-null access to the thirteen child views of the activity_contract_hundler layout
 * that bind looks up, held under a LinearLayout root. Both inflate overloads build the tree and
 * finish in bind. bind resolves the IDs in a fixed sequence and either returns a complete instance
 * or throws a NullPointerException naming the first ID it could not find. The object holds no
 * other state, and every field is set once at construction.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Constructed only from bind, so holding an instance means all thirteen lookups succeeded against
 * the same root.
 */
public final class ActivityContractHundlerBinding implements ViewBinding {
  /**
   * Set from the view bind received, after it was cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idContractNoTipIv;

  @NonNull
  public final LinearLayout idContractNoTipLayout;

  @NonNull
  public final BrandTextView idContractNoTipTv;

  @NonNull
  public final BrandTextView idCustomTipConcernTv;

  /**
   * Plain framework ListView. This class only stores the reference, so any adapter must be set by
   * the caller.
   */
  @NonNull
  public final ListView idSelectLisrview;

  @NonNull
  public final LinearLayout idSelectMoreFollowLayout;

  @NonNull
  public final ImageView idSelectNewSalesIv;

  @NonNull
  public final BrandTextView idSelectNewSalesTextTip;

  @NonNull
  public final ImageView idSelectOldSalesIv;

  @NonNull
  public final BrandTextView idSelectOldSalesTextTip;

  @NonNull
  public final ImageView idTowFollowIv;

  @NonNull
  public final LinearLayout idTowFollowLayout;

  @NonNull
  public final BrandTextView idTowFollowTv;

  /**
   * Only assigns fields; every argument has already passed bind's null checks.
   */
  private ActivityContractHundlerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idContractNoTipIv, @NonNull LinearLayout idContractNoTipLayout,
      @NonNull BrandTextView idContractNoTipTv, @NonNull BrandTextView idCustomTipConcernTv,
      @NonNull ListView idSelectLisrview, @NonNull LinearLayout idSelectMoreFollowLayout,
      @NonNull ImageView idSelectNewSalesIv, @NonNull BrandTextView idSelectNewSalesTextTip,
      @NonNull ImageView idSelectOldSalesIv, @NonNull BrandTextView idSelectOldSalesTextTip,
      @NonNull ImageView idTowFollowIv, @NonNull LinearLayout idTowFollowLayout,
      @NonNull BrandTextView idTowFollowTv) {
    this.rootView = rootView;
    this.idContractNoTipIv = idContractNoTipIv;
    this.idContractNoTipLayout = idContractNoTipLayout;
    this.idContractNoTipTv = idContractNoTipTv;
    this.idCustomTipConcernTv = idCustomTipConcernTv;
    this.idSelectLisrview = idSelectLisrview;
    this.idSelectMoreFollowLayout = idSelectMoreFollowLayout;
    this.idSelectNewSalesIv = idSelectNewSalesIv;
    this.idSelectNewSalesTextTip = idSelectNewSalesTextTip;
    this.idSelectOldSalesIv = idSelectOldSalesIv;
    this.idSelectOldSalesTextTip = idSelectOldSalesTextTip;
    this.idTowFollowIv = idTowFollowIv;
    this.idTowFollowLayout = idTowFollowLayout;
    this.idTowFollowTv = idTowFollowTv;
  }

  /**
   * Returns the same root instance each time, for showing or attaching the whole layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root is left detached and gets no container layout params.
   */
  @NonNull
  public static ActivityContractHundlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static ActivityContractHundlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is the view bind
    // needs. The manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_contract_hundler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout containing all thirteen IDs, whether it came
   * from inflate or from elsewhere.
   */
  @NonNull
  public static ActivityContractHundlerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out with id left on the failing ID. For example, if
    // id_select_lisrview is missing, the four lookups before it succeed, id stays
    // R.id.id_select_lisrview, and the message names that resource.
    missingId: {
      id = R.id.id_contract_no_tip_iv;
      ImageView idContractNoTipIv = rootView.findViewById(id);
      if (idContractNoTipIv == null) {
        break missingId;
      }

      id = R.id.id_contract_no_tip_layout;
      LinearLayout idContractNoTipLayout = rootView.findViewById(id);
      if (idContractNoTipLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_no_tip_tv;
      BrandTextView idContractNoTipTv = rootView.findViewById(id);
      if (idContractNoTipTv == null) {
        break missingId;
      }

      // This resource name contains a capital letter, and the R field uses it unchanged, so the
      // layout's spelling must match exactly, including case.
      id = R.id.id_custom_tip_Concern_tv;
      BrandTextView idCustomTipConcernTv = rootView.findViewById(id);
      if (idCustomTipConcernTv == null) {
        break missingId;
      }

      id = R.id.id_select_lisrview;
      ListView idSelectLisrview = rootView.findViewById(id);
      if (idSelectLisrview == null) {
        break missingId;
      }

      id = R.id.id_select_more_follow_layout;
      LinearLayout idSelectMoreFollowLayout = rootView.findViewById(id);
      if (idSelectMoreFollowLayout == null) {
        break missingId;
      }

      id = R.id.id_select_new_sales_iv;
      ImageView idSelectNewSalesIv = rootView.findViewById(id);
      if (idSelectNewSalesIv == null) {
        break missingId;
      }

      id = R.id.id_select_new_sales_text_tip;
      BrandTextView idSelectNewSalesTextTip = rootView.findViewById(id);
      if (idSelectNewSalesTextTip == null) {
        break missingId;
      }

      id = R.id.id_select_old_sales_iv;
      ImageView idSelectOldSalesIv = rootView.findViewById(id);
      if (idSelectOldSalesIv == null) {
        break missingId;
      }

      id = R.id.id_select_old_sales_text_tip;
      BrandTextView idSelectOldSalesTextTip = rootView.findViewById(id);
      if (idSelectOldSalesTextTip == null) {
        break missingId;
      }

      id = R.id.id_tow_follow_iv;
      ImageView idTowFollowIv = rootView.findViewById(id);
      if (idTowFollowIv == null) {
        break missingId;
      }

      id = R.id.id_tow_follow_layout;
      LinearLayout idTowFollowLayout = rootView.findViewById(id);
      if (idTowFollowLayout == null) {
        break missingId;
      }

      id = R.id.id_tow_follow_tv;
      BrandTextView idTowFollowTv = rootView.findViewById(id);
      if (idTowFollowTv == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The LinearLayout cast here means a wrongly typed
      // root fails with ClassCastException rather than the missing-view message.
      return new ActivityContractHundlerBinding((LinearLayout) rootView, idContractNoTipIv,
          idContractNoTipLayout, idContractNoTipTv, idCustomTipConcernTv, idSelectLisrview,
          idSelectMoreFollowLayout, idSelectNewSalesIv, idSelectNewSalesTextTip, idSelectOldSalesIv,
          idSelectOldSalesTextTip, idTowFollowIv, idTowFollowLayout, idTowFollowTv);
    }
    // Converts the failing numeric ID into its readable package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
