/*
 * Binds the supplier_contact_value_item_view layout, a SupplierContactValueItemView root with a
 * single MKTextView child. inflate creates the tree, and bind finds the child by id or throws an
 * exception naming it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.supplier.contacts.adapter.value.SupplierContactValueItemView;
import ua.telviro.ui.view.MKTextView;

public final class SupplierContactValueItemViewBinding implements ViewBinding {
  @NonNull
  private final SupplierContactValueItemView rootView;

  @NonNull
  public final MKTextView supplierContactValue;

  private SupplierContactValueItemViewBinding(@NonNull SupplierContactValueItemView rootView,
      @NonNull MKTextView supplierContactValue) {
    this.rootView = rootView;
    this.supplierContactValue = supplierContactValue;
  }

  @Override
  @NonNull
  public SupplierContactValueItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierContactValueItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierContactValueItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so that bind works on it. Attachment, if asked, is done with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.supplier_contact_value_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierContactValueItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.supplier_contact_value;
      // The search covers the root's descendants only, so an id set on the root itself would not
      // be found here.
      MKTextView supplierContactValue = ViewBindings.findChildViewById(rootView, id);
      if (supplierContactValue == null) {
        break missingId;
      }

      // A root of any type other than SupplierContactValueItemView fails this cast with
      // ClassCastException.
      return new SupplierContactValueItemViewBinding((SupplierContactValueItemView) rootView,
          supplierContactValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
