/*
 * Binds the new_supplier_info_pane layout to nine child views: text and image views for the
 * supplier, three LinearLayouts, a separator and a RecyclerView for delivery info. Unlike the
 * other bindings here, it has no root of its own. inflate requires a parent, inflates the layout
 * directly into it, and then binds the parent, so getRoot returns whatever ViewGroup the caller
 * supplied. bind also accepts any View and searches it for the nine IDs, throwing on the first one
 * missing. The parent must be a ViewGroup able to hold the layout's children, and the binding
 * keeps no separate handle to an inflated root.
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

public final class NewSupplierInfoPaneBinding implements ViewBinding {
  /**
   * Plain View, not a layout type: this is the parent passed to inflate or the view given to bind,
   * used as is without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView btnGotoSupplier;

  @NonNull
  public final LinearLayout productDeliveryLayout;

  /**
   * Typed only as View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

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

  /**
   * Private; bind supplies every argument after checking each one.
   */
  private NewSupplierInfoPaneBinding(@NonNull View rootView, @NonNull MKTextView btnGotoSupplier,
      @NonNull LinearLayout productDeliveryLayout, @NonNull View separatorView,
      @NonNull MKImageView supplierDeliveryInfoIcon,
      @NonNull LinearLayout supplierDeliveryInfoLayout, @NonNull LinearLayout supplierInfo,
      @NonNull MKImageView supplierLogo, @NonNull MKTextView supplierName,
      @NonNull RecyclerView supplierProductInfoDeliveryList) {
    this.rootView = rootView;
    this.btnGotoSupplier = btnGotoSupplier;
    this.productDeliveryLayout = productDeliveryLayout;
    this.separatorView = separatorView;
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

  /**
   * There is no single-argument overload, because the layout needs a parent to be inflated into.
   */
  @NonNull
  public static NewSupplierInfoPaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks explicitly despite the annotation, failing with the message "parent" before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches when given a non-null parent, so the layout's views become
    // children of parent and no separate root is returned.
    inflater.inflate(R.layout.new_supplier_info_pane, parent);
    // Binds the parent, so the lookups cover all of parent's descendants, including views that
    // were there before this inflation.
    return bind(parent);
  }

  @NonNull
  public static NewSupplierInfoPaneBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in order; id always holds the current one, so a failure at, say,
    // supplier_logo leaves id as R.id.supplier_logo.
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

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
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
      // A RecyclerView found here still needs an adapter and layout manager from elsewhere before
      // it shows items.
      RecyclerView supplierProductInfoDeliveryList = ViewBindings.findChildViewById(rootView, id);
      if (supplierProductInfoDeliveryList == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so getRoot returns exactly the view that was
      // searched.
      return new NewSupplierInfoPaneBinding(rootView, btnGotoSupplier, productDeliveryLayout,
          separatorView, supplierDeliveryInfoIcon, supplierDeliveryInfoLayout, supplierInfo,
          supplierLogo, supplierName, supplierProductInfoDeliveryList);
    }
    // Reports the missing view by resource name, taken from the ID left in id by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
