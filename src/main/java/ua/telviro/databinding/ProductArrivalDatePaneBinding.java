/*
 * Binds a pane layout that is inflated straight into a caller-supplied parent and exposes its
 * single text view. inflate attaches the layout's content to parent and then binds parent itself,
 * so getRoot returns that container rather than a separate inflated view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

/**
 * Разметка для отображения даты прибытия.
 */
public final class ProductArrivalDatePaneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView productArrivalDateText;

  private ProductArrivalDatePaneBinding(@NonNull View rootView,
      @NonNull MKTextView productArrivalDateText) {
    this.rootView = rootView;
    this.productArrivalDateText = productArrivalDateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductArrivalDatePaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected explicitly before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the content to it.
    inflater.inflate(R.layout.product_arrival_date_pane, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductArrivalDatePaneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_arrival_date_text;
      // Searches rootView's descendants; if the text view is absent, the code after the block
      // throws a NullPointerException with its resource name.
      MKTextView productArrivalDateText = ViewBindings.findChildViewById(rootView, id);
      if (productArrivalDateText == null) {
        break missingId;
      }

      return new ProductArrivalDatePaneBinding(rootView, productArrivalDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
