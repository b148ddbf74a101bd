/*
 * Gives typed access to the views of the popupwindow_date_window layout, so callers don't have to
 * look them up by ID themselves. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up each required child by ID in a fixed order and calls the
 * private constructor only when every lookup succeeds. If any lookup returns null, bind throws a
 * NullPointerException that names the first missing ID, so a returned binding never holds a null
 * field.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.calendarutil.MyCustomViewPage;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * getRoot is the only ViewBinding member implemented here, and every other view is exposed as a
 * public final field that is set once in the constructor.
 */
public final class PopupwindowDateWindowBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. bind casts that view to RelativeLayout, so the layout's
   * top-level element must be a RelativeLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idCalendarChangeIv;

  /**
   * The field name keeps the layout ID's spelling, id_calendar_cheack_btn. Renaming the ID in the
   * layout without also changing the R.id reference in bind breaks the build.
   */
  @NonNull
  public final BrandTextView idCalendarCheackBtn;

  @NonNull
  public final LinearLayout idCalendarSelectLayout;

  /**
   * There are twelve month views, numbered 01 through 12 in their IDs, and each is a required
   * lookup in bind. Removing any one of them from the layout makes every bind call throw.
   */
  @NonNull
  public final BrandTextView idCalendarSelectTvMonth01;

  @NonNull
  public final BrandTextView idCalendarSelectTvMonth02;

  @NonNull
  public final BrandTextView idCalendarSelectTvMonth03;

  @NonNull
  public final BrandTextView idCalendarSelectTvMonth04;

  @NonNull
  public final BrandTextView idCalendarSelectTvMonth05;

  @NonNull
  public final BrandTextView idCalendarSelectTvMonth06;

  @NonNull
  public final BrandTextView idCalendarSelectTvMonth07;

  @NonNull
  public final BrandTextView idCalendarSelectTvMonth08;

  @NonNull
  public final BrandTextView idCalendarSelectTvMonth09;

  @NonNull
  public final BrandTextView idCalendarSelectTvMonth10;

  @NonNull
  public final BrandTextView idCalendarSelectTvMonth11;

  @NonNull
  public final BrandTextView idCalendarSelectTvMonth12;

  /**
   * There are eight year views, with IDs ending 2015 through 2022. The set is fixed in this class,
   * so an extra year view in the layout needs its own field, constructor parameter and lookup
   * before it can be reached through the binding.
   */
  @NonNull
  public final BrandTextView idCalendarSelectTvYear2015;

  @NonNull
  public final BrandTextView idCalendarSelectTvYear2016;

  @NonNull
  public final BrandTextView idCalendarSelectTvYear2017;

  @NonNull
  public final BrandTextView idCalendarSelectTvYear2018;

  @NonNull
  public final BrandTextView idCalendarSelectTvYear2019;

  @NonNull
  public final BrandTextView idCalendarSelectTvYear2020;

  @NonNull
  public final BrandTextView idCalendarSelectTvYear2021;

  @NonNull
  public final BrandTextView idCalendarSelectTvYear2022;

  @NonNull
  public final BrandTextView idCardMonthCard;

  @NonNull
  public final BrandTextView idCardYearCard;

  /**
   * The two ScrollViews are found by ID like the other views. Being typed as ScrollView, each
   * lookup fails with a ClassCastException if the element under that ID is of a class that isn't a
   * ScrollView.
   */
  @NonNull
  public final ScrollView idDateSelectMonthScrollview;

  @NonNull
  public final ScrollView idDateSelectYearScrollview;

  @NonNull
  public final RelativeLayout idRightTopLayout;

  /**
   * Declared with the MyCustomViewPage type, so the layout element with ID id_viewpager must be of
   * that class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final MyCustomViewPage idViewpager;

  /**
   * Only bind calls this constructor, and it does so after every argument has been checked for
   * null. The parameter order must match the argument order at the bind call, because many
   * parameters share the type BrandTextView and a swap would still compile.
   */
  private PopupwindowDateWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idCalendarChangeIv, @NonNull BrandTextView idCalendarCheackBtn,
      @NonNull LinearLayout idCalendarSelectLayout,
      @NonNull BrandTextView idCalendarSelectTvMonth01,
      @NonNull BrandTextView idCalendarSelectTvMonth02,
      @NonNull BrandTextView idCalendarSelectTvMonth03,
      @NonNull BrandTextView idCalendarSelectTvMonth04,
      @NonNull BrandTextView idCalendarSelectTvMonth05,
      @NonNull BrandTextView idCalendarSelectTvMonth06,
      @NonNull BrandTextView idCalendarSelectTvMonth07,
      @NonNull BrandTextView idCalendarSelectTvMonth08,
      @NonNull BrandTextView idCalendarSelectTvMonth09,
      @NonNull BrandTextView idCalendarSelectTvMonth10,
      @NonNull BrandTextView idCalendarSelectTvMonth11,
      @NonNull BrandTextView idCalendarSelectTvMonth12,
      @NonNull BrandTextView idCalendarSelectTvYear2015,
      @NonNull BrandTextView idCalendarSelectTvYear2016,
      @NonNull BrandTextView idCalendarSelectTvYear2017,
      @NonNull BrandTextView idCalendarSelectTvYear2018,
      @NonNull BrandTextView idCalendarSelectTvYear2019,
      @NonNull BrandTextView idCalendarSelectTvYear2020,
      @NonNull BrandTextView idCalendarSelectTvYear2021,
      @NonNull BrandTextView idCalendarSelectTvYear2022, @NonNull BrandTextView idCardMonthCard,
      @NonNull BrandTextView idCardYearCard, @NonNull ScrollView idDateSelectMonthScrollview,
      @NonNull ScrollView idDateSelectYearScrollview, @NonNull RelativeLayout idRightTopLayout,
      @NonNull MyCustomViewPage idViewpager) {
    this.rootView = rootView;
    this.idCalendarChangeIv = idCalendarChangeIv;
    this.idCalendarCheackBtn = idCalendarCheackBtn;
    this.idCalendarSelectLayout = idCalendarSelectLayout;
    this.idCalendarSelectTvMonth01 = idCalendarSelectTvMonth01;
    this.idCalendarSelectTvMonth02 = idCalendarSelectTvMonth02;
    this.idCalendarSelectTvMonth03 = idCalendarSelectTvMonth03;
    this.idCalendarSelectTvMonth04 = idCalendarSelectTvMonth04;
    this.idCalendarSelectTvMonth05 = idCalendarSelectTvMonth05;
    this.idCalendarSelectTvMonth06 = idCalendarSelectTvMonth06;
    this.idCalendarSelectTvMonth07 = idCalendarSelectTvMonth07;
    this.idCalendarSelectTvMonth08 = idCalendarSelectTvMonth08;
    this.idCalendarSelectTvMonth09 = idCalendarSelectTvMonth09;
    this.idCalendarSelectTvMonth10 = idCalendarSelectTvMonth10;
    this.idCalendarSelectTvMonth11 = idCalendarSelectTvMonth11;
    this.idCalendarSelectTvMonth12 = idCalendarSelectTvMonth12;
    this.idCalendarSelectTvYear2015 = idCalendarSelectTvYear2015;
    this.idCalendarSelectTvYear2016 = idCalendarSelectTvYear2016;
    this.idCalendarSelectTvYear2017 = idCalendarSelectTvYear2017;
    this.idCalendarSelectTvYear2018 = idCalendarSelectTvYear2018;
    this.idCalendarSelectTvYear2019 = idCalendarSelectTvYear2019;
    this.idCalendarSelectTvYear2020 = idCalendarSelectTvYear2020;
    this.idCalendarSelectTvYear2021 = idCalendarSelectTvYear2021;
    this.idCalendarSelectTvYear2022 = idCalendarSelectTvYear2022;
    this.idCardMonthCard = idCardMonthCard;
    this.idCardYearCard = idCardYearCard;
    this.idDateSelectMonthScrollview = idDateSelectMonthScrollview;
    this.idDateSelectYearScrollview = idDateSelectYearScrollview;
    this.idRightTopLayout = idRightTopLayout;
    this.idViewpager = idViewpager;
  }

  /**
   * Returns the same root view given to bind, the top of the hierarchy that all the other fields
   * sit under. A popup or a parent can take this as its content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * detached. The caller must add getRoot() somewhere before it is shown.
   */
  @NonNull
  public static PopupwindowDateWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater.inflate only so that the root's layout params come from
   * it. Attaching is done separately by addView, because inflate is always called here with
   * attachToRoot set to false.
   */
  @NonNull
  public static PopupwindowDateWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_date_window, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. Its lookups search only root and the views beneath it,
    // so whether root is attached doesn't change what they find.
    return bind(root);
  }

  /**
   * Also accepts a root that was inflated elsewhere. Each findViewById call searches rootView and
   * all its descendants, so a view with the same ID elsewhere in the window is never picked up.
   */
  @NonNull
  public static PopupwindowDateWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null check leaves this labeled block, which skips the constructor call and goes to the
    // throw below. The lookups after the first miss never run.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that came back
      // null. For example, if every view up to id_card_year_card is found but
      // id_date_select_month_scrollview isn't, that scroll view's ID is the one reported.
      id = R.id.id_calendar_change_iv;
      // Assigning the result to a typed local casts it. A view of another class under this ID
      // therefore causes a ClassCastException here, not the missing-view path.
      ImageView idCalendarChangeIv = rootView.findViewById(id);
      if (idCalendarChangeIv == null) {
        break missingId;
      }

      id = R.id.id_calendar_cheack_btn;
      BrandTextView idCalendarCheackBtn = rootView.findViewById(id);
      if (idCalendarCheackBtn == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_layout;
      LinearLayout idCalendarSelectLayout = rootView.findViewById(id);
      if (idCalendarSelectLayout == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_month_01;
      BrandTextView idCalendarSelectTvMonth01 = rootView.findViewById(id);
      if (idCalendarSelectTvMonth01 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_month_02;
      BrandTextView idCalendarSelectTvMonth02 = rootView.findViewById(id);
      if (idCalendarSelectTvMonth02 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_month_03;
      BrandTextView idCalendarSelectTvMonth03 = rootView.findViewById(id);
      if (idCalendarSelectTvMonth03 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_month_04;
      BrandTextView idCalendarSelectTvMonth04 = rootView.findViewById(id);
      if (idCalendarSelectTvMonth04 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_month_05;
      BrandTextView idCalendarSelectTvMonth05 = rootView.findViewById(id);
      if (idCalendarSelectTvMonth05 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_month_06;
      BrandTextView idCalendarSelectTvMonth06 = rootView.findViewById(id);
      if (idCalendarSelectTvMonth06 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_month_07;
      BrandTextView idCalendarSelectTvMonth07 = rootView.findViewById(id);
      if (idCalendarSelectTvMonth07 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_month_08;
      BrandTextView idCalendarSelectTvMonth08 = rootView.findViewById(id);
      if (idCalendarSelectTvMonth08 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_month_09;
      BrandTextView idCalendarSelectTvMonth09 = rootView.findViewById(id);
      if (idCalendarSelectTvMonth09 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_month_10;
      BrandTextView idCalendarSelectTvMonth10 = rootView.findViewById(id);
      if (idCalendarSelectTvMonth10 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_month_11;
      BrandTextView idCalendarSelectTvMonth11 = rootView.findViewById(id);
      if (idCalendarSelectTvMonth11 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_month_12;
      BrandTextView idCalendarSelectTvMonth12 = rootView.findViewById(id);
      if (idCalendarSelectTvMonth12 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_year_2015;
      BrandTextView idCalendarSelectTvYear2015 = rootView.findViewById(id);
      if (idCalendarSelectTvYear2015 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_year_2016;
      BrandTextView idCalendarSelectTvYear2016 = rootView.findViewById(id);
      if (idCalendarSelectTvYear2016 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_year_2017;
      BrandTextView idCalendarSelectTvYear2017 = rootView.findViewById(id);
      if (idCalendarSelectTvYear2017 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_year_2018;
      BrandTextView idCalendarSelectTvYear2018 = rootView.findViewById(id);
      if (idCalendarSelectTvYear2018 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_year_2019;
      BrandTextView idCalendarSelectTvYear2019 = rootView.findViewById(id);
      if (idCalendarSelectTvYear2019 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_year_2020;
      BrandTextView idCalendarSelectTvYear2020 = rootView.findViewById(id);
      if (idCalendarSelectTvYear2020 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_year_2021;
      BrandTextView idCalendarSelectTvYear2021 = rootView.findViewById(id);
      if (idCalendarSelectTvYear2021 == null) {
        break missingId;
      }

      id = R.id.id_calendar_select_tv_year_2022;
      BrandTextView idCalendarSelectTvYear2022 = rootView.findViewById(id);
      if (idCalendarSelectTvYear2022 == null) {
        break missingId;
      }

      id = R.id.id_card_month_card;
      BrandTextView idCardMonthCard = rootView.findViewById(id);
      if (idCardMonthCard == null) {
        break missingId;
      }

      id = R.id.id_card_year_card;
      BrandTextView idCardYearCard = rootView.findViewById(id);
      if (idCardYearCard == null) {
        break missingId;
      }

      id = R.id.id_date_select_month_scrollview;
      ScrollView idDateSelectMonthScrollview = rootView.findViewById(id);
      if (idDateSelectMonthScrollview == null) {
        break missingId;
      }

      id = R.id.id_date_select_year_scrollview;
      ScrollView idDateSelectYearScrollview = rootView.findViewById(id);
      if (idDateSelectYearScrollview == null) {
        break missingId;
      }

      id = R.id.id_right_top_layout;
      RelativeLayout idRightTopLayout = rootView.findViewById(id);
      if (idRightTopLayout == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty-eight children were
      // found.
      id = R.id.id_viewpager;
      MyCustomViewPage idViewpager = rootView.findViewById(id);
      if (idViewpager == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child lookup has succeeded. A wrong
      // root type is therefore reported after the missing-view checks, not before them.
      return new PopupwindowDateWindowBinding((RelativeLayout) rootView, idCalendarChangeIv,
          idCalendarCheackBtn, idCalendarSelectLayout, idCalendarSelectTvMonth01,
          idCalendarSelectTvMonth02, idCalendarSelectTvMonth03, idCalendarSelectTvMonth04,
          idCalendarSelectTvMonth05, idCalendarSelectTvMonth06, idCalendarSelectTvMonth07,
          idCalendarSelectTvMonth08, idCalendarSelectTvMonth09, idCalendarSelectTvMonth10,
          idCalendarSelectTvMonth11, idCalendarSelectTvMonth12, idCalendarSelectTvYear2015,
          idCalendarSelectTvYear2016, idCalendarSelectTvYear2017, idCalendarSelectTvYear2018,
          idCalendarSelectTvYear2019, idCalendarSelectTvYear2020, idCalendarSelectTvYear2021,
          idCalendarSelectTvYear2022, idCardMonthCard, idCardYearCard, idDateSelectMonthScrollview,
          idDateSelectYearScrollview, idRightTopLayout, idViewpager);
    }
    // Control reaches here only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming the resource, e.g. "Missing
    // required view with ID: com.seldavan:id/id_viewpager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
