/*
 * Binds the views of layout inflater_stat_data_first_new, whose root is a LinearLayout, to final
 * typed fields so callers can reach them without their own lookups. The inflate overloads inflate
 * that layout, optionally add it to a parent, and hand the root to bind, which also works on a
 * view inflated elsewhere. bind looks the child views up one at a time and builds the binding only
 * when every one is found; otherwise it throws, naming the first id that failed. A built binding
 * never changes and only holds references into that one view tree.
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
import com.seldavan.util.component.layout.PieStatView;
import com.seldavan.util.component.textview.BrandTextView;
import com.seldavan.util.component.textview.CircleTextView;

public final class InflaterStatDataFirstNewBinding implements ViewBinding {
  /**
   * Same object as idInflaterStateDataNewLayout, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view found under the snake-case form of its name, for
   * example idStatNewView from R.id.id_stat_new_view; the one exception is
   * idInflaterStateDataNewLayout, which is the root itself.
   */
  @NonNull
  public final BrandTextView idAccessCustom;

  @NonNull
  public final LinearLayout idInflaterStateDataNewLayout;

  @NonNull
  public final BrandTextView idNewAddCustomTextview;

  @NonNull
  public final CircleTextView idStatDataNewAddCtv;

  @NonNull
  public final CircleTextView idStatDataNewFollowCtv;

  @NonNull
  public final CircleTextView idStatDataNewTargetCtv;

  @NonNull
  public final CircleTextView idStatDataNewVerCtv;

  @NonNull
  public final PieStatView idStatNewView;

  @NonNull
  public final BrandTextView idStatOptMarketFollowcountTextview;

  @NonNull
  public final BrandTextView idStatOptMarketNewcountTextview;

  @NonNull
  public final BrandTextView idStatOptMarketValidcountTextview;

  /**
   * Private so that instances come only from bind, after it has checked that none of the looked-up
   * views is null.
   */
  private InflaterStatDataFirstNewBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idAccessCustom, @NonNull LinearLayout idInflaterStateDataNewLayout,
      @NonNull BrandTextView idNewAddCustomTextview,
      @NonNull CircleTextView idStatDataNewAddCtv,
      @NonNull CircleTextView idStatDataNewFollowCtv,
      @NonNull CircleTextView idStatDataNewTargetCtv, @NonNull CircleTextView idStatDataNewVerCtv,
      @NonNull PieStatView idStatNewView,
      @NonNull BrandTextView idStatOptMarketFollowcountTextview,
      @NonNull BrandTextView idStatOptMarketNewcountTextview,
      @NonNull BrandTextView idStatOptMarketValidcountTextview) {
    this.rootView = rootView;
    this.idAccessCustom = idAccessCustom;
    this.idInflaterStateDataNewLayout = idInflaterStateDataNewLayout;
    this.idNewAddCustomTextview = idNewAddCustomTextview;
    this.idStatDataNewAddCtv = idStatDataNewAddCtv;
    this.idStatDataNewFollowCtv = idStatDataNewFollowCtv;
    this.idStatDataNewTargetCtv = idStatDataNewTargetCtv;
    this.idStatDataNewVerCtv = idStatDataNewVerCtv;
    this.idStatNewView = idStatNewView;
    this.idStatOptMarketFollowcountTextview = idStatOptMarketFollowcountTextview;
    this.idStatOptMarketNewcountTextview = idStatOptMarketNewcountTextview;
    this.idStatOptMarketValidcountTextview = idStatOptMarketValidcountTextview;
  }

  /**
   * Returns the LinearLayout that bind received, which is the top of the bound tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from one, and the caller must attach it.
   */
  @NonNull
  public static InflaterStatDataFirstNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterStatDataFirstNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so inflate returns the layout's own root rather
    // than the parent; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.inflater_stat_data_first_new, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose tree holds all ten ids looked up below; otherwise the
   * cast throws ClassCastException or the method throws for the missing id.
   */
  @NonNull
  public static InflaterStatDataFirstNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out to the throw after this block with id still holding the id that
    // failed, and the ids after it are not looked up; only a full pass reaches the return.
    missingId: {
      id = R.id.id_access_custom;
      BrandTextView idAccessCustom = rootView.findViewById(id);
      if (idAccessCustom == null) {
        break missingId;
      }

      // Not a lookup: the root itself fills this field, so there is no id to check, and the cast
      // fails if the root is not a LinearLayout.
      LinearLayout idInflaterStateDataNewLayout = (LinearLayout) rootView;

      id = R.id.id_new_add_custom_textview;
      BrandTextView idNewAddCustomTextview = rootView.findViewById(id);
      if (idNewAddCustomTextview == null) {
        break missingId;
      }

      id = R.id.id_stat_data_new_add_ctv;
      CircleTextView idStatDataNewAddCtv = rootView.findViewById(id);
      if (idStatDataNewAddCtv == null) {
        break missingId;
      }

      id = R.id.id_stat_data_new_follow_ctv;
      CircleTextView idStatDataNewFollowCtv = rootView.findViewById(id);
      if (idStatDataNewFollowCtv == null) {
        break missingId;
      }

      id = R.id.id_stat_data_new_target_ctv;
      CircleTextView idStatDataNewTargetCtv = rootView.findViewById(id);
      if (idStatDataNewTargetCtv == null) {
        break missingId;
      }

      id = R.id.id_stat_data_new_ver_ctv;
      CircleTextView idStatDataNewVerCtv = rootView.findViewById(id);
      if (idStatDataNewVerCtv == null) {
        break missingId;
      }

      id = R.id.id_stat_new_view;
      PieStatView idStatNewView = rootView.findViewById(id);
      if (idStatNewView == null) {
        break missingId;
      }

      id = R.id.id_stat_opt_market_followcount_textview;
      BrandTextView idStatOptMarketFollowcountTextview = rootView.findViewById(id);
      if (idStatOptMarketFollowcountTextview == null) {
        break missingId;
      }

      id = R.id.id_stat_opt_market_newcount_textview;
      BrandTextView idStatOptMarketNewcountTextview = rootView.findViewById(id);
      if (idStatOptMarketNewcountTextview == null) {
        break missingId;
      }

      id = R.id.id_stat_opt_market_validcount_textview;
      BrandTextView idStatOptMarketValidcountTextview = rootView.findViewById(id);
      if (idStatOptMarketValidcountTextview == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view, so every field of the new binding is
      // non-null.
      return new InflaterStatDataFirstNewBinding((LinearLayout) rootView, idAccessCustom,
          idInflaterStateDataNewLayout, idNewAddCustomTextview, idStatDataNewAddCtv,
          idStatDataNewFollowCtv, idStatDataNewTargetCtv, idStatDataNewVerCtv, idStatNewView,
          idStatOptMarketFollowcountTextview, idStatOptMarketNewcountTextview,
          idStatOptMarketValidcountTextview);
    }
    // The id is turned into its full resource name so the message names the view, for example
    // "com.seldavan:id/id_stat_new_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so if two are absent, the second shows up only after
    // the first is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
