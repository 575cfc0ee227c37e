/*
 * Binds the market list layout, whose root is a BetterViewAnimator with an empty-state view, an
 * error view and a product list beneath it. bind requires all three children and throws a
 * NullPointerException naming the first id it cannot find. It casts the root and exposes it both
 * through getRoot and through layoutContainer.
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
import ua.telviro.ui.products.NewProductListView;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.EmptyListWhiteView;
import ua.telviro.ui.view.NewErrorView;

public final class NewMarketListBinding implements ViewBinding {
  @NonNull
  private final BetterViewAnimator rootView;

  @NonNull
  public final EmptyListWhiteView emptyListLayout;

  @NonNull
  public final NewErrorView errorView;

  /**
   * The same object that getRoot returns; bind casts the root and stores it under both names.
   */
  @NonNull
  public final BetterViewAnimator layoutContainer;

  @NonNull
  public final NewProductListView productListView;

  private NewMarketListBinding(@NonNull BetterViewAnimator rootView,
      @NonNull EmptyListWhiteView emptyListLayout, @NonNull NewErrorView errorView,
      @NonNull BetterViewAnimator layoutContainer, @NonNull NewProductListView productListView) {
    this.rootView = rootView;
    this.emptyListLayout = emptyListLayout;
    this.errorView = errorView;
    this.layoutContainer = layoutContainer;
    this.productListView = productListView;
  }

  @Override
  @NonNull
  public BetterViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached. With attachToParent true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.new_market_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMarketListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.empty_list_layout;
      EmptyListWhiteView emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root of the wrong type throws ClassCastException only
      // after the empty and error views have both been found.
      BetterViewAnimator layoutContainer = (BetterViewAnimator) rootView;

      id = R.id.product_list_view;
      NewProductListView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      return new NewMarketListBinding((BetterViewAnimator) rootView, emptyListLayout, errorView,
          layoutContainer, productListView);
    }
    // If the product list is the absent child, id still equals R.id.product_list_view here, and
    // getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
