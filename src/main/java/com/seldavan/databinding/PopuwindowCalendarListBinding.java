/*
 * Gives typed access to eight children of the popuwindow_calendar_list layout, under a
 * LinearLayout root. There are four LinearLayout rows (all, ended, in_class and no_start), each
 * paired with a BrandTextView whose id adds _tv. Both inflate methods go through bind, which
 * checks the eight ids row by row, layout before its text view. It builds the holder only when all
 * eight are present, so every field is non-null for the object's life.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class PopuwindowCalendarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idCalendarListAll;

  @NonNull
  public final BrandTextView idCalendarListAllTv;

  @NonNull
  public final LinearLayout idCalendarListEnded;

  @NonNull
  public final BrandTextView idCalendarListEndedTv;

  @NonNull
  public final LinearLayout idCalendarListInClass;

  @NonNull
  public final BrandTextView idCalendarListInClassTv;

  @NonNull
  public final LinearLayout idCalendarListNoStart;

  @NonNull
  public final BrandTextView idCalendarListNoStartTv;

  private PopuwindowCalendarListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idCalendarListAll, @NonNull BrandTextView idCalendarListAllTv,
      @NonNull LinearLayout idCalendarListEnded, @NonNull BrandTextView idCalendarListEndedTv,
      @NonNull LinearLayout idCalendarListInClass, @NonNull BrandTextView idCalendarListInClassTv,
      @NonNull LinearLayout idCalendarListNoStart, @NonNull BrandTextView idCalendarListNoStartTv) {
    this.rootView = rootView;
    this.idCalendarListAll = idCalendarListAll;
    this.idCalendarListAllTv = idCalendarListAllTv;
    this.idCalendarListEnded = idCalendarListEnded;
    this.idCalendarListEndedTv = idCalendarListEndedTv;
    this.idCalendarListInClass = idCalendarListInClass;
    this.idCalendarListInClassTv = idCalendarListInClassTv;
    this.idCalendarListNoStart = idCalendarListNoStart;
    this.idCalendarListNoStartTv = idCalendarListNoStartTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view handed to bind, the same object whose children fill the fields.
    return rootView;
  }

  @NonNull
  public static PopuwindowCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout parameters and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuwindowCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached on purpose, then added by hand when attachToParent is true.
    // That step fails on addView if parent is null.
    View root = inflater.inflate(R.layout.popuwindow_calendar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuwindowCalendarListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    // Lookup order matters for the error. If both id_calendar_list_ended and
    // id_calendar_list_ended_tv are absent, only the first is reported.
    missingId: {
      id = R.id.id_calendar_list_all;
      LinearLayout idCalendarListAll = rootView.findViewById(id);
      if (idCalendarListAll == null) {
        break missingId;
      }

      // The null check catches only a missing view, not a wrong type. A view of another class
      // under this id throws ClassCastException at this assignment.
      id = R.id.id_calendar_list_all_tv;
      BrandTextView idCalendarListAllTv = rootView.findViewById(id);
      if (idCalendarListAllTv == null) {
        break missingId;
      }

      id = R.id.id_calendar_list_ended;
      LinearLayout idCalendarListEnded = rootView.findViewById(id);
      if (idCalendarListEnded == null) {
        break missingId;
      }

      id = R.id.id_calendar_list_ended_tv;
      BrandTextView idCalendarListEndedTv = rootView.findViewById(id);
      if (idCalendarListEndedTv == null) {
        break missingId;
      }

      id = R.id.id_calendar_list_in_class;
      LinearLayout idCalendarListInClass = rootView.findViewById(id);
      if (idCalendarListInClass == null) {
        break missingId;
      }

      id = R.id.id_calendar_list_in_class_tv;
      BrandTextView idCalendarListInClassTv = rootView.findViewById(id);
      if (idCalendarListInClassTv == null) {
        break missingId;
      }

      id = R.id.id_calendar_list_no_start;
      LinearLayout idCalendarListNoStart = rootView.findViewById(id);
      if (idCalendarListNoStart == null) {
        break missingId;
      }

      id = R.id.id_calendar_list_no_start_tv;
      BrandTextView idCalendarListNoStartTv = rootView.findViewById(id);
      if (idCalendarListNoStartTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so only layouts with a LinearLayout top view can be
      // bound.
      return new PopuwindowCalendarListBinding((LinearLayout) rootView, idCalendarListAll,
          idCalendarListAllTv, idCalendarListEnded, idCalendarListEndedTv, idCalendarListInClass,
          idCalendarListInClassTv, idCalendarListNoStart, idCalendarListNoStartTv);
    }
    // id still holds the failing lookup, and getResourceName converts it to the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
