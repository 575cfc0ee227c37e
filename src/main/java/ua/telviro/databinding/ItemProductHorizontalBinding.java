/*
 * Wraps one inflated row of R.layout.item_product_horizontal and holds typed references to its
 * root and sixteen named descendants, so callers never search the tree themselves. Both inflate
 * overloads end in bind. bind looks up each required child in a fixed order, stops at the first
 * one that is absent and throws with that view's resource name. The root must be a
 * HorizontalProductItemView; it is exposed both through getRoot and as productItemViewLayout.
 * Every reference is final and set once in the private constructor, so a binding stays tied to the
 * one view tree it was built from.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.ProductItemViewPager;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.RoundedLayout;
import ua.telviro.ui.wishlist.products.HorizontalProductItemView;

public final class ItemProductHorizontalBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also published as productItemViewLayout, so the
   * two references cannot differ.
   */
  @NonNull
  private final HorizontalProductItemView rootView;

  @NonNull
  public final MKTextView ageRestrictionTitle;

  @NonNull
  public final LinearLayout ageRestrictionView;

  @NonNull
  public final MKButton btnNo;

  @NonNull
  public final MKButton btnYes;

  @NonNull
  public final CardView card18plus;

  @NonNull
  public final MKTextView discountValue;

  @NonNull
  public final LinearLayout itemProductContentLayout;

  @NonNull
  public final LinearLayout itemProductDescriptionContentLayout;

  /**
   * Typed as plain View, so only View members are reachable here without a cast.
   */
  @NonNull
  public final View preLoadingItemImg;

  @NonNull
  public final RoundedLayout productImagePreviewContainer;

  @NonNull
  public final ProductItemViewPager productImagePreviewList;

  /**
   * Not found by id: bind fills this with the root itself.
   */
  @NonNull
  public final HorizontalProductItemView productItemViewLayout;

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
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private ItemProductHorizontalBinding(@NonNull HorizontalProductItemView rootView,
      @NonNull MKTextView ageRestrictionTitle, @NonNull LinearLayout ageRestrictionView,
      @NonNull MKButton btnNo, @NonNull MKButton btnYes, @NonNull CardView card18plus,
      @NonNull MKTextView discountValue, @NonNull LinearLayout itemProductContentLayout,
      @NonNull LinearLayout itemProductDescriptionContentLayout, @NonNull View preLoadingItemImg,
      @NonNull RoundedLayout productImagePreviewContainer,
      @NonNull ProductItemViewPager productImagePreviewList,
      @NonNull HorizontalProductItemView productItemViewLayout, @NonNull MKTextView productName,
      @NonNull MKTextView productNameFull, @NonNull MKTextView textOldPrice,
      @NonNull MKTextView textPrice, @NonNull MKTextView textPriceCurrency) {
    this.rootView = rootView;
    this.ageRestrictionTitle = ageRestrictionTitle;
    this.ageRestrictionView = ageRestrictionView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.card18plus = card18plus;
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
  public HorizontalProductItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root rather than the
    // parent; passing parent still lets the root's layout params be built for that container, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_product_horizontal, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductHorizontalBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out to the error path after the block, and the return inside is
    // reached only when all sixteen lookups succeed. Order decides the report: if both btn_no and
    // text_price are absent, only btn_no is named because it is checked first.
    missingId: {
      id = R.id.age_restriction_title;
      MKTextView ageRestrictionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageRestrictionTitle == null) {
        break missingId;
      }

      id = R.id.age_restriction_view;
      LinearLayout ageRestrictionView = ViewBindings.findChildViewById(rootView, id);
      if (ageRestrictionView == null) {
        break missingId;
      }

      id = R.id.btn_no;
      MKButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      MKButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.card18plus;
      CardView card18plus = ViewBindings.findChildViewById(rootView, id);
      if (card18plus == null) {
        break missingId;
      }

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

      // The cast runs after eleven successful lookups; a root of another type fails here with
      // ClassCastException instead of the missing-view message.
      HorizontalProductItemView productItemViewLayout = (HorizontalProductItemView) rootView;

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

      return new ItemProductHorizontalBinding((HorizontalProductItemView) rootView,
          ageRestrictionTitle, ageRestrictionView, btnNo, btnYes, card18plus, discountValue,
          itemProductContentLayout, itemProductDescriptionContentLayout, preLoadingItemImg,
          productImagePreviewContainer, productImagePreviewList, productItemViewLayout, productName,
          productNameFull, textOldPrice, textPrice, textPriceCurrency);
    }
    // getResourceName turns the int id into its full "package:type/entry" name; if btn_no were
    // missing, the message ends with a name ending in "id/btn_no".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
