/*
 * Wraps the recent_products layout, whose root is a BetterViewAnimator, in an object that exposes
 * its error view and product list as typed fields. inflate builds the layout and delegates to
 * bind. bind looks up each required child in a fixed order, stops at the first one that is missing
 * and throws with that view's resource name. The root is kept twice: as the private rootView
 * behind getRoot and as the public layoutContainer field.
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
import ua.telviro.ui.products.RecentProductsView;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.NewErrorView;

public final class RecentProductsBinding implements ViewBinding {
  @NonNull
  private final BetterViewAnimator rootView;

  @NonNull
  public final NewErrorView errorView;


  @NonNull
  public final BetterViewAnimator layoutContainer;

  @NonNull
  public final RecentProductsView productList;

  private RecentProductsBinding(@NonNull BetterViewAnimator rootView,
                                @NonNull NewErrorView errorView,
                                @NonNull BetterViewAnimator layoutContainer,
                                @NonNull RecentProductsView productList) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.layoutContainer = layoutContainer;
    this.productList = productList;
  }

  @Override
  @NonNull
  public BetterViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and the optional addView below does it instead, so
    // attached and detached roots go through the same bind path.
    View root = inflater.inflate(R.layout.recent_products, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentProductsBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId:{
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, R.id.error_view);
      if(errorView == null){
        id = R.id.error_view;
        break missingId;
      }
      // This cast runs only after errorView is found, so a root of the wrong type surfaces as a
      // ClassCastException here rather than at the start of bind.
      BetterViewAnimator layoutContainer = (BetterViewAnimator) rootView;
      RecentProductsView productList = ViewBindings.findChildViewById(rootView, R.id.product_list);
      if(productList == null){
        id = R.id.product_list;
        break missingId;
      }
      return new RecentProductsBinding((BetterViewAnimator) rootView,
              errorView,layoutContainer,productList);
    }
    // If both children are absent, id holds R.id.error_view, because the first failed check breaks
    // out before product_list is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
