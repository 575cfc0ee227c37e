/*
 * Binds the order details item layout, rooted at a BasketItemView, to fifteen typed child views.
 * Callers either inflate through one of the two overloads or pass an existing tree to bind. bind
 * looks up each child by id in alphabetical order of the ids and constructs the binding only once
 * all fifteen are present. A layout that lacks any of them, even one a caller never uses, makes
 * bind throw a NullPointerException naming the first absent id.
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
import ua.telviro.ui.orders.details.BasketItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ItemOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final BasketItemView rootView;

  @NonNull
  public final MKTextView bonus;

  @NonNull
  public final LinearLayout bonusLayout;

  @NonNull
  public final LinearLayout disable;

  @NonNull
  public final MKImageView imageProduct;

  @NonNull
  public final MKTextView oldQuantity;

  @NonNull
  public final MKTextView orderProductAddReview;

  @NonNull
  public final MKTextView productKey;

  @NonNull
  public final MKTextView quantity;

  @NonNull
  public final MKTextView size;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final MKTextView textName;

  @NonNull
  public final MKTextView textPrice;

  @NonNull
  public final MKTextView textPriceTotal;

  @NonNull
  public final MKTextView textQuantity;

  @NonNull
  public final MKTextView textSize;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null. The values are stored as given.
   */
  private ItemOrderDetailsBinding(@NonNull BasketItemView rootView, @NonNull MKTextView bonus,
      @NonNull LinearLayout bonusLayout, @NonNull LinearLayout disable,
      @NonNull MKImageView imageProduct, @NonNull MKTextView oldQuantity,
      @NonNull MKTextView orderProductAddReview, @NonNull MKTextView productKey,
      @NonNull MKTextView quantity, @NonNull MKTextView size, @NonNull LinearLayout sizeLayout,
      @NonNull MKTextView textName, @NonNull MKTextView textPrice,
      @NonNull MKTextView textPriceTotal, @NonNull MKTextView textQuantity,
      @NonNull MKTextView textSize) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.bonusLayout = bonusLayout;
    this.disable = disable;
    this.imageProduct = imageProduct;
    this.oldQuantity = oldQuantity;
    this.orderProductAddReview = orderProductAddReview;
    this.productKey = productKey;
    this.quantity = quantity;
    this.size = size;
    this.sizeLayout = sizeLayout;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textPriceTotal = textPriceTotal;
    this.textQuantity = textQuantity;
    this.textSize = textSize;
  }

  /**
   * Returns the root typed as BasketItemView rather than View, so callers can use its own methods
   * without a cast.
   */
  @Override
  @NonNull
  public BasketItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater produces no layout params for the root; the caller provides
    // them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root the parent's layout params. A
    // true attachToParent adds the root here and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Worked example: if size_layout is missing while size is present, the first nine checks pass
    // and the tenth breaks with id set to R.id.size_layout. The text_* children are then never
    // looked up, so a second missing view shows up only after the first is fixed.
    missingId: {
      id = R.id.bonus;
      MKTextView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.bonus_layout;
      LinearLayout bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

      id = R.id.disable;
      LinearLayout disable = ViewBindings.findChildViewById(rootView, id);
      if (disable == null) {
        break missingId;
      }

      id = R.id.image_product;
      MKImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.old_quantity;
      MKTextView oldQuantity = ViewBindings.findChildViewById(rootView, id);
      if (oldQuantity == null) {
        break missingId;
      }

      id = R.id.order_product_add_review;
      MKTextView orderProductAddReview = ViewBindings.findChildViewById(rootView, id);
      if (orderProductAddReview == null) {
        break missingId;
      }

      id = R.id.product_key;
      MKTextView productKey = ViewBindings.findChildViewById(rootView, id);
      if (productKey == null) {
        break missingId;
      }

      id = R.id.quantity;
      MKTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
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

      id = R.id.text_name;
      MKTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_price;
      MKTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_price_total;
      MKTextView textPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (textPriceTotal == null) {
        break missingId;
      }

      id = R.id.text_quantity;
      MKTextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      id = R.id.text_size;
      MKTextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups succeed. A root that is not a
      // BasketItemView therefore fails with ClassCastException, not a missing-id message.
      return new ItemOrderDetailsBinding((BasketItemView) rootView, bonus, bonusLayout, disable,
          imageProduct, oldQuantity, orderProductAddReview, productKey, quantity, size, sizeLayout,
          textName, textPrice, textPriceTotal, textQuantity, textSize);
    }
    // getResourceName maps the failing int id back to its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
