/*
 * Wraps one entry of a list layout: inflates item_tendency_list_layout and exposes eleven children
 * (six BrandTextViews, three ImageViews, one RelativeLayout) plus the root LinearLayout. Both
 * inflate overloads hand the inflated root to bind. bind resolves the eleven IDs one after
 * another, stops at the first that fails, and otherwise passes all of them to the private
 * constructor. Each field is therefore non-null for as long as the binding exists.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemTendencyListLayoutBinding implements ViewBinding {
  /**
   * The view that bind searched, kept after a cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idContentHeadTv;

  @NonNull
  public final BrandTextView idContentTv;

  @NonNull
  public final RelativeLayout idImageParentView;

  @NonNull
  public final ImageView idMessageIv;

  @NonNull
  public final ImageView idPlayIcon;

  @NonNull
  public final BrandTextView idSendTimeTv;

  @NonNull
  public final BrandTextView idTallCountTv;

  @NonNull
  public final BrandTextView idTeacherTv;

  @NonNull
  public final ImageView idTendencyIv;

  @NonNull
  public final BrandTextView idTopThemeStyleTv;

  @NonNull
  public final BrandTextView idTopTimeTv;

  private ItemTendencyListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idContentHeadTv, @NonNull BrandTextView idContentTv,
      @NonNull RelativeLayout idImageParentView, @NonNull ImageView idMessageIv,
      @NonNull ImageView idPlayIcon, @NonNull BrandTextView idSendTimeTv,
      @NonNull BrandTextView idTallCountTv, @NonNull BrandTextView idTeacherTv,
      @NonNull ImageView idTendencyIv, @NonNull BrandTextView idTopThemeStyleTv,
      @NonNull BrandTextView idTopTimeTv) {
    this.rootView = rootView;
    this.idContentHeadTv = idContentHeadTv;
    this.idContentTv = idContentTv;
    this.idImageParentView = idImageParentView;
    this.idMessageIv = idMessageIv;
    this.idPlayIcon = idPlayIcon;
    this.idSendTimeTv = idSendTimeTv;
    this.idTallCountTv = idTallCountTv;
    this.idTeacherTv = idTeacherTv;
    this.idTendencyIv = idTendencyIv;
    this.idTopThemeStyleTv = idTopThemeStyleTv;
    this.idTopTimeTv = idTopTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTendencyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so the row is left detached without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTendencyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that this call returns the entry's own root. When
    // attachToParent is true, the root is added to the parent afterward. Had inflate attached it,
    // the returned view would be the parent, and bind would look up IDs and cast from the wrong
    // view.
    View root = inflater.inflate(R.layout.item_tendency_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTendencyListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All eleven lookups share one exit. Because id is overwritten just before each search, it
    // always holds the ID being checked when a null sends control past the block. For example, if
    // only the teacher view is absent, seven lookups succeed, the eighth sets id to the teacher ID
    // and fails, and the tendency, theme and time lookups never run.
    missingId: {
      id = R.id.id_content_head_tv;
      BrandTextView idContentHeadTv = rootView.findViewById(id);
      if (idContentHeadTv == null) {
        break missingId;
      }

      id = R.id.id_content_tv;
      BrandTextView idContentTv = rootView.findViewById(id);
      if (idContentTv == null) {
        break missingId;
      }

      // A view found here that is not a RelativeLayout throws ClassCastException on assignment
      // instead of being treated as missing.
      id = R.id.id_image_parent_view;
      RelativeLayout idImageParentView = rootView.findViewById(id);
      if (idImageParentView == null) {
        break missingId;
      }

      id = R.id.id_message_iv;
      ImageView idMessageIv = rootView.findViewById(id);
      if (idMessageIv == null) {
        break missingId;
      }

      id = R.id.id_play_icon;
      ImageView idPlayIcon = rootView.findViewById(id);
      if (idPlayIcon == null) {
        break missingId;
      }

      id = R.id.id_send_time_tv;
      BrandTextView idSendTimeTv = rootView.findViewById(id);
      if (idSendTimeTv == null) {
        break missingId;
      }

      id = R.id.id_tall_count_tv;
      BrandTextView idTallCountTv = rootView.findViewById(id);
      if (idTallCountTv == null) {
        break missingId;
      }

      id = R.id.id_teacher_tv;
      BrandTextView idTeacherTv = rootView.findViewById(id);
      if (idTeacherTv == null) {
        break missingId;
      }

      id = R.id.id_tendency_iv;
      ImageView idTendencyIv = rootView.findViewById(id);
      if (idTendencyIv == null) {
        break missingId;
      }

      id = R.id.id_top_theme_style_tv;
      BrandTextView idTopThemeStyleTv = rootView.findViewById(id);
      if (idTopThemeStyleTv == null) {
        break missingId;
      }

      id = R.id.id_top_time_tv;
      BrandTextView idTopTimeTv = rootView.findViewById(id);
      if (idTopTimeTv == null) {
        break missingId;
      }

      // Views go in the order the constructor declares them. The root must be a LinearLayout or
      // the cast throws.
      return new ItemTendencyListLayoutBinding((LinearLayout) rootView, idContentHeadTv,
          idContentTv, idImageParentView, idMessageIv, idPlayIcon, idSendTimeTv, idTallCountTv,
          idTeacherTv, idTendencyIv, idTopThemeStyleTv, idTopTimeTv);
    }
    // getResourceName gives the entry name, so the exception shows which ID the inflated layout
    // did not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
