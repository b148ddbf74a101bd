/*
 * Wraps the popup_card_view_def layout so callers get its root LinearLayout and six child views as
 * typed fields instead of repeated lookups. Both inflate overloads end in bind, the one place the
 * children are looked up. Because the private constructor is reached only from bind, each instance
 * holds non-null views. Callers either inflate a new layout or bind an already inflated root, then
 * read the public fields and getRoot.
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
import com.seldavan.util.component.calendarutil.MyCustomViewPage;
import com.seldavan.util.component.textview.BrandTextView;

public final class PopupCardViewDefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idCalendarWeekChangeIv;

  @NonNull
  public final BrandTextView idCalendarWeekCheackBtn;

  @NonNull
  public final BrandTextView idCardMonthCard;

  @NonNull
  public final BrandTextView idCardYearCard;

  @NonNull
  public final RelativeLayout idRightTopLayout;

  @NonNull
  public final MyCustomViewPage idViewpager;

  private PopupCardViewDefBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idCalendarWeekChangeIv, @NonNull BrandTextView idCalendarWeekCheackBtn,
      @NonNull BrandTextView idCardMonthCard, @NonNull BrandTextView idCardYearCard,
      @NonNull RelativeLayout idRightTopLayout, @NonNull MyCustomViewPage idViewpager) {
    this.rootView = rootView;
    this.idCalendarWeekChangeIv = idCalendarWeekChangeIv;
    this.idCalendarWeekCheackBtn = idCalendarWeekCheackBtn;
    this.idCardMonthCard = idCardMonthCard;
    this.idCardYearCard = idCardYearCard;
    this.idRightTopLayout = idRightTopLayout;
    this.idViewpager = idViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCardViewDefBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into layout params and
    // the view is attached nowhere; the caller adds getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCardViewDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root, not parent; a
    // given parent still supplies layout params. attachToParent true requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.popup_card_view_def, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCardViewDefBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id keeps the last ID tried, so after a break it still names the view that was not found; a
    // missing month card leaves id equal to R.id.id_card_month_card.
    missingId: {
      id = R.id.id_calendar_week_change_iv;
      ImageView idCalendarWeekChangeIv = rootView.findViewById(id);
      if (idCalendarWeekChangeIv == null) {
        break missingId;
      }

      id = R.id.id_calendar_week_cheack_btn;
      BrandTextView idCalendarWeekCheackBtn = rootView.findViewById(id);
      if (idCalendarWeekCheackBtn == null) {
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

      id = R.id.id_right_top_layout;
      RelativeLayout idRightTopLayout = rootView.findViewById(id);
      if (idRightTopLayout == null) {
        break missingId;
      }

      id = R.id.id_viewpager;
      MyCustomViewPage idViewpager = rootView.findViewById(id);
      if (idViewpager == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new PopupCardViewDefBinding((LinearLayout) rootView, idCalendarWeekChangeIv,
          idCalendarWeekCheackBtn, idCardMonthCard, idCardYearCard, idRightTopLayout, idViewpager);
    }
    // getResourceName returns the full package:type/entry name, so in the example above the
    // message ends with id/id_card_month_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
