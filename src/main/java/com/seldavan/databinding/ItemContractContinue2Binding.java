/*
 * Binds the eleven child views of the item_contract_continue2 layout to typed final fields.
 * inflate resolves the layout, optionally adds it to a parent, and hands the root to bind. bind
 * looks up each id in a fixed order inside a labelled block. At the first absent view it breaks
 * out to a NullPointerException naming it; otherwise it passes everything, with the root cast to
 * LinearLayout, to the private constructor.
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

public final class ItemContractContinue2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idClassHourTv;

  @NonNull
  public final BrandTextView idClassNameTv;

  @NonNull
  public final LinearLayout idContractClickLayout;

  @NonNull
  public final BrandTextView idContractNameTv;

  @NonNull
  public final LinearLayout idContractStudentLayout;

  @NonNull
  public final BrandTextView idContractStudentTv;

  /**
   * Declared here as a LinearLayout, while the id_line view in the consume-type binding is a plain
   * View. Each binding casts to its own field type, so the two layouts may use different widgets
   * under the same id name.
   */
  @NonNull
  public final LinearLayout idLine;

  @NonNull
  public final BrandTextView idOldDayTv;

  /**
   * A plain View, so bind accepts any widget class under this id.
   */
  @NonNull
  public final View idOldDayView;

  @NonNull
  public final LinearLayout idStudentClickLayout;

  @NonNull
  public final BrandTextView idSurplusClassHourTv;

  /**
   * Stores the references as given. bind is the only caller and has already rejected nulls.
   */
  private ItemContractContinue2Binding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idClassHourTv, @NonNull BrandTextView idClassNameTv,
      @NonNull LinearLayout idContractClickLayout, @NonNull BrandTextView idContractNameTv,
      @NonNull LinearLayout idContractStudentLayout, @NonNull BrandTextView idContractStudentTv,
      @NonNull LinearLayout idLine, @NonNull BrandTextView idOldDayTv, @NonNull View idOldDayView,
      @NonNull LinearLayout idStudentClickLayout, @NonNull BrandTextView idSurplusClassHourTv) {
    this.rootView = rootView;
    this.idClassHourTv = idClassHourTv;
    this.idClassNameTv = idClassNameTv;
    this.idContractClickLayout = idContractClickLayout;
    this.idContractNameTv = idContractNameTv;
    this.idContractStudentLayout = idContractStudentLayout;
    this.idContractStudentTv = idContractStudentTv;
    this.idLine = idLine;
    this.idOldDayTv = idOldDayTv;
    this.idOldDayView = idOldDayView;
    this.idStudentClickLayout = idStudentClickLayout;
    this.idSurplusClassHourTv = idSurplusClassHourTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ItemContractContinue2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractContinue2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the item itself, which is what bind casts
    // and what gets added when attachToParent is true. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_contract_continue2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractContinue2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.id_class_hour_tv;
      BrandTextView idClassHourTv = rootView.findViewById(id);
      if (idClassHourTv == null) {
        break missingId;
      }

      id = R.id.id_class_name_tv;
      BrandTextView idClassNameTv = rootView.findViewById(id);
      if (idClassNameTv == null) {
        break missingId;
      }

      id = R.id.id_contract_click_layout;
      LinearLayout idContractClickLayout = rootView.findViewById(id);
      if (idContractClickLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_name_tv;
      BrandTextView idContractNameTv = rootView.findViewById(id);
      if (idContractNameTv == null) {
        break missingId;
      }

      id = R.id.id_contract_student_layout;
      LinearLayout idContractStudentLayout = rootView.findViewById(id);
      if (idContractStudentLayout == null) {
        break missingId;
      }

      id = R.id.id_contract_student_tv;
      BrandTextView idContractStudentTv = rootView.findViewById(id);
      if (idContractStudentTv == null) {
        break missingId;
      }

      // Assigning the generic result to LinearLayout inserts a checked cast. If the layout used
      // another widget under id_line, this line throws ClassCastException instead of the
      // missing-view exception.
      id = R.id.id_line;
      LinearLayout idLine = rootView.findViewById(id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.id_old_day_tv;
      BrandTextView idOldDayTv = rootView.findViewById(id);
      if (idOldDayTv == null) {
        break missingId;
      }

      id = R.id.id_old_day_view;
      View idOldDayView = rootView.findViewById(id);
      if (idOldDayView == null) {
        break missingId;
      }

      id = R.id.id_student_click_layout;
      LinearLayout idStudentClickLayout = rootView.findViewById(id);
      if (idStudentClickLayout == null) {
        break missingId;
      }

      id = R.id.id_surplus_class_hour_tv;
      BrandTextView idSurplusClassHourTv = rootView.findViewById(id);
      if (idSurplusClassHourTv == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeeded. The root cast can still throw
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemContractContinue2Binding((LinearLayout) rootView, idClassHourTv, idClassNameTv,
          idContractClickLayout, idContractNameTv, idContractStudentLayout, idContractStudentTv,
          idLine, idOldDayTv, idOldDayView, idStudentClickLayout, idSurplusClassHourTv);
    }
    // Example: if id_old_day_view is absent but every earlier id was found, id here is
    // R.id.id_old_day_view. The last two lookups, for the student click layout and the surplus
    // class hour text, never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
