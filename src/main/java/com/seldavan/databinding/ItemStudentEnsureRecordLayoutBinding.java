/*
 * Inflates or wraps the item_student_ensure_record_layout layout and keeps typed references to its
 * root LinearLayout and seven child views, all cast to BrandTextView. inflate builds the tree and
 * delegates to bind, which resolves each child by ID and creates the binding only when all seven
 * exist. Fields are final and set once, so each instance always points at the same non-null views.
 * A missing child ends binding with an exception naming its ID.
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

public final class ItemStudentEnsureRecordLayoutBinding implements ViewBinding {
    /**
     * Exactly the view bind was given, cast to LinearLayout; returned as is by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BrandTextView idItemStudentReduceCourseTime;

    @NonNull
    public final BrandTextView idItemStudentReduceDate;

    @NonNull
    public final BrandTextView idItemStudentReduceSource;

    @NonNull
    public final BrandTextView idItemStudentReduceState;

    @NonNull
    public final BrandTextView idItemStudentReduceStudentName;

    @NonNull
    public final BrandTextView idItemStudentReduceTime;

    @NonNull
    public final BrandTextView idItemStudentReduceTitle;

    /**
     * Private: every instance is made by bind once all seven children have been found.
     */
    private ItemStudentEnsureRecordLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull BrandTextView idItemStudentReduceCourseTime,
            @NonNull BrandTextView idItemStudentReduceDate,
            @NonNull BrandTextView idItemStudentReduceSource,
            @NonNull BrandTextView idItemStudentReduceState,
            @NonNull BrandTextView idItemStudentReduceStudentName,
            @NonNull BrandTextView idItemStudentReduceTime,
            @NonNull BrandTextView idItemStudentReduceTitle) {
        this.rootView = rootView;
        this.idItemStudentReduceCourseTime = idItemStudentReduceCourseTime;
        this.idItemStudentReduceDate = idItemStudentReduceDate;
        this.idItemStudentReduceSource = idItemStudentReduceSource;
        this.idItemStudentReduceState = idItemStudentReduceState;
        this.idItemStudentReduceStudentName = idItemStudentReduceStudentName;
        this.idItemStudentReduceTime = idItemStudentReduceTime;
        this.idItemStudentReduceTitle = idItemStudentReduceTitle;
    }

    /**
     * Hands back the stored root; calling it again returns the same object.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the returned root is detached until the caller adds it
     * somewhere.
     */
    @NonNull
    public static ItemStudentEnsureRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudentEnsureRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so bind gets the item's root rather than the
        // parent. A given parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.item_student_ensure_record_layout, parent, false);
        // Requires a non-null parent whenever this is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudentEnsureRecordLayoutBinding bind(@NonNull View rootView) {
        // Last ID tried; after a break it names the missing view.
        int id;
        // Each null lookup breaks out here to the error path. A complete set returns from inside
        // the block.
        missingId: {
            // Children are looked up in this fixed order, so when several are missing only the
            // first is reported. For example, if source and title are both absent, the error names
            // source. Changing any of these views in the layout to a type that is not a
            // BrandTextView makes its cast throw ClassCastException.
            id = R.id.id_item_student_reduce_course_time;
            BrandTextView idItemStudentReduceCourseTime = (BrandTextView) rootView.findViewById(id);
            if (idItemStudentReduceCourseTime == null) {
                break missingId;
            }

            id = R.id.id_item_student_reduce_date;
            BrandTextView idItemStudentReduceDate = (BrandTextView) rootView.findViewById(id);
            if (idItemStudentReduceDate == null) {
                break missingId;
            }

            id = R.id.id_item_student_reduce_source;
            BrandTextView idItemStudentReduceSource = (BrandTextView) rootView.findViewById(id);
            if (idItemStudentReduceSource == null) {
                break missingId;
            }

            id = R.id.id_item_student_reduce_state;
            BrandTextView idItemStudentReduceState = (BrandTextView) rootView.findViewById(id);
            if (idItemStudentReduceState == null) {
                break missingId;
            }

            id = R.id.id_item_student_reduce_student_name;
            BrandTextView idItemStudentReduceStudentName = (BrandTextView) rootView.findViewById(id);
            if (idItemStudentReduceStudentName == null) {
                break missingId;
            }

            id = R.id.id_item_student_reduce_time;
            BrandTextView idItemStudentReduceTime = (BrandTextView) rootView.findViewById(id);
            if (idItemStudentReduceTime == null) {
                break missingId;
            }

            id = R.id.id_item_student_reduce_title;
            BrandTextView idItemStudentReduceTitle = (BrandTextView) rootView.findViewById(id);
            if (idItemStudentReduceTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout.
            return new ItemStudentEnsureRecordLayoutBinding((LinearLayout) rootView,
                    idItemStudentReduceCourseTime, idItemStudentReduceDate, idItemStudentReduceSource,
                    idItemStudentReduceState, idItemStudentReduceStudentName, idItemStudentReduceTime,
                    idItemStudentReduceTitle);
        }
        // getResourceName yields the package:type/entry form of the ID so the failure is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails loudly with the missing view's name rather than returning null from a @NonNull
        // method.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
