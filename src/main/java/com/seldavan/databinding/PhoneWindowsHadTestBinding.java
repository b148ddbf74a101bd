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
 * Holds the root and sixteen child views of the phone_windows_had_test layout. Every reference is
 * resolved once at bind time and never reassigned.
 */
public final class PhoneWindowsHadTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BrandTextView idClassName;

    @NonNull
    public final LinearLayout idHideLayout;

    @NonNull
    public final BrandTextView idPhoneViewClientName;

    @NonNull
    public final BrandTextView idPhoneViewClientState;

    @NonNull
    public final BrandTextView idPhoneViewClientStudentAge;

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
    public final BrandTextView idPhoneViewTestTimeTv;

    @NonNull
    public final LinearLayout idTopLayout;

    /**
     * Private, so instances come only from bind. That keeps every field checked for null before
     * construction.
     */
    private PhoneWindowsHadTestBinding(@NonNull LinearLayout rootView,
            @NonNull BrandTextView idClassName, @NonNull LinearLayout idHideLayout,
            @NonNull BrandTextView idPhoneViewClientName,
            @NonNull BrandTextView idPhoneViewClientState,
            @NonNull BrandTextView idPhoneViewClientStudentAge,
            @NonNull BrandTextView idPhoneViewClientStudentName,
            @NonNull ImageView idPhoneViewCloes, @NonNull LinearLayout idPhoneViewDatas,
            @NonNull LinearLayout idPhoneViewFllowLayout,
            @NonNull BrandTextView idPhoneViewFllowNumber,
            @NonNull BrandTextView idPhoneViewFllowSales,
            @NonNull BrandTextView idPhoneViewFllowText,
            @NonNull BrandTextView idPhoneViewFllowTime,
            @NonNull BrandTextView idPhoneViewRetractTv,
            @NonNull BrandTextView idPhoneViewTestTimeTv, @NonNull LinearLayout idTopLayout) {
        this.rootView = rootView;
        this.idClassName = idClassName;
        this.idHideLayout = idHideLayout;
        this.idPhoneViewClientName = idPhoneViewClientName;
        this.idPhoneViewClientState = idPhoneViewClientState;
        this.idPhoneViewClientStudentAge = idPhoneViewClientStudentAge;
        this.idPhoneViewClientStudentName = idPhoneViewClientStudentName;
        this.idPhoneViewCloes = idPhoneViewCloes;
        this.idPhoneViewDatas = idPhoneViewDatas;
        this.idPhoneViewFllowLayout = idPhoneViewFllowLayout;
        this.idPhoneViewFllowNumber = idPhoneViewFllowNumber;
        this.idPhoneViewFllowSales = idPhoneViewFllowSales;
        this.idPhoneViewFllowText = idPhoneViewFllowText;
        this.idPhoneViewFllowTime = idPhoneViewFllowTime;
        this.idPhoneViewRetractTv = idPhoneViewRetractTv;
        this.idPhoneViewTestTimeTv = idPhoneViewTestTimeTv;
        this.idTopLayout = idTopLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Always the same LinearLayout that bind received, so it is the view to add to or remove
        // from a container.
        return rootView;
    }

    @NonNull
    public static PhoneWindowsHadTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root then gets no layout params from a container until a
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneWindowsHadTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while leaving attachment off lets the parent supply layout params for
        // the root without adding it. Adding happens once, below, only when asked.
        View root = inflater.inflate(R.layout.phone_windows_had_test, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException. The
            // one-argument inflate always passes null with false, so it never reaches here.
            parent.addView(root);
        }
        // bind is shared by both inflate paths, so a layout lacking any required id fails here
        // right after inflation.
        return bind(root);
    }

    @NonNull
    public static PhoneWindowsHadTestBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labeled block stands in for sixteen separate throws. Each break skips the return and
        // falls through to the single error path below.
        missingId: {
            id = R.id.id_class_name;
            // findViewById also checks rootView itself and returns the first match in the tree. A
            // view of another type under this id throws ClassCastException, not the missing-view
            // error.
            BrandTextView idClassName = (BrandTextView) rootView.findViewById(id);
            if (idClassName == null) {
                break missingId;
            }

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

            id = R.id.id_phone_view_client_student_age;
            BrandTextView idPhoneViewClientStudentAge = (BrandTextView) rootView.findViewById(id);
            if (idPhoneViewClientStudentAge == null) {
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

            id = R.id.id_phone_view_test_time_tv;
            BrandTextView idPhoneViewTestTimeTv = (BrandTextView) rootView.findViewById(id);
            if (idPhoneViewTestTimeTv == null) {
                break missingId;
            }

            id = R.id.id_top_layout;
            LinearLayout idTopLayout = (LinearLayout) rootView.findViewById(id);
            if (idTopLayout == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout. Any other root type throws
            // ClassCastException here, even when every child lookup succeeded.
            return new PhoneWindowsHadTestBinding((LinearLayout) rootView, idClassName,
                    idHideLayout, idPhoneViewClientName, idPhoneViewClientState,
                    idPhoneViewClientStudentAge, idPhoneViewClientStudentName, idPhoneViewCloes,
                    idPhoneViewDatas, idPhoneViewFllowLayout, idPhoneViewFllowNumber,
                    idPhoneViewFllowSales, idPhoneViewFllowText, idPhoneViewFllowTime,
                    idPhoneViewRetractTv, idPhoneViewTestTimeTv, idTopLayout);
        }
        // Only reached after a break, so id holds the first lookup that came back null. Lookups
        // run in the order above, so with several views absent, the one checked earliest is the
        // one named.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails the whole bind. No binding is ever returned with a null field,
        // which is what lets every field be marked NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
