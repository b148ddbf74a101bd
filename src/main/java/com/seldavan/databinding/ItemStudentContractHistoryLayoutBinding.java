/*
 * Inflates or wraps the item_student_contract_history_layout layout and keeps typed references to
 * its root LinearLayout and eight children: six BrandTextViews, one ImageView and one
 * LinearLayout. Inflation and wrapping meet in bind, which checks each child in turn and
 * constructs the binding only when all are present. That makes every public field non-null for the
 * life of the object. A missing child stops binding with an exception naming its resource ID.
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

public final class ItemStudentContractHistoryLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, kept as a LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 班次名称
     */
    @NonNull
    public final BrandTextView idItemContractHistoryCourseName;

    /**
     * 课时
     */
    @NonNull
    public final BrandTextView idItemContractHistoryCourseTime;

    /**
     * 日期时间
     */
    @NonNull
    public final BrandTextView idItemContractHistoryDateTime;

    /**
     * Found by ID id_item_contract_history_remove_course and cast to BrandTextView; a different
     * view type under that ID fails in bind.
     */
    @NonNull
    public final BrandTextView idItemContractHistoryRemoveCourse;

    /**
     * 销售人员名称
     */
    @NonNull
    public final BrandTextView idItemContractHistorySalesName;

    /**
     * 状态
     */
    @NonNull
    public final BrandTextView idItemContractHistoryState;

    /**
     * 标记icon
     */
    @NonNull
    public final ImageView idLabelIv;

    /**
     * Child LinearLayout found by the short ID id_time_layout. findViewById returns the first
     * match in the tree, so the ID must be unique within this layout.
     */
    @NonNull
    public final LinearLayout idTimeLayout;

    /**
     * Only bind calls this constructor, after all eight lookups succeed.
     */
    private ItemStudentContractHistoryLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull BrandTextView idItemContractHistoryCourseName,
            @NonNull BrandTextView idItemContractHistoryCourseTime,
            @NonNull BrandTextView idItemContractHistoryDateTime,
            @NonNull BrandTextView idItemContractHistoryRemoveCourse,
            @NonNull BrandTextView idItemContractHistorySalesName,
            @NonNull BrandTextView idItemContractHistoryState, @NonNull ImageView idLabelIv,
            @NonNull LinearLayout idTimeLayout) {
        this.rootView = rootView;
        this.idItemContractHistoryCourseName = idItemContractHistoryCourseName;
        this.idItemContractHistoryCourseTime = idItemContractHistoryCourseTime;
        this.idItemContractHistoryDateTime = idItemContractHistoryDateTime;
        this.idItemContractHistoryRemoveCourse = idItemContractHistoryRemoveCourse;
        this.idItemContractHistorySalesName = idItemContractHistorySalesName;
        this.idItemContractHistoryState = idItemContractHistoryState;
        this.idLabelIv = idLabelIv;
        this.idTimeLayout = idTimeLayout;
    }

    /**
     * Returns the stored root; no lookup or inflation happens here.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument overload with no parent and attaching off. The caller must attach
     * the root itself.
     */
    @NonNull
    public static ItemStudentContractHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudentContractHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the returned View is always the item root that bind
        // expects. A non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_student_contract_history_layout, parent, false);
        // parent must be non-null when this flag is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudentContractHistoryLayoutBinding bind(@NonNull View rootView) {
        // Tracks the ID under lookup; after a break it is the ID reported in the error.
        int id;
        // A failed lookup breaks out of this block to the error path below. Success returns from
        // inside it.
        missingId: {
            // Views are checked top to bottom, so with several missing the first one in this
            // sequence is reported. For example, if both state and label_iv are absent, the error
            // names state.
            id = R.id.id_item_contract_history_course_name;
            BrandTextView idItemContractHistoryCourseName = (BrandTextView) rootView.findViewById(id);
            if (idItemContractHistoryCourseName == null) {
                break missingId;
            }

            id = R.id.id_item_contract_history_course_time;
            BrandTextView idItemContractHistoryCourseTime = (BrandTextView) rootView.findViewById(id);
            if (idItemContractHistoryCourseTime == null) {
                break missingId;
            }

            id = R.id.id_item_contract_history_date_time;
            BrandTextView idItemContractHistoryDateTime = (BrandTextView) rootView.findViewById(id);
            if (idItemContractHistoryDateTime == null) {
                break missingId;
            }

            id = R.id.id_item_contract_history_remove_course;
            BrandTextView idItemContractHistoryRemoveCourse = (BrandTextView) rootView.findViewById(id);
            if (idItemContractHistoryRemoveCourse == null) {
                break missingId;
            }

            id = R.id.id_item_contract_history_sales_name;
            BrandTextView idItemContractHistorySalesName = (BrandTextView) rootView.findViewById(id);
            if (idItemContractHistorySalesName == null) {
                break missingId;
            }

            id = R.id.id_item_contract_history_state;
            BrandTextView idItemContractHistoryState = (BrandTextView) rootView.findViewById(id);
            if (idItemContractHistoryState == null) {
                break missingId;
            }

            // This ID and id_time_layout do not share the id_item_contract_history_ prefix; they
            // are looked up in the same way and are still required.
            id = R.id.id_label_iv;
            ImageView idLabelIv = (ImageView) rootView.findViewById(id);
            if (idLabelIv == null) {
                break missingId;
            }

            id = R.id.id_time_layout;
            LinearLayout idTimeLayout = (LinearLayout) rootView.findViewById(id);
            if (idTimeLayout == null) {
                break missingId;
            }

            // Casts rootView itself, so the layout's top element must be a LinearLayout or this
            // throws ClassCastException.
            return new ItemStudentContractHistoryLayoutBinding((LinearLayout) rootView,
                    idItemContractHistoryCourseName, idItemContractHistoryCourseTime, idItemContractHistoryDateTime,
                    idItemContractHistoryRemoveCourse, idItemContractHistorySalesName, idItemContractHistoryState,
                    idLabelIv, idTimeLayout);
        }
        // Converts the numeric ID into its package:type/entry resource name so the message shows
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, keeping bind's @NonNull result contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
