/*
 * Binds the order_all_pane layout: a FrameLayout root holding a checkout button, price and
 * old-price texts, a product-count text, a badge text and a card-based price group. inflate builds
 * the tree and calls bind, which finds each child by id in a fixed order. It either returns a
 * binding with all eight children or throws, naming the first id not found. Every public field is
 * final and non-null once construction finishes, so callers read them without null checks.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public final class OrderAllPaneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKButton checkoutAllButtonView;

  @NonNull
  public final MKTextView firstBuyBadgeBasket;

  @NonNull
  public final MKTextView nortazoCardPrice;

  @NonNull
  public final CardView nortazoCardPriceButton;

  @NonNull
  public final ConstraintLayout nortazoCardPriceContainer;

  @NonNull
  public final MKTextView oldPrice;

  @NonNull
  public final MKTextView price;

  @NonNull
  public final MKTextView totalProductsCount;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private OrderAllPaneBinding(@NonNull FrameLayout rootView,
      @NonNull MKButton checkoutAllButtonView, @NonNull MKTextView firstBuyBadgeBasket,
      @NonNull MKTextView nortazoCardPrice, @NonNull CardView nortazoCardPriceButton,
      @NonNull ConstraintLayout nortazoCardPriceContainer, @NonNull MKTextView oldPrice,
      @NonNull MKTextView price, @NonNull MKTextView totalProductsCount) {
    this.rootView = rootView;
    this.checkoutAllButtonView = checkoutAllButtonView;
    this.firstBuyBadgeBasket = firstBuyBadgeBasket;
    this.nortazoCardPrice = nortazoCardPrice;
    this.nortazoCardPriceButton = nortazoCardPriceButton;
    this.nortazoCardPriceContainer = nortazoCardPriceContainer;
    this.oldPrice = oldPrice;
    this.price = price;
    this.totalProductsCount = totalProductsCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAllPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAllPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_all_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAllPaneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id just tried; a
    // complete match returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.checkout_all_button_view;
      // The local's declared type picks the generic result type, so a view with this id but of a
      // different class fails with ClassCastException rather than taking the missing-id path.
      MKButton checkoutAllButtonView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutAllButtonView == null) {
        break missingId;
      }

      id = R.id.first_buy_badge_basket;
      MKTextView firstBuyBadgeBasket = ViewBindings.findChildViewById(rootView, id);
      if (firstBuyBadgeBasket == null) {
        break missingId;
      }

      id = R.id.nortazo_card_price;
      MKTextView nortazoCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (nortazoCardPrice == null) {
        break missingId;
      }

      id = R.id.nortazo_card_price_button;
      CardView nortazoCardPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (nortazoCardPriceButton == null) {
        break missingId;
      }

      id = R.id.nortazo_card_price_container;
      ConstraintLayout nortazoCardPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (nortazoCardPriceContainer == null) {
        break missingId;
      }

      id = R.id.old_price;
      MKTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported: if old_price and price are both
      // absent, the message names old_price because it is tried first.
      id = R.id.price;
      MKTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.total_products_count;
      MKTextView totalProductsCount = ViewBindings.findChildViewById(rootView, id);
      if (totalProductsCount == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; the arguments follow the constructor's parameter
      // order.
      return new OrderAllPaneBinding((FrameLayout) rootView, checkoutAllButtonView,
          firstBuyBadgeBasket, nortazoCardPrice, nortazoCardPriceButton, nortazoCardPriceContainer,
          oldPrice, price, totalProductsCount);
    }
    // getResourceName returns the full package:type/entry name; for example, the name ends in
    // id/total_products_count when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
