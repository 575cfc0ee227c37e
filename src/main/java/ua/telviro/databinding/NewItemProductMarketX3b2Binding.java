/*
 * Wraps the new_item_product_market_x3b2 layout: a ProductMarketItemView root with a required
 * LinearLayout child whose ID is item_product_content_layout. inflate builds the tree and
 * delegates to bind, which performs the only lookup and stores the typed child alongside the root.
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
import ua.telviro.ui.products.ProductMarketItemView;

public final class NewItemProductMarketX3b2Binding implements ViewBinding {
  @NonNull
  private final ProductMarketItemView rootView;

  @NonNull
  public final LinearLayout itemProductContentLayout;

  /**
   * The root view under a second name; it shares its object with rootView.
   */
  @NonNull
  public final ProductMarketItemView productItemViewLayout;

  private NewItemProductMarketX3b2Binding(@NonNull ProductMarketItemView rootView,
      @NonNull LinearLayout itemProductContentLayout,
      @NonNull ProductMarketItemView productItemViewLayout) {
    this.rootView = rootView;
    this.itemProductContentLayout = itemProductContentLayout;
    this.productItemViewLayout = productItemViewLayout;
  }

  @Override
  @NonNull
  public ProductMarketItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemProductMarketX3b2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is created detached, with parent used for layout params. Passing true for
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static NewItemProductMarketX3b2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_item_product_market_x3b2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductMarketX3b2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_product_content_layout;
      // Only descendants of rootView are searched; a root that is not a ViewGroup yields null.
      LinearLayout itemProductContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProductContentLayout == null) {
        break missingId;
      }

      // The cast follows the lookup, so a missing child is reported before any type mismatch of
      // the root.
      ProductMarketItemView productItemViewLayout = (ProductMarketItemView) rootView;

      return new NewItemProductMarketX3b2Binding((ProductMarketItemView) rootView,
          itemProductContentLayout, productItemViewLayout);
    }
    // The int ID held in id is converted to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
