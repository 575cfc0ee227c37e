/*
 * Wraps an inflated similar-product item whose root is a NewProductItemViewKt, giving typed access
 * to two nested sub-bindings and a FrameLayout child. inflate builds the view tree and always
 * passes it to bind. bind looks up each child by id beneath the root and wraps the two nested
 * layouts in their own binding classes. It stops with a NullPointerException naming the first
 * required id it cannot find. All fields are set once in the private constructor, so instances
 * come only from inflate or bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.NewProductItemViewKt;

public final class NewItemProductSimilarX1Binding implements ViewBinding {
  @NonNull
  private final NewProductItemViewKt rootView;

  @NonNull
  public final NewItemProductSimilarContentInfoX1Binding productContent;

  @NonNull
  public final NewItemProductAllContentImageX2Binding productImage;

  /**
   * Holds the same object that getRoot returns, because bind casts the root once and stores it
   * under both names.
   */
  @NonNull
  public final NewProductItemViewKt productItemViewLayout;

  @NonNull
  public final FrameLayout soldMaskView;

  private NewItemProductSimilarX1Binding(@NonNull NewProductItemViewKt rootView,
      @NonNull NewItemProductSimilarContentInfoX1Binding productContent,
      @NonNull NewItemProductAllContentImageX2Binding productImage,
      @NonNull NewProductItemViewKt productItemViewLayout, @NonNull FrameLayout soldMaskView) {
    this.rootView = rootView;
    this.productContent = productContent;
    this.productImage = productImage;
    this.productItemViewLayout = productItemViewLayout;
    this.soldMaskView = soldMaskView;
  }

  @Override
  @NonNull
  public NewProductItemViewKt getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemProductSimilarX1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProductSimilarX1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without attaching. Attaching happens below only on request, so attachToParent true needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.new_item_product_similar_x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductSimilarX1Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.product_content;
      View productContent = ViewBindings.findChildViewById(rootView, id);
      if (productContent == null) {
        break missingId;
      }
      // The found child is handed to the nested binding's own bind, so any exception that bind
      // throws propagates out of this one unchanged.
      NewItemProductSimilarContentInfoX1Binding binding_productContent = NewItemProductSimilarContentInfoX1Binding.bind(productContent);

      id = R.id.product_image;
      View productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }
      NewItemProductAllContentImageX2Binding binding_productImage = NewItemProductAllContentImageX2Binding.bind(productImage);

      // This cast runs before the sold mask lookup, so a root of another type throws
      // ClassCastException even when that child is also missing.
      NewProductItemViewKt productItemView = (NewProductItemViewKt) rootView;

      id = R.id.sold_mask_view;
      FrameLayout soldMaskView = ViewBindings.findChildViewById(rootView, id);
      if (soldMaskView == null) {
        break missingId;
      }

      return new NewItemProductSimilarX1Binding((NewProductItemViewKt) rootView,
          binding_productContent, binding_productImage, productItemView, soldMaskView);
    }
    // id still holds the last id assigned before the break, so the message names the view that was
    // absent. For example, a null product image leaves id at R.id.product_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
