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

/**
 * Holds the root and fourteen child views of the phone_windows_non_arrange_course layout. The
 * course-hour view takes the place of an age view, and the follow views are kept.
 */
public final class PhoneWindowsNonArrangeCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout idHideLayout;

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
    public final BrandTextView idPhoneViewRetractTv;

    @NonNull
    public final LinearLayout idTopLayout;

    /**
     * Private, so instances are created only by bind, after all views are confirmed non-null.
     */
    private PhoneWindowsNonArrangeCourseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout idHideLayout, @NonNull BrandTextView idPhoneViewClientName,
            @NonNull BrandTextView idPhoneViewClientState,
            @NonNull BrandTextView idPhoneViewClientStudentCourseHour,
            @NonNull BrandTextView idPhoneViewClientStudentName,
            @NonNull ImageView idPhoneViewCloes, @NonNull LinearLayout idPhoneViewDatas,
            @NonNull LinearLayout idPhoneViewFllowLayout,
            @NonNull BrandTextView idPhoneViewFllowNumber,
            @NonNull BrandTextView idPhoneViewFllowSales,
            @NonNull BrandTextView idPhoneViewFllowText,
            @NonNull BrandTextView idPhoneViewFllowTime,
            @NonNull BrandTextView idPhoneViewRetractTv, @NonNull LinearLayout idTopLayout) {
        this.rootView = rootView;
        this.idHideLayout = idHideLayout;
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
        this.idPhoneViewRetractTv = idPhoneViewRetractTv;
        this.idTopLayout = idTopLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to bind, the same instance on every call.
        return rootView;
    }

    @NonNull
    public static PhoneWindowsNonArrangeCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with null parent and no attachment. The caller must add the root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneWindowsNonArrangeCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params, because attachment is always off here. The manual
        // addView below is the single place the root gets attached.
        View root = inflater.inflate(R.layout.phone_windows_non_arrange_course, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException at this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneWindowsNonArrangeCourseBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labeled block routes all fourteen null checks to one error path after it. Only a
        // complete set of views reaches the return.
        missingId: {
            id = R.id.id_hide_layout;
            LinearLayout idHideLayout = (LinearLayout) rootView.findViewById(id);
            if (idHideLayout == null) {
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
            // The cast fails with ClassCastException if the layout declares this id on a view that
            // is not a BrandTextView.
            BrandTextView idPhoneViewClientStudentCourseHour = (BrandTextView) rootView.findViewById(id);
            if (idPhoneViewClientStudentCourseHour == null) {
                break missingId;
            }

            id = R.id.id_phone_view_client_student_name;
            BrandTextView idPhoneViewClientStudentName = (BrandTextView) rootView.findViewById(id);
            if (idPhoneViewClientStudentName == null) {
                break missingId;
            }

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

            // Requires the layout root itself to be a LinearLayout. Any other root throws
            // ClassCastException even after every child lookup passed.
            return new PhoneWindowsNonArrangeCourseBinding((LinearLayout) rootView, idHideLayout,
                    idPhoneViewClientName, idPhoneViewClientState, idPhoneViewClientStudentCourseHour,
                    idPhoneViewClientStudentName, idPhoneViewCloes, idPhoneViewDatas,
                    idPhoneViewFllowLayout, idPhoneViewFllowNumber, idPhoneViewFllowSales,
                    idPhoneViewFllowText, idPhoneViewFllowTime, idPhoneViewRetractTv, idTopLayout);
        }
        // id keeps the value of the lookup that broke out. The course-hour view is checked before
        // the student name, so if both are absent, the course-hour id is the one named.
        String missingId = rootView.getResources().getResourceName(id);
        // Any absent view aborts binding. Callers never get a partly filled binding, so the
        // NonNull fields hold.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
