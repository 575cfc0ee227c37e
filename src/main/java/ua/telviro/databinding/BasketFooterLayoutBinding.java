/*
 * Binds the basket footer layout, whose root is a BasketFooterLayout containing a recent-products
 * pane and two linear layouts. inflate inflates R.layout.basket_footer_layout without attaching it
 * through the inflater, adds the root to the parent only on request, then calls bind. bind looks
 * up the three children in a fixed order and constructs the binding only if every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.basket.update.BasketFooterLayout;
import ua.telviro.ui.product.pane.RecentProductsInfoPane;

/**
 * The three child references are final and set once, so they keep pointing at the views found when
 * bind ran.
 */
public final class BasketFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final BasketFooterLayout rootView;

  @NonNull
  public final RecentProductsInfoPane recentProductsInBasketPane;

  @NonNull
  public final LinearLayout recentProductsLayout;

  @NonNull
  public final LinearLayout wishlistProductsLayout;

  private BasketFooterLayoutBinding(@NonNull BasketFooterLayout rootView,
      @NonNull RecentProductsInfoPane recentProductsInBasketPane,
      @NonNull LinearLayout recentProductsLayout,
      @NonNull LinearLayout wishlistProductsLayout) {
    this.rootView = rootView;
    this.recentProductsInBasketPane = recentProductsInBasketPane;
    this.recentProductsLayout = recentProductsLayout;
    this.wishlistProductsLayout = wishlistProductsLayout;
  }

  @Override
  @NonNull
  public BasketFooterLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basket_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketFooterLayoutBinding bind(@NonNull View rootView) {
    // The current ID is kept so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.recent_products_in_basket_pane;
      // RecentProductsInfoPane is found by ID like any other view. Its type is taken from the
      // assignment target, so a view with this ID but a different class would fail with
      // ClassCastException rather than be reported as missing.
      RecentProductsInfoPane recentProductsInBasketPane = ViewBindings.findChildViewById(rootView, id);
      if (recentProductsInBasketPane == null) {
        break missingId;
      }

      id = R.id.recent_products_layout;
      LinearLayout recentProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentProductsLayout == null) {
        break missingId;
      }

      id = R.id.wishlist_products_layout;
      LinearLayout wishlistProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wishlistProductsLayout == null) {
        break missingId;
      }

      // All three children are non-null here. The root cast requires the layout's root element to
      // be a BasketFooterLayout.
      return new BasketFooterLayoutBinding((BasketFooterLayout) rootView,
          recentProductsInBasketPane, recentProductsLayout, wishlistProductsLayout);
    }
    // Example: if wishlist_products_layout is absent but the other two are present, id equals
    // R.id.wishlist_products_layout at this point, and the message ends with
    // package:id/wishlist_products_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
