/*
 * Wraps the inflated return_products_view_v2 layout, whose root is a ReturnProductsView, and
 * exposes three of its children as typed, final fields: a header binding, a non-returnable binding
 * and a RecyclerView. Both inflate overloads end in bind. bind looks up each child by ID and wraps
 * the header and non-returnable views in their own binding classes before it builds the instance.
 * A missing child ends binding with a NullPointerException that names that child's ID. Callers
 * place getRoot in the UI and fill the content through the public fields.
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
import ua.telviro.ui.orders.product_returns.create.view.products.ReturnProductsView;

public final class ReturnProductsViewV2Binding implements ViewBinding {
  @NonNull
  private final ReturnProductsView rootView;

  /**
   * Holds the result of ReturnHeaderViewBinding.bind over the view found under return_header_view,
   * so callers reach the header's children through it.
   */
  @NonNull
  public final ReturnHeaderViewBinding returnHeaderView;

  @NonNull
  public final ReturnProductsNonReturnableBinding returnProductsNonReturnable;

  @NonNull
  public final RecyclerView returnProductsRecyclerView;

  private ReturnProductsViewV2Binding(@NonNull ReturnProductsView rootView,
      @NonNull ReturnHeaderViewBinding returnHeaderView,
      @NonNull ReturnProductsNonReturnableBinding returnProductsNonReturnable,
      @NonNull RecyclerView returnProductsRecyclerView) {
    this.rootView = rootView;
    this.returnHeaderView = returnHeaderView;
    this.returnProductsNonReturnable = returnProductsNonReturnable;
    this.returnProductsRecyclerView = returnProductsRecyclerView;
  }

  @Override
  @NonNull
  public ReturnProductsView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static ReturnProductsViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnProductsViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, but passing parent still lets the inflater build layout params
    // for the root. Attaching is done by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.return_products_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnProductsViewV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so after any break the code below the block knows
    // exactly which view was absent.
    missingId: {
      id = R.id.return_header_view;
      View returnHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (returnHeaderView == null) {
        break missingId;
      }
      // The child binding is built before the next lookup, so anything it throws surfaces before
      // the remaining children are checked.
      ReturnHeaderViewBinding binding_returnHeaderView = ReturnHeaderViewBinding.bind(returnHeaderView);

      id = R.id.return_products_non_returnable;
      View returnProductsNonReturnable = ViewBindings.findChildViewById(rootView, id);
      if (returnProductsNonReturnable == null) {
        break missingId;
      }
      ReturnProductsNonReturnableBinding binding_returnProductsNonReturnable = ReturnProductsNonReturnableBinding.bind(returnProductsNonReturnable);

      id = R.id.return_products_recycler_view;
      RecyclerView returnProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (returnProductsRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ReturnProductsView.
      return new ReturnProductsViewV2Binding((ReturnProductsView) rootView, binding_returnHeaderView,
          binding_returnProductsNonReturnable, returnProductsRecyclerView);
    }
    // Turns the numeric ID left in id into its full resource name, so the exception message names
    // the missing view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
