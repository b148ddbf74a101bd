/*
 * Ties the activity_contract_remind layout to seven typed, final view fields so callers reach
 * those views without their own lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each required child by ID, stops at the first one absent, and
 * passes them all, with the root, to the private constructor. bind can also be called on a tree
 * inflated elsewhere, provided its root is a LinearLayout and every ID is present.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityContractRemindBinding implements ViewBinding {
  /**
   * The same object bind received, kept so getRoot can return it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCustomTipConcernTv;

  @NonNull
  public final ImageView idDayIv;

  @NonNull
  public final BrandEditText idDayTv;

  @NonNull
  public final ImageView idHourIv;

  @NonNull
  public final BrandEditText idHourTv;

  @NonNull
  public final RelativeLayout idRuleLayout;

  @NonNull
  public final BrandTextView idTipTv;

  /**
   * Private, so the only way in is bind, which has already checked each view for null before this
   * runs.
   */
  private ActivityContractRemindBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCustomTipConcernTv, @NonNull ImageView idDayIv,
      @NonNull BrandEditText idDayTv, @NonNull ImageView idHourIv, @NonNull BrandEditText idHourTv,
      @NonNull RelativeLayout idRuleLayout, @NonNull BrandTextView idTipTv) {
    this.rootView = rootView;
    this.idCustomTipConcernTv = idCustomTipConcernTv;
    this.idDayIv = idDayIv;
    this.idDayTv = idDayTv;
    this.idHourIv = idHourIv;
    this.idHourTv = idHourTv;
    this.idRuleLayout = idRuleLayout;
    this.idTipTv = idTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is left to
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contract_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are looked up in field order, and id always holds the ID last tried, so a break leaves
    // it naming the first missing view: if id_day_iv is absent, the message names it even when
    // later views are missing too.
    missingId: {
      id = R.id.id_custom_tip_Concern_tv;
      BrandTextView idCustomTipConcernTv = rootView.findViewById(id);
      if (idCustomTipConcernTv == null) {
        break missingId;
      }

      id = R.id.id_day_iv;
      ImageView idDayIv = rootView.findViewById(id);
      if (idDayIv == null) {
        break missingId;
      }

      id = R.id.id_day_tv;
      BrandEditText idDayTv = rootView.findViewById(id);
      if (idDayTv == null) {
        break missingId;
      }

      id = R.id.id_hour_iv;
      ImageView idHourIv = rootView.findViewById(id);
      if (idHourIv == null) {
        break missingId;
      }

      id = R.id.id_hour_tv;
      BrandEditText idHourTv = rootView.findViewById(id);
      if (idHourTv == null) {
        break missingId;
      }

      id = R.id.id_rule_layout;
      RelativeLayout idRuleLayout = rootView.findViewById(id);
      if (idRuleLayout == null) {
        break missingId;
      }

      id = R.id.id_tip_tv;
      BrandTextView idTipTv = rootView.findViewById(id);
      if (idTipTv == null) {
        break missingId;
      }

      return new ActivityContractRemindBinding((LinearLayout) rootView, idCustomTipConcernTv,
          idDayIv, idDayTv, idHourIv, idHourTv, idRuleLayout, idTipTv);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
