/*
 * Binds the landing_section_top_brands layout, rooted in a TopBrandsSectionView, to its four
 * required children: two text views, a header ConstraintLayout and a RecyclerView. The inflate
 * overloads create the tree and pass it to bind, which finds each child by ID and throws an
 * exception naming the first one absent. The RecyclerView is only located here; no adapter or
 * layout manager is set on it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.main.brands.TopBrandsSectionView;
import ua.telviro.ui.view.MKTextView;

public final class LandingSectionTopBrandsBinding implements ViewBinding {
  @NonNull
  private final TopBrandsSectionView rootView;

  @NonNull
  public final MKTextView goToBrands;

  @NonNull
  public final ConstraintLayout topBrandHeader;

  @NonNull
  public final RecyclerView topBrandsRecyclerView;

  @NonNull
  public final MKTextView topBrandsTitle;

  /**
   * Called only from bind, once all four lookups have succeeded.
   */
  private LandingSectionTopBrandsBinding(@NonNull TopBrandsSectionView rootView,
      @NonNull MKTextView goToBrands, @NonNull ConstraintLayout topBrandHeader,
      @NonNull RecyclerView topBrandsRecyclerView, @NonNull MKTextView topBrandsTitle) {
    this.rootView = rootView;
    this.goToBrands = goToBrands;
    this.topBrandHeader = topBrandHeader;
    this.topBrandsRecyclerView = topBrandsRecyclerView;
    this.topBrandsTitle = topBrandsTitle;
  }

  @Override
  @NonNull
  public TopBrandsSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionTopBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionTopBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind and its cast
    // rely on.
    View root = inflater.inflate(R.layout.landing_section_top_brands, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionTopBrandsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If go_to_brands is missing, id still holds R.id.go_to_brands
      // when the block is left, and the other three views are never searched.
      id = R.id.go_to_brands;
      MKTextView goToBrands = ViewBindings.findChildViewById(rootView, id);
      if (goToBrands == null) {
        break missingId;
      }

      id = R.id.top_brand_header;
      ConstraintLayout topBrandHeader = ViewBindings.findChildViewById(rootView, id);
      if (topBrandHeader == null) {
        break missingId;
      }

      id = R.id.top_brands_recycler_view;
      RecyclerView topBrandsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topBrandsRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_brands_title;
      MKTextView topBrandsTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBrandsTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a TopBrandsSectionView, for
      // instance when bind is handed the parent instead of the layout root.
      return new LandingSectionTopBrandsBinding((TopBrandsSectionView) rootView, goToBrands,
          topBrandHeader, topBrandsRecyclerView, topBrandsTitle);
    }
    // Only reached through a break. It resolves the failing ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
