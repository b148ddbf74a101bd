/*
 * Holds typed references to ten views of the activity_business_add layout and its LinearLayout
 * root, including one editable BrandEditText among the text views and layouts. Both inflate
 * overloads inflate the layout without attaching and pass the result to bind. bind resolves each
 * view by id in a fixed order and constructs the object only when none is missing. Fields are
 * final and public, so callers read the views directly, and the first missing id aborts binding
 * with a NullPointerException.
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
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityBusinessAddBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires the view it is given to be a LinearLayout because of
   * the cast before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandEditText idBusinessAddName;

  @NonNull
  public final BrandTextView idBusinessAddSex;

  @NonNull
  public final LinearLayout idBusinessAddSexLayout;

  /**
   * Typed only as View, so no widget-specific methods are exposed for it.
   */
  @NonNull
  public final View idDivider;

  @NonNull
  public final LinearLayout idJobBusiness;

  @NonNull
  public final LinearLayout idJobBusinessAccess;

  @NonNull
  public final BrandTextView idJobTextBusiness;

  @NonNull
  public final BrandTextView idJobTextBusinessAccess;

  @NonNull
  public final BrandTextView idTitleBasic;

  @NonNull
  public final BrandTextView idTitleEmployee;

  /**
   * Private: instances come only from bind, which passes views that were all found.
   */
  private ActivityBusinessAddBinding(@NonNull LinearLayout rootView,
      @NonNull BrandEditText idBusinessAddName, @NonNull BrandTextView idBusinessAddSex,
      @NonNull LinearLayout idBusinessAddSexLayout, @NonNull View idDivider,
      @NonNull LinearLayout idJobBusiness, @NonNull LinearLayout idJobBusinessAccess,
      @NonNull BrandTextView idJobTextBusiness, @NonNull BrandTextView idJobTextBusinessAccess,
      @NonNull BrandTextView idTitleBasic, @NonNull BrandTextView idTitleEmployee) {
    this.rootView = rootView;
    this.idBusinessAddName = idBusinessAddName;
    this.idBusinessAddSex = idBusinessAddSex;
    this.idBusinessAddSexLayout = idBusinessAddSexLayout;
    this.idDivider = idDivider;
    this.idJobBusiness = idJobBusiness;
    this.idJobBusinessAccess = idJobBusinessAccess;
    this.idJobTextBusiness = idJobTextBusiness;
    this.idJobTextBusinessAccess = idJobTextBusinessAccess;
    this.idTitleBasic = idTitleBasic;
    this.idTitleEmployee = idTitleEmployee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is created without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here so the returned view is the layout root; if attachToParent
    // is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_business_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessAddBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // Each step stores the id before the lookup, so a break leaves id pointing at the view that
    // was not found, and the code after the block names it.
    missingId: {
      id = R.id.id_business_add_name;
      BrandEditText idBusinessAddName = rootView.findViewById(id);
      if (idBusinessAddName == null) {
        break missingId;
      }

      id = R.id.id_business_add_sex;
      BrandTextView idBusinessAddSex = rootView.findViewById(id);
      if (idBusinessAddSex == null) {
        break missingId;
      }

      id = R.id.id_business_add_sex_layout;
      LinearLayout idBusinessAddSexLayout = rootView.findViewById(id);
      if (idBusinessAddSexLayout == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants and returns the first match, so the
      // view bound here is whichever id_divider it reaches first.
      id = R.id.id_divider;
      View idDivider = rootView.findViewById(id);
      if (idDivider == null) {
        break missingId;
      }

      id = R.id.id_job_business;
      LinearLayout idJobBusiness = rootView.findViewById(id);
      if (idJobBusiness == null) {
        break missingId;
      }

      id = R.id.id_job_business_access;
      LinearLayout idJobBusinessAccess = rootView.findViewById(id);
      if (idJobBusinessAccess == null) {
        break missingId;
      }

      id = R.id.id_job_text_business;
      BrandTextView idJobTextBusiness = rootView.findViewById(id);
      if (idJobTextBusiness == null) {
        break missingId;
      }

      id = R.id.id_job_text_business_access;
      BrandTextView idJobTextBusinessAccess = rootView.findViewById(id);
      if (idJobTextBusinessAccess == null) {
        break missingId;
      }

      id = R.id.id_title_basic;
      BrandTextView idTitleBasic = rootView.findViewById(id);
      if (idTitleBasic == null) {
        break missingId;
      }

      id = R.id.id_title_employee;
      BrandTextView idTitleEmployee = rootView.findViewById(id);
      if (idTitleEmployee == null) {
        break missingId;
      }

      return new ActivityBusinessAddBinding((LinearLayout) rootView, idBusinessAddName,
          idBusinessAddSex, idBusinessAddSexLayout, idDivider, idJobBusiness, idJobBusinessAccess,
          idJobTextBusiness, idJobTextBusinessAccess, idTitleBasic, idTitleEmployee);
    }
    // If id_job_business is absent, the message reads "Missing required view with ID: " followed
    // by its package:type/entry name, and no lookup after it is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
