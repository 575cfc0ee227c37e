/*
 * Binds the single_story_product_details_view layout, whose views are added into a caller-supplied
 * parent instead of being wrapped in a root of their own. inflate places the layout's views inside
 * parent and binds parent, so getRoot hands back the caller's own view. bind collects five
 * required children in a fixed order: two MKImageViews, a ConstraintLayout container, and
 * MKTextViews for price and name. It fails on the first one that is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class SingleStoryProductDetailsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKImageView customImage;

  @NonNull
  public final ConstraintLayout detailsContainer;

  @NonNull
  public final MKTextView price;

  @NonNull
  public final MKImageView slideDetailsProductImage;

  @NonNull
  public final MKTextView slideDetailsProductName;

  private SingleStoryProductDetailsViewBinding(@NonNull View rootView,
      @NonNull MKImageView customImage, @NonNull ConstraintLayout detailsContainer,
      @NonNull MKTextView price, @NonNull MKImageView slideDetailsProductImage,
      @NonNull MKTextView slideDetailsProductName) {
    this.rootView = rootView;
    this.customImage = customImage;
    this.detailsContainer = detailsContainer;
    this.price = price;
    this.slideDetailsProductImage = slideDetailsProductImage;
    this.slideDetailsProductName = slideDetailsProductName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleStoryProductDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required here because the layout's views have nowhere else to go. A null parent
    // is rejected with an exception naming it, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.single_story_product_details_view, parent);
    // Binding parent rather than using the inflater's return value is equivalent here, because
    // with a non-null root that attaches, the inflater returns that same root.
    return bind(parent);
  }

  @NonNull
  public static SingleStoryProductDetailsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups run in the listed order, so when several views are missing the message names only
    // the first. For example, custom_image is reported before price.
    missingId: {
      id = R.id.custom_image;
      MKImageView customImage = ViewBindings.findChildViewById(rootView, id);
      if (customImage == null) {
        break missingId;
      }

      id = R.id.details_container;
      ConstraintLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.price;
      MKTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.slide_details_product_image;
      MKImageView slideDetailsProductImage = ViewBindings.findChildViewById(rootView, id);
      if (slideDetailsProductImage == null) {
        break missingId;
      }

      id = R.id.slide_details_product_name;
      MKTextView slideDetailsProductName = ViewBindings.findChildViewById(rootView, id);
      if (slideDetailsProductName == null) {
        break missingId;
      }

      return new SingleStoryProductDetailsViewBinding(rootView, customImage, detailsContainer,
          price, slideDetailsProductImage, slideDetailsProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a custom type, so code catching
    // binding failures has to expect that exception class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
