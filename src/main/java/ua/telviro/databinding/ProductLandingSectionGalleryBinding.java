/*
 * Binds the gallery section layout to typed references for its frame, tab strip, recycler view and
 * pager. Both inflate overloads end in bind. bind resolves every child by resource id before it
 * calls the private constructor, so a binding only exists once all four children are found. The
 * root view is stored twice, as rootView and as productLandingSectionGallery.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.gallery.ProductSectionViewGallery;

public final class ProductLandingSectionGalleryBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewGallery rootView;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final TabLayout galleryTab;

  @NonNull
  public final RecyclerView productGalleryRecyclerView;

  @NonNull
  public final ViewPager2 productGalleryRecyclerViewPager;

  /**
   * Holds the same object that getRoot returns, because bind casts rootView into both slots.
   */
  @NonNull
  public final ProductSectionViewGallery productLandingSectionGallery;

  private ProductLandingSectionGalleryBinding(@NonNull ProductSectionViewGallery rootView,
      @NonNull FrameLayout bottom, @NonNull TabLayout galleryTab,
      @NonNull RecyclerView productGalleryRecyclerView,
      @NonNull ViewPager2 productGalleryRecyclerViewPager,
      @NonNull ProductSectionViewGallery productLandingSectionGallery) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.galleryTab = galleryTab;
    this.productGalleryRecyclerView = productGalleryRecyclerView;
    this.productGalleryRecyclerViewPager = productGalleryRecyclerViewPager;
    this.productLandingSectionGallery = productLandingSectionGallery;
  }

  @Override
  @NonNull
  public ProductSectionViewGallery getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout params, and addView below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_landing_section_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionGalleryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource id.
    int id;
    // Any null lookup breaks out of this block past the return, so the throw below sees id set to
    // the lookup that failed. For example, a layout lacking gallery_tab stops at the second check
    // even though bottom was found.
    missingId: {
      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.gallery_tab;
      TabLayout galleryTab = ViewBindings.findChildViewById(rootView, id);
      if (galleryTab == null) {
        break missingId;
      }

      id = R.id.product_gallery_recycler_view;
      RecyclerView productGalleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productGalleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_gallery_recycler_view_pager;
      ViewPager2 productGalleryRecyclerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (productGalleryRecyclerViewPager == null) {
        break missingId;
      }

      // The root itself must be a ProductSectionViewGallery, or this cast throws
      // ClassCastException.
      ProductSectionViewGallery productLandingSectionGallery = (ProductSectionViewGallery) rootView;

      return new ProductLandingSectionGalleryBinding((ProductSectionViewGallery) rootView, bottom,
          galleryTab, productGalleryRecyclerView, productGalleryRecyclerViewPager,
          productLandingSectionGallery);
    }
    // Converts the numeric id to its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
