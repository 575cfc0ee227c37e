/*
 * Binds the new_item_product_market_x1b layout, whose root must be a ProductMarketItemView and
 * must contain a LinearLayout with the item_product_content_layout ID. Either inflate path ends in
 * bind, which looks up that child first and then casts the root. A missing child ends in a
 * NullPointerException that carries the ID's resource name.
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

public final class NewItemProductMarketX1bBinding implements ViewBinding {
  @NonNull
  private final ProductMarketItemView rootView;

  @NonNull
  public final LinearLayout itemProductContentLayout;

  @NonNull
  public final ProductMarketItemView productItemViewLayout;

  private NewItemProductMarketX1bBinding(@NonNull ProductMarketItemView rootView,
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
  public static NewItemProductMarketX1bBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProductMarketX1bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_item_product_market_x1b, parent, false);
    // Attachment is done here rather than by the inflater; parent must be non-null when this flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductMarketX1bBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_product_content_layout;
      // Returns null when no view under the root carries this ID, which triggers the break and the
      // exception below.
      LinearLayout itemProductContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProductContentLayout == null) {
        break missingId;
      }

      // Same object as the root; a root of another class fails here with ClassCastException, but
      // only after the child was found.
      ProductMarketItemView productItemViewLayout = (ProductMarketItemView) rootView;

      return new NewItemProductMarketX1bBinding((ProductMarketItemView) rootView,
          itemProductContentLayout, productItemViewLayout);
    }
    // Turns the numeric ID into its resource name for the message; this runs only when the lookup
    // above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
