/*
 * Binds the product_landing_section_description layout, rooted in a ProductSectionViewDescription,
 * to four typed child views: a title, two further text views and an ExpandableTextView. The
 * inflate overloads inflate the layout and hand it to bind. bind resolves the children in order
 * and throws a NullPointerException naming the first ID it cannot find.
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
import ua.telviro.ui.product.landing.sections.description.ProductSectionViewDescription;
import ua.telviro.ui.view.ExpandableTextView;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingSectionDescriptionBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewDescription rootView;

  @NonNull
  public final MKTextView descriptionTitle;

  @NonNull
  public final MKTextView expandCollapse;

  @NonNull
  public final MKTextView expandableText;

  @NonNull
  public final ExpandableTextView productDescriptionExpand;

  /**
   * Despite its name, this is the description root, the same object as rootView.
   */
  @NonNull
  public final ProductSectionViewDescription productLandingSizeView;

  private ProductLandingSectionDescriptionBinding(@NonNull ProductSectionViewDescription rootView,
      @NonNull MKTextView descriptionTitle, @NonNull MKTextView expandCollapse,
      @NonNull MKTextView expandableText, @NonNull ExpandableTextView productDescriptionExpand,
      @NonNull ProductSectionViewDescription productLandingSizeView) {
    this.rootView = rootView;
    this.descriptionTitle = descriptionTitle;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.productDescriptionExpand = productDescriptionExpand;
    this.productLandingSizeView = productLandingSizeView;
  }

  @Override
  @NonNull
  public ProductSectionViewDescription getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attachToParent controls the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_landing_section_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionDescriptionBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the exception below.
    int id;
    // Order decides the message. If both expand_collapse and expandable_text are missing, only
    // expand_collapse is reported, because the break happens at the first miss.
    missingId: {
      id = R.id.description_title;
      MKTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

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

      // Cast rather than looked up; a root of another class throws ClassCastException instead of
      // the missing-view error.
      ProductSectionViewDescription productLandingSizeView = (ProductSectionViewDescription) rootView;

      return new ProductLandingSectionDescriptionBinding((ProductSectionViewDescription) rootView,
          descriptionTitle, expandCollapse, expandableText, productDescriptionExpand,
          productLandingSizeView);
    }
    // id still holds the last ID tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
