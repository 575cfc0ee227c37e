/*
 * Binds the product_landing_section_size_description layout, whose root must be a
 * ProductSectionViewSizeDescription. It exposes its one required child, a RecyclerView, plus the
 * root as sizeDescriptionView. It is built either by its own inflate overloads or, as
 * ProductLandingSectionSizeBinding does, by calling bind on a view already inside another layout.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.size.description.ProductSectionViewSizeDescription;

/**
 * Generated class from R
 * from product_landing_section_size_description.xml
 */
public final class ProductLandingSectionSizeDescriptionBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewSizeDescription rootView;

  @NonNull
  public final RecyclerView descriptionRecyclerView;

  /**
   * Same object as the private rootView; exposed publicly under this name.
   */
  @NonNull
  public final ProductSectionViewSizeDescription sizeDescriptionView;

  private ProductLandingSectionSizeDescriptionBinding(
      @NonNull ProductSectionViewSizeDescription rootView,
      @NonNull RecyclerView descriptionRecyclerView,
      @NonNull ProductSectionViewSizeDescription sizeDescriptionView) {
    this.rootView = rootView;
    this.descriptionRecyclerView = descriptionRecyclerView;
    this.sizeDescriptionView = sizeDescriptionView;
  }

  @Override
  @NonNull
  public ProductSectionViewSizeDescription getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionSizeDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionSizeDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.product_landing_section_size_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionSizeDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description_recycler_view;
      RecyclerView descriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, since the child search covers only views below rootView.
      // A root of another type throws ClassCastException here.
      ProductSectionViewSizeDescription sizeDescriptionView = (ProductSectionViewSizeDescription) rootView;

      return new ProductLandingSectionSizeDescriptionBinding((ProductSectionViewSizeDescription) rootView,
          descriptionRecyclerView, sizeDescriptionView);
    }
    // Only description_recycler_view can be named here, since it is the one id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
