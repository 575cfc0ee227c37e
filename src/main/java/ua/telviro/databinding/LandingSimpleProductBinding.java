/*
 * Wraps the landing_simple_product layout, a RelativeLayout root with ten named descendants, in
 * one object with a typed field for each. Each inflate overload turns the layout resource into a
 * view tree and hands it to bind. bind looks up every child by ID in a fixed order and builds the
 * binding only when all are found. Otherwise it throws and names the first missing ID. All fields
 * are final and set once in the private constructor, so a binding always refers to the single tree
 * it was bound from.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.RoundedLayout;

public final class LandingSimpleProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MKTextView discountValue;

  @NonNull
  public final LinearLayout itemProductContentLayout;

  @NonNull
  public final LinearLayout itemProductDescriptionContentLayout;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View preLoadingItemImg;

  @NonNull
  public final MKImageView productImage;

  @NonNull
  public final RoundedLayout productImagePreviewContainer;

  /**
   * Not a separate child: bind fills it with the root cast to RelativeLayout, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout productItemViewLayout;

  @NonNull
  public final MKTextView productName;

  @NonNull
  public final MKTextView productNameFull;

  @NonNull
  public final MKTextView textOldPrice;

  @NonNull
  public final MKTextView textPrice;

  private LandingSimpleProductBinding(@NonNull RelativeLayout rootView,
      @NonNull MKTextView discountValue, @NonNull LinearLayout itemProductContentLayout,
      @NonNull LinearLayout itemProductDescriptionContentLayout, @NonNull View preLoadingItemImg,
      @NonNull MKImageView productImage, @NonNull RoundedLayout productImagePreviewContainer,
      @NonNull RelativeLayout productItemViewLayout, @NonNull MKTextView productName,
      @NonNull MKTextView productNameFull, @NonNull MKTextView textOldPrice,
      @NonNull MKTextView textPrice) {
    this.rootView = rootView;
    this.discountValue = discountValue;
    this.itemProductContentLayout = itemProductContentLayout;
    this.itemProductDescriptionContentLayout = itemProductDescriptionContentLayout;
    this.preLoadingItemImg = preLoadingItemImg;
    this.productImage = productImage;
    this.productImagePreviewContainer = productImagePreviewContainer;
    this.productItemViewLayout = productItemViewLayout;
    this.productName = productName;
    this.productNameFull = productNameFull;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSimpleProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params derived from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSimpleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false to the inflater, so it returns the layout's own root
    // instead of the parent. addView then attaches that root only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.landing_simple_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSimpleProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the search. A break therefore leaves id naming the
    // view that was not found, and the error below reports it. The lookups stop at the first miss,
    // so a layout missing several views reports only the earliest one in this order.
    missingId: {
      id = R.id.discount_value;
      MKTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.item_product_content_layout;
      LinearLayout itemProductContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProductContentLayout == null) {
        break missingId;
      }

      id = R.id.item_product_description_content_layout;
      LinearLayout itemProductDescriptionContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProductDescriptionContentLayout == null) {
        break missingId;
      }

      id = R.id.pre_loading_item_img;
      View preLoadingItemImg = ViewBindings.findChildViewById(rootView, id);
      if (preLoadingItemImg == null) {
        break missingId;
      }

      id = R.id.product_image;
      MKImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_image_preview_container;
      RoundedLayout productImagePreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImagePreviewContainer == null) {
        break missingId;
      }

      // No lookup for this field: the root is reused, and the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      RelativeLayout productItemViewLayout = (RelativeLayout) rootView;

      id = R.id.product_name;
      MKTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_name_full;
      MKTextView productNameFull = ViewBindings.findChildViewById(rootView, id);
      if (productNameFull == null) {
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

      // The root is cast a second time here for the private rootView field, and it is the same
      // object as productItemViewLayout.
      return new LandingSimpleProductBinding((RelativeLayout) rootView, discountValue,
          itemProductContentLayout, itemProductDescriptionContentLayout, preLoadingItemImg,
          productImage, productImagePreviewContainer, productItemViewLayout, productName,
          productNameFull, textOldPrice, textPrice);
    }
    // Reached only through a break. getResourceName maps the numeric ID to its full resource name
    // so the NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
