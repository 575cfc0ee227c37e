/*
 * Wraps the basket_product_quantity_pane layout, whose views are inflated directly into a given
 * parent. That parent then serves as the root, and bind looks up the quantity spinner inside it by
 * id, throwing an exception that names the id if the spinner is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class BasketProductQuantityPaneBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatSpinner spinnerQuantity;

  private BasketProductQuantityPaneBinding(@NonNull View rootView,
      @NonNull AppCompatSpinner spinnerQuantity) {
    this.rootView = rootView;
    this.spinnerQuantity = spinnerQuantity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketProductQuantityPaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches to parent and returns parent, so the layout's views join
    // parent itself, and parent, not a new root, is what gets bound.
    inflater.inflate(R.layout.basket_product_quantity_pane, parent);
    return bind(parent);
  }

  @NonNull
  public static BasketProductQuantityPaneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinner_quantity;
      AppCompatSpinner spinnerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuantity == null) {
        break missingId;
      }

      return new BasketProductQuantityPaneBinding(rootView, spinnerQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
