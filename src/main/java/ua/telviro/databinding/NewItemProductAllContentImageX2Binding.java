/*
 * Holds typed references to the views of the new_item_product_all_content_image_x2 layout: a
 * rounded preview container with a pager of product images, a placeholder view, a stickers row,
 * and an age-restriction card with yes and no buttons. The static inflate methods build the view
 * tree from that layout id, and the bind methods wrap an existing tree. Both return the concrete
 * subclass, which fills these fields once in its constructor. Every field is final, so callers can
 * read the views but the references never change after construction.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.telviro.R;
import ua.telviro.ui.products.ProductItemViewPager;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.RoundedLayout;

@SuppressWarnings("unchecked")
public abstract class NewItemProductAllContentImageX2Binding extends ViewDataBinding {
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
  public final View preLoadingItemImg;

  @NonNull
  public final RoundedLayout productImagePreviewContainer;

  @NonNull
  public final ProductItemViewPager productImagePreviewList;

  @NonNull
  public final LinearLayout productListItemStickersContainer;

  /**
   * Stores each passed view in its field after the base constructor records the component, the
   * root and the count of observed local fields. The subclass supplies the views in this parameter
   * order.
   */
  public NewItemProductAllContentImageX2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, MKTextView ageRestrictionTitle, LinearLayout ageRestrictionView,
      MKButton btnNo, MKButton btnYes, CardView card18plus, View preLoadingItemImg,
      RoundedLayout productImagePreviewContainer, ProductItemViewPager productImagePreviewList,
      LinearLayout productListItemStickersContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageRestrictionTitle = ageRestrictionTitle;
    this.ageRestrictionView = ageRestrictionView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.card18plus = card18plus;
    this.preLoadingItemImg = preLoadingItemImg;
    this.productImagePreviewContainer = productImagePreviewContainer;
    this.productImagePreviewList = productImagePreviewList;
    this.productListItemStickersContainer = productListItemStickersContainer;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only lends layout
   * parameters and the new tree is not added to it.
   */
  @NonNull
  public static NewItemProductAllContentImageX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewItemProductAllContentImageX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewItemProductAllContentImageX2Binding>inflateInternal(inflater, R.layout.new_item_product_all_content_image_x2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static NewItemProductAllContentImageX2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewItemProductAllContentImageX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewItemProductAllContentImageX2Binding>inflateInternal(inflater, R.layout.new_item_product_all_content_image_x2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The overload below casts the library's result
   * to this type.
   */
  public static NewItemProductAllContentImageX2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewItemProductAllContentImageX2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewItemProductAllContentImageX2Binding)bind(component, view, R.layout.new_item_product_all_content_image_x2);
  }
}
