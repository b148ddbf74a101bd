/*
 * Holds typed references to eleven views of the activity_arachive_rule_list layout together with
 * its LinearLayout root. Both inflate overloads create the view tree and pass it to bind, which
 * looks up each view by id and builds the object through the private constructor only when all of
 * them are found. bind can also be called on a tree inflated elsewhere. All fields are final and
 * set once, and the first missing id stops the lookups and is named in a NullPointerException.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityArachiveRuleListBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to LinearLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idArachiveCourseLayout;

  @NonNull
  public final BrandTextView idArachiveCourseTv;

  @NonNull
  public final LinearLayout idArachiveLimitLayout;

  @NonNull
  public final BrandTextView idArachiveLimitTv;

  @NonNull
  public final MyListView idArachiveRuleListview;

  @NonNull
  public final LinearLayout idArachiveTimeLayout;

  @NonNull
  public final BrandTextView idArachiveTimeTv;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View idDivider;

  @NonNull
  public final ScrollView idScrollLayout;

  @NonNull
  public final LinearLayout idTipsLayout;

  @NonNull
  public final BrandTextView idTopTv;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, so none of the
   * stored references is null.
   */
  private ActivityArachiveRuleListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idArachiveCourseLayout, @NonNull BrandTextView idArachiveCourseTv,
      @NonNull LinearLayout idArachiveLimitLayout, @NonNull BrandTextView idArachiveLimitTv,
      @NonNull MyListView idArachiveRuleListview, @NonNull LinearLayout idArachiveTimeLayout,
      @NonNull BrandTextView idArachiveTimeTv, @NonNull View idDivider,
      @NonNull ScrollView idScrollLayout, @NonNull LinearLayout idTipsLayout,
      @NonNull BrandTextView idTopTv) {
    this.rootView = rootView;
    this.idArachiveCourseLayout = idArachiveCourseLayout;
    this.idArachiveCourseTv = idArachiveCourseTv;
    this.idArachiveLimitLayout = idArachiveLimitLayout;
    this.idArachiveLimitTv = idArachiveLimitTv;
    this.idArachiveRuleListview = idArachiveRuleListview;
    this.idArachiveTimeLayout = idArachiveTimeLayout;
    this.idArachiveTimeTv = idArachiveTimeTv;
    this.idDivider = idDivider;
    this.idScrollLayout = idScrollLayout;
    this.idTipsLayout = idTipsLayout;
    this.idTopTv = idTopTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArachiveRuleListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityArachiveRuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false and done by hand below, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_arachive_rule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArachiveRuleListBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      // Lookups run in this order, so if several views are missing only the first is reported; if
      // both id_arachive_course_tv and id_top_tv are absent, the message names
      // id_arachive_course_tv.
      id = R.id.id_arachive_course_layout;
      LinearLayout idArachiveCourseLayout = rootView.findViewById(id);
      if (idArachiveCourseLayout == null) {
        break missingId;
      }

      id = R.id.id_arachive_course_tv;
      BrandTextView idArachiveCourseTv = rootView.findViewById(id);
      if (idArachiveCourseTv == null) {
        break missingId;
      }

      id = R.id.id_arachive_limit_layout;
      LinearLayout idArachiveLimitLayout = rootView.findViewById(id);
      if (idArachiveLimitLayout == null) {
        break missingId;
      }

      id = R.id.id_arachive_limit_tv;
      BrandTextView idArachiveLimitTv = rootView.findViewById(id);
      if (idArachiveLimitTv == null) {
        break missingId;
      }

      id = R.id.id_arachive_rule_listview;
      MyListView idArachiveRuleListview = rootView.findViewById(id);
      if (idArachiveRuleListview == null) {
        break missingId;
      }

      id = R.id.id_arachive_time_layout;
      LinearLayout idArachiveTimeLayout = rootView.findViewById(id);
      if (idArachiveTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_arachive_time_tv;
      BrandTextView idArachiveTimeTv = rootView.findViewById(id);
      if (idArachiveTimeTv == null) {
        break missingId;
      }

      id = R.id.id_divider;
      View idDivider = rootView.findViewById(id);
      if (idDivider == null) {
        break missingId;
      }

      id = R.id.id_scroll_layout;
      ScrollView idScrollLayout = rootView.findViewById(id);
      if (idScrollLayout == null) {
        break missingId;
      }

      id = R.id.id_tips_layout;
      LinearLayout idTipsLayout = rootView.findViewById(id);
      if (idTipsLayout == null) {
        break missingId;
      }

      id = R.id.id_top_tv;
      BrandTextView idTopTv = rootView.findViewById(id);
      if (idTopTv == null) {
        break missingId;
      }

      return new ActivityArachiveRuleListBinding((LinearLayout) rootView, idArachiveCourseLayout,
          idArachiveCourseTv, idArachiveLimitLayout, idArachiveLimitTv, idArachiveRuleListview,
          idArachiveTimeLayout, idArachiveTimeTv, idDivider, idScrollLayout, idTipsLayout, idTopTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
