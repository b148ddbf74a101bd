/*
 * Holds typed references to the views of the activity_business_detail layout, so callers reach
 * them through fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind finds each required child by ID and calls the private constructor
 * only once all of them are present, so a built binding never holds a null field. The root must be
 * a LinearLayout, and the references are fixed once the binding exists.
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

public final class ActivityBusinessDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, as is idDivider, so only View members are reachable on it without a
   * cast.
   */
  @NonNull
  public final View idBusinessDetailLineView;

  @NonNull
  public final BrandTextView idBusinessDetailMobileno;

  @NonNull
  public final LinearLayout idBusinessDetailMobilenoLayout;

  @NonNull
  public final BrandTextView idBusinessDetailName;

  @NonNull
  public final BrandTextView idBusinessDetailSex;

  @NonNull
  public final View idDivider;

  @NonNull
  public final LinearLayout idEditLayout;

  @NonNull
  public final BrandTextView idInviteEmployer;

  @NonNull
  public final LinearLayout idInviteLayout;

  @NonNull
  public final LinearLayout idJobBusiness;

  @NonNull
  public final LinearLayout idJobBusinessAccess;

  @NonNull
  public final BrandTextView idJobTextBusiness;

  @NonNull
  public final BrandTextView idJobTextBusinessAccess;

  @NonNull
  public final BrandTextView idNotifyCodeText;

  @NonNull
  public final BrandTextView idTitleBasic;

  @NonNull
  public final BrandTextView idTitleEmployee;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, and every
   * argument has already been found in the tree.
   */
  private ActivityBusinessDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View idBusinessDetailLineView, @NonNull BrandTextView idBusinessDetailMobileno,
      @NonNull LinearLayout idBusinessDetailMobilenoLayout,
      @NonNull BrandTextView idBusinessDetailName, @NonNull BrandTextView idBusinessDetailSex,
      @NonNull View idDivider, @NonNull LinearLayout idEditLayout,
      @NonNull BrandTextView idInviteEmployer, @NonNull LinearLayout idInviteLayout,
      @NonNull LinearLayout idJobBusiness, @NonNull LinearLayout idJobBusinessAccess,
      @NonNull BrandTextView idJobTextBusiness, @NonNull BrandTextView idJobTextBusinessAccess,
      @NonNull BrandTextView idNotifyCodeText, @NonNull BrandTextView idTitleBasic,
      @NonNull BrandTextView idTitleEmployee) {
    this.rootView = rootView;
    this.idBusinessDetailLineView = idBusinessDetailLineView;
    this.idBusinessDetailMobileno = idBusinessDetailMobileno;
    this.idBusinessDetailMobilenoLayout = idBusinessDetailMobilenoLayout;
    this.idBusinessDetailName = idBusinessDetailName;
    this.idBusinessDetailSex = idBusinessDetailSex;
    this.idDivider = idDivider;
    this.idEditLayout = idEditLayout;
    this.idInviteEmployer = idInviteEmployer;
    this.idInviteLayout = idInviteLayout;
    this.idJobBusiness = idJobBusiness;
    this.idJobBusinessAccess = idJobBusinessAccess;
    this.idJobTextBusiness = idJobTextBusiness;
    this.idJobTextBusinessAccess = idJobTextBusinessAccess;
    this.idNotifyCodeText = idNotifyCodeText;
    this.idTitleBasic = idTitleBasic;
    this.idTitleEmployee = idTitleEmployee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a container and is not
    // attached anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can generate the root's layout params
    // for it; attachment is requested as false here and done by hand below, so this same root both
    // joins the parent and goes to bind.
    View root = inflater.inflate(R.layout.activity_business_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessDetailBinding bind(@NonNull View rootView) {
    // On the first view not found, the block is left with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.id_business_detail_line_view;
      // findViewById searches rootView and all its descendants; for the typed lookups below, a
      // view with the right ID but another class fails with ClassCastException at the assignment
      // rather than yielding null.
      View idBusinessDetailLineView = rootView.findViewById(id);
      if (idBusinessDetailLineView == null) {
        break missingId;
      }

      id = R.id.id_business_detail_mobileno;
      BrandTextView idBusinessDetailMobileno = rootView.findViewById(id);
      if (idBusinessDetailMobileno == null) {
        break missingId;
      }

      id = R.id.id_business_detail_mobileno_layout;
      LinearLayout idBusinessDetailMobilenoLayout = rootView.findViewById(id);
      if (idBusinessDetailMobilenoLayout == null) {
        break missingId;
      }

      id = R.id.id_business_detail_name;
      BrandTextView idBusinessDetailName = rootView.findViewById(id);
      if (idBusinessDetailName == null) {
        break missingId;
      }

      id = R.id.id_business_detail_sex;
      BrandTextView idBusinessDetailSex = rootView.findViewById(id);
      if (idBusinessDetailSex == null) {
        break missingId;
      }

      id = R.id.id_divider;
      View idDivider = rootView.findViewById(id);
      if (idDivider == null) {
        break missingId;
      }

      id = R.id.id_edit_layout;
      LinearLayout idEditLayout = rootView.findViewById(id);
      if (idEditLayout == null) {
        break missingId;
      }

      id = R.id.id_invite_employer;
      BrandTextView idInviteEmployer = rootView.findViewById(id);
      if (idInviteEmployer == null) {
        break missingId;
      }

      id = R.id.id_invite_layout;
      LinearLayout idInviteLayout = rootView.findViewById(id);
      if (idInviteLayout == null) {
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

      id = R.id.id_notify_code_text;
      BrandTextView idNotifyCodeText = rootView.findViewById(id);
      if (idNotifyCodeText == null) {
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

      // Reached only when all 16 lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException, after every child was found.
      return new ActivityBusinessDetailBinding((LinearLayout) rootView, idBusinessDetailLineView,
          idBusinessDetailMobileno, idBusinessDetailMobilenoLayout, idBusinessDetailName,
          idBusinessDetailSex, idDivider, idEditLayout, idInviteEmployer, idInviteLayout,
          idJobBusiness, idJobBusinessAccess, idJobTextBusiness, idJobTextBusinessAccess,
          idNotifyCodeText, idTitleBasic, idTitleEmployee);
    }
    // The resource name is looked up only on failure, so the message names the missing view, for
    // example "Missing required view with ID: com.seldavan:id/id_divider".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a layout that lacks any required ID fails at bind
    // time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
