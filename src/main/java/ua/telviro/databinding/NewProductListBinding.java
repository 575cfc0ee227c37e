/*
 * Binds the product list layout, whose root is a BetterViewAnimator that also contains an
 * empty-list view, an error view and the product list. inflate creates the root detached, adds it
 * to parent only when attachToParent is true, and then binds it. bind requires all three child
 * views and throws, naming the first one it cannot find.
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

public final class NewProductListBinding implements ViewBinding {
  /**
   * Typed as BetterViewAnimator so getRoot can return the animator without callers having to cast.
   */
  @NonNull
  private final BetterViewAnimator rootView;

  @NonNull
  public final EmptyListWhiteView emptyListLayout;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final BetterViewAnimator layoutContainer;

  @NonNull
  public final NewProductListView productListView;

  private NewProductListBinding(@NonNull BetterViewAnimator rootView,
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
  public static NewProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false inflates with parent's layout parameters but without attaching, so bind always
    // receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.new_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProductListBinding bind(@NonNull View rootView) {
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

      // The root itself serves as the layout container.
      BetterViewAnimator layoutContainer = (BetterViewAnimator) rootView;

      id = R.id.product_list_view;
      NewProductListView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      // By this point all three lookups have succeeded, so every field receives a non-null view,
      // matching its NonNull annotation.
      return new NewProductListBinding((BetterViewAnimator) rootView, emptyListLayout, errorView,
          layoutContainer, productListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
