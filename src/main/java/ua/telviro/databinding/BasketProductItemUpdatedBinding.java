/*
 * Declares the fixed set of fourteen views in the basket_product_item_updated layout, which the
 * concrete binding fills in through the constructor. It exposes no layout variable, so callers set
 * up the views themselves through these public fields. Each inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, using the default binding
 * component where none is passed.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.telviro.R;
import ua.telviro.ui.basket.update.ProductQuantityPaneUpdated;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public abstract class BasketProductItemUpdatedBinding extends ViewDataBinding {

  @NonNull
  public final MKImageView addWishlist;

  @NonNull
  public final CardView basketItemImgContentLayout;

  @NonNull
  public final CountDownLabel countDownCampaign;

  @NonNull
  public final CountDownLabel countDownProduct;

  @NonNull
  public final MKImageView imageProduct;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final ProductQuantityPaneUpdated productQuantityPane;

  @NonNull
  public final LinearLayout prolongView;

  @NonNull
  public final MKImageView remove;

  @NonNull
  public final FrameLayout soldMaskView;

  @NonNull
  public final MKTextView soldView;

  @NonNull
  public final MKTextView textNortazoCardPrice;

  @NonNull
  public final MKTextView textName;

  @NonNull
  public final MKTextView textPrice;

  /**
   * The count of watched observable fields and the binding component go straight to
   * ViewDataBinding; the views must be passed in parameter order, since each is stored in the
   * field of the same name.
   */
  public BasketProductItemUpdatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MKImageView addWishlist, CardView basketItemImgContentLayout,
      CountDownLabel countDownCampaign, CountDownLabel countDownProduct, MKImageView imageProduct,
      LinearLayout priceContainer, ProductQuantityPaneUpdated productQuantityPane,
      LinearLayout prolongView, MKImageView remove, FrameLayout soldMaskView, MKTextView soldView,
      MKTextView textNortazoCardPrice, MKTextView textName, MKTextView textPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWishlist = addWishlist;
    this.basketItemImgContentLayout = basketItemImgContentLayout;
    this.countDownCampaign = countDownCampaign;
    this.countDownProduct = countDownProduct;
    this.imageProduct = imageProduct;
    this.priceContainer = priceContainer;
    this.productQuantityPane = productQuantityPane;
    this.prolongView = prolongView;
    this.remove = remove;
    this.soldMaskView = soldMaskView;
    this.soldView = soldView;
    this.textNortazoCardPrice = textNortazoCardPrice;
    this.textName = textName;
    this.textPrice = textPrice;
  }

  @NonNull
  public static BasketProductItemUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the one set through DataBindingUtil is used; it is null if none was
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasketProductItemUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasketProductItemUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new layout is added to root, yet the returned binding still
    // refers to the layout's own root view.
    return ViewDataBinding.<BasketProductItemUpdatedBinding>inflateInternal(inflater, R.layout.basket_product_item_updated, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BasketProductItemUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root has no layout params until a container adds it.
    return ViewDataBinding.<BasketProductItemUpdatedBinding>inflateInternal(inflater, R.layout.basket_product_item_updated, null, false, component);
  }

  public static BasketProductItemUpdatedBinding bind(@NonNull View view) {
    // Delegates with the same default component that the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasketProductItemUpdatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The framework's bind returns the base ViewDataBinding type, hence the cast, so view must
    // come from this layout.
    return (BasketProductItemUpdatedBinding)bind(component, view, R.layout.basket_product_item_updated);
  }
}
