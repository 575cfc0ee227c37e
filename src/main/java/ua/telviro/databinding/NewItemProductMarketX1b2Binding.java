/*
 * Binds the new_item_product_market_x1b2 layout. Its ProductMarketItemView root is exposed both by
 * getRoot and as productItemViewLayout, alongside one LinearLayout child. inflate creates the
 * views and calls bind, which requires that child and throws a NullPointerException naming its ID
 * when it is missing.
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

public final class NewItemProductMarketX1b2Binding implements ViewBinding {
  @NonNull
  private final ProductMarketItemView rootView;

  @NonNull
  public final LinearLayout itemProductContentLayout;

  @NonNull
  public final ProductMarketItemView productItemViewLayout;

  private NewItemProductMarketX1b2Binding(@NonNull ProductMarketItemView rootView,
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
  public static NewItemProductMarketX1b2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProductMarketX1b2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_item_product_market_x1b2, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductMarketX1b2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the root is cast, so a missing child is reported as a missing ID even
      // when the root is of another class.
      id = R.id.item_product_content_layout;
      LinearLayout itemProductContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProductContentLayout == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds; a root that is not a ProductMarketItemView
      // throws ClassCastException here.
      ProductMarketItemView productItemViewLayout = (ProductMarketItemView) rootView;

      return new NewItemProductMarketX1b2Binding((ProductMarketItemView) rootView,
          itemProductContentLayout, productItemViewLayout);
    }
    // Reached only through the single break, so id still holds R.id.item_product_content_layout
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
