/*
 * Binds the product_landing_section_expand layout, rooted in a ProductSectionViewExpand, to three
 * child views: two MKTextViews and an ExpandableTextView. It follows the same inflate-then-bind
 * path as the description section, without the title view. Like that section, it reports the first
 * missing child by resource name in a NullPointerException.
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
import ua.telviro.ui.product.landing.sections.expand.ProductSectionViewExpand;
import ua.telviro.ui.view.ExpandableTextView;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingSectionExpandBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewExpand rootView;

  @NonNull
  public final MKTextView expandCollapse;

  @NonNull
  public final MKTextView expandableText;

  @NonNull
  public final ExpandableTextView productDescriptionExpand;

  /**
   * The root again, under the name productLandingSizeView; it is the same object getRoot returns.
   */
  @NonNull
  public final ProductSectionViewExpand productLandingSizeView;

  private ProductLandingSectionExpandBinding(@NonNull ProductSectionViewExpand rootView,
      @NonNull MKTextView expandCollapse, @NonNull MKTextView expandableText,
      @NonNull ExpandableTextView productDescriptionExpand,
      @NonNull ProductSectionViewExpand productLandingSizeView) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.productDescriptionExpand = productDescriptionExpand;
    this.productLandingSizeView = productLandingSizeView;
  }

  @Override
  @NonNull
  public ProductSectionViewExpand getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams; the explicit addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_landing_section_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionExpandBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the exception below.
    int id;
    // If expandable_text is absent, id ends at R.id.expandable_text and product_description_expand
    // is never searched.
    missingId: {
      id = R.id.expand_collapse;
      MKTextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      MKTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.product_description_expand;
      ExpandableTextView productDescriptionExpand = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionExpand == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of the wrong class throws
      // ClassCastException.
      ProductSectionViewExpand productLandingSizeView = (ProductSectionViewExpand) rootView;

      return new ProductLandingSectionExpandBinding((ProductSectionViewExpand) rootView,
          expandCollapse, expandableText, productDescriptionExpand, productLandingSizeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
