/*
 * Provides typed references into the new_item_product_market_x3 layout, a ProductMarketItemView
 * root with a FrameLayout child whose ID is text_status_sold. inflate creates the views and passes
 * them to bind, which looks the child up once and keeps both references.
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

public final class NewItemProductMarketX3Binding implements ViewBinding {
  @NonNull
  private final ProductMarketItemView rootView;

  /**
   * Not a separate child: it is the root object again.
   */
  @NonNull
  public final ProductMarketItemView productItemViewLayout;

  @NonNull
  public final FrameLayout textStatusSold;

  private NewItemProductMarketX3Binding(@NonNull ProductMarketItemView rootView,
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
  public static NewItemProductMarketX3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout params and never attaches there. The addView call that
   * follows requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static NewItemProductMarketX3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_item_product_market_x3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductMarketX3Binding bind(@NonNull View rootView) {
    // Casting first means a non-ProductMarketItemView root throws ClassCastException even if
    // text_status_sold is present.
    ProductMarketItemView productItemViewLayout = (ProductMarketItemView) rootView;

    int id;
    missingId: {
      id = R.id.text_status_sold;
      FrameLayout textStatusSold = ViewBindings.findChildViewById(rootView, id);
      // Breaking out of missingId skips the constructor call and leads to a NullPointerException
      // naming text_status_sold.
      if (textStatusSold == null) {
        break missingId;
      }

      return new NewItemProductMarketX3Binding((ProductMarketItemView) rootView,
          productItemViewLayout, textStatusSold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
