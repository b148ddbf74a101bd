/*
 * Binds a long form layout: a LinearLayout root holding fifteen child views found by id, namely
 * three BrandEditText fields, nine BrandTextView fields, two LinearLayout containers and an
 * AutoArrangeLayout. inflate builds the tree and passes it to bind, which can also wrap a tree
 * inflated elsewhere. bind resolves every child once, in a fixed order, and stops at the first
 * missing one, so a built binding has no null field and callers can use the views directly.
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
import com.seldavan.util.component.autoarrange.AutoArrangeLayout;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class CustomRecordMsg1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandEditText idCustomAddressEditview;

  @NonNull
  public final BrandTextView idCustomBasedataTop;

  /**
   * This field is typed BrandTextView, unlike the three BrandEditText fields, and bind looks it up
   * with the same type, so the layout must declare it as one.
   */
  @NonNull
  public final BrandTextView idCustomGatherEdittext;

  @NonNull
  public final BrandEditText idCustomJob;

  @NonNull
  public final LinearLayout idCustomLabelAddLayout;

  @NonNull
  public final AutoArrangeLayout idCustomLabelLayout;

  @NonNull
  public final BrandTextView idCustomLabelTv;

  @NonNull
  public final BrandTextView idCustomMarketerTextview;

  @NonNull
  public final BrandEditText idCustomRemark;

  @NonNull
  public final BrandTextView idCustomRemarkTop;

  @NonNull
  public final BrandTextView idCustomSaledataTop;

  @NonNull
  public final BrandTextView idCustomSaleschannelTv;

  @NonNull
  public final BrandTextView idCustomSex;

  @NonNull
  public final BrandTextView idCustomSizeTextview;

  @NonNull
  public final LinearLayout idLabelLayout;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked non-null.
   */
  private CustomRecordMsg1Binding(@NonNull LinearLayout rootView,
      @NonNull BrandEditText idCustomAddressEditview,
      @NonNull BrandTextView idCustomBasedataTop, @NonNull BrandTextView idCustomGatherEdittext,
      @NonNull BrandEditText idCustomJob, @NonNull LinearLayout idCustomLabelAddLayout,
      @NonNull AutoArrangeLayout idCustomLabelLayout, @NonNull BrandTextView idCustomLabelTv,
      @NonNull BrandTextView idCustomMarketerTextview, @NonNull BrandEditText idCustomRemark,
      @NonNull BrandTextView idCustomRemarkTop, @NonNull BrandTextView idCustomSaledataTop,
      @NonNull BrandTextView idCustomSaleschannelTv, @NonNull BrandTextView idCustomSex,
      @NonNull BrandTextView idCustomSizeTextview, @NonNull LinearLayout idLabelLayout) {
    this.rootView = rootView;
    this.idCustomAddressEditview = idCustomAddressEditview;
    this.idCustomBasedataTop = idCustomBasedataTop;
    this.idCustomGatherEdittext = idCustomGatherEdittext;
    this.idCustomJob = idCustomJob;
    this.idCustomLabelAddLayout = idCustomLabelAddLayout;
    this.idCustomLabelLayout = idCustomLabelLayout;
    this.idCustomLabelTv = idCustomLabelTv;
    this.idCustomMarketerTextview = idCustomMarketerTextview;
    this.idCustomRemark = idCustomRemark;
    this.idCustomRemarkTop = idCustomRemarkTop;
    this.idCustomSaledataTop = idCustomSaledataTop;
    this.idCustomSaleschannelTv = idCustomSaleschannelTv;
    this.idCustomSex = idCustomSex;
    this.idCustomSizeTextview = idCustomSizeTextview;
    this.idLabelLayout = idLabelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRecordMsg1Binding inflate(@NonNull LayoutInflater inflater) {
    // Using a null parent leaves the root without parent layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRecordMsg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done by the addView below, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_record_msg_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRecordMsg1Binding bind(@NonNull View rootView) {
    // Each step stores the id before searching for it, so when a break jumps out of the labeled
    // block, id names the first view not found and the later lookups are skipped.
    int id;
    missingId: {
      id = R.id.id_custom_address_editview;
      // findViewById searches the root and all its descendants and returns the first match, so
      // with duplicate ids the first match in the tree is the one bound.
      BrandEditText idCustomAddressEditview = rootView.findViewById(id);
      if (idCustomAddressEditview == null) {
        break missingId;
      }

      id = R.id.id_custom_basedata_top;
      BrandTextView idCustomBasedataTop = rootView.findViewById(id);
      if (idCustomBasedataTop == null) {
        break missingId;
      }

      id = R.id.id_custom_gather_edittext;
      BrandTextView idCustomGatherEdittext = rootView.findViewById(id);
      if (idCustomGatherEdittext == null) {
        break missingId;
      }

      id = R.id.id_custom_job;
      // findViewById's generic result is cast at this assignment, so if the layout declares a
      // different view class for this id, the assignment fails with ClassCastException.
      BrandEditText idCustomJob = rootView.findViewById(id);
      if (idCustomJob == null) {
        break missingId;
      }

      id = R.id.id_custom_label_add_layout;
      LinearLayout idCustomLabelAddLayout = rootView.findViewById(id);
      if (idCustomLabelAddLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_label_layout;
      AutoArrangeLayout idCustomLabelLayout = rootView.findViewById(id);
      if (idCustomLabelLayout == null) {
        break missingId;
      }

      id = R.id.id_custom_label_tv;
      BrandTextView idCustomLabelTv = rootView.findViewById(id);
      if (idCustomLabelTv == null) {
        break missingId;
      }

      id = R.id.id_custom_marketer_textview;
      BrandTextView idCustomMarketerTextview = rootView.findViewById(id);
      if (idCustomMarketerTextview == null) {
        break missingId;
      }

      id = R.id.id_custom_remark;
      BrandEditText idCustomRemark = rootView.findViewById(id);
      if (idCustomRemark == null) {
        break missingId;
      }

      id = R.id.id_custom_remark_top;
      BrandTextView idCustomRemarkTop = rootView.findViewById(id);
      if (idCustomRemarkTop == null) {
        break missingId;
      }

      id = R.id.id_custom_saledata_top;
      BrandTextView idCustomSaledataTop = rootView.findViewById(id);
      if (idCustomSaledataTop == null) {
        break missingId;
      }

      id = R.id.id_custom_saleschannel_tv;
      BrandTextView idCustomSaleschannelTv = rootView.findViewById(id);
      if (idCustomSaleschannelTv == null) {
        break missingId;
      }

      id = R.id.id_custom_sex;
      BrandTextView idCustomSex = rootView.findViewById(id);
      if (idCustomSex == null) {
        break missingId;
      }

      id = R.id.id_custom_size_textview;
      BrandTextView idCustomSizeTextview = rootView.findViewById(id);
      if (idCustomSizeTextview == null) {
        break missingId;
      }

      id = R.id.id_label_layout;
      // idLabelLayout is checked last, so if both it and an earlier view are missing, the error
      // names the earlier one.
      LinearLayout idLabelLayout = rootView.findViewById(id);
      if (idLabelLayout == null) {
        break missingId;
      }

      // Arguments follow the same order as the constructor parameters. The root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new CustomRecordMsg1Binding((LinearLayout) rootView, idCustomAddressEditview,
          idCustomBasedataTop, idCustomGatherEdittext, idCustomJob, idCustomLabelAddLayout,
          idCustomLabelLayout, idCustomLabelTv, idCustomMarketerTextview, idCustomRemark,
          idCustomRemarkTop, idCustomSaledataTop, idCustomSaleschannelTv, idCustomSex,
          idCustomSizeTextview, idLabelLayout);
    }
    // getResourceName gives the package-qualified name of the id for the message, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
