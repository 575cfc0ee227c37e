/*
 * Holds typed references to the views of new_item_product_all_content_info_x2: product name,
 * current, old and card prices with an icon, a buy button, a promo row with text, a countdown
 * label, and a dark info block with icon and title. Static inflate and bind methods create or wrap
 * a tree of that layout and return the concrete subclass. That subclass sets all sixteen final
 * fields in its constructor. Callers set the views' contents in their own code, because the layout
 * declares no bound variables.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.telviro.R;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

@SuppressWarnings("unchecked")
public abstract class NewItemProductAllContentInfoX2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout blackInfoContainer;

  @NonNull
  public final MKImageView blackInfoIcon;

  @NonNull
  public final MKTextView blackInfoTitle;

  @NonNull
  public final FrameLayout buttonBuy;

  @NonNull
  public final MKImageView buttonBuyImageView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final CountDownLabel countDownCampaign;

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
  public final MKTextView productNameFull;

  @NonNull
  public final MKTextView regularPriceWithNortazoCard;

  @NonNull
  public final MKTextView textOldPrice;

  @NonNull
  public final MKTextView textPrice;

  /**
   * Takes the views in alphabetical field order, which differs from the slot order of the id
   * table. The subclass does that reordering, so a new view has to be placed correctly in both
   * lists.
   */
  public NewItemProductAllContentInfoX2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout blackInfoContainer, MKImageView blackInfoIcon,
      MKTextView blackInfoTitle, FrameLayout buttonBuy, MKImageView buttonBuyImageView,
      LinearLayout buttonsLayout, CountDownLabel countDownCampaign,
      LinearLayout itemProductDescriptionContentLayout, MKTextView nortazoCardPrice,
      MKImageView nortazoCardPriceIcon, LinearLayout productListInfoPromo,
      MKTextView productListPromoText, MKTextView productNameFull,
      MKTextView regularPriceWithNortazoCard, MKTextView textOldPrice, MKTextView textPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackInfoContainer = blackInfoContainer;
    this.blackInfoIcon = blackInfoIcon;
    this.blackInfoTitle = blackInfoTitle;
    this.buttonBuy = buttonBuy;
    this.buttonBuyImageView = buttonBuyImageView;
    this.buttonsLayout = buttonsLayout;
    this.countDownCampaign = countDownCampaign;
    this.itemProductDescriptionContentLayout = itemProductDescriptionContentLayout;
    this.nortazoCardPrice = nortazoCardPrice;
    this.nortazoCardPriceIcon = nortazoCardPriceIcon;
    this.productListInfoPromo = productListInfoPromo;
    this.productListPromoText = productListPromoText;
    this.productNameFull = productNameFull;
    this.regularPriceWithNortazoCard = regularPriceWithNortazoCard;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
  }

  /**
   * Delegates with the default component. When attachToRoot is true the new tree is added to root;
   * otherwise root only lends layout parameters.
   */
  @NonNull
  public static NewItemProductAllContentInfoX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads accept the component as Object and pass it through unchanged.
   */
  @NonNull
  @Deprecated
  public static NewItemProductAllContentInfoX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewItemProductAllContentInfoX2Binding>inflateInternal(inflater, R.layout.new_item_product_all_content_info_x2, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout parameters from a container and is
   * returned unattached.
   */
  @NonNull
  public static NewItemProductAllContentInfoX2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewItemProductAllContentInfoX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewItemProductAllContentInfoX2Binding>inflateInternal(inflater, R.layout.new_item_product_all_content_info_x2, null, false, component);
  }

  /**
   * Looks up or creates the binding for a view already inflated from this layout, using the
   * default component.
   */
  public static NewItemProductAllContentInfoX2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewItemProductAllContentInfoX2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library method returns the base binding type.
    return (NewItemProductAllContentInfoX2Binding)bind(component, view, R.layout.new_item_product_all_content_info_x2);
  }
}
