/*
 * Gives typed access to the fourteen views of the activity_message layout so callers don't look
 * them up themselves. Either inflate overload builds the layout and hands its root to bind. bind
 * finds each child by id in a fixed order, then passes them, with the root cast to LinearLayout,
 * to the private constructor. The first id not found stops the lookups and raises a
 * NullPointerException that names it, so a binding never holds a null field.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Each field is final and set once in the constructor, so one binding always refers to the same
 * view objects for its lifetime.
 */
public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idLeaveNeedDetailText;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

  @NonNull
  public final FrameLayout idNoMessageDataTip;

  @NonNull
  public final ListView idNodealListview;

  @NonNull
  public final RelativeLayout idTopLayout;

  @NonNull
  public final ImageView idTopLeftImage;

  @NonNull
  public final BrandTextView idTopLeftText;

  @NonNull
  public final RelativeLayout idTopLeftView;

  @NonNull
  public final BrandTextView idTopMiddleText;

  @NonNull
  public final RelativeLayout idTopMiddleView;

  @NonNull
  public final ImageView idTopRightImage;

  @NonNull
  public final BrandTextView idTopRightText;

  @NonNull
  public final RelativeLayout idTopRightView;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Only bind calls this, and only after all fourteen lookups succeeded, so every argument is
   * non-null.
   */
  private ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idLeaveNeedDetailText, @NonNull LinearLayout idLoadeTimelayout,
      @NonNull FrameLayout idNoMessageDataTip, @NonNull ListView idNodealListview,
      @NonNull RelativeLayout idTopLayout, @NonNull ImageView idTopLeftImage,
      @NonNull BrandTextView idTopLeftText, @NonNull RelativeLayout idTopLeftView,
      @NonNull BrandTextView idTopMiddleText, @NonNull RelativeLayout idTopMiddleView,
      @NonNull ImageView idTopRightImage, @NonNull BrandTextView idTopRightText,
      @NonNull RelativeLayout idTopRightView, @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.idLeaveNeedDetailText = idLeaveNeedDetailText;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.idNoMessageDataTip = idNoMessageDataTip;
    this.idNodealListview = idNodealListview;
    this.idTopLayout = idTopLayout;
    this.idTopLeftImage = idTopLeftImage;
    this.idTopLeftText = idTopLeftText;
    this.idTopLeftView = idTopLeftView;
    this.idTopMiddleText = idTopMiddleText;
    this.idTopMiddleView = idTopMiddleView;
    this.idTopRightImage = idTopRightImage;
    this.idTopRightText = idTopRightText;
    this.idTopRightView = idTopRightView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when parent is given, so the root still gets layout parameters
    // from parent but is added only in the step below.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root means a layout that lacks any required id fails at inflation time
    // rather than later.
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id always holds the view being tried, so after a break it names the first missing one. For
      // example, if id_top_layout is absent, the eight lookups after it are skipped and the
      // message names id_top_layout.
      id = R.id.id_leave_need_detail_text;
      BrandTextView idLeaveNeedDetailText = rootView.findViewById(id);
      if (idLeaveNeedDetailText == null) {
        break missingId;
      }

      id = R.id.id_loade_timelayout;
      LinearLayout idLoadeTimelayout = rootView.findViewById(id);
      if (idLoadeTimelayout == null) {
        break missingId;
      }

      id = R.id.id_no_message_data_tip;
      FrameLayout idNoMessageDataTip = rootView.findViewById(id);
      if (idNoMessageDataTip == null) {
        break missingId;
      }

      id = R.id.id_nodeal_listview;
      ListView idNodealListview = rootView.findViewById(id);
      if (idNodealListview == null) {
        break missingId;
      }

      id = R.id.id_top_layout;
      RelativeLayout idTopLayout = rootView.findViewById(id);
      if (idTopLayout == null) {
        break missingId;
      }

      id = R.id.id_top_left_image;
      ImageView idTopLeftImage = rootView.findViewById(id);
      if (idTopLeftImage == null) {
        break missingId;
      }

      id = R.id.id_top_left_text;
      BrandTextView idTopLeftText = rootView.findViewById(id);
      if (idTopLeftText == null) {
        break missingId;
      }

      id = R.id.id_top_left_view;
      RelativeLayout idTopLeftView = rootView.findViewById(id);
      if (idTopLeftView == null) {
        break missingId;
      }

      id = R.id.id_top_middle_text;
      BrandTextView idTopMiddleText = rootView.findViewById(id);
      if (idTopMiddleText == null) {
        break missingId;
      }

      id = R.id.id_top_middle_view;
      RelativeLayout idTopMiddleView = rootView.findViewById(id);
      if (idTopMiddleView == null) {
        break missingId;
      }

      id = R.id.id_top_right_image;
      ImageView idTopRightImage = rootView.findViewById(id);
      if (idTopRightImage == null) {
        break missingId;
      }

      id = R.id.id_top_right_text;
      BrandTextView idTopRightText = rootView.findViewById(id);
      if (idTopRightText == null) {
        break missingId;
      }

      id = R.id.id_top_right_view;
      RelativeLayout idTopRightView = rootView.findViewById(id);
      if (idTopRightView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMessageBinding((LinearLayout) rootView, idLeaveNeedDetailText,
          idLoadeTimelayout, idNoMessageDataTip, idNodealListview, idTopLayout, idTopLeftImage,
          idTopLeftText, idTopLeftView, idTopMiddleText, idTopMiddleView, idTopRightImage,
          idTopRightText, idTopRightView, loadingLayout);
    }
    // Resolves the numeric id to its resource name so the message names the view, for example
    // "com.seldavan:id/loading_layout" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
