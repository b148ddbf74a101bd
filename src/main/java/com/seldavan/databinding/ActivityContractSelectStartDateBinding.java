/*
 * Binds the activity_contract_select_start_date layout to five typed view fields. The inflate
 * overloads create the tree and defer to bind, which looks up two ImageViews, two LinearLayouts
 * and a BrandTextView by ID. It builds the binding only when all five exist and throws otherwise.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityContractSelectStartDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idFromFirstClassImg;

  @NonNull
  public final LinearLayout idFromFirstClassLayout;

  @NonNull
  public final ImageView idSelectDateImg;

  @NonNull
  public final LinearLayout idSelectDateLayout;

  @NonNull
  public final BrandTextView idSelectDateTv;

  /**
   * Private; bind is the sole caller and supplies only non-null views.
   */
  private ActivityContractSelectStartDateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idFromFirstClassImg, @NonNull LinearLayout idFromFirstClassLayout,
      @NonNull ImageView idSelectDateImg, @NonNull LinearLayout idSelectDateLayout,
      @NonNull BrandTextView idSelectDateTv) {
    this.rootView = rootView;
    this.idFromFirstClassImg = idFromFirstClassImg;
    this.idFromFirstClassLayout = idFromFirstClassLayout;
    this.idSelectDateImg = idSelectDateImg;
    this.idSelectDateLayout = idSelectDateLayout;
    this.idSelectDateTv = idSelectDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractSelectStartDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractSelectStartDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching waits for the explicit
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contract_select_start_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractSelectStartDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so if id_select_date_img is the first absent view, the
    // break leaves id at that ID and the code after the block reports it, whatever later views are
    // missing.
    missingId: {
      id = R.id.id_from_first_class_img;
      ImageView idFromFirstClassImg = rootView.findViewById(id);
      if (idFromFirstClassImg == null) {
        break missingId;
      }

      id = R.id.id_from_first_class_layout;
      LinearLayout idFromFirstClassLayout = rootView.findViewById(id);
      if (idFromFirstClassLayout == null) {
        break missingId;
      }

      id = R.id.id_select_date_img;
      ImageView idSelectDateImg = rootView.findViewById(id);
      if (idSelectDateImg == null) {
        break missingId;
      }

      id = R.id.id_select_date_layout;
      LinearLayout idSelectDateLayout = rootView.findViewById(id);
      if (idSelectDateLayout == null) {
        break missingId;
      }

      id = R.id.id_select_date_tv;
      BrandTextView idSelectDateTv = rootView.findViewById(id);
      if (idSelectDateTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast fails with ClassCastException
      // unless it is a LinearLayout.
      return new ActivityContractSelectStartDateBinding((LinearLayout) rootView,
          idFromFirstClassImg, idFromFirstClassLayout, idSelectDateImg, idSelectDateLayout,
          idSelectDateTv);
    }
    // Converts the remembered ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
