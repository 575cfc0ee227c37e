/*
 * Gives typed access to the views of the landing_item_product_horizontal layout, whose root is a
 * LinkedProductPanelItemView. inflate builds the tree and hands the root to bind. bind finds each
 * required child by id and builds the binding only when all of them are present. One field,
 * productItemViewLayout, is not a child at all but the root itself, so it and getRoot return the
 * same object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.linked.LinkedProductPanelItemView;
import ua.telviro.ui.products.ProductItemViewPager;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.RoundedLayout;

public final class LandingItemProductHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinkedProductPanelItemView rootView;

  @NonNull
  public final MKTextView discountValue;

  @NonNull
  public final LinearLayout itemProductContentLayout;

  @NonNull
  public final LinearLayout itemProductDescriptionContentLayout;

  @NonNull
  public final View preLoadingItemImg;

  @NonNull
  public final RoundedLayout productImagePreviewContainer;

  @NonNull
  public final ProductItemViewPager productImagePreviewList;

  /**
   * Set from the same root object as rootView, by cast rather than by lookup.
   */
  @NonNull
  public final LinkedProductPanelItemView productItemViewLayout;

  @NonNull
  public final MKTextView productName;

  @NonNull
  public final MKTextView productNameFull;

  @NonNull
  public final MKTextView textOldPrice;

  @NonNull
  public final MKTextView textPrice;

  @NonNull
  public final MKTextView textPriceCurrency;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private LandingItemProductHorizontalBinding(@NonNull LinkedProductPanelItemView rootView,
      @NonNull MKTextView discountValue, @NonNull LinearLayout itemProductContentLayout,
      @NonNull LinearLayout itemProductDescriptionContentLayout, @NonNull View preLoadingItemImg,
      @NonNull RoundedLayout productImagePreviewContainer,
      @NonNull ProductItemViewPager productImagePreviewList,
      @NonNull LinkedProductPanelItemView productItemViewLayout, @NonNull MKTextView productName,
      @NonNull MKTextView productNameFull, @NonNull MKTextView textOldPrice,
      @NonNull MKTextView textPrice, @NonNull MKTextView textPriceCurrency) {
    this.rootView = rootView;
    this.discountValue = discountValue;
    this.itemProductContentLayout = itemProductContentLayout;
    this.itemProductDescriptionContentLayout = itemProductDescriptionContentLayout;
    this.preLoadingItemImg = preLoadingItemImg;
    this.productImagePreviewContainer = productImagePreviewContainer;
    this.productImagePreviewList = productImagePreviewList;
    this.productItemViewLayout = productItemViewLayout;
    this.productName = productName;
    this.productNameFull = productNameFull;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
    this.textPriceCurrency = textPriceCurrency;
  }

  @Override
  @NonNull
  public LinkedProductPanelItemView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout_ attributes are ignored during inflation.
   */
  @NonNull
  public static LandingItemProductHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingItemProductHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root rather than the parent. The root is
    // then added by hand, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.landing_item_product_horizontal, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in field order and reports only the first missing one. rootView must be a
   * LinkedProductPanelItemView, because it is cast to that class both midway through and at the
   * end.
   */
  @NonNull
  public static LandingItemProductHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // break jumps past the return to the throw below, with id left at the failed lookup's id.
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

      id = R.id.product_image_preview_container;
      RoundedLayout productImagePreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImagePreviewContainer == null) {
        break missingId;
      }

      id = R.id.product_image_preview_list;
      ProductItemViewPager productImagePreviewList = ViewBindings.findChildViewById(rootView, id);
      if (productImagePreviewList == null) {
        break missingId;
      }

      // No lookup is done here, so id keeps R.id.product_image_preview_list. A root of the wrong
      // type throws ClassCastException at this point, before product_name and the later views are
      // checked.
      LinkedProductPanelItemView productItemViewLayout = (LinkedProductPanelItemView) rootView;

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

      id = R.id.text_price_currency;
      MKTextView textPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textPriceCurrency == null) {
        break missingId;
      }

      return new LandingItemProductHorizontalBinding((LinkedProductPanelItemView) rootView,
          discountValue, itemProductContentLayout, itemProductDescriptionContentLayout,
          preLoadingItemImg, productImagePreviewContainer, productImagePreviewList,
          productItemViewLayout, productName, productNameFull, textOldPrice, textPrice,
          textPriceCurrency);
    }
    // For example, if text_price is the first view not found, the message ends in "id/text_price".
    // That message names the resource entry, not the textPrice field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
