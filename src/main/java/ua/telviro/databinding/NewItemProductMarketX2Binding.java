/*
 * Gives typed access to the views of the new_item_product_market_x2 layout. The root is a
 * ProductMarketItemView that holds a FrameLayout with ID text_status_sold. Both inflate overloads
 * end in bind, which finds that child once so callers can reuse the stored references instead of
 * searching the view tree again.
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
import ua.telviro.ui.products.ProductMarketItemView;

public final class NewItemProductMarketX2Binding implements ViewBinding {
  @NonNull
  private final ProductMarketItemView rootView;

  /**
   * Refers to the same object as rootView, because the root view is itself the item view.
   */
  @NonNull
  public final ProductMarketItemView productItemViewLayout;

  @NonNull
  public final FrameLayout textStatusSold;

  private NewItemProductMarketX2Binding(@NonNull ProductMarketItemView rootView,
      @NonNull ProductMarketItemView productItemViewLayout, @NonNull FrameLayout textStatusSold) {
    this.rootView = rootView;
    this.productItemViewLayout = productItemViewLayout;
    this.textStatusSold = textStatusSold;
  }

  @Override
  @NonNull
  public ProductMarketItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemProductMarketX2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attach set to false, so parent only supplies layout params.
   * When attachToParent is true, parent must be non-null because addView is then called on it.
   */
  @NonNull
  public static NewItemProductMarketX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_item_product_market_x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductMarketX2Binding bind(@NonNull View rootView) {
    // This cast runs before the child lookup, so a root of any other type throws
    // ClassCastException before a missing child could be reported.
    ProductMarketItemView productItemViewLayout = (ProductMarketItemView) rootView;

    int id;
    missingId: {
      id = R.id.text_status_sold;
      FrameLayout textStatusSold = ViewBindings.findChildViewById(rootView, id);
      // A null result breaks out of the labeled block and skips the return. The throw below then
      // names the missing ID in package:id/entry form.
      if (textStatusSold == null) {
        break missingId;
      }

      return new NewItemProductMarketX2Binding((ProductMarketItemView) rootView,
          productItemViewLayout, textStatusSold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
