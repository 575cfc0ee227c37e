/*
 * Declares the data-binding class for the updated basket layout, exposing the pane, list, basket
 * view and progress view as fields filled by a generated subclass. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the basket_view_updated
 * layout id. The overloads without a component pass DataBindingUtil's default component. Each
 * result is cast to this type, so it depends on the library mapping that layout to a subclass of
 * it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.telviro.R;
import ua.telviro.ui.basket.OrderAllPane;
import ua.telviro.ui.basket.update.BasketViewUpdated;
import ua.telviro.ui.view.ProgressView;

public abstract class BasketViewUpdatedBinding extends ViewDataBinding {
  @NonNull
  public final OrderAllPane checkoutAllPane;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BasketViewUpdated multiBasketView;

  @NonNull
  public final ProgressView progressView;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its tracking of observable fields
   * from it.
   */
  public BasketViewUpdatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderAllPane checkoutAllPane, RecyclerView list, BasketViewUpdated multiBasketView,
      ProgressView progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutAllPane = checkoutAllPane;
    this.list = list;
    this.multiBasketView = multiBasketView;
    this.progressView = progressView;
  }

  @NonNull
  public static BasketViewUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasketViewUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BasketViewUpdatedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.basket_view_updated, null, false, component);
  }

  @NonNull
  public static BasketViewUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasketViewUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is handed to the library, which adds the inflated root to parent when it is
    // true.
    return (BasketViewUpdatedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.basket_view_updated, parent, attachToParent, component);
  }

  public static BasketViewUpdatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasketViewUpdatedBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike the inflate paths, this binds a tree that already exists, so view must be the root of
    // a basket_view_updated layout.
    return (BasketViewUpdatedBinding) ViewDataBinding.bind(component, view,
        R.layout.basket_view_updated);
  }
}
