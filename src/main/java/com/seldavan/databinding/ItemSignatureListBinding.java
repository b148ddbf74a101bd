/*
 * Wraps the item_signature_list layout in the same way as the other bindings here. inflate builds
 * the tree from the resource and may add it to a parent. bind looks up eleven required children by
 * id in a fixed order and throws on the first one missing. Only a complete set reaches the private
 * constructor, which stores the references in public final fields for callers to fill in. The root
 * must be a LinearLayout, because getRoot is typed that way and bind casts to it.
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

public final class ItemSignatureListBinding implements ViewBinding {
  /**
   * The same root object passed to bind, also returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idBottomLayout;

  @NonNull
  public final BrandTextView idClassfee;

  @NonNull
  public final LinearLayout idClassfeeLayout;

  /**
   * Typed as plain View, so any kind of view under id_divider is accepted.
   */
  @NonNull
  public final View idDivider;

  @NonNull
  public final BrandTextView idSignatrueClassState;

  @NonNull
  public final BrandTextView idSignatureAdapterItemClassname;

  @NonNull
  public final BrandTextView idSignatureAdapterItemClassroomname;

  @NonNull
  public final BrandTextView idSignatureAdapterItemClasstime;

  @NonNull
  public final BrandTextView idSignatureAdapterItemGradename;

  @NonNull
  public final BrandTextView idStatus;

  @NonNull
  public final LinearLayout idStatusLayout;

  /**
   * Private; every argument has passed a null check in bind before it gets here.
   */
  private ItemSignatureListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idBottomLayout, @NonNull BrandTextView idClassfee,
      @NonNull LinearLayout idClassfeeLayout, @NonNull View idDivider,
      @NonNull BrandTextView idSignatrueClassState,
      @NonNull BrandTextView idSignatureAdapterItemClassname,
      @NonNull BrandTextView idSignatureAdapterItemClassroomname,
      @NonNull BrandTextView idSignatureAdapterItemClasstime,
      @NonNull BrandTextView idSignatureAdapterItemGradename, @NonNull BrandTextView idStatus,
      @NonNull LinearLayout idStatusLayout) {
    this.rootView = rootView;
    this.idBottomLayout = idBottomLayout;
    this.idClassfee = idClassfee;
    this.idClassfeeLayout = idClassfeeLayout;
    this.idDivider = idDivider;
    this.idSignatrueClassState = idSignatrueClassState;
    this.idSignatureAdapterItemClassname = idSignatureAdapterItemClassname;
    this.idSignatureAdapterItemClassroomname = idSignatureAdapterItemClassroomname;
    this.idSignatureAdapterItemClasstime = idSignatureAdapterItemClasstime;
    this.idSignatureAdapterItemGradename = idSignatureAdapterItemGradename;
    this.idStatus = idStatus;
    this.idStatusLayout = idStatusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignatureListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes have no parent to build params
    // from and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent argument only shapes the root's layout params,
    // and the caller's flag is applied by the addView below.
    View root = inflater.inflate(R.layout.item_signature_list, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns a binding on the new root, not on the parent, even after attaching.
    return bind(root);
  }

  /**
   * Lookups are scoped to rootView and its descendants. This means id_classfee_layout, which
   * item_sign_arachive_listview also uses, resolves to this layout's own view.
   */
  @NonNull
  public static ItemSignatureListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_bottom_layout;
      LinearLayout idBottomLayout = (LinearLayout) rootView.findViewById(id);
      if (idBottomLayout == null) {
        break missingId;
      }

      id = R.id.id_classfee;
      BrandTextView idClassfee = (BrandTextView) rootView.findViewById(id);
      if (idClassfee == null) {
        break missingId;
      }

      id = R.id.id_classfee_layout;
      // A view with this id but of another class throws ClassCastException here rather than the
      // missing-view error; the same holds for every cast lookup below.
      LinearLayout idClassfeeLayout = (LinearLayout) rootView.findViewById(id);
      if (idClassfeeLayout == null) {
        break missingId;
      }

      id = R.id.id_divider;
      // No cast, so only absence can fail this lookup.
      View idDivider = rootView.findViewById(id);
      if (idDivider == null) {
        break missingId;
      }

      id = R.id.id_signatrue_class_state;
      BrandTextView idSignatrueClassState = (BrandTextView) rootView.findViewById(id);
      if (idSignatrueClassState == null) {
        break missingId;
      }

      id = R.id.id_signature_adapter_item_classname;
      BrandTextView idSignatureAdapterItemClassname = (BrandTextView) rootView.findViewById(id);
      if (idSignatureAdapterItemClassname == null) {
        break missingId;
      }

      id = R.id.id_signature_adapter_item_classroomname;
      BrandTextView idSignatureAdapterItemClassroomname = (BrandTextView) rootView.findViewById(id);
      if (idSignatureAdapterItemClassroomname == null) {
        break missingId;
      }

      id = R.id.id_signature_adapter_item_classtime;
      BrandTextView idSignatureAdapterItemClasstime = (BrandTextView) rootView.findViewById(id);
      if (idSignatureAdapterItemClasstime == null) {
        break missingId;
      }

      id = R.id.id_signature_adapter_item_gradename;
      BrandTextView idSignatureAdapterItemGradename = (BrandTextView) rootView.findViewById(id);
      if (idSignatureAdapterItemGradename == null) {
        break missingId;
      }

      id = R.id.id_status;
      BrandTextView idStatus = (BrandTextView) rootView.findViewById(id);
      if (idStatus == null) {
        break missingId;
      }

      id = R.id.id_status_layout;
      LinearLayout idStatusLayout = (LinearLayout) rootView.findViewById(id);
      if (idStatusLayout == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type is reported only after all eleven children are
      // found.
      return new ItemSignatureListBinding((LinearLayout) rootView, idBottomLayout, idClassfee,
          idClassfeeLayout, idDivider, idSignatrueClassState, idSignatureAdapterItemClassname,
          idSignatureAdapterItemClassroomname, idSignatureAdapterItemClasstime,
          idSignatureAdapterItemGradename, idStatus, idStatusLayout);
    }
    // id is still the lookup that broke out. If id_status is the first one absent, the message
    // ends in id/id_status whatever follows it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
