/*
 * Wraps a brand sub-row with a BrandsItemView root, exposing the subscribe icon, the subscribe
 * button area, a letter text and the name text. Both inflate overloads inflate the sub-item layout
 * and then delegate to bind. bind resolves the four children by ID in a fixed order and throws as
 * soon as one is missing, so a returned binding never has an unset field.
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
import ua.telviro.ui.view.MKTextView;

public final class LandingBrandsListSubItemBinding implements ViewBinding {
  @NonNull
  private final BrandsItemView rootView;

  @NonNull
  public final ImageView brandItemSubscribe;

  @NonNull
  public final View brandItemSubscribeBtn;

  @NonNull
  public final MKTextView brandLetter;

  @NonNull
  public final MKTextView brandName;

  private LandingBrandsListSubItemBinding(@NonNull BrandsItemView rootView,
      @NonNull ImageView brandItemSubscribe, @NonNull View brandItemSubscribeBtn,
      @NonNull MKTextView brandLetter, @NonNull MKTextView brandName) {
    this.rootView = rootView;
    this.brandItemSubscribe = brandItemSubscribe;
    this.brandItemSubscribeBtn = brandItemSubscribeBtn;
    this.brandLetter = brandLetter;
    this.brandName = brandName;
  }

  @Override
  @NonNull
  public BrandsItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingBrandsListSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingBrandsListSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. If attachToParent is true, it is added afterwards,
    // and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.landing_brands_list_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingBrandsListSubItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so after a break it identifies the missing view. For
    // example, if only brand_letter is absent, the exception reports brand_letter, because the two
    // subscribe views were found before it.
    missingId: {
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

      id = R.id.brand_letter;
      MKTextView brandLetter = ViewBindings.findChildViewById(rootView, id);
      if (brandLetter == null) {
        break missingId;
      }

      id = R.id.brand_name;
      MKTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      // This cast requires the root to be a BrandsItemView; any other root type throws a
      // ClassCastException after the children have been resolved.
      return new LandingBrandsListSubItemBinding((BrandsItemView) rootView, brandItemSubscribe,
          brandItemSubscribeBtn, brandLetter, brandName);
    }
    // The message carries the resource name, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
