/*
 * Inflates or wraps the item_student_class_hour_remind layout and keeps typed references to eight
 * of its child views plus the root LinearLayout. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up every child by ID and throws if any is absent, and only then
 * calls the private constructor, so every public field of an instance refers to a non-null view.
 * Callers read or update the views through these fields, and getRoot returns the top-level view to
 * place in a list or container.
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

public final class ItemStudentClassHourRemindBinding implements ViewBinding {
    /**
     * The same View object that bind received, cast to LinearLayout; getRoot hands it back
     * unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 客户名称
     */
    @NonNull
    public final BrandTextView idStudentClassHourRemindItemCustomName;

    /**
     * Container found by ID id_student_class_hour_remind_item_grades_layout; this class only holds
     * the reference and adds no children to it.
     */
    @NonNull
    public final LinearLayout idStudentClassHourRemindItemGradesLayout;

    /**
     * 展开/收起 指示
     */
    @NonNull
    public final ImageView idStudentClassHourRemindItemMoreImg;

    /**
     * 点击展开和收起的容器
     */
    @NonNull
    public final LinearLayout idStudentClassHourRemindItemMoreLayout;

    /**
     * 展开/收起 文案指示
     */
    @NonNull
    public final BrandTextView idStudentClassHourRemindItemMoreText;

    @NonNull
    public final BrandTextView idStudentClassHourRemindItemNo;

    /**
     * 学生部分
     */
    @NonNull
    public final LinearLayout idStudentClassHourRemindItemStudentLayout;

    /**
     * 学员名称
     */
    @NonNull
    public final BrandTextView idStudentClassHourRemindItemStudentName;

    /**
     * Private, so instances come only from bind, after each argument has passed its null check.
     */
    private ItemStudentClassHourRemindBinding(@NonNull LinearLayout rootView,
            @NonNull BrandTextView idStudentClassHourRemindItemCustomName,
            @NonNull LinearLayout idStudentClassHourRemindItemGradesLayout,
            @NonNull ImageView idStudentClassHourRemindItemMoreImg,
            @NonNull LinearLayout idStudentClassHourRemindItemMoreLayout,
            @NonNull BrandTextView idStudentClassHourRemindItemMoreText,
            @NonNull BrandTextView idStudentClassHourRemindItemNo,
            @NonNull LinearLayout idStudentClassHourRemindItemStudentLayout,
            @NonNull BrandTextView idStudentClassHourRemindItemStudentName) {
        this.rootView = rootView;
        this.idStudentClassHourRemindItemCustomName = idStudentClassHourRemindItemCustomName;
        this.idStudentClassHourRemindItemGradesLayout = idStudentClassHourRemindItemGradesLayout;
        this.idStudentClassHourRemindItemMoreImg = idStudentClassHourRemindItemMoreImg;
        this.idStudentClassHourRemindItemMoreLayout = idStudentClassHourRemindItemMoreLayout;
        this.idStudentClassHourRemindItemMoreText = idStudentClassHourRemindItemMoreText;
        this.idStudentClassHourRemindItemNo = idStudentClassHourRemindItemNo;
        this.idStudentClassHourRemindItemStudentLayout = idStudentClassHourRemindItemStudentLayout;
        this.idStudentClassHourRemindItemStudentName = idStudentClassHourRemindItemStudentName;
    }

    /**
     * Returns the root captured at bind time, so repeated calls give the same object.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, LayoutInflater cannot turn the
     * root's layout_ attributes into layout params, and the root is attached nowhere, so the
     * caller must add it.
     */
    @NonNull
    public static ItemStudentClassHourRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudentClassHourRemindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below means bind always receives the layout's own
        // root rather than the parent. The parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.item_student_class_hour_remind, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudentClassHourRemindBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. After a break it still names the view that was missing.
        int id;
        // Labeled block used as a single exit. Each failed lookup breaks out and skips the
        // constructor, while a full set of views returns from inside.
        missingId: {
            // Lookups run in declaration order, so when several views are missing the error names
            // the first one checked. A view with the right ID but another type fails at the cast
            // with a ClassCastException, not at the null check.
            id = R.id.id_student_class_hour_remind_item_custom_name;
            BrandTextView idStudentClassHourRemindItemCustomName = (BrandTextView) rootView.findViewById(id);
            if (idStudentClassHourRemindItemCustomName == null) {
                break missingId;
            }

            id = R.id.id_student_class_hour_remind_item_grades_layout;
            LinearLayout idStudentClassHourRemindItemGradesLayout = (LinearLayout) rootView.findViewById(id);
            if (idStudentClassHourRemindItemGradesLayout == null) {
                break missingId;
            }

            id = R.id.id_student_class_hour_remind_item_more_img;
            ImageView idStudentClassHourRemindItemMoreImg = (ImageView) rootView.findViewById(id);
            if (idStudentClassHourRemindItemMoreImg == null) {
                break missingId;
            }

            id = R.id.id_student_class_hour_remind_item_more_layout;
            LinearLayout idStudentClassHourRemindItemMoreLayout = (LinearLayout) rootView.findViewById(id);
            if (idStudentClassHourRemindItemMoreLayout == null) {
                break missingId;
            }

            id = R.id.id_student_class_hour_remind_item_more_text;
            BrandTextView idStudentClassHourRemindItemMoreText = (BrandTextView) rootView.findViewById(id);
            if (idStudentClassHourRemindItemMoreText == null) {
                break missingId;
            }

            id = R.id.id_student_class_hour_remind_item_no;
            BrandTextView idStudentClassHourRemindItemNo = (BrandTextView) rootView.findViewById(id);
            if (idStudentClassHourRemindItemNo == null) {
                break missingId;
            }

            id = R.id.id_student_class_hour_remind_item_student_layout;
            LinearLayout idStudentClassHourRemindItemStudentLayout = (LinearLayout) rootView.findViewById(id);
            if (idStudentClassHourRemindItemStudentLayout == null) {
                break missingId;
            }

            id = R.id.id_student_class_hour_remind_item_student_name;
            BrandTextView idStudentClassHourRemindItemStudentName = (BrandTextView) rootView.findViewById(id);
            if (idStudentClassHourRemindItemStudentName == null) {
                break missingId;
            }

            // rootView itself is cast here, so a layout whose top-level element is not a
            // LinearLayout fails even after all children were found.
            return new ItemStudentClassHourRemindBinding((LinearLayout) rootView,
                    idStudentClassHourRemindItemCustomName, idStudentClassHourRemindItemGradesLayout,
                    idStudentClassHourRemindItemMoreImg, idStudentClassHourRemindItemMoreLayout,
                    idStudentClassHourRemindItemMoreText, idStudentClassHourRemindItemNo,
                    idStudentClassHourRemindItemStudentLayout, idStudentClassHourRemindItemStudentName);
        }
        // This is reached only by a break from the block above. The resource name makes the error
        // readable, for example "com.seldavan:id/id_student_class_hour_remind_item_no".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise on bind's result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
