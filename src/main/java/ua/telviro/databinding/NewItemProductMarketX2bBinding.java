/*
 * Binds the new_item_product_market_x2b layout, whose ProductMarketItemView root must hold a
 * LinearLayout with ID item_product_content_layout. Both inflate overloads inflate the layout and
 * then call bind. bind resolves the child a single time and keeps typed references to it and to
 * the root.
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

public final class NewItemProductMarketX2bBinding implements ViewBinding {
  @NonNull
  private final ProductMarketItemView rootView;

  @NonNull
  public final LinearLayout itemProductContentLayout;

  /**
   * Same instance as rootView, exposed under a public name.
   */
  @NonNull
  public final ProductMarketItemView productItemViewLayout;

  private NewItemProductMarketX2bBinding(@NonNull ProductMarketItemView rootView,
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
  public static NewItemProductMarketX2bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether addView runs on parent. Inflation itself never attaches, so a
   * null parent works only while attachToParent is false.
   */
  @NonNull
  public static NewItemProductMarketX2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_item_product_market_x2b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductMarketX2bBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_product_content_layout;
      // Returns null when no view below the root carries this ID, or when the root has no children
      // to search.
      LinearLayout itemProductContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProductContentLayout == null) {
        break missingId;
      }

      // The root is cast only after the child has been found, so a wrong root type fails here with
      // ClassCastException.
      ProductMarketItemView productItemViewLayout = (ProductMarketItemView) rootView;

      return new NewItemProductMarketX2bBinding((ProductMarketItemView) rootView,
          itemProductContentLayout, productItemViewLayout);
    }
    // The break above is the only way to reach this point. getResourceName turns the int ID back
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
