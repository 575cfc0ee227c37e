/*
 * Gives typed access to the new_item_product_market_x2b2 layout. Its ProductMarketItemView root
 * must contain a LinearLayout with ID item_product_content_layout. inflate builds the view tree
 * and hands it to bind, which looks the child up once and stores it next to the root.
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

public final class NewItemProductMarketX2b2Binding implements ViewBinding {
  @NonNull
  private final ProductMarketItemView rootView;

  @NonNull
  public final LinearLayout itemProductContentLayout;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ProductMarketItemView productItemViewLayout;

  private NewItemProductMarketX2b2Binding(@NonNull ProductMarketItemView rootView,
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
  public static NewItemProductMarketX2b2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so parent only lends its layout params. A true
   * attachToParent therefore needs a non-null parent for the addView call.
   */
  @NonNull
  public static NewItemProductMarketX2b2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_item_product_market_x2b2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductMarketX2b2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_product_content_layout;
      // findChildViewById searches only the views below the root, so an ID on the root itself
      // never satisfies this lookup.
      LinearLayout itemProductContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProductContentLayout == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing child is reported before a wrong root type
      // could raise ClassCastException.
      ProductMarketItemView productItemViewLayout = (ProductMarketItemView) rootView;

      return new NewItemProductMarketX2b2Binding((ProductMarketItemView) rootView,
          itemProductContentLayout, productItemViewLayout);
    }
    // Reached only through the break above. The exception message ends with the resource name of
    // item_product_content_layout in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
