/*
 * Gives typed access to the views of the activity_follow2 layout, so callers read fields instead
 * of repeating lookups. inflate builds the view tree from the layout and hands it to bind, and
 * bind can also wrap a tree that was inflated elsewhere. bind looks up each required id in turn
 * and either returns an instance with every field set or throws, so no instance ever holds a null
 * field. Two included layouts are wrapped in their own binding objects. The root must be a
 * RelativeLayout, and it is exposed twice: through getRoot and as idAllViewLayout.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.pulltorefresh.PullToRefreshListView;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Every public field is final and assigned once in the constructor, so after bind returns the view
 * references never change and need no null checks.
 */
public final class ActivityFollow2Binding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it, and it is the same object as idAllViewLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout idAllViewLayout;

  @NonNull
  public final View idCover;

  @NonNull
  public final PullToRefreshListView idCustomPullToRefresh;

  @NonNull
  public final LinearLayout idDateLayout;

  @NonNull
  public final BrandTextView idDateTv;

  @NonNull
  public final BrandTextView idFollowTypeText;

  @NonNull
  public final View idGrayShadeView;

  @NonNull
  public final BrandTextView idLeaveNeedDetailText;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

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
  public final RelativeLayout idTopRightFilterView;

  @NonNull
  public final ImageView idTopRightImage;

  @NonNull
  public final BrandTextView idTopRightText;

  @NonNull
  public final RelativeLayout idTopRightView;

  @NonNull
  public final BrandTextView idTypeCount;

  @NonNull
  public final LinearLayout idTypeLayout;

  @NonNull
  public final BrandTextView idWeekTv;

  /**
   * Nested binding for an included layout; views inside that include are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LoadEmptyLayoutBinding loadEmptyBinding;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar searchingPb;

  /**
   * Nested binding for the second included layout, built the same way as loadEmptyBinding.
   */
  @NonNull
  public final TimeOutBinding timeOutBinding;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, and only
   * after every lookup has succeeded.
   */
  private ActivityFollow2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout idAllViewLayout, @NonNull View idCover,
      @NonNull PullToRefreshListView idCustomPullToRefresh, @NonNull LinearLayout idDateLayout,
      @NonNull BrandTextView idDateTv, @NonNull BrandTextView idFollowTypeText,
      @NonNull View idGrayShadeView, @NonNull BrandTextView idLeaveNeedDetailText,
      @NonNull LinearLayout idLoadeTimelayout, @NonNull RelativeLayout idTopLayout,
      @NonNull ImageView idTopLeftImage, @NonNull BrandTextView idTopLeftText,
      @NonNull RelativeLayout idTopLeftView, @NonNull BrandTextView idTopMiddleText,
      @NonNull RelativeLayout idTopMiddleView, @NonNull RelativeLayout idTopRightFilterView,
      @NonNull ImageView idTopRightImage, @NonNull BrandTextView idTopRightText,
      @NonNull RelativeLayout idTopRightView, @NonNull BrandTextView idTypeCount,
      @NonNull LinearLayout idTypeLayout, @NonNull BrandTextView idWeekTv,
      @NonNull LoadEmptyLayoutBinding loadEmptyBinding, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar searchingPb, @NonNull TimeOutBinding timeOutBinding) {
    this.rootView = rootView;
    this.idAllViewLayout = idAllViewLayout;
    this.idCover = idCover;
    this.idCustomPullToRefresh = idCustomPullToRefresh;
    this.idDateLayout = idDateLayout;
    this.idDateTv = idDateTv;
    this.idFollowTypeText = idFollowTypeText;
    this.idGrayShadeView = idGrayShadeView;
    this.idLeaveNeedDetailText = idLeaveNeedDetailText;
    this.idLoadeTimelayout = idLoadeTimelayout;
    this.idTopLayout = idTopLayout;
    this.idTopLeftImage = idTopLeftImage;
    this.idTopLeftText = idTopLeftText;
    this.idTopLeftView = idTopLeftView;
    this.idTopMiddleText = idTopMiddleText;
    this.idTopMiddleView = idTopMiddleView;
    this.idTopRightFilterView = idTopRightFilterView;
    this.idTopRightImage = idTopRightImage;
    this.idTopRightText = idTopRightText;
    this.idTopRightView = idTopRightView;
    this.idTypeCount = idTypeCount;
    this.idTypeLayout = idTypeLayout;
    this.idWeekTv = idWeekTv;
    this.loadEmptyBinding = loadEmptyBinding;
    this.loadingLayout = loadingLayout;
    this.searchingPb = searchingPb;
    this.timeOutBinding = timeOutBinding;
  }

  /**
   * Returns the RelativeLayout type rather than plain View, so callers can use the root as a
   * RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollow2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached; the
    // caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the actual
    // attaching is done by addView below. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_follow2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree in both cases, so a missing id fails right after inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityFollow2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The root itself is used as idAllViewLayout, so no lookup is needed. The cast throws
      // ClassCastException if the root is not a RelativeLayout, and that happens before any id is
      // checked.
      RelativeLayout idAllViewLayout = (RelativeLayout) rootView;

      id = R.id.id_cover;
      // findViewById searches the root and all its descendants and returns the first match. If an
      // id is repeated in the tree, whichever view comes first is bound.
      View idCover = rootView.findViewById(id);
      if (idCover == null) {
        break missingId;
      }

      id = R.id.id_custom_pullToRefresh;
      PullToRefreshListView idCustomPullToRefresh = rootView.findViewById(id);
      if (idCustomPullToRefresh == null) {
        break missingId;
      }

      id = R.id.id_date_layout;
      LinearLayout idDateLayout = rootView.findViewById(id);
      if (idDateLayout == null) {
        break missingId;
      }

      id = R.id.id_date_tv;
      BrandTextView idDateTv = rootView.findViewById(id);
      if (idDateTv == null) {
        break missingId;
      }

      id = R.id.id_follow_type_text;
      BrandTextView idFollowTypeText = rootView.findViewById(id);
      if (idFollowTypeText == null) {
        break missingId;
      }

      id = R.id.id_gray_shade_view;
      View idGrayShadeView = rootView.findViewById(id);
      if (idGrayShadeView == null) {
        break missingId;
      }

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

      id = R.id.id_top_right_filter_view;
      RelativeLayout idTopRightFilterView = rootView.findViewById(id);
      if (idTopRightFilterView == null) {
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

      id = R.id.id_type_count;
      BrandTextView idTypeCount = rootView.findViewById(id);
      if (idTypeCount == null) {
        break missingId;
      }

      id = R.id.id_type_layout;
      LinearLayout idTypeLayout = rootView.findViewById(id);
      if (idTypeLayout == null) {
        break missingId;
      }

      id = R.id.id_week_tv;
      BrandTextView idWeekTv = rootView.findViewById(id);
      if (idWeekTv == null) {
        break missingId;
      }

      id = R.id.load_empty_binding;
      // Only the presence of the include's root is checked here.
      View loadEmptyBinding = rootView.findViewById(id);
      if (loadEmptyBinding == null) {
        break missingId;
      }
      // The included view that was found is handed to LoadEmptyLayoutBinding.bind to build the
      // nested binding.
      LoadEmptyLayoutBinding binding_loadEmptyBinding = LoadEmptyLayoutBinding.bind(loadEmptyBinding);

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.searching_pb;
      ProgressBar searchingPb = rootView.findViewById(id);
      if (searchingPb == null) {
        break missingId;
      }

      id = R.id.time_out_binding;
      View timeOutBinding = rootView.findViewById(id);
      if (timeOutBinding == null) {
        break missingId;
      }
      // Handled the same way as the empty-state include: a presence check on the include's root,
      // then the nested bind on that view.
      TimeOutBinding binding_timeOutBinding = TimeOutBinding.bind(timeOutBinding);

      // Reached only when every lookup succeeded. rootView is cast again and passed both as the
      // root and, through idAllViewLayout, as a field.
      return new ActivityFollow2Binding((RelativeLayout) rootView, idAllViewLayout, idCover,
          idCustomPullToRefresh, idDateLayout, idDateTv, idFollowTypeText, idGrayShadeView,
          idLeaveNeedDetailText, idLoadeTimelayout, idTopLayout, idTopLeftImage, idTopLeftText,
          idTopLeftView, idTopMiddleText, idTopMiddleView, idTopRightFilterView, idTopRightImage,
          idTopRightText, idTopRightView, idTypeCount, idTypeLayout, idWeekTv,
          binding_loadEmptyBinding, loadingLayout, searchingPb, binding_timeOutBinding);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
