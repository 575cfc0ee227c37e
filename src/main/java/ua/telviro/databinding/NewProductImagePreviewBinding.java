/*
 * Wraps the view hierarchy of the product image preview layout and hands out typed references to
 * its views. inflate adds the layout's views straight into the given parent and then binds against
 * that parent, so the parent becomes the root that getRoot returns. bind looks each id up under
 * the root once. Only the preview image must exist, and any other reference is left null when its
 * view is absent. The references are final and set once in the private constructor, so a binding
 * reflects the hierarchy as it stood when bind ran.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.PageIndicator;
import ua.telviro.ui.view.WidthBasedFrameLayout;

public final class NewProductImagePreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when bind found no view with this id under the root, and the same holds for every field
   * marked Nullable below, so callers must check before use.
   */
  @Nullable
  public final PageIndicator indicatorPreview;

  @Nullable
  public final RecyclerView pagerPreview;

  @NonNull
  public final ImageView preview;

  @Nullable
  public final RecyclerView productDetailsImagePreviewList;

  @Nullable
  public final LinearLayout productImageUp;

  @Nullable
  public final WidthBasedFrameLayout productPreviewLayout;

  @Nullable
  public final ImageView productPreviewWishlistBtn;

  private NewProductImagePreviewBinding(@NonNull View rootView,
      @Nullable PageIndicator indicatorPreview, @Nullable RecyclerView pagerPreview,
      @NonNull ImageView preview, @Nullable RecyclerView productDetailsImagePreviewList,
      @Nullable LinearLayout productImageUp, @Nullable WidthBasedFrameLayout productPreviewLayout,
      @Nullable ImageView productPreviewWishlistBtn) {
    this.rootView = rootView;
    this.indicatorPreview = indicatorPreview;
    this.pagerPreview = pagerPreview;
    this.preview = preview;
    this.productDetailsImagePreviewList = productDetailsImagePreviewList;
    this.productImageUp = productImageUp;
    this.productPreviewLayout = productPreviewLayout;
    this.productPreviewWishlistBtn = productPreviewWishlistBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProductImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent, which
    // is why parent, not a separately inflated view, is passed to bind.
    inflater.inflate(R.layout.new_product_image_preview, parent);
    return bind(parent);
  }

  @NonNull
  public static NewProductImagePreviewBinding bind(@NonNull View rootView) {
    // Only the preview is required; the other views may be missing.
    int id;
    missingId: {
      id = R.id.indicator_preview;
      PageIndicator indicatorPreview = ViewBindings.findChildViewById(rootView, id);

      id = R.id.pager_preview;
      RecyclerView pagerPreview = ViewBindings.findChildViewById(rootView, id);

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      // A missing preview is the only way into the error path, so when the exception is thrown id
      // always holds R.id.preview; the optional lookups after it never reach that path.
      if (preview == null) {
        break missingId;
      }

      id = R.id.product_details_image_preview_list;
      RecyclerView productDetailsImagePreviewList = ViewBindings.findChildViewById(rootView, id);

      id = R.id.product_image_up;
      LinearLayout productImageUp = ViewBindings.findChildViewById(rootView, id);

      id = R.id.product_preview_layout;
      WidthBasedFrameLayout productPreviewLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.product_preview_wishlist_btn;
      ImageView productPreviewWishlistBtn = ViewBindings.findChildViewById(rootView, id);

      return new NewProductImagePreviewBinding(rootView, indicatorPreview, pagerPreview, preview,
          productDetailsImagePreviewList, productImageUp, productPreviewLayout,
          productPreviewWishlistBtn);
    }
    // For example, with no preview under the root, the message ends in the full resource name of
    // R.id.preview, as getResourceName formats it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
