/*
 * Binds the activity_select_company2 layout, exposing its root LinearLayout, seven child views and
 * a nested TimeOutBinding for an included section. inflate creates the view tree and hands it to
 * bind, which checks each required ID in declaration order and throws on the first one absent. The
 * included section is found as a plain View under time_out_binding. TimeOutBinding.bind wraps it
 * before the outer object is built, so that section's children are reached through timeOutBinding
 * rather than through fields here.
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
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivitySelectCompany2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idHowToUpdateTitle;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final LinearLayout idSelectCompany2Create;

  @NonNull
  public final LinearLayout idSelectCompany2Join;

  @NonNull
  public final MyListView idSelectCompany2ListView;

  @NonNull
  public final BrandTextView idTitleBasic;

  @NonNull
  public final LinearLayout idVideoLayout;

  /**
   * Holds the child binding for the included section rather than the View itself; its root is the
   * view found under R.id.time_out_binding.
   */
  @NonNull
  public final TimeOutBinding timeOutBinding;

  private ActivitySelectCompany2Binding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idHowToUpdateTitle, @NonNull LinearLayout idLoadeTimelayout,
      @NonNull LinearLayout idSelectCompany2Create, @NonNull LinearLayout idSelectCompany2Join,
      @NonNull MyListView idSelectCompany2ListView, @NonNull BrandTextView idTitleBasic,
      @NonNull LinearLayout idVideoLayout, @NonNull TimeOutBinding timeOutBinding) {
    this.rootView = rootView;
    this.idHowToUpdateTitle = idHowToUpdateTitle;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.idSelectCompany2Create = idSelectCompany2Create;
    this.idSelectCompany2Join = idSelectCompany2Join;
    this.idSelectCompany2ListView = idSelectCompany2ListView;
    this.idTitleBasic = idTitleBasic;
    this.idVideoLayout = idVideoLayout;
    this.timeOutBinding = timeOutBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCompany2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCompany2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, and the parent only shapes the root's layout
    // params. Adding happens below, and a true flag there needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_company2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCompany2Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the ID that failed. For
    // example, if id_select_company_2_join is absent, the message names it, and the list, title,
    // video and included-section checks never run.
    missingId: {
      id = R.id.id_how_to_update_title;
      BrandTextView idHowToUpdateTitle = rootView.findViewById(id);
      if (idHowToUpdateTitle == null) {
        break missingId;
      }

      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.id_select_company_2_create;
      LinearLayout idSelectCompany2Create = rootView.findViewById(id);
      if (idSelectCompany2Create == null) {
        break missingId;
      }

      id = R.id.id_select_company_2_join;
      LinearLayout idSelectCompany2Join = rootView.findViewById(id);
      if (idSelectCompany2Join == null) {
        break missingId;
      }

      id = R.id.id_select_company_2_listView;
      MyListView idSelectCompany2ListView = rootView.findViewById(id);
      if (idSelectCompany2ListView == null) {
        break missingId;
      }

      id = R.id.id_title_basic;
      BrandTextView idTitleBasic = rootView.findViewById(id);
      if (idTitleBasic == null) {
        break missingId;
      }

      id = R.id.id_video_layout;
      LinearLayout idVideoLayout = rootView.findViewById(id);
      if (idVideoLayout == null) {
        break missingId;
      }

      id = R.id.time_out_binding;
      // The included root is looked up as a plain View because only its presence is checked here;
      // its contents are bound in the next step.
      View timeOutBinding = rootView.findViewById(id);
      if (timeOutBinding == null) {
        break missingId;
      }
      // Runs only after the included root is known to be non-null, so the nested binding always
      // starts from an existing view.
      TimeOutBinding binding_timeOutBinding = TimeOutBinding.bind(timeOutBinding);

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySelectCompany2Binding((LinearLayout) rootView, idHowToUpdateTitle,
          idLoadeTimelayout, idSelectCompany2Create, idSelectCompany2Join, idSelectCompany2ListView,
          idTitleBasic, idVideoLayout, binding_timeOutBinding);
    }
    // Converts the failing numeric ID into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
