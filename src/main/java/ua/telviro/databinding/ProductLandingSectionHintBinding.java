/*
 * Binds the hint section layout, rooted at a ProductSectionViewHint, to a typed reference for its
 * recycler view. Both inflate overloads route through bind, which requires the recycler view to be
 * present before the private constructor runs. The root is exposed both through getRoot and as
 * productLandingPromoView, which bind fills with the same cast root.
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
import ua.telviro.ui.product.landing.sections.hint.ProductSectionViewHint;

public final class ProductLandingSectionHintBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewHint rootView;

  @NonNull
  public final RecyclerView productLandingHintRecyclerView;

  /**
   * Refers to the same object as rootView, not to a child found by id.
   */
  @NonNull
  public final ProductSectionViewHint productLandingPromoView;

  private ProductLandingSectionHintBinding(@NonNull ProductSectionViewHint rootView,
      @NonNull RecyclerView productLandingHintRecyclerView,
      @NonNull ProductSectionViewHint productLandingPromoView) {
    this.rootView = rootView;
    this.productLandingHintRecyclerView = productLandingHintRecyclerView;
    this.productLandingPromoView = productLandingPromoView;
  }

  @Override
  @NonNull
  public ProductSectionViewHint getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_landing_section_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionHintBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource id.
    int id;
    // A missing recycler view breaks to the throw with id still set to
    // product_landing_hint_recycler_view.
    missingId: {
      id = R.id.product_landing_hint_recycler_view;
      RecyclerView productLandingHintRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productLandingHintRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ProductSectionViewHint.
      ProductSectionViewHint productLandingPromoView = (ProductSectionViewHint) rootView;

      return new ProductLandingSectionHintBinding((ProductSectionViewHint) rootView,
          productLandingHintRecyclerView, productLandingPromoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
