/*
 * Wraps the spinner of the basket quantity pane so callers reach it without a lookup. inflate adds
 * the layout's views straight into the given parent and then binds that parent, so the parent
 * itself becomes the binding's root. bind alone checks an existing view tree and throws if the
 * spinner id is absent.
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

public final class BasketProductQuantityPaneUpdatedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatSpinner spinnerQuantity;

  private BasketProductQuantityPaneUpdatedBinding(@NonNull View rootView,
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
  public static BasketProductQuantityPaneUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with a named exception, because the inflated views are added
    // into parent and parent then serves as the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.basket_product_quantity_pane_updated, parent);
    return bind(parent);
  }

  @NonNull
  public static BasketProductQuantityPaneUpdatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block leaves id holding the lookup that failed, so the message
    // below names that view's resource.
    missingId: {
      id = R.id.spinner_quantity;
      AppCompatSpinner spinnerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuantity == null) {
        break missingId;
      }

      return new BasketProductQuantityPaneUpdatedBinding(rootView, spinnerQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
