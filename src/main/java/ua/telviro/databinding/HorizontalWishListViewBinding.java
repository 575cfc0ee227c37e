/*
 * Binds the views of the horizontal_wish_list_view layout to typed fields, so callers can reach
 * the product grid, the progress view and the caption without their own id lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id and
 * stops at the first one absent, throwing a NullPointerException that names it. The layout's top
 * view is a HorizontalWishlistView, so the same object serves as getRoot() and as wishlistView.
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
import ua.telviro.ui.view.MKRecyclerView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.wishlist.products.HorizontalWishlistView;

public final class HorizontalWishListViewBinding implements ViewBinding {
  @NonNull
  private final HorizontalWishlistView rootView;

  @NonNull
  public final MKRecyclerView horizontalGridProducts;

  @NonNull
  public final ProgressView listProgressView;

  @NonNull
  public final MKTextView recentCaption;

  @NonNull
  public final HorizontalWishlistView wishlistView;

  private HorizontalWishListViewBinding(@NonNull HorizontalWishlistView rootView,
      @NonNull MKRecyclerView horizontalGridProducts, @NonNull ProgressView listProgressView,
      @NonNull MKTextView recentCaption, @NonNull HorizontalWishlistView wishlistView) {
    this.rootView = rootView;
    this.horizontalGridProducts = horizontalGridProducts;
    this.listProgressView = listProgressView;
    this.recentCaption = recentCaption;
    this.wishlistView = wishlistView;
  }

  @Override
  @NonNull
  public HorizontalWishlistView getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalWishListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalWishListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout parameters while
    // still returning the layout's own root. With true, LayoutInflater would return the parent,
    // and bind would then search the wrong view for the children.
    View root = inflater.inflate(R.layout.horizontal_wish_list_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalWishListViewBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.horizontal_grid_products;
      MKRecyclerView horizontalGridProducts = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGridProducts == null) {
        break missingId;
      }

      id = R.id.list_progress_view;
      ProgressView listProgressView = ViewBindings.findChildViewById(rootView, id);
      if (listProgressView == null) {
        break missingId;
      }

      id = R.id.recent_caption;
      MKTextView recentCaption = ViewBindings.findChildViewById(rootView, id);
      if (recentCaption == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child lookup searches only below
      // rootView. A root that is not a HorizontalWishlistView throws a ClassCastException here,
      // after all three children were found.
      HorizontalWishlistView wishlistView = (HorizontalWishlistView) rootView;

      return new HorizontalWishListViewBinding((HorizontalWishlistView) rootView, horizontalGridProducts, listProgressView, recentCaption, wishlistView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
