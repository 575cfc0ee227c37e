/*
 * Abstract data-binding class for the new_item_product_label layout that exposes its
 * ProductInfoLabelView container and MKTextView text; actual objects are of a concrete subclass
 * such as NewItemProductLabelBindingImpl. Every inflate overload ends in
 * ViewDataBinding.inflateInternal for this layout, and both bind overloads go through
 * ViewDataBinding.bind; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.telviro.R;
import ua.telviro.ui.products.views.ProductInfoLabelView;
import ua.telviro.ui.view.MKTextView;

public abstract class NewItemProductLabelBinding extends ViewDataBinding {
  @NonNull
  public final ProductInfoLabelView productLabelContainer;

  @NonNull
  public final MKTextView productLabelText;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * NewItemProductLabelBindingImpl passes 0 because it binds no variables.
   */
  public NewItemProductLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductInfoLabelView productLabelContainer, MKTextView productLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productLabelContainer = productLabelContainer;
    this.productLabelText = productLabelText;
  }

  @NonNull
  public static NewItemProductLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, not attached, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewItemProductLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewItemProductLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewItemProductLabelBinding>inflateInternal(inflater, R.layout.new_item_product_label, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewItemProductLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewItemProductLabelBinding>inflateInternal(inflater, R.layout.new_item_product_label, null, false, component);
  }

  public static NewItemProductLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewItemProductLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets the library pick the binding class for this view, and the result is cast
    // to this abstract type.
    return (NewItemProductLabelBinding)bind(component, view, R.layout.new_item_product_label);
  }
}
