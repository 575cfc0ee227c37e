/*
 * Gives typed access to the top_brands_holder layout, whose root is a TopBrandsItem with one
 * required MKImageView child. inflate builds the tree, and bind checks for the child, throwing an
 * exception that names top_brand_image if it is absent.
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
import ua.telviro.ui.landing.sections.main.brands.TopBrandsItem;
import ua.telviro.ui.view.MKImageView;

public final class TopBrandsHolderBinding implements ViewBinding {
  @NonNull
  private final TopBrandsItem rootView;

  @NonNull
  public final MKImageView topBrandImage;

  /**
   * Same object as the root that getRoot returns; bind casts the passed view rather than looking
   * it up.
   */
  @NonNull
  public final TopBrandsItem topBrandItem;

  private TopBrandsHolderBinding(@NonNull TopBrandsItem rootView,
      @NonNull MKImageView topBrandImage, @NonNull TopBrandsItem topBrandItem) {
    this.rootView = rootView;
    this.topBrandImage = topBrandImage;
    this.topBrandItem = topBrandItem;
  }

  @Override
  @NonNull
  public TopBrandsItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBrandsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBrandsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the TopBrandsItem root, not the parent. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.top_brands_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBrandsHolderBinding bind(@NonNull View rootView) {
    // This is the only lookup, so the failure message can name the ID directly without tracking it
    // in a variable.
    MKImageView topBrandImage = ViewBindings.findChildViewById(rootView, R.id.top_brand_image);
    if (topBrandImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.top_brand_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than TopBrandsItem throws ClassCastException here, after the image
    // check has passed.
    TopBrandsItem topBrandItem = (TopBrandsItem) rootView;

    return new TopBrandsHolderBinding((TopBrandsItem) rootView, topBrandImage, topBrandItem);
  }
}
