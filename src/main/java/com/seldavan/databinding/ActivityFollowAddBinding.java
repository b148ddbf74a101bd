/*
 * Gives typed access to the views of the activity_follow_add layout. inflate builds the tree and
 * passes it to bind. bind looks up thirteen ids one after another and returns an instance only
 * when all are found; otherwise it throws, naming the first missing id. The root is a
 * LinearLayout, and it is exposed only through getRoot, not as a named field.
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
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Every public field is final and non-null once bind returns, so callers can read them without
 * null checks.
 */
public final class ActivityFollowAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandEditText idContentEdit;

  @NonNull
  public final BrandTextView idCurrentNum;

  @NonNull
  public final LinearLayout idFastFollowLayout;

  @NonNull
  public final LinearLayout idFollowStyleLayout;

  @NonNull
  public final BrandTextView idFollowStyleText;

  @NonNull
  public final LinearLayout idNextFollowLayout;

  @NonNull
  public final BrandTextView idNextFollowText;

  @NonNull
  public final LinearLayout idNextFollowTimeLayout;

  @NonNull
  public final BrandTextView idNextFollowTimeText;

  @NonNull
  public final BrandTextView idNextFollowTipText;

  @NonNull
  public final ImageView idRuleIv;

  @NonNull
  public final ImageView idRuleStopIv;

  @NonNull
  public final BrandTextView idRuleTv;

  /**
   * Private, so instances come only from bind, either directly or through inflate.
   */
  private ActivityFollowAddBinding(@NonNull LinearLayout rootView,
      @NonNull BrandEditText idContentEdit, @NonNull BrandTextView idCurrentNum,
      @NonNull LinearLayout idFastFollowLayout, @NonNull LinearLayout idFollowStyleLayout,
      @NonNull BrandTextView idFollowStyleText, @NonNull LinearLayout idNextFollowLayout,
      @NonNull BrandTextView idNextFollowText, @NonNull LinearLayout idNextFollowTimeLayout,
      @NonNull BrandTextView idNextFollowTimeText, @NonNull BrandTextView idNextFollowTipText,
      @NonNull ImageView idRuleIv, @NonNull ImageView idRuleStopIv,
      @NonNull BrandTextView idRuleTv) {
    this.rootView = rootView;
    this.idContentEdit = idContentEdit;
    this.idCurrentNum = idCurrentNum;
    this.idFastFollowLayout = idFastFollowLayout;
    this.idFollowStyleLayout = idFollowStyleLayout;
    this.idFollowStyleText = idFollowStyleText;
    this.idNextFollowLayout = idNextFollowLayout;
    this.idNextFollowText = idNextFollowText;
    this.idNextFollowTimeLayout = idNextFollowTimeLayout;
    this.idNextFollowTimeText = idNextFollowTimeText;
    this.idNextFollowTipText = idNextFollowTipText;
    this.idRuleIv = idRuleIv;
    this.idRuleStopIv = idRuleStopIv;
    this.idRuleTv = idRuleTv;
  }

  /**
   * Returns the LinearLayout type, so callers get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and without parent layout params, and the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and addView does the
    // attaching. attachToParent set to true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_follow_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Unlike the follow2 binding, nothing is cast before the first lookup. A root of the wrong
      // type therefore fails only at construction, after all thirteen lookups have passed.
      id = R.id.id_content_edit;
      // findViewById searches the whole subtree under rootView, so these views may be nested at
      // any depth.
      BrandEditText idContentEdit = rootView.findViewById(id);
      if (idContentEdit == null) {
        break missingId;
      }

      id = R.id.id_current_num;
      BrandTextView idCurrentNum = rootView.findViewById(id);
      if (idCurrentNum == null) {
        break missingId;
      }

      id = R.id.id_fast_follow_layout;
      LinearLayout idFastFollowLayout = rootView.findViewById(id);
      if (idFastFollowLayout == null) {
        break missingId;
      }

      id = R.id.id_follow_style_layout;
      LinearLayout idFollowStyleLayout = rootView.findViewById(id);
      if (idFollowStyleLayout == null) {
        break missingId;
      }

      id = R.id.id_follow_style_text;
      BrandTextView idFollowStyleText = rootView.findViewById(id);
      if (idFollowStyleText == null) {
        break missingId;
      }

      id = R.id.id_next_follow_layout;
      LinearLayout idNextFollowLayout = rootView.findViewById(id);
      if (idNextFollowLayout == null) {
        break missingId;
      }

      id = R.id.id_next_follow_text;
      BrandTextView idNextFollowText = rootView.findViewById(id);
      if (idNextFollowText == null) {
        break missingId;
      }

      id = R.id.id_next_follow_time_layout;
      LinearLayout idNextFollowTimeLayout = rootView.findViewById(id);
      if (idNextFollowTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_next_follow_time_text;
      BrandTextView idNextFollowTimeText = rootView.findViewById(id);
      if (idNextFollowTimeText == null) {
        break missingId;
      }

      id = R.id.id_next_follow_tip_text;
      BrandTextView idNextFollowTipText = rootView.findViewById(id);
      if (idNextFollowTipText == null) {
        break missingId;
      }

      id = R.id.id_rule_iv;
      ImageView idRuleIv = rootView.findViewById(id);
      if (idRuleIv == null) {
        break missingId;
      }

      id = R.id.id_rule_stop_iv;
      ImageView idRuleStopIv = rootView.findViewById(id);
      if (idRuleStopIv == null) {
        break missingId;
      }

      id = R.id.id_rule_tv;
      BrandTextView idRuleTv = rootView.findViewById(id);
      if (idRuleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; this runs only once
      // every lookup has succeeded.
      return new ActivityFollowAddBinding((LinearLayout) rootView, idContentEdit, idCurrentNum,
          idFastFollowLayout, idFollowStyleLayout, idFollowStyleText, idNextFollowLayout,
          idNextFollowText, idNextFollowTimeLayout, idNextFollowTimeText, idNextFollowTipText,
          idRuleIv, idRuleStopIv, idRuleTv);
    }
    // Converts the numeric id into its package:id/entry name, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
