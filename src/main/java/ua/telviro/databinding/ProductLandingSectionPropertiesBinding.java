/*
 * Wraps an inflated product_landing_section_properties layout and exposes its required child views
 * as typed, non-null final fields. The inflate overloads build the view tree from the layout,
 * optionally add it to a parent, then hand it to bind. bind looks the children up and builds the
 * instance through the private constructor. The root must be a ProductSectionViewProperties, and
 * productLandingSizeView is that same root object, taken by cast rather than by id lookup. If a
 * required child is absent, bind throws a NullPointerException naming the first missing id in its
 * check order.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.properties.ProductSectionViewProperties;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

/**
 * Generated class from R
 * from product_landing_section_properties.xml
 */
public final class ProductLandingSectionPropertiesBinding implements ViewBinding {
  /**
   * Kept with the narrowed root type so getRoot can return it without a cast; it is the same
   * object as productLandingSizeView.
   */
  @NonNull
  private final ProductSectionViewProperties rootView;

  @NonNull
  public final LinearLayout productInfoLinkContainer;

  @NonNull
  public final MKImageView productInfoLinkImage;

  @NonNull
  public final ProductSectionViewProperties productLandingSizeView;

  @NonNull
  public final MKTextView productPropertiesDetailsLabel;

  @NonNull
  public final RecyclerView productPropertiesRecyclerView;

  @NonNull
  public final MKTextView propertiesInfoTextView;

  @NonNull
  public final MKTextView propertiesTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ProductLandingSectionPropertiesBinding(@NonNull ProductSectionViewProperties rootView,
      @NonNull LinearLayout productInfoLinkContainer, @NonNull MKImageView productInfoLinkImage,
      @NonNull ProductSectionViewProperties productLandingSizeView,
      @NonNull MKTextView productPropertiesDetailsLabel,
      @NonNull RecyclerView productPropertiesRecyclerView,
      @NonNull MKTextView propertiesInfoTextView, @NonNull MKTextView propertiesTitle) {
    this.rootView = rootView;
    this.productInfoLinkContainer = productInfoLinkContainer;
    this.productInfoLinkImage = productInfoLinkImage;
    this.productLandingSizeView = productLandingSizeView;
    this.productPropertiesDetailsLabel = productPropertiesDetailsLabel;
    this.productPropertiesRecyclerView = productPropertiesRecyclerView;
    this.propertiesInfoTextView = propertiesInfoTextView;
    this.propertiesTitle = propertiesTitle;
  }

  @Override
  @NonNull
  public ProductSectionViewProperties getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ProductLandingSectionPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type
    // without attaching. The attach is done by addView below, so it happens before bind. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.product_landing_section_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingSectionPropertiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.product_info_link_container;
      LinearLayout productInfoLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLinkContainer == null) {
        break missingId;
      }

      id = R.id.product_info_link_image;
      MKImageView productInfoLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLinkImage == null) {
        break missingId;
      }

      // Cast rather than looked up, because the child search covers only views below rootView, so
      // the root itself is reached this way. A root of another type fails here with
      // ClassCastException, not with the missing-view error.
      ProductSectionViewProperties productLandingSizeView = (ProductSectionViewProperties) rootView;

      id = R.id.product_properties_details_label;
      MKTextView productPropertiesDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (productPropertiesDetailsLabel == null) {
        break missingId;
      }

      id = R.id.product_properties_recycler_view;
      RecyclerView productPropertiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productPropertiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.properties_info_text_view;
      MKTextView propertiesInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (propertiesInfoTextView == null) {
        break missingId;
      }

      id = R.id.properties_title;
      MKTextView propertiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (propertiesTitle == null) {
        break missingId;
      }

      return new ProductLandingSectionPropertiesBinding((ProductSectionViewProperties) rootView,
          productInfoLinkContainer, productInfoLinkImage, productLandingSizeView,
          productPropertiesDetailsLabel, productPropertiesRecyclerView, propertiesInfoTextView,
          propertiesTitle);
    }
    // Example: if both product_info_link_image and properties_title are absent, id still holds the
    // image id because that check runs first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
