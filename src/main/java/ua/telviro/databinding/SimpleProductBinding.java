/*
 * Binds simple_product, a RelativeLayout root with ten required children: the product image and
 * its rounded container, brand, prices, currency, discount and the age-restriction views. bind
 * looks up each child by id in alphabetical order of field name. It constructs the binding only
 * when all ten are present, so every public field is non-null; the first absent id ends the lookup
 * with a NullPointerException. Both inflate overloads produce an unattached root and pass it to
 * bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.RoundedLayout;
import ua.telviro.ui.view.WidthBasedImageView;

public final class SimpleProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ageRestrictionView;

  @NonNull
  public final MKTextView brand;

  @NonNull
  public final CardView card18plus;

  @NonNull
  public final MKTextView currency;

  @NonNull
  public final MKTextView discountValue;

  @NonNull
  public final LinearLayout priceParent;

  @NonNull
  public final WidthBasedImageView productImage;

  @NonNull
  public final RoundedLayout productImageRoundContainer;

  @NonNull
  public final MKTextView textOldPrice;

  @NonNull
  public final MKTextView textPrice;

  /**
   * Private and called only from bind. The ten fields are final and assigned once, so they keep
   * pointing at the same inflated views.
   */
  private SimpleProductBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ageRestrictionView, @NonNull MKTextView brand,
      @NonNull CardView card18plus, @NonNull MKTextView currency,
      @NonNull MKTextView discountValue, @NonNull LinearLayout priceParent,
      @NonNull WidthBasedImageView productImage,
      @NonNull RoundedLayout productImageRoundContainer, @NonNull MKTextView textOldPrice,
      @NonNull MKTextView textPrice) {
    this.rootView = rootView;
    this.ageRestrictionView = ageRestrictionView;
    this.brand = brand;
    this.card18plus = card18plus;
    this.currency = currency;
    this.discountValue = discountValue;
    this.priceParent = priceParent;
    this.productImage = productImage;
    this.productImageRoundContainer = productImageRoundContainer;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so whoever adds getRoot()
    // to a parent must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the RelativeLayout root that bind
    // casts. Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleProductBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id.
    int id;
    // Lookups follow field names alphabetically, not necessarily the layout's nesting. Example: if
    // card18plus and text_price are both missing, the break after the third lookup leaves id at
    // card18plus, and text_price is never checked.
    missingId: {
      id = R.id.age_restriction_view;
      LinearLayout ageRestrictionView = ViewBindings.findChildViewById(rootView, id);
      if (ageRestrictionView == null) {
        break missingId;
      }

      id = R.id.brand;
      MKTextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.card18plus;
      CardView card18plus = ViewBindings.findChildViewById(rootView, id);
      if (card18plus == null) {
        break missingId;
      }

      id = R.id.currency;
      MKTextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.discount_value;
      MKTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.price_parent;
      LinearLayout priceParent = ViewBindings.findChildViewById(rootView, id);
      if (priceParent == null) {
        break missingId;
      }

      id = R.id.product_image;
      // Found at any depth below the root, so it may sit inside the rounded container that is
      // looked up next. A different view class under this id throws ClassCastException on
      // assignment.
      WidthBasedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_image_round_container;
      RoundedLayout productImageRoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageRoundContainer == null) {
        break missingId;
      }

      id = R.id.text_old_price;
      MKTextView textOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOldPrice == null) {
        break missingId;
      }

      id = R.id.text_price;
      MKTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Several share the MKTextView type,
      // so swapping two of them would still compile but would bind the wrong views.
      return new SimpleProductBinding((RelativeLayout) rootView, ageRestrictionView, brand,
          card18plus, currency, discountValue, priceParent, productImage,
          productImageRoundContainer, textOldPrice, textPrice);
    }
    // Reached only through a break, so id names the child that was missing when the lookup
    // stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
