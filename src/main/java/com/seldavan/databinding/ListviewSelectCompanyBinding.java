/*
 * Binds the listview_select_company layout to typed references: three BrandTextView and three
 * ImageView children plus the root LinearLayout. The root is exposed twice, as the private
 * rootView behind getRoot and as the public idRootview. Both inflate overloads end in bind, which
 * resolves the six children by ID in a fixed order and fails on the first absent one.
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

public final class ListviewSelectCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idAvaliableDate;

  @NonNull
  public final ImageView idFormalFlag;

  @NonNull
  public final BrandTextView idListviewSelectCompanyName;

  /**
   * Always the same object as rootView, since bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayout idRootview;

  @NonNull
  public final ImageView idSelected;

  @NonNull
  public final ImageView idShow;

  @NonNull
  public final BrandTextView idTimeText;

  private ListviewSelectCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idAvaliableDate, @NonNull ImageView idFormalFlag,
      @NonNull BrandTextView idListviewSelectCompanyName, @NonNull LinearLayout idRootview,
      @NonNull ImageView idSelected, @NonNull ImageView idShow, @NonNull BrandTextView idTimeText) {
    this.rootView = rootView;
    this.idAvaliableDate = idAvaliableDate;
    this.idFormalFlag = idFormalFlag;
    this.idListviewSelectCompanyName = idListviewSelectCompanyName;
    this.idRootview = idRootview;
    this.idSelected = idSelected;
    this.idShow = idShow;
    this.idTimeText = idTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewSelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewSelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so it returns this layout's root; addView then
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_select_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewSelectCompanyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.id_avaliable_date;
      BrandTextView idAvaliableDate = rootView.findViewById(id);
      if (idAvaliableDate == null) {
        break missingId;
      }

      id = R.id.id_formal_flag;
      ImageView idFormalFlag = rootView.findViewById(id);
      if (idFormalFlag == null) {
        break missingId;
      }

      id = R.id.id_listview_select_company_name;
      BrandTextView idListviewSelectCompanyName = rootView.findViewById(id);
      if (idListviewSelectCompanyName == null) {
        break missingId;
      }

      // The root supplies this reference itself, so there is no lookup or null check and id is
      // left untouched; the cast throws ClassCastException here if the root is not a LinearLayout.
      LinearLayout idRootview = (LinearLayout) rootView;

      id = R.id.id_selected;
      ImageView idSelected = rootView.findViewById(id);
      if (idSelected == null) {
        break missingId;
      }

      id = R.id.id_show;
      ImageView idShow = rootView.findViewById(id);
      if (idShow == null) {
        break missingId;
      }

      id = R.id.id_time_text;
      BrandTextView idTimeText = rootView.findViewById(id);
      if (idTimeText == null) {
        break missingId;
      }

      return new ListviewSelectCompanyBinding((LinearLayout) rootView, idAvaliableDate,
          idFormalFlag, idListviewSelectCompanyName, idRootview, idSelected, idShow, idTimeText);
    }
    // If, for example, only id_show is missing, id holds R.id.id_show at the break and the message
    // names it; id_time_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
