/*
 * Gives typed access to the views of the activity_calendar_class layout, so callers skip repeated
 * lookups. The inflate methods build the layout and pass its root to bind. Bind looks up each
 * required id under that root and wraps the two included layouts in their own binding objects. It
 * then hands every reference to the private constructor. A binding exists only when every lookup
 * succeeds; otherwise bind throws, naming the first id it could not find.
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
import com.seldavan.util.component.calendarutil.MonthCalendarView;
import com.seldavan.util.component.calendarutil.WeekCalendarView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * getRoot returns the LinearLayout that was passed to bind, so this binding and the view tree it
 * was built from stay paired.
 */
public final class ActivityCalendarClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idAllClassCount;

  @NonNull
  public final MonthCalendarView idCalendarClassCalendarViewpager;

  @NonNull
  public final WeekCalendarView idCalendarClassCalendarWeek;

  @NonNull
  public final MyListView idCalendarClassListview;

  @NonNull
  public final RelativeLayout idPopwindow;

  @NonNull
  public final LinearLayout idRightLl;

  @NonNull
  public final ImageView idTopLeftImage;

  @NonNull
  public final BrandTextView idTopLeftText;

  @NonNull
  public final RelativeLayout idTopLeftView;

  @NonNull
  public final ImageView idTopMiddleImage;

  @NonNull
  public final BrandTextView idTopMiddleText;

  @NonNull
  public final RelativeLayout idTopMiddleView;

  @NonNull
  public final RelativeLayout idTopParentLayout;

  @NonNull
  public final ImageView idTopRightImage;

  @NonNull
  public final BrandTextView idTopRightText;

  @NonNull
  public final RelativeLayout idTopRightView;

  /**
   * Holds a nested binding rather than a view. Bind builds it from the root of the included
   * layout, so its inner views are reached through this object.
   */
  @NonNull
  public final LoadDataConnectLayoutBinding loadDataConnectLayout;

  @NonNull
  public final LoadEmptyLayoutBinding loadEmptyLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  private ActivityCalendarClassBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idAllClassCount,
      @NonNull MonthCalendarView idCalendarClassCalendarViewpager,
      @NonNull WeekCalendarView idCalendarClassCalendarWeek,
      @NonNull MyListView idCalendarClassListview, @NonNull RelativeLayout idPopwindow,
      @NonNull LinearLayout idRightLl, @NonNull ImageView idTopLeftImage,
      @NonNull BrandTextView idTopLeftText, @NonNull RelativeLayout idTopLeftView,
      @NonNull ImageView idTopMiddleImage, @NonNull BrandTextView idTopMiddleText,
      @NonNull RelativeLayout idTopMiddleView, @NonNull RelativeLayout idTopParentLayout,
      @NonNull ImageView idTopRightImage, @NonNull BrandTextView idTopRightText,
      @NonNull RelativeLayout idTopRightView, @NonNull LoadDataConnectLayoutBinding loadDataConnectLayout,
      @NonNull LoadEmptyLayoutBinding loadEmptyLayout, @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.idAllClassCount = idAllClassCount;
    this.idCalendarClassCalendarViewpager = idCalendarClassCalendarViewpager;
    this.idCalendarClassCalendarWeek = idCalendarClassCalendarWeek;
    this.idCalendarClassListview = idCalendarClassListview;
    this.idPopwindow = idPopwindow;
    this.idRightLl = idRightLl;
    this.idTopLeftImage = idTopLeftImage;
    this.idTopLeftText = idTopLeftText;
    this.idTopLeftView = idTopLeftView;
    this.idTopMiddleImage = idTopMiddleImage;
    this.idTopMiddleText = idTopMiddleText;
    this.idTopMiddleView = idTopMiddleView;
    this.idTopParentLayout = idTopParentLayout;
    this.idTopRightImage = idTopRightImage;
    this.idTopRightText = idTopRightText;
    this.idTopRightView = idTopRightView;
    this.loadDataConnectLayout = loadDataConnectLayout;
    this.loadEmptyLayout = loadEmptyLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params from a container are applied and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. LayoutInflater returns the parent instead of the
    // new view when attaching, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_calendar_class, parent, false);
    // Attaching is done by hand here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarClassBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup being tried, so after a break the code below the block can name
    // the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks to the code after it, and the return inside is
    // reached only when all nineteen lookups succeed. Lookups run in field order, so if both
    // id_popwindow and loading_layout are absent, only id_popwindow is reported.
    missingId: {
      id = R.id.id_all_class_count;
      // findViewById searches rootView and its descendants. The generic result is cast at this
      // assignment, so a view with this id but another type fails with ClassCastException instead
      // of the missing-id error.
      BrandTextView idAllClassCount = rootView.findViewById(id);
      if (idAllClassCount == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_calendar_viewpager;
      MonthCalendarView idCalendarClassCalendarViewpager = rootView.findViewById(id);
      if (idCalendarClassCalendarViewpager == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_calendar_week;
      WeekCalendarView idCalendarClassCalendarWeek = rootView.findViewById(id);
      if (idCalendarClassCalendarWeek == null) {
        break missingId;
      }

      id = R.id.id_calendar_class_listview;
      MyListView idCalendarClassListview = rootView.findViewById(id);
      if (idCalendarClassListview == null) {
        break missingId;
      }

      id = R.id.id_popwindow;
      RelativeLayout idPopwindow = rootView.findViewById(id);
      if (idPopwindow == null) {
        break missingId;
      }

      id = R.id.id_right_ll;
      LinearLayout idRightLl = rootView.findViewById(id);
      if (idRightLl == null) {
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

      id = R.id.id_top_middle_image;
      ImageView idTopMiddleImage = rootView.findViewById(id);
      if (idTopMiddleImage == null) {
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

      id = R.id.id_top_parent_layout;
      RelativeLayout idTopParentLayout = rootView.findViewById(id);
      if (idTopParentLayout == null) {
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

      id = R.id.load_data_connect_layout;
      // Fetched as a plain View because its children are resolved by the included layout's own
      // binding class.
      View loadDataConnectLayout = rootView.findViewById(id);
      if (loadDataConnectLayout == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks on the included layout and can throw
      // before the remaining ids here are checked.
      LoadDataConnectLayoutBinding binding_loadDataConnectLayout = LoadDataConnectLayoutBinding.bind(loadDataConnectLayout);

      id = R.id.load_empty_layout;
      View loadEmptyLayout = rootView.findViewById(id);
      if (loadEmptyLayout == null) {
        break missingId;
      }
      // Same pattern as the connect layout: the included root must exist here, then its own
      // binding validates its children.
      LoadEmptyLayoutBinding binding_loadEmptyLayout = LoadEmptyLayoutBinding.bind(loadEmptyLayout);

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. It is checked only here,
      // after every child lookup has passed.
      return new ActivityCalendarClassBinding((LinearLayout) rootView, idAllClassCount,
          idCalendarClassCalendarViewpager, idCalendarClassCalendarWeek, idCalendarClassListview,
          idPopwindow, idRightLl, idTopLeftImage, idTopLeftText, idTopLeftView, idTopMiddleImage,
          idTopMiddleText, idTopMiddleView, idTopParentLayout, idTopRightImage, idTopRightText,
          idTopRightView, binding_loadDataConnectLayout, binding_loadEmptyLayout, loadingLayout);
    }
    // Turns the numeric id into its full resource name, such as the entry for id_right_ll, so the
    // message is readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
