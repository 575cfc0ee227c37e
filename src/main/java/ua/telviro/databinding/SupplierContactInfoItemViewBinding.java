/*
 * Binds the supplier_contact_info_item_view layout, whose root is a SupplierContactItemView
 * holding an icon, a title and a RecyclerView. Both inflate overloads create the tree and pass its
 * root to bind. bind resolves the three child ids in order and stops at the first absent one with
 * a NullPointerException naming it. Otherwise it builds the binding through the private
 * constructor.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.supplier.contacts.adapter.info.SupplierContactItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class SupplierContactInfoItemViewBinding implements ViewBinding {
  @NonNull
  private final SupplierContactItemView rootView;

  @NonNull
  public final MKImageView supplierContactIcon;

  @NonNull
  public final MKTextView supplierContactTitle;

  /**
   * A nested list inside the item; this class holds only the reference and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView supplierContactsValueRecyclerView;

  private SupplierContactInfoItemViewBinding(@NonNull SupplierContactItemView rootView,
      @NonNull MKImageView supplierContactIcon, @NonNull MKTextView supplierContactTitle,
      @NonNull RecyclerView supplierContactsValueRecyclerView) {
    this.rootView = rootView;
    this.supplierContactIcon = supplierContactIcon;
    this.supplierContactTitle = supplierContactTitle;
    this.supplierContactsValueRecyclerView = supplierContactsValueRecyclerView;
  }

  @Override
  @NonNull
  public SupplierContactItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierContactInfoItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for an unparented inflate; the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierContactInfoItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the item root. When
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.supplier_contact_info_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierContactInfoItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the missing view. If the
      // icon and title exist but the list does not, the message names
      // supplier_contacts_value_recycler_view.
      id = R.id.supplier_contact_icon;
      MKImageView supplierContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (supplierContactIcon == null) {
        break missingId;
      }

      id = R.id.supplier_contact_title;
      MKTextView supplierContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (supplierContactTitle == null) {
        break missingId;
      }

      id = R.id.supplier_contacts_value_recycler_view;
      RecyclerView supplierContactsValueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (supplierContactsValueRecyclerView == null) {
        break missingId;
      }

      // The root must be a SupplierContactItemView; any other type fails this cast with
      // ClassCastException.
      return new SupplierContactInfoItemViewBinding((SupplierContactItemView) rootView,
          supplierContactIcon, supplierContactTitle, supplierContactsValueRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
