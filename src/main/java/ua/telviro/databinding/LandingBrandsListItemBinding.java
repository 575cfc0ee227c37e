/*
 * Wraps one inflated brand row, whose root is a BrandsItemView, and exposes its brand image,
 * subscribe icon, subscribe button area and name text as fields. Callers either inflate the row
 * layout through one of the two inflate methods or pass an existing view to bind. Both paths end
 * in bind, which looks up each child by ID once and stops at the first one that is absent. The
 * fields are final and set only in the private constructor, so a binding always holds all four
 * children.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.brands.BrandsItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class LandingBrandsListItemBinding implements ViewBinding {
  @NonNull
  private final BrandsItemView rootView;

  @NonNull
  public final MKImageView brandImg;

  @NonNull
  public final ImageView brandItemSubscribe;

  @NonNull
  public final View brandItemSubscribeBtn;

  @NonNull
  public final MKTextView brandName;

  private LandingBrandsListItemBinding(@NonNull BrandsItemView rootView,
      @NonNull MKImageView brandImg, @NonNull ImageView brandItemSubscribe,
      @NonNull View brandItemSubscribeBtn, @NonNull MKTextView brandName) {
    this.rootView = rootView;
    this.brandImg = brandImg;
    this.brandItemSubscribe = brandItemSubscribe;
    this.brandItemSubscribeBtn = brandItemSubscribeBtn;
    this.brandName = brandName;
  }

  @Override
  @NonNull
  public BrandsItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingBrandsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingBrandsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters while
    // leaving the actual add to the step below. With attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.landing_brands_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingBrandsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching. Breaking out of this block therefore leaves id
    // naming the first view not found, for example brand_item_subscribe when the image exists but
    // the icon does not.
    missingId: {
      id = R.id.brand_img;
      MKImageView brandImg = ViewBindings.findChildViewById(rootView, id);
      if (brandImg == null) {
        break missingId;
      }

      id = R.id.brand_item_subscribe;
      ImageView brandItemSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (brandItemSubscribe == null) {
        break missingId;
      }

      id = R.id.brand_item_subscribe_btn;
      View brandItemSubscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (brandItemSubscribeBtn == null) {
        break missingId;
      }

      id = R.id.brand_name;
      MKTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      // The root is cast to BrandsItemView, so a root of any other type fails here with a
      // ClassCastException even when every child was found.
      return new LandingBrandsListItemBinding((BrandsItemView) rootView, brandImg,
          brandItemSubscribe, brandItemSubscribeBtn, brandName);
    }
    // getResourceName turns the numeric ID left by the failed lookup into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
