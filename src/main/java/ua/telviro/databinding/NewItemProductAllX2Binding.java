/*
 * Holds typed references to a product list cell of new_item_product_all_x2. These are the root
 * NewProductItemViewKt, a content layout that includes the image and info layouts as nested
 * bindings, and the sold mask, sale status, sizes, rating and wishlist views. Static inflate and
 * bind methods create or wrap a tree of that layout and return the concrete subclass, which sets
 * every final field once. The two nested bindings expose the included layouts' own views, so
 * callers reach, for example, the buy button through productContent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.telviro.R;
import ua.telviro.ui.products.NewProductItemViewKt;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

@SuppressWarnings("unchecked")
public abstract class NewItemProductAllX2Binding extends ViewDataBinding {
  @NonNull
  public final MKTextView availableSizes;

  @NonNull
  public final FrameLayout buttonWishlist;

  @NonNull
  public final LinearLayout itemProductContentLayout;

  /**
   * The included info layout as its own binding; its views are not fields of this class.
   */
  @NonNull
  public final NewItemProductAllContentInfoX2Binding productContent;

  /**
   * The included image layout as its own binding, holding the pager and the age-restriction card.
   */
  @NonNull
  public final NewItemProductAllContentImageX2Binding productImage;

  @NonNull
  public final NewProductItemViewKt productItemViewLayout;

  @NonNull
  public final MKTextView productListRaiting;

  @NonNull
  public final LinearLayout productListRatingBarContainer;

  @NonNull
  public final MKTextView saleStatus;

  @NonNull
  public final FrameLayout soldMaskView;

  @NonNull
  public final MKImageView wishlistImage;

  /**
   * The subclass passes 2 as the local field count, one for each nested binding. The views arrive
   * in alphabetical field order.
   */
  public NewItemProductAllX2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MKTextView availableSizes, FrameLayout buttonWishlist, LinearLayout itemProductContentLayout,
      NewItemProductAllContentInfoX2Binding productContent,
      NewItemProductAllContentImageX2Binding productImage, NewProductItemViewKt productItemViewLayout,
      MKTextView productListRaiting, LinearLayout productListRatingBarContainer,
      MKTextView saleStatus, FrameLayout soldMaskView, MKImageView wishlistImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableSizes = availableSizes;
    this.buttonWishlist = buttonWishlist;
    this.itemProductContentLayout = itemProductContentLayout;
    this.productContent = productContent;
    this.productImage = productImage;
    this.productItemViewLayout = productItemViewLayout;
    this.productListRaiting = productListRaiting;
    this.productListRatingBarContainer = productListRatingBarContainer;
    this.saleStatus = saleStatus;
    this.soldMaskView = soldMaskView;
    this.wishlistImage = wishlistImage;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only lends layout parameters.
   */
  @NonNull
  public static NewItemProductAllX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewItemProductAllX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewItemProductAllX2Binding>inflateInternal(inflater, R.layout.new_item_product_all_x2, root, attachToRoot, component);
  }

  /**
   * Returns an unattached tree with no layout parameters from a parent.
   */
  @NonNull
  public static NewItemProductAllX2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewItemProductAllX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewItemProductAllX2Binding>inflateInternal(inflater, R.layout.new_item_product_all_x2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static NewItemProductAllX2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewItemProductAllX2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's base binding type to this class.
    return (NewItemProductAllX2Binding)bind(component, view, R.layout.new_item_product_all_x2);
  }
}
