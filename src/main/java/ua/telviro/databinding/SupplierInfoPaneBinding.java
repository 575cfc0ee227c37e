/*
 * Binds the supplier info pane, whose views are inflated straight into a caller-supplied parent,
 * to typed fields for a button, images, a name, several LinearLayouts and a RecyclerView. Unlike
 * the detached inflate of the other bindings, inflate here requires a parent and attaches to it,
 * and bind then treats that parent as the root. bind looks up eight children by id in a fixed
 * order and throws on the first one absent, so a caller gets either every field set or no binding
 * at all.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class SupplierInfoPaneBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind. It is typed View
   * because bind applies no cast to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView btnGotoSupplier;

  @NonNull
  public final LinearLayout productDeliveryLayout;

  @NonNull
  public final MKImageView supplierDeliveryInfoIcon;

  @NonNull
  public final LinearLayout supplierDeliveryInfoLayout;

  @NonNull
  public final LinearLayout supplierInfo;

  @NonNull
  public final MKImageView supplierLogo;

  @NonNull
  public final MKTextView supplierName;

  @NonNull
  public final RecyclerView supplierProductInfoDeliveryList;

  private SupplierInfoPaneBinding(@NonNull View rootView, @NonNull MKTextView btnGotoSupplier,
      @NonNull LinearLayout productDeliveryLayout,
      @NonNull MKImageView supplierDeliveryInfoIcon,
      @NonNull LinearLayout supplierDeliveryInfoLayout, @NonNull LinearLayout supplierInfo,
      @NonNull MKImageView supplierLogo, @NonNull MKTextView supplierName,
      @NonNull RecyclerView supplierProductInfoDeliveryList) {
    this.rootView = rootView;
    this.btnGotoSupplier = btnGotoSupplier;
    this.productDeliveryLayout = productDeliveryLayout;
    this.supplierDeliveryInfoIcon = supplierDeliveryInfoIcon;
    this.supplierDeliveryInfoLayout = supplierDeliveryInfoLayout;
    this.supplierInfo = supplierInfo;
    this.supplierLogo = supplierLogo;
    this.supplierName = supplierName;
    this.supplierProductInfoDeliveryList = supplierProductInfoDeliveryList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierInfoPaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails early with a message
    // that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the new views to parent, and
    // its return value is not kept. The lookups in bind then run against parent.
    inflater.inflate(R.layout.supplier_info_pane, parent);
    return bind(parent);
  }

  @NonNull
  public static SupplierInfoPaneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_goto_supplier;
      MKTextView btnGotoSupplier = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoSupplier == null) {
        break missingId;
      }

      id = R.id.product_delivery_layout;
      LinearLayout productDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.supplier_delivery_info_icon;
      MKImageView supplierDeliveryInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (supplierDeliveryInfoIcon == null) {
        break missingId;
      }

      id = R.id.supplier_delivery_info_layout;
      LinearLayout supplierDeliveryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplierDeliveryInfoLayout == null) {
        break missingId;
      }

      id = R.id.supplier_info;
      LinearLayout supplierInfo = ViewBindings.findChildViewById(rootView, id);
      if (supplierInfo == null) {
        break missingId;
      }

      id = R.id.supplier_logo;
      MKImageView supplierLogo = ViewBindings.findChildViewById(rootView, id);
      if (supplierLogo == null) {
        break missingId;
      }

      id = R.id.supplier_name;
      MKTextView supplierName = ViewBindings.findChildViewById(rootView, id);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.supplier_product_info_delivery_list;
      RecyclerView supplierProductInfoDeliveryList = ViewBindings.findChildViewById(rootView, id);
      if (supplierProductInfoDeliveryList == null) {
        break missingId;
      }

      // The argument order here must match the private constructor's parameter order. Several
      // parameters share a type, so a swap would still compile.
      return new SupplierInfoPaneBinding(rootView, btnGotoSupplier, productDeliveryLayout,
          supplierDeliveryInfoIcon, supplierDeliveryInfoLayout, supplierInfo, supplierLogo,
          supplierName, supplierProductInfoDeliveryList);
    }
    // Worked case: if supplier_logo is absent, the first five lookups succeed and id holds
    // R.id.supplier_logo at the break. The message then ends with that id's resource name, of the
    // form package:id/supplier_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
