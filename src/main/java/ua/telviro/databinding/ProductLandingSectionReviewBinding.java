/*
 * Binds the product_landing_section_review layout, whose root must be a ProductSectionViewReview,
 * and exposes its single required child, the LandingReviewInfoPane, as a non-null field. The
 * inflate overloads create the tree and pass it to bind. bind looks the pane up and throws a
 * NullPointerException naming its id if it is absent; otherwise it builds the instance.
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
import ua.telviro.ui.product.landing.sections.review.LandingReviewInfoPane;
import ua.telviro.ui.product.landing.sections.review.ProductSectionViewReview;

/**
 * Generated class from R
 * from product_landing_section_review.xml
 */
public final class ProductLandingSectionReviewBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewReview rootView;

  @NonNull
  public final LandingReviewInfoPane productReviewInfoPane;

  private ProductLandingSectionReviewBinding(@NonNull ProductSectionViewReview rootView,
      @NonNull LandingReviewInfoPane productReviewInfoPane) {
    this.rootView = rootView;
    this.productReviewInfoPane = productReviewInfoPane;
  }

  @Override
  @NonNull
  public ProductSectionViewReview getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, then added by hand only when asked. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_landing_section_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.product_review_info_pane;
      LandingReviewInfoPane productReviewInfoPane = ViewBindings.findChildViewById(rootView, id);
      if (productReviewInfoPane == null) {
        break missingId;
      }

      // The root is cast only here, after the pane is found, so a root of the wrong type raises
      // ClassCastException rather than the missing-view error.
      return new ProductLandingSectionReviewBinding((ProductSectionViewReview) rootView,
          productReviewInfoPane);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
