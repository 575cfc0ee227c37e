/*
 * Supplies typed view references for the new_item_product_market_x3b layout, whose
 * ProductMarketItemView root contains a LinearLayout with ID item_product_content_layout. Each
 * inflate overload inflates and then calls bind, which finds the child once and throws when it is
 * absent.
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

public final class NewItemProductMarketX3bBinding implements ViewBinding {
  @NonNull
  private final ProductMarketItemView rootView;

  @NonNull
  public final LinearLayout itemProductContentLayout;

  /**
   * Points to the same view as rootView.
   */
  @NonNull
  public final ProductMarketItemView productItemViewLayout;

  private NewItemProductMarketX3bBinding(@NonNull ProductMarketItemView rootView,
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
  public static NewItemProductMarketX3bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and only then added to parent if asked. A null parent is
   * therefore accepted only together with a false attachToParent.
   */
  @NonNull
  public static NewItemProductMarketX3bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_item_product_market_x3b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductMarketX3bBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_product_content_layout;
      // A null result means no view below the root carries item_product_content_layout.
      LinearLayout itemProductContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProductContentLayout == null) {
        break missingId;
      }

      // Cast after the lookup, so a wrong root type surfaces as ClassCastException only once the
      // child exists.
      ProductMarketItemView productItemViewLayout = (ProductMarketItemView) rootView;

      return new NewItemProductMarketX3bBinding((ProductMarketItemView) rootView,
          itemProductContentLayout, productItemViewLayout);
    }
    // Only the break above leads here. The message appends the resource name of the missing ID,
    // e.g. ending in id/item_product_content_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
