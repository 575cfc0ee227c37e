/*
 * Declares the typed view fields of the new_item_product_similar_content_info_x1 data-binding
 * layout and the static methods that create them. Each inflate or bind overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. Those overloads call the ViewDataBinding helpers with this layout's
 * resource ID. The fields are filled once by a subclass constructor, which passes the located
 * views up through the constructor here.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.telviro.R;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

/**
 * Abstract: the ViewDataBinding helpers called below return the concrete instance, which is then
 * cast to this type.
 */
public abstract class NewItemProductSimilarContentInfoX1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final CountDownLabel countDownCampaign;

  /**
   * NewItemProductSimilarContentInfoX1BindingImpl fills this from slot 0 of its mapped array, not
   * from an ID in its table.
   */
  @NonNull
  public final LinearLayout itemProductDescriptionContentLayout;

  @NonNull
  public final MKTextView nortazoCardPrice;

  @NonNull
  public final MKImageView nortazoCardPriceIcon;

  @NonNull
  public final LinearLayout productListInfoPromo;

  @NonNull
  public final MKTextView productListPromoText;

  @NonNull
  public final MKTextView productListRaiting;

  @NonNull
  public final LinearLayout productListRatingBarContainer;

  @NonNull
  public final MKTextView productNameFull;

  @NonNull
  public final MKTextView regularPriceWithNortazoCard;

  @NonNull
  public final MKTextView saleStatus;

  @NonNull
  public final MKTextView textOldPrice;

  @NonNull
  public final MKTextView textPrice;

  /**
   * Every field is assigned exactly once here and is final. The argument order must match the
   * slots chosen by the subclass. _localFieldCount goes straight to ViewDataBinding; the subclass
   * in this document passes 0.
   */
  public NewItemProductSimilarContentInfoX1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonsLayout, CountDownLabel countDownCampaign,
      LinearLayout itemProductDescriptionContentLayout, MKTextView nortazoCardPrice,
      MKImageView nortazoCardPriceIcon, LinearLayout productListInfoPromo,
      MKTextView productListPromoText, MKTextView productListRaiting,
      LinearLayout productListRatingBarContainer, MKTextView productNameFull,
      MKTextView regularPriceWithNortazoCard, MKTextView saleStatus, MKTextView textOldPrice,
      MKTextView textPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.countDownCampaign = countDownCampaign;
    this.itemProductDescriptionContentLayout = itemProductDescriptionContentLayout;
    this.nortazoCardPrice = nortazoCardPrice;
    this.nortazoCardPriceIcon = nortazoCardPriceIcon;
    this.productListInfoPromo = productListInfoPromo;
    this.productListPromoText = productListPromoText;
    this.productListRaiting = productListRaiting;
    this.productListRatingBarContainer = productListRatingBarContainer;
    this.productNameFull = productNameFull;
    this.regularPriceWithNortazoCard = regularPriceWithNortazoCard;
    this.saleStatus = saleStatus;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
  }

  @NonNull
  public static NewItemProductSimilarContentInfoX1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // getDefaultComponent may return null when no default has been set, and the null is passed on
    // unchanged.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewItemProductSimilarContentInfoX1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attach, so the new view has no parent and no layout
    // params resolved from one.
    return ViewDataBinding.<NewItemProductSimilarContentInfoX1Binding>inflateInternal(inflater, R.layout.new_item_product_similar_content_info_x1, null, false, component);
  }

  @NonNull
  public static NewItemProductSimilarContentInfoX1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument form, but with a caller-chosen parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewItemProductSimilarContentInfoX1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, so root must then be non-null.
    return ViewDataBinding.<NewItemProductSimilarContentInfoX1Binding>inflateInternal(inflater, R.layout.new_item_product_similar_content_info_x1, root, attachToRoot, component);
  }

  public static NewItemProductSimilarContentInfoX1Binding bind(@NonNull View view) {
    // Binds an already inflated view instead of creating one, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewItemProductSimilarContentInfoX1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected ViewDataBinding.bind works on the given view with this layout ID. Its general
    // result is narrowed to this type by the cast.
    return (NewItemProductSimilarContentInfoX1Binding)bind(component, view, R.layout.new_item_product_similar_content_info_x1);
  }
}
