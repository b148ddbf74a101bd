/*
 * Binds the views of the activity_work_leave layout, including two included sections, to typed
 * final fields. inflate inflates the layout and calls bind. bind looks up each id under the root
 * in field order, throws with the resource name of the first id that is missing, and otherwise
 * builds the instance through the private constructor. The two included sections are found as
 * plain views and wrapped by the bind methods of LoadEmptyLayoutBinding and TimeOutBinding, so
 * their inner views are reached through those nested objects rather than through fields here.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityWorkLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idLeaveNeedDetailText;

  @NonNull
  public final LinearLayout idLoadeTimelayout;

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

  /**
   * Holds a nested binding, not a view. It is built from the view carrying the load_empty_binding
   * id, and that section's inner views are reached through it.
   */
  @NonNull
  public final LoadEmptyLayoutBinding loadEmptyBinding;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TimeOutBinding timeOutBinding;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityWorkLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idLeaveNeedDetailText, @NonNull LinearLayout idLoadeTimelayout,
      @NonNull ListView idNodealListview, @NonNull RelativeLayout idTopLayout,
      @NonNull ImageView idTopLeftImage, @NonNull BrandTextView idTopLeftText,
      @NonNull RelativeLayout idTopLeftView, @NonNull BrandTextView idTopMiddleText,
      @NonNull RelativeLayout idTopMiddleView, @NonNull ImageView idTopRightImage,
      @NonNull BrandTextView idTopRightText, @NonNull RelativeLayout idTopRightView,
      @NonNull LoadEmptyLayoutBinding loadEmptyBinding, @NonNull LinearLayout loadingLayout,
      @NonNull TimeOutBinding timeOutBinding) {
    this.rootView = rootView;
    this.idLeaveNeedDetailText = idLeaveNeedDetailText;
    this.idLoadeTimelayout = idLoadeTimelayout;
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
    this.loadEmptyBinding = loadEmptyBinding;
    this.loadingLayout = loadingLayout;
    this.timeOutBinding = timeOutBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root-level layout_ attributes from the
    // XML have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, attachToRoot is false so that the returned view is the layout's own
    // root, and attaching to parent is done by hand below. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_work_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkLeaveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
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

      // The included section is found by the id on its include tag and then turned into a nested
      // binding. The null check here covers only that view; any exception
      // LoadEmptyLayoutBinding.bind raises propagates from that call, not from the message built
      // at the end of this method.
      id = R.id.load_empty_binding;
      View loadEmptyBinding = rootView.findViewById(id);
      if (loadEmptyBinding == null) {
        break missingId;
      }
      LoadEmptyLayoutBinding binding_loadEmptyBinding = LoadEmptyLayoutBinding.bind(loadEmptyBinding);

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Same pattern as load_empty_binding. Because lookups run in order, a missing
      // time_out_binding is reported only after loading_layout and every earlier id were found.
      id = R.id.time_out_binding;
      View timeOutBinding = rootView.findViewById(id);
      if (timeOutBinding == null) {
        break missingId;
      }
      TimeOutBinding binding_timeOutBinding = TimeOutBinding.bind(timeOutBinding);

      // Requires the root to be a LinearLayout. The nested bindings are passed in place of their
      // views, so the constructor receives the wrappers rather than the raw included views.
      return new ActivityWorkLeaveBinding((LinearLayout) rootView, idLeaveNeedDetailText,
          idLoadeTimelayout, idNodealListview, idTopLayout, idTopLeftImage, idTopLeftText,
          idTopLeftView, idTopMiddleText, idTopMiddleView, idTopRightImage, idTopRightText,
          idTopRightView, binding_loadEmptyBinding, loadingLayout, binding_timeOutBinding);
    }
    // Resolves the failing id to its resource name and throws NullPointerException with it; for
    // example, a missing loading_layout gives a name ending in id/loading_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
