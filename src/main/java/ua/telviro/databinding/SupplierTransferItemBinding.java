/*
 * Binds the supplier_transfer_item layout: an avatar image and two text views for a supplier's
 * name and status, under a SupplierTransferItem root. inflate creates the views and hands the root
 * to bind. bind can also be called directly on a view inflated elsewhere. bind either returns a
 * binding with every field set, or throws naming the first id it could not find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.chat.transfer.SupplierTransferItem;
import ua.telviro.ui.view.MKTextView;

public final class SupplierTransferItemBinding implements ViewBinding {
  @NonNull
  private final SupplierTransferItem rootView;

  @NonNull
  public final AppCompatImageView supplierAvatar;

  @NonNull
  public final MKTextView supplierName;

  @NonNull
  public final MKTextView supplierStatus;

  private SupplierTransferItemBinding(@NonNull SupplierTransferItem rootView,
      @NonNull AppCompatImageView supplierAvatar, @NonNull MKTextView supplierName,
      @NonNull MKTextView supplierStatus) {
    this.rootView = rootView;
    this.supplierAvatar = supplierAvatar;
    this.supplierName = supplierName;
    this.supplierStatus = supplierStatus;
  }

  @Override
  @NonNull
  public SupplierTransferItem getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.supplier_transfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierTransferItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return and falls through to the error. At that point
    // the id variable still holds the lookup that failed.
    missingId: {
      id = R.id.supplier_avatar;
      AppCompatImageView supplierAvatar = ViewBindings.findChildViewById(rootView, id);
      if (supplierAvatar == null) {
        break missingId;
      }

      id = R.id.supplier_name;
      MKTextView supplierName = ViewBindings.findChildViewById(rootView, id);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.supplier_status;
      MKTextView supplierStatus = ViewBindings.findChildViewById(rootView, id);
      if (supplierStatus == null) {
        break missingId;
      }

      // The cast requires the bound view to be a SupplierTransferItem; any other root throws
      // ClassCastException after all three lookups have succeeded.
      return new SupplierTransferItemBinding((SupplierTransferItem) rootView, supplierAvatar,
          supplierName, supplierStatus);
    }
    // For example, if the name view is absent, the avatar lookup passes, the name lookup breaks,
    // and the message ends with the supplier_name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
