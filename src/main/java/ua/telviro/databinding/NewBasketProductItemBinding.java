/*
 * Binds the basket product row layout, rooted at a NewBasketProductItem, to twenty-five typed
 * final fields covering wishlist, countdown, price, quantity, prolong, size and sold areas. The
 * inflate overloads build R.layout.new_basket_product_item and pass the root to bind. bind looks
 * up each child by id in a fixed order and gives up at the first one that is absent. Only when all
 * are present does it call the private constructor, so every field of a returned binding is
 * non-null. Callers then read the views straight from the fields; the binding holds no other
 * state.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.basket.NewBasketProductItem;
import ua.telviro.ui.basket.ProductQuantityPane;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.RoundedRelativeLayout;

public final class NewBasketProductItemBinding implements ViewBinding {
  /**
   * Typed as NewBasketProductItem so getRoot can return the row view without a cast by the caller.
   */
  @NonNull
  private final NewBasketProductItem rootView;

  @NonNull
  public final MKTextView addWishlist;

  @NonNull
  public final ConstraintLayout addWishlistLayout;

  @NonNull
  public final RoundedRelativeLayout basketItemImgContentLayout;

  @NonNull
  public final MKTextView basketPromoOfferText;

  @NonNull
  public final CountDownLabel countDownCampaign;

  @NonNull
  public final CountDownLabel countDownProduct;

  @NonNull
  public final MKImageView imageProduct;

  @NonNull
  public final LinearLayout info;

  /**
   * Declared as plain View, so the lookup for info_space accepts a view of any class, unlike the
   * other fields, whose lookups require the exact declared type.
   */
  @NonNull
  public final View infoSpace;

  @NonNull
  public final MKTextView lablePrice;

  @NonNull
  public final LinearLayout layoutSumma;

  @NonNull
  public final ProductQuantityPane productQuantityPane;

  @NonNull
  public final MKButton prolongButton;

  @NonNull
  public final LinearLayout prolongLayout;

  @NonNull
  public final MKTextView prolongReserve;

  @NonNull
  public final MKImageView remove;

  @NonNull
  public final MKTextView size;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final LinearLayout soldLayout;

  @NonNull
  public final MKTextView textName;

  @NonNull
  public final MKTextView textOldPrice;

  @NonNull
  public final MKTextView textPrice;

  @NonNull
  public final MKTextView textQuantityLabel;

  @NonNull
  public final MKTextView textSize;

  @NonNull
  public final MKTextView textSumma;

  /**
   * Takes its twenty-six views positionally and only stores them. bind is the only caller, and the
   * argument order there must match this list exactly.
   */
  private NewBasketProductItemBinding(@NonNull NewBasketProductItem rootView,
      @NonNull MKTextView addWishlist, @NonNull ConstraintLayout addWishlistLayout,
      @NonNull RoundedRelativeLayout basketItemImgContentLayout,
      @NonNull MKTextView basketPromoOfferText, @NonNull CountDownLabel countDownCampaign,
      @NonNull CountDownLabel countDownProduct, @NonNull MKImageView imageProduct,
      @NonNull LinearLayout info, @NonNull View infoSpace, @NonNull MKTextView lablePrice,
      @NonNull LinearLayout layoutSumma, @NonNull ProductQuantityPane productQuantityPane,
      @NonNull MKButton prolongButton, @NonNull LinearLayout prolongLayout,
      @NonNull MKTextView prolongReserve, @NonNull MKImageView remove, @NonNull MKTextView size,
      @NonNull LinearLayout sizeLayout, @NonNull LinearLayout soldLayout,
      @NonNull MKTextView textName, @NonNull MKTextView textOldPrice,
      @NonNull MKTextView textPrice, @NonNull MKTextView textQuantityLabel,
      @NonNull MKTextView textSize, @NonNull MKTextView textSumma) {
    this.rootView = rootView;
    this.addWishlist = addWishlist;
    this.addWishlistLayout = addWishlistLayout;
    this.basketItemImgContentLayout = basketItemImgContentLayout;
    this.basketPromoOfferText = basketPromoOfferText;
    this.countDownCampaign = countDownCampaign;
    this.countDownProduct = countDownProduct;
    this.imageProduct = imageProduct;
    this.info = info;
    this.infoSpace = infoSpace;
    this.lablePrice = lablePrice;
    this.layoutSumma = layoutSumma;
    this.productQuantityPane = productQuantityPane;
    this.prolongButton = prolongButton;
    this.prolongLayout = prolongLayout;
    this.prolongReserve = prolongReserve;
    this.remove = remove;
    this.size = size;
    this.sizeLayout = sizeLayout;
    this.soldLayout = soldLayout;
    this.textName = textName;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
    this.textQuantityLabel = textQuantityLabel;
    this.textSize = textSize;
    this.textSumma = textSumma;
  }

  @Override
  @NonNull
  public NewBasketProductItem getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root's layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static NewBasketProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBasketProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is the layout root itself, which bind needs
    // for its cast. A true flag is honoured afterwards by adding that root to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.new_basket_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBasketProductItemBinding bind(@NonNull View rootView) {
    // After a break out of the labeled block this still holds the id whose lookup returned null,
    // e.g. R.id.prolong_button if that were the first absent child.
    int id;
    // The checks run in field order and stop at the first miss, so the error reports one id even
    // when several views are absent. A present view of the wrong class, such as a plain TextView
    // where a CountDownLabel is declared, fails with ClassCastException instead.
    missingId: {
      id = R.id.add_wishlist;
      MKTextView addWishlist = ViewBindings.findChildViewById(rootView, id);
      if (addWishlist == null) {
        break missingId;
      }

      id = R.id.add_wishlist_layout;
      ConstraintLayout addWishlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (addWishlistLayout == null) {
        break missingId;
      }

      id = R.id.basket_item_img_content_layout;
      RoundedRelativeLayout basketItemImgContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketItemImgContentLayout == null) {
        break missingId;
      }

      id = R.id.basket_promo_offer_text;
      MKTextView basketPromoOfferText = ViewBindings.findChildViewById(rootView, id);
      if (basketPromoOfferText == null) {
        break missingId;
      }

      id = R.id.count_down_campaign;
      // Both countdown views must be CountDownLabel instances; the lookup's result is cast to the
      // declared type on assignment.
      CountDownLabel countDownCampaign = ViewBindings.findChildViewById(rootView, id);
      if (countDownCampaign == null) {
        break missingId;
      }

      id = R.id.count_down_product;
      CountDownLabel countDownProduct = ViewBindings.findChildViewById(rootView, id);
      if (countDownProduct == null) {
        break missingId;
      }

      id = R.id.image_product;
      MKImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_space;
      View infoSpace = ViewBindings.findChildViewById(rootView, id);
      if (infoSpace == null) {
        break missingId;
      }

      id = R.id.lable_price;
      MKTextView lablePrice = ViewBindings.findChildViewById(rootView, id);
      if (lablePrice == null) {
        break missingId;
      }

      id = R.id.layout_summa;
      LinearLayout layoutSumma = ViewBindings.findChildViewById(rootView, id);
      if (layoutSumma == null) {
        break missingId;
      }

      id = R.id.product_quantity_pane;
      // The quantity control is looked up like any other child, so its class must be
      // ProductQuantityPane or a subclass for the assignment to succeed.
      ProductQuantityPane productQuantityPane = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityPane == null) {
        break missingId;
      }

      id = R.id.prolong_button;
      MKButton prolongButton = ViewBindings.findChildViewById(rootView, id);
      if (prolongButton == null) {
        break missingId;
      }

      id = R.id.prolong_layout;
      LinearLayout prolongLayout = ViewBindings.findChildViewById(rootView, id);
      if (prolongLayout == null) {
        break missingId;
      }

      id = R.id.prolong_reserve;
      MKTextView prolongReserve = ViewBindings.findChildViewById(rootView, id);
      if (prolongReserve == null) {
        break missingId;
      }

      id = R.id.remove;
      MKImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.size;
      MKTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.size_layout;
      LinearLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.sold_layout;
      LinearLayout soldLayout = ViewBindings.findChildViewById(rootView, id);
      if (soldLayout == null) {
        break missingId;
      }

      id = R.id.text_name;
      MKTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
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

      id = R.id.text_quantity_label;
      MKTextView textQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (textQuantityLabel == null) {
        break missingId;
      }

      id = R.id.text_size;
      MKTextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.text_summa;
      MKTextView textSumma = ViewBindings.findChildViewById(rootView, id);
      if (textSumma == null) {
        break missingId;
      }

      // Casts the root to NewBasketProductItem, so a tree rooted at any other class throws
      // ClassCastException here, after all twenty-five lookups have succeeded. Seventeen arguments
      // share a type with a neighbour, so order mistakes would not be caught by the compiler.
      return new NewBasketProductItemBinding((NewBasketProductItem) rootView, addWishlist,
          addWishlistLayout, basketItemImgContentLayout, basketPromoOfferText, countDownCampaign,
          countDownProduct, imageProduct, info, infoSpace, lablePrice, layoutSumma,
          productQuantityPane, prolongButton, prolongLayout, prolongReserve, remove, size,
          sizeLayout, soldLayout, textName, textOldPrice, textPrice, textQuantityLabel, textSize,
          textSumma);
    }
    // Only reachable by a break. The thrown NullPointerException carries the full resource name of
    // the missing id, built by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
