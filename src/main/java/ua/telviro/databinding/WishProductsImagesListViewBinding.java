/*
 * Holds the views of a product image strip laid out by wish_products_images_list_view: four image
 * slots, four ImageViews with IDs product_age_view_1 to 4, and a SquareTextView for a count, all
 * under a WishProductImagesListView root. inflate creates the tree and calls bind, which looks up
 * all nine children in a fixed order and throws NullPointerException naming the first one that is
 * absent. WishPopularItemViewBinding.bind calls this bind on its wish_products_images_list_view
 * child, so a view missing here surfaces while a popular list item is being bound.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.favourites.fragments.common.images.SquareImageView;
import ua.telviro.ui.favourites.fragments.common.images.SquareTextView;
import ua.telviro.ui.favourites.fragments.common.images.WishProductImagesListView;

public final class WishProductsImagesListViewBinding implements ViewBinding {
  /**
   * The root is typed as WishProductImagesListView, and bind casts the passed root, which throws
   * ClassCastException for any other class.
   */
  @NonNull
  private final WishProductImagesListView rootView;

  /**
   * productAgeView1 to 4 and productImage1 to 4 share numeric suffixes in their layout IDs; the
   * binding stores them separately and does not link them.
   */
  @NonNull
  public final ImageView productAgeView1;

  @NonNull
  public final ImageView productAgeView2;

  @NonNull
  public final ImageView productAgeView3;

  @NonNull
  public final ImageView productAgeView4;

  @NonNull
  public final SquareImageView productImage1;

  @NonNull
  public final SquareImageView productImage2;

  @NonNull
  public final SquareImageView productImage3;

  @NonNull
  public final SquareImageView productImage4;

  @NonNull
  public final SquareTextView productsCount;

  /**
   * The constructor is private, so only bind constructs an instance, after it has checked all nine
   * views.
   */
  private WishProductsImagesListViewBinding(@NonNull WishProductImagesListView rootView,
      @NonNull ImageView productAgeView1, @NonNull ImageView productAgeView2,
      @NonNull ImageView productAgeView3, @NonNull ImageView productAgeView4,
      @NonNull SquareImageView productImage1, @NonNull SquareImageView productImage2,
      @NonNull SquareImageView productImage3, @NonNull SquareImageView productImage4,
      @NonNull SquareTextView productsCount) {
    this.rootView = rootView;
    this.productAgeView1 = productAgeView1;
    this.productAgeView2 = productAgeView2;
    this.productAgeView3 = productAgeView3;
    this.productAgeView4 = productAgeView4;
    this.productImage1 = productImage1;
    this.productImage2 = productImage2;
    this.productImage3 = productImage3;
    this.productImage4 = productImage4;
    this.productsCount = productsCount;
  }

  @Override
  @NonNull
  public WishProductImagesListView getRoot() {
    return rootView;
  }

  @NonNull
  public static WishProductsImagesListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishProductsImagesListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.wish_products_images_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishProductsImagesListViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The four age views are checked before the four image slots, so if one of each is missing,
      // the message names the age view.
      id = R.id.product_age_view_1;
      ImageView productAgeView1 = ViewBindings.findChildViewById(rootView, id);
      if (productAgeView1 == null) {
        break missingId;
      }

      id = R.id.product_age_view_2;
      ImageView productAgeView2 = ViewBindings.findChildViewById(rootView, id);
      if (productAgeView2 == null) {
        break missingId;
      }

      id = R.id.product_age_view_3;
      ImageView productAgeView3 = ViewBindings.findChildViewById(rootView, id);
      if (productAgeView3 == null) {
        break missingId;
      }

      id = R.id.product_age_view_4;
      ImageView productAgeView4 = ViewBindings.findChildViewById(rootView, id);
      if (productAgeView4 == null) {
        break missingId;
      }

      id = R.id.product_image_1;
      SquareImageView productImage1 = ViewBindings.findChildViewById(rootView, id);
      if (productImage1 == null) {
        break missingId;
      }

      id = R.id.product_image_2;
      SquareImageView productImage2 = ViewBindings.findChildViewById(rootView, id);
      if (productImage2 == null) {
        break missingId;
      }

      id = R.id.product_image_3;
      SquareImageView productImage3 = ViewBindings.findChildViewById(rootView, id);
      if (productImage3 == null) {
        break missingId;
      }

      id = R.id.product_image_4;
      SquareImageView productImage4 = ViewBindings.findChildViewById(rootView, id);
      if (productImage4 == null) {
        break missingId;
      }

      // The count view is checked last, so its absence is reported only after all eight image and
      // age views were found.
      id = R.id.products_count;
      SquareTextView productsCount = ViewBindings.findChildViewById(rootView, id);
      if (productsCount == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported as a
      // NullPointerException before a wrong root type could raise a ClassCastException.
      return new WishProductsImagesListViewBinding((WishProductImagesListView) rootView,
          productAgeView1, productAgeView2, productAgeView3, productAgeView4, productImage1,
          productImage2, productImage3, productImage4, productsCount);
    }
    // For example, a missing product_image_3 produces a message ending in id/product_image_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
