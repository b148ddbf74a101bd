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
 * Holds the root and eleven child views of the phone_windows_new_client layout. There is no class
 * name view here, but there is a community view and a label view.
 */
public final class PhoneWindowsNewClientBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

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
    public final BrandTextView idPhoneViewCommunity;

    @NonNull
    public final LinearLayout idPhoneViewDatas;

    @NonNull
    public final BrandTextView idPhoneViewLabelTv;

    @NonNull
    public final BrandTextView idPhoneViewRetractTv;

    @NonNull
    public final LinearLayout idTopLayout;

    /**
     * Private, so bind is the only way to get an instance with every view checked for null.
     */
    private PhoneWindowsNewClientBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout idHideLayout, @NonNull BrandTextView idPhoneViewClientName,
            @NonNull BrandTextView idPhoneViewClientState,
            @NonNull BrandTextView idPhoneViewClientStudentAge,
            @NonNull BrandTextView idPhoneViewClientStudentName,
            @NonNull ImageView idPhoneViewCloes, @NonNull BrandTextView idPhoneViewCommunity,
            @NonNull LinearLayout idPhoneViewDatas, @NonNull BrandTextView idPhoneViewLabelTv,
            @NonNull BrandTextView idPhoneViewRetractTv, @NonNull LinearLayout idTopLayout) {
        this.rootView = rootView;
        this.idHideLayout = idHideLayout;
        this.idPhoneViewClientName = idPhoneViewClientName;
        this.idPhoneViewClientState = idPhoneViewClientState;
        this.idPhoneViewClientStudentAge = idPhoneViewClientStudentAge;
        this.idPhoneViewClientStudentName = idPhoneViewClientStudentName;
        this.idPhoneViewCloes = idPhoneViewCloes;
        this.idPhoneViewCommunity = idPhoneViewCommunity;
        this.idPhoneViewDatas = idPhoneViewDatas;
        this.idPhoneViewLabelTv = idPhoneViewLabelTv;
        this.idPhoneViewRetractTv = idPhoneViewRetractTv;
        this.idTopLayout = idTopLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneWindowsNewClientBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneWindowsNewClientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only. Attaching is done by hand below, so the
        // root is never added twice.
        View root = inflater.inflate(R.layout.phone_windows_new_client, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneWindowsNewClientBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Every failed lookup jumps past the return to one shared throw. A binding is built only
        // when all eleven views exist.
        missingId: {
            id = R.id.id_hide_layout;
            LinearLayout idHideLayout = (LinearLayout) rootView.findViewById(id);
            if (idHideLayout == null) {
                break missingId;
            }

            id = R.id.id_phone_view_client_name;
            // A view found under this id but of a different class throws ClassCastException, not
            // the missing-view error.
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

            id = R.id.id_phone_view_community;
            BrandTextView idPhoneViewCommunity = (BrandTextView) rootView.findViewById(id);
            if (idPhoneViewCommunity == null) {
                break missingId;
            }

            id = R.id.id_phone_view_datas;
            LinearLayout idPhoneViewDatas = (LinearLayout) rootView.findViewById(id);
            if (idPhoneViewDatas == null) {
                break missingId;
            }

            id = R.id.id_phone_view_label_tv;
            BrandTextView idPhoneViewLabelTv = (BrandTextView) rootView.findViewById(id);
            if (idPhoneViewLabelTv == null) {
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

            // The cast requires the layout root to be a LinearLayout, otherwise it throws
            // ClassCastException.
            return new PhoneWindowsNewClientBinding((LinearLayout) rootView, idHideLayout,
                    idPhoneViewClientName, idPhoneViewClientState, idPhoneViewClientStudentAge,
                    idPhoneViewClientStudentName, idPhoneViewCloes, idPhoneViewCommunity,
                    idPhoneViewDatas, idPhoneViewLabelTv, idPhoneViewRetractTv, idTopLayout);
        }
        // id still holds the lookup that failed. Because the checks run in field order, the
        // earliest absent view is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
