/*
 * Binds the two MKTextView children of the empty_market_product_list_view layout to typed fields.
 * The layout is inflated straight into a caller-supplied parent, and bind then looks up each child
 * inside that parent, so getRoot returns the parent itself rather than a view of its own.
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

public final class EmptyMarketProductListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView emptyProductsListDescription;

  @NonNull
  public final MKTextView textEmptyList;

  private EmptyMarketProductListViewBinding(@NonNull View rootView,
      @NonNull MKTextView emptyProductsListDescription, @NonNull MKTextView textEmptyList) {
    this.rootView = rootView;
    this.emptyProductsListDescription = emptyProductsListDescription;
    this.textEmptyList = textEmptyList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMarketProductListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull mark is not enforced at run time, so a null parent is stopped here, with the
    // parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.empty_market_product_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyMarketProductListViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, so the exception
    // names the first one missing; with both views absent it reports
    // empty_products_list_description.
    missingId: {
      id = R.id.empty_products_list_description;
      MKTextView emptyProductsListDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyProductsListDescription == null) {
        break missingId;
      }

      id = R.id.text_empty_list;
      MKTextView textEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyList == null) {
        break missingId;
      }

      return new EmptyMarketProductListViewBinding(rootView, emptyProductsListDescription,
          textEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
