/*
 * Declares the typed view set and the basketList variable for the basket_item_updated layout,
 * while the concrete binding supplies setBasketList and the update logic. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with the same layout id, passing the
 * default binding component when none is given. The sixteen view fields are filled once through
 * the constructor and never reassigned, so callers reach the views directly through them.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.BasketList;
import ua.telviro.ui.basket.update.BasketMainButtonView;
import ua.telviro.ui.basket.update.BasketSecondaryButtonView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public abstract class BasketItemUpdatedBinding extends ViewDataBinding {

  @NonNull
  public final BasketMainButtonView basketMainView;

  @NonNull
  public final BasketSecondaryButtonView basketSecondaryView;

  @NonNull
  public final LinearLayout bottomButtonContainer;

  @NonNull
  public final MKButton checkoutButton;

  @NonNull
  public final CardView checkoutButtonView;

  @NonNull
  public final MKTextView firstBuyBadgeBasket;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final MKTextView nortazoCardPrice;

  @NonNull
  public final CardView nortazoCardPriceButton;

  @NonNull
  public final ConstraintLayout nortazoCardPriceContainer;

  @NonNull
  public final RecyclerView listBasket;

  @NonNull
  public final MKTextView oldPrice;

  @NonNull
  public final MKTextView price;

  @NonNull
  public final LinearLayout supplierInfoLayout;

  @NonNull
  public final MKTextView supplierName;

  @NonNull
  public final MKTextView totalProductsCount;

  @Bindable
  protected BasketList mBasketList;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it goes to
   * ViewDataBinding along with the binding component; the views arrive already found by the
   * subclass and are stored in the field of the same name.
   */
  public BasketItemUpdatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BasketMainButtonView basketMainView,
      BasketSecondaryButtonView basketSecondaryView, LinearLayout bottomButtonContainer,
      MKButton checkoutButton, CardView checkoutButtonView, MKTextView firstBuyBadgeBasket,
      ImageView imageUp, MKTextView nortazoCardPrice, CardView nortazoCardPriceButton,
      ConstraintLayout nortazoCardPriceContainer, RecyclerView listBasket, MKTextView oldPrice,
      MKTextView price, LinearLayout supplierInfoLayout, MKTextView supplierName,
      MKTextView totalProductsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketMainView = basketMainView;
    this.basketSecondaryView = basketSecondaryView;
    this.bottomButtonContainer = bottomButtonContainer;
    this.checkoutButton = checkoutButton;
    this.checkoutButtonView = checkoutButtonView;
    this.firstBuyBadgeBasket = firstBuyBadgeBasket;
    this.imageUp = imageUp;
    this.nortazoCardPrice = nortazoCardPrice;
    this.nortazoCardPriceButton = nortazoCardPriceButton;
    this.nortazoCardPriceContainer = nortazoCardPriceContainer;
    this.listBasket = listBasket;
    this.oldPrice = oldPrice;
    this.price = price;
    this.supplierInfoLayout = supplierInfoLayout;
    this.supplierName = supplierName;
    this.totalProductsCount = totalProductsCount;
  }

  /**
   * The concrete binding implements this by storing the value in mBasketList.
   */
  public abstract void setBasketList(@Nullable BasketList basketList);

  @Nullable
  public BasketList getBasketList() {
    return mBasketList;
  }

  @NonNull
  public static BasketItemUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the one set through DataBindingUtil is used; it is null if none was
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasketItemUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasketItemUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new layout is added to root, yet the returned binding still
    // refers to the layout's own root view; component is passed on unchanged.
    return ViewDataBinding.<BasketItemUpdatedBinding>inflateInternal(inflater, R.layout.basket_item_updated, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BasketItemUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root gets no layout params from a container until it is added
    // somewhere.
    return ViewDataBinding.<BasketItemUpdatedBinding>inflateInternal(inflater, R.layout.basket_item_updated, null, false, component);
  }

  public static BasketItemUpdatedBinding bind(@NonNull View view) {
    // Delegates with the same default component that the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasketItemUpdatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework's bind returns the base ViewDataBinding type, hence the cast, so view must
    // have been inflated from basket_item_updated.
    return (BasketItemUpdatedBinding)bind(component, view, R.layout.basket_item_updated);
  }
}
