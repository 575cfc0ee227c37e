/*
 * Holds the views of the recent_products_product_screen layout: two MKTextViews, a ProgressView
 * and a HorizontalProductListView under a LinearLayout root. inflate creates the view tree and
 * passes it to bind. bind fetches the four children in a fixed order and either returns a filled
 * binding or throws naming the first absent id. Fields are final and set once in the private
 * constructor, so a binding exists only when every view was found.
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
import ua.telviro.ui.products.HorizontalProductListView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class RecentProductsProductScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView allRecentProducts;

  @NonNull
  public final MKTextView noRecentProducts;

  @NonNull
  public final ProgressView progressViewRecent;

  @NonNull
  public final HorizontalProductListView recentlyViewed;

  private RecentProductsProductScreenBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView allRecentProducts, @NonNull MKTextView noRecentProducts,
      @NonNull ProgressView progressViewRecent, @NonNull HorizontalProductListView recentlyViewed) {
    this.rootView = rootView;
    this.allRecentProducts = allRecentProducts;
    this.noRecentProducts = noRecentProducts;
    this.progressViewRecent = progressViewRecent;
    this.recentlyViewed = recentlyViewed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentProductsProductScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentProductsProductScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout parameters; attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.recent_products_product_screen, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentProductsProductScreenBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView and skips the root itself.
      MKTextView allRecentProducts = ViewBindings.findChildViewById(rootView, R.id.all_recent_products);
      if (allRecentProducts == null) {
        id = R.id.all_recent_products;
        break missingId;
      }

      MKTextView noRecentProducts = ViewBindings.findChildViewById(rootView, R.id.no_recent_products);
      if (noRecentProducts == null) {
        id = R.id.no_recent_products;
        break missingId;
      }

      // Example: if the layout has both text views but lacks progress_view_recent, the first two
      // checks pass, id becomes R.id.progress_view_recent and recently_viewed is never searched.
      ProgressView progressViewRecent = ViewBindings.findChildViewById(rootView, R.id.progress_view_recent);
      if (progressViewRecent == null) {
        id = R.id.progress_view_recent;
        break missingId;
      }

      HorizontalProductListView recentlyViewed = ViewBindings.findChildViewById(rootView, R.id.recently_viewed);
      if (recentlyViewed == null) {
        id = R.id.recently_viewed;
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. A root that has every child
      // but is not a LinearLayout therefore fails with a ClassCastException rather than the
      // missing-view error.
      return new RecentProductsProductScreenBinding((LinearLayout) rootView, allRecentProducts,
          noRecentProducts, progressViewRecent, recentlyViewed);
    }
    // The resource name makes the exception readable without mapping the integer id back by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
