/*
 * Binds the new_item_product_market_x1 layout, whose root is a ProductMarketItemView, and exposes
 * the root along with one FrameLayout found by ID. inflate builds the views and passes the root to
 * bind, which checks for that required child and throws a NullPointerException naming its ID if it
 * is absent.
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

public final class NewItemProductMarketX1Binding implements ViewBinding {
  @NonNull
  private final ProductMarketItemView rootView;

  @NonNull
  public final ProductMarketItemView productItemViewLayout;

  @NonNull
  public final FrameLayout textStatusSold;

  private NewItemProductMarketX1Binding(@NonNull ProductMarketItemView rootView,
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
  public static NewItemProductMarketX1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: there is no parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProductMarketX1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_item_product_market_x1, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the inflater itself never attaches, so this
      // add is the only one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductMarketX1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of the wrong class fails with
      // ClassCastException before text_status_sold is searched.
      ProductMarketItemView productItemViewLayout = (ProductMarketItemView) rootView;

      id = R.id.text_status_sold;
      FrameLayout textStatusSold = ViewBindings.findChildViewById(rootView, id);
      if (textStatusSold == null) {
        break missingId;
      }

      return new NewItemProductMarketX1Binding((ProductMarketItemView) rootView,
          productItemViewLayout, textStatusSold);
    }
    // id was set by the single lookup, which holds the only break, so the message always names the
    // text_status_sold resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
