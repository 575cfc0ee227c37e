/*
 * Binds a pane whose layout holds a single AppCompatSpinner for choosing a quantity. inflate adds
 * the layout's views into a required parent, and bind then uses that parent as the root and finds
 * the spinner beneath it.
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

public final class ProductQuantityPaneBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent container, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatSpinner spinnerQuantity;

  private ProductQuantityPaneBinding(@NonNull View rootView,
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
  public static ProductQuantityPaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent at run time, because the inflated views have nowhere to go without a
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent and no attach flag attaches the inflated content to that
    // parent.
    inflater.inflate(R.layout.product_quantity_pane, parent);
    // The parent is bound, so getRoot returns the container and spinner_quantity is searched for
    // beneath it.
    return bind(parent);
  }

  @NonNull
  public static ProductQuantityPaneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.spinner_quantity;
      AppCompatSpinner spinnerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuantity == null) {
        break missingId;
      }

      return new ProductQuantityPaneBinding(rootView, spinnerQuantity);
    }
    // Reached only when the spinner id is absent; the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
