/*
 * Gives typed access to the views of the phone_windows_had_arrange_course layout. Inflating goes
 * through the three-argument inflate, which always hands its view to bind. bind finds each of
 * seventeen ids under the root, in a fixed order, before calling the private constructor, so a
 * built instance holds a non-null reference for each one. The first id that cannot be found stops
 * the process with a NullPointerException carrying that id's resource name, and no partial binding
 * is returned. The root view must be a LinearLayout.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class PhoneWindowsHadArrangeCourseBinding implements ViewBinding {
  /**
   * The inflated or bound top view; callers reach it only through getRoot, which returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are assigned once in the constructor and never change; bind guarantees
   * each is non-null.
   */
  @NonNull
  public final LinearLayout idHideLayout;

  @NonNull
  public final BrandTextView idPhoneViewClientClassName;

  @NonNull
  public final BrandTextView idPhoneViewClientName;

  @NonNull
  public final BrandTextView idPhoneViewClientState;

  @NonNull
  public final BrandTextView idPhoneViewClientStudentCourseHour;

  @NonNull
  public final BrandTextView idPhoneViewClientStudentName;

  @NonNull
  public final ImageView idPhoneViewCloes;

  @NonNull
  public final LinearLayout idPhoneViewDatas;

  @NonNull
  public final LinearLayout idPhoneViewFllowLayout;

  @NonNull
  public final BrandTextView idPhoneViewFllowNumber;

  @NonNull
  public final BrandTextView idPhoneViewFllowSales;

  @NonNull
  public final BrandTextView idPhoneViewFllowText;

  @NonNull
  public final BrandTextView idPhoneViewFllowTime;

  @NonNull
  public final BrandTextView idPhoneViewGoToClassTime;

  @NonNull
  public final BrandTextView idPhoneViewLeaveTime;

  @NonNull
  public final BrandTextView idPhoneViewRetractTv;

  @NonNull
  public final LinearLayout idTopLayout;

  /**
   * Only bind calls this, after every view has been checked; the constructor does no lookups and
   * no validation of its own.
   */
  private PhoneWindowsHadArrangeCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idHideLayout, @NonNull BrandTextView idPhoneViewClientClassName,
      @NonNull BrandTextView idPhoneViewClientName, @NonNull BrandTextView idPhoneViewClientState,
      @NonNull BrandTextView idPhoneViewClientStudentCourseHour,
      @NonNull BrandTextView idPhoneViewClientStudentName, @NonNull ImageView idPhoneViewCloes,
      @NonNull LinearLayout idPhoneViewDatas, @NonNull LinearLayout idPhoneViewFllowLayout,
      @NonNull BrandTextView idPhoneViewFllowNumber, @NonNull BrandTextView idPhoneViewFllowSales,
      @NonNull BrandTextView idPhoneViewFllowText, @NonNull BrandTextView idPhoneViewFllowTime,
      @NonNull BrandTextView idPhoneViewGoToClassTime, @NonNull BrandTextView idPhoneViewLeaveTime,
      @NonNull BrandTextView idPhoneViewRetractTv, @NonNull LinearLayout idTopLayout) {
    this.rootView = rootView;
    this.idHideLayout = idHideLayout;
    this.idPhoneViewClientClassName = idPhoneViewClientClassName;
    this.idPhoneViewClientName = idPhoneViewClientName;
    this.idPhoneViewClientState = idPhoneViewClientState;
    this.idPhoneViewClientStudentCourseHour = idPhoneViewClientStudentCourseHour;
    this.idPhoneViewClientStudentName = idPhoneViewClientStudentName;
    this.idPhoneViewCloes = idPhoneViewCloes;
    this.idPhoneViewDatas = idPhoneViewDatas;
    this.idPhoneViewFllowLayout = idPhoneViewFllowLayout;
    this.idPhoneViewFllowNumber = idPhoneViewFllowNumber;
    this.idPhoneViewFllowSales = idPhoneViewFllowSales;
    this.idPhoneViewFllowText = idPhoneViewFllowText;
    this.idPhoneViewFllowTime = idPhoneViewFllowTime;
    this.idPhoneViewGoToClassTime = idPhoneViewGoToClassTime;
    this.idPhoneViewLeaveTime = idPhoneViewLeaveTime;
    this.idPhoneViewRetractTv = idPhoneViewRetractTv;
    this.idTopLayout = idTopLayout;
  }

  /**
   * Returns the stored root typed as LinearLayout instead of the plain View the interface
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the caller owns adding
   * the returned root to a container.
   */
  @NonNull
  public static PhoneWindowsHadArrangeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, since attaching calls addView on
   * parent.
   */
  @NonNull
  public static PhoneWindowsHadArrangeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take layout parameters suited
    // to parent. inflate still returns the layout's own root instead of parent, and bind depends
    // on getting that root.
    View root = inflater.inflate(R.layout.phone_windows_had_arrange_course, parent, false);
    // Attaching is done here after inflation, which keeps root pointing at the layout's top view
    // whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, whether or not it came from inflate, provided it is a LinearLayout with all
   * seventeen ids somewhere in its tree. Views are fetched one by one in the order below, and the
   * first id not found ends the search. A found view of an unexpected class fails its cast with a
   * ClassCastException, not the NullPointerException below.
   */
  @NonNull
  public static PhoneWindowsHadArrangeCourseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it identifies the view that was
      // missing. For example, if only id_phone_view_go_to_class_time is absent, the first thirteen
      // lookups pass and id holds R.id.id_phone_view_go_to_class_time when control leaves the
      // block.
      id = R.id.id_hide_layout;
      LinearLayout idHideLayout = (LinearLayout) rootView.findViewById(id);
      if (idHideLayout == null) {
        break missingId;
      }

      id = R.id.id_phone_view_client_class_name;
      BrandTextView idPhoneViewClientClassName = (BrandTextView) rootView.findViewById(id);
      if (idPhoneViewClientClassName == null) {
        break missingId;
      }

      id = R.id.id_phone_view_client_name;
      BrandTextView idPhoneViewClientName = (BrandTextView) rootView.findViewById(id);
      if (idPhoneViewClientName == null) {
        break missingId;
      }

      id = R.id.id_phone_view_client_state;
      BrandTextView idPhoneViewClientState = (BrandTextView) rootView.findViewById(id);
      if (idPhoneViewClientState == null) {
        break missingId;
      }

      id = R.id.id_phone_view_client_student_course_hour;
      BrandTextView idPhoneViewClientStudentCourseHour = (BrandTextView) rootView.findViewById(id);
      if (idPhoneViewClientStudentCourseHour == null) {
        break missingId;
      }

      id = R.id.id_phone_view_client_student_name;
      BrandTextView idPhoneViewClientStudentName = (BrandTextView) rootView.findViewById(id);
      if (idPhoneViewClientStudentName == null) {
        break missingId;
      }

      // The single lookup cast to ImageView; the others are LinearLayout or BrandTextView.
      id = R.id.id_phone_view_cloes;
      ImageView idPhoneViewCloes = (ImageView) rootView.findViewById(id);
      if (idPhoneViewCloes == null) {
        break missingId;
      }

      id = R.id.id_phone_view_datas;
      LinearLayout idPhoneViewDatas = (LinearLayout) rootView.findViewById(id);
      if (idPhoneViewDatas == null) {
        break missingId;
      }

      id = R.id.id_phone_view_fllow_layout;
      LinearLayout idPhoneViewFllowLayout = (LinearLayout) rootView.findViewById(id);
      if (idPhoneViewFllowLayout == null) {
        break missingId;
      }

      id = R.id.id_phone_view_fllow_number;
      BrandTextView idPhoneViewFllowNumber = (BrandTextView) rootView.findViewById(id);
      if (idPhoneViewFllowNumber == null) {
        break missingId;
      }

      id = R.id.id_phone_view_fllow_sales;
      BrandTextView idPhoneViewFllowSales = (BrandTextView) rootView.findViewById(id);
      if (idPhoneViewFllowSales == null) {
        break missingId;
      }

      id = R.id.id_phone_view_fllow_text;
      BrandTextView idPhoneViewFllowText = (BrandTextView) rootView.findViewById(id);
      if (idPhoneViewFllowText == null) {
        break missingId;
      }

      id = R.id.id_phone_view_fllow_time;
      BrandTextView idPhoneViewFllowTime = (BrandTextView) rootView.findViewById(id);
      if (idPhoneViewFllowTime == null) {
        break missingId;
      }

      id = R.id.id_phone_view_go_to_class_time;
      BrandTextView idPhoneViewGoToClassTime = (BrandTextView) rootView.findViewById(id);
      if (idPhoneViewGoToClassTime == null) {
        break missingId;
      }

      id = R.id.id_phone_view_leave_time;
      BrandTextView idPhoneViewLeaveTime = (BrandTextView) rootView.findViewById(id);
      if (idPhoneViewLeaveTime == null) {
        break missingId;
      }

      id = R.id.id_phone_view_retract_tv;
      BrandTextView idPhoneViewRetractTv = (BrandTextView) rootView.findViewById(id);
      if (idPhoneViewRetractTv == null) {
        break missingId;
      }

      id = R.id.id_top_layout;
      LinearLayout idTopLayout = (LinearLayout) rootView.findViewById(id);
      if (idTopLayout == null) {
        break missingId;
      }

      // Only reached when all seventeen views were found; the root cast throws a
      // ClassCastException if the bound view is not a LinearLayout.
      return new PhoneWindowsHadArrangeCourseBinding((LinearLayout) rootView, idHideLayout,
          idPhoneViewClientClassName, idPhoneViewClientName, idPhoneViewClientState,
          idPhoneViewClientStudentCourseHour, idPhoneViewClientStudentName, idPhoneViewCloes,
          idPhoneViewDatas, idPhoneViewFllowLayout, idPhoneViewFllowNumber, idPhoneViewFllowSales,
          idPhoneViewFllowText, idPhoneViewFllowTime, idPhoneViewGoToClassTime,
          idPhoneViewLeaveTime, idPhoneViewRetractTv, idTopLayout);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry name,
    // so the example above yields a message ending in id_phone_view_go_to_class_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
