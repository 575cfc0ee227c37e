/*
 * Binds the product_landing_section_size layout, whose root must be a ProductSectionViewSize, and
 * exposes its children as typed, non-null fields. One child, size_description, is itself wrapped
 * in a ProductLandingSectionSizeDescriptionBinding, so bind builds that nested binding from the
 * found view before it continues. The inflate overloads create the tree and delegate to bind,
 * which throws a NullPointerException naming the first missing id.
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
import ua.telviro.ui.product.landing.sections.size.ProductSectionViewSize;
import ua.telviro.ui.view.FlowListView;
import ua.telviro.ui.view.MKTextView;

/**
 * Generated class from R
 * from product_landing_section_size.xml
 */
public final class ProductLandingSectionSizeBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewSize rootView;

  @NonNull
  public final FlowListView cardLandingGridSizes;

  @NonNull
  public final ProductSectionViewSize productLandingSizeView;

  /**
   * Nested binding whose root is the size_description view; its own children are reached through
   * it, not as fields here.
   */
  @NonNull
  public final ProductLandingSectionSizeDescriptionBinding sizeDescription;

  @NonNull
  public final MKTextView textSizeChart;

  private ProductLandingSectionSizeBinding(@NonNull ProductSectionViewSize rootView,
      @NonNull FlowListView cardLandingGridSizes,
      @NonNull ProductSectionViewSize productLandingSizeView,
      @NonNull ProductLandingSectionSizeDescriptionBinding sizeDescription,
      @NonNull MKTextView textSizeChart) {
    this.rootView = rootView;
    this.cardLandingGridSizes = cardLandingGridSizes;
    this.productLandingSizeView = productLandingSizeView;
    this.sizeDescription = sizeDescription;
    this.textSizeChart = textSizeChart;
  }

  @Override
  @NonNull
  public ProductSectionViewSize getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingSectionSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by addView, not by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_landing_section_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_landing_grid_sizes;
      FlowListView cardLandingGridSizes = ViewBindings.findChildViewById(rootView, id);
      if (cardLandingGridSizes == null) {
        break missingId;
      }

      ProductSectionViewSize productLandingSizeView = (ProductSectionViewSize) rootView;

      id = R.id.size_description;
      // Found as a plain View, because its type is checked by the nested bind, not here.
      View sizeDescription = ViewBindings.findChildViewById(rootView, id);
      if (sizeDescription == null) {
        break missingId;
      }
      // The nested bind casts sizeDescription to ProductSectionViewSizeDescription and looks up
      // description_recycler_view. If that child is missing, the nested NullPointerException
      // leaves this method before text_size_chart is checked, and it names the nested id.
      ProductLandingSectionSizeDescriptionBinding binding_sizeDescription = ProductLandingSectionSizeDescriptionBinding.bind(sizeDescription);

      id = R.id.text_size_chart;
      MKTextView textSizeChart = ViewBindings.findChildViewById(rootView, id);
      if (textSizeChart == null) {
        break missingId;
      }

      return new ProductLandingSectionSizeBinding((ProductSectionViewSize) rootView,
          cardLandingGridSizes, productLandingSizeView, binding_sizeDescription, textSizeChart);
    }
    // Reached via break, so the message names one of card_landing_grid_sizes, size_description or
    // text_size_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
