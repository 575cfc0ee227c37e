/*
 * Wraps return_confirm_products_view, rooted at a ReturnConfirmProductsView, and exposes its
 * RecyclerView and a nested ReturnConfirmTitleViewBinding. bind finds the RecyclerView first, then
 * the title view, and binds the title's own children. Only then does it cast the root and
 * construct the object. A missing view at either level raises a NullPointerException carrying that
 * view's resource name.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.orders.product_returns.create.view.confirm.products.ReturnConfirmProductsView;

public final class ReturnConfirmProductsViewBinding implements ViewBinding {
  @NonNull
  private final ReturnConfirmProductsView rootView;

  @NonNull
  public final RecyclerView returnConfirmProductsRecyclerView;

  /**
   * Nested binding for the included title layout, giving access to its divider and title text.
   */
  @NonNull
  public final ReturnConfirmTitleViewBinding returnConfirmTitleView;

  private ReturnConfirmProductsViewBinding(@NonNull ReturnConfirmProductsView rootView,
      @NonNull RecyclerView returnConfirmProductsRecyclerView,
      @NonNull ReturnConfirmTitleViewBinding returnConfirmTitleView) {
    this.rootView = rootView;
    this.returnConfirmProductsRecyclerView = returnConfirmProductsRecyclerView;
    this.returnConfirmTitleView = returnConfirmTitleView;
  }

  @Override
  @NonNull
  public ReturnConfirmProductsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnConfirmProductsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnConfirmProductsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.return_confirm_products_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnConfirmProductsViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Checked before the title view, so if both are missing the RecyclerView's ID is the one
      // reported.
      id = R.id.return_confirm_products_recycler_view;
      RecyclerView returnConfirmProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (returnConfirmProductsRecyclerView == null) {
        break missingId;
      }

      id = R.id.return_confirm_title_view;
      View returnConfirmTitleView = ViewBindings.findChildViewById(rootView, id);
      if (returnConfirmTitleView == null) {
        break missingId;
      }
      // A missing child inside the title layout, e.g. divider, throws from this call with the
      // title layout's own ID.
      ReturnConfirmTitleViewBinding binding_returnConfirmTitleView = ReturnConfirmTitleViewBinding.bind(returnConfirmTitleView);

      return new ReturnConfirmProductsViewBinding((ReturnConfirmProductsView) rootView,
          returnConfirmProductsRecyclerView, binding_returnConfirmTitleView);
    }
    // The resource name of whichever lookup broke out, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
