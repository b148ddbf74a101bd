/*
 * Inflates or wraps the item_student_class_hour_remind_inner_item layout and keeps typed
 * references to its six child views and root LinearLayout. inflate creates the tree and delegates
 * to bind. bind resolves each child by ID before the private constructor runs, so a returned
 * binding never holds a null view. A missing view ends binding with an exception that names the
 * absent ID.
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

public final class ItemStudentClassHourRemindInnerItemBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout; it is the exact View given to bind, after a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BrandTextView idItemStudentClassHourInnerItemClass;

    @NonNull
    public final BrandTextView idItemStudentClassHourInnerItemClassroom;

    /**
     * 合同
     */
    @NonNull
    public final BrandTextView idItemStudentClassHourInnerItemContract;

    @NonNull
    public final BrandTextView idItemStudentClassHourInnerItemDesc;

    @NonNull
    public final BrandTextView idItemStudentClassHourInnerItemGradeName;

    /**
     * Unlike its five text siblings, this child is a LinearLayout, so bind casts it to that type.
     */
    @NonNull
    public final LinearLayout idItemStudentClassHourInnerItemSeparator;

    /**
     * Reached only from bind, which has already rejected any null argument.
     */
    private ItemStudentClassHourRemindInnerItemBinding(@NonNull LinearLayout rootView,
            @NonNull BrandTextView idItemStudentClassHourInnerItemClass,
            @NonNull BrandTextView idItemStudentClassHourInnerItemClassroom,
            @NonNull BrandTextView idItemStudentClassHourInnerItemContract,
            @NonNull BrandTextView idItemStudentClassHourInnerItemDesc,
            @NonNull BrandTextView idItemStudentClassHourInnerItemGradeName,
            @NonNull LinearLayout idItemStudentClassHourInnerItemSeparator) {
        this.rootView = rootView;
        this.idItemStudentClassHourInnerItemClass = idItemStudentClassHourInnerItemClass;
        this.idItemStudentClassHourInnerItemClassroom = idItemStudentClassHourInnerItemClassroom;
        this.idItemStudentClassHourInnerItemContract = idItemStudentClassHourInnerItemContract;
        this.idItemStudentClassHourInnerItemDesc = idItemStudentClassHourInnerItemDesc;
        this.idItemStudentClassHourInnerItemGradeName = idItemStudentClassHourInnerItemGradeName;
        this.idItemStudentClassHourInnerItemSeparator = idItemStudentClassHourInnerItemSeparator;
    }

    /**
     * Gives back the stored root without looking anything up again.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching; the caller is then responsible for adding
     * getRoot() to a container.
     */
    @NonNull
    public static ItemStudentClassHourRemindInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudentClassHourRemindInnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item's root, not the parent.
        // Attaching, if asked for, is done separately on the next line.
        View root = inflater.inflate(R.layout.item_student_class_hour_remind_inner_item, parent, false);
        // A true flag with a null parent fails at addView, so callers pass a parent whenever they
        // ask for attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudentClassHourRemindInnerItemBinding bind(@NonNull View rootView) {
        // Last ID tried; its value after a break identifies the missing view.
        int id;
        // Breaking out of this block is the only way to reach the exception code after it; success
        // returns from inside.
        missingId: {
            // Order matters for the message. For example, if grade_name and separator are both
            // absent, the break happens at grade_name, which comes first, so the error names
            // grade_name and never reaches separator.
            id = R.id.id_item_student_class_hour_inner_item_class;
            BrandTextView idItemStudentClassHourInnerItemClass = (BrandTextView) rootView.findViewById(id);
            if (idItemStudentClassHourInnerItemClass == null) {
                break missingId;
            }

            id = R.id.id_item_student_class_hour_inner_item_classroom;
            BrandTextView idItemStudentClassHourInnerItemClassroom = (BrandTextView) rootView.findViewById(id);
            if (idItemStudentClassHourInnerItemClassroom == null) {
                break missingId;
            }

            id = R.id.id_item_student_class_hour_inner_item_contract;
            BrandTextView idItemStudentClassHourInnerItemContract = (BrandTextView) rootView.findViewById(id);
            if (idItemStudentClassHourInnerItemContract == null) {
                break missingId;
            }

            id = R.id.id_item_student_class_hour_inner_item_desc;
            BrandTextView idItemStudentClassHourInnerItemDesc = (BrandTextView) rootView.findViewById(id);
            if (idItemStudentClassHourInnerItemDesc == null) {
                break missingId;
            }

            id = R.id.id_item_student_class_hour_inner_item_grade_name;
            BrandTextView idItemStudentClassHourInnerItemGradeName = (BrandTextView) rootView.findViewById(id);
            if (idItemStudentClassHourInnerItemGradeName == null) {
                break missingId;
            }

            id = R.id.id_item_student_class_hour_inner_item_separator;
            LinearLayout idItemStudentClassHourInnerItemSeparator = (LinearLayout) rootView.findViewById(id);
            if (idItemStudentClassHourInnerItemSeparator == null) {
                break missingId;
            }

            // Casting rootView requires the layout's top element to be a LinearLayout; otherwise
            // this line throws ClassCastException.
            return new ItemStudentClassHourRemindInnerItemBinding((LinearLayout) rootView,
                    idItemStudentClassHourInnerItemClass, idItemStudentClassHourInnerItemClassroom,
                    idItemStudentClassHourInnerItemContract, idItemStudentClassHourInnerItemDesc,
                    idItemStudentClassHourInnerItemGradeName, idItemStudentClassHourInnerItemSeparator);
        }
        // getResourceName turns the int ID into readable package:type/entry text, for example one
        // ending in id/id_item_student_class_hour_inner_item_desc.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException signals the absent view. bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
