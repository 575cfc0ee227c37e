/*
 * Binds the return_info_products_view layout, whose root is a ReturnInfoProductsView, to
 * references for an included title layout and a RecyclerView. inflate creates the tree and passes
 * the root to bind. bind looks up both children in order, binds the include through
 * ReturnConfirmTitleViewBinding, and throws a NullPointerException naming the first id it cannot
 * find.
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
import ua.telviro.ui.orders.product_returns.info.view.products.ReturnInfoProductsView;

public final class ReturnInfoProductsViewBinding implements ViewBinding {
  @NonNull
  private final ReturnInfoProductsView rootView;

  @NonNull
  public final ReturnConfirmTitleViewBinding returnConfirmTitleView;

  @NonNull
  public final RecyclerView returnProductsRecyclerView;

  private ReturnInfoProductsViewBinding(@NonNull ReturnInfoProductsView rootView,
      @NonNull ReturnConfirmTitleViewBinding returnConfirmTitleView,
      @NonNull RecyclerView returnProductsRecyclerView) {
    this.rootView = rootView;
    this.returnConfirmTitleView = returnConfirmTitleView;
    this.returnProductsRecyclerView = returnProductsRecyclerView;
  }

  @Override
  @NonNull
  public ReturnInfoProductsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnInfoProductsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnInfoProductsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, not parent.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.return_info_products_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnInfoProductsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.return_confirm_title_view;
      View returnConfirmTitleView = ViewBindings.findChildViewById(rootView, id);
      if (returnConfirmTitleView == null) {
        break missingId;
      }
      // A view missing inside the title layout makes this nested bind throw before
      // return_products_recycler_view is looked up.
      ReturnConfirmTitleViewBinding binding_returnConfirmTitleView = ReturnConfirmTitleViewBinding.bind(returnConfirmTitleView);

      id = R.id.return_products_recycler_view;
      RecyclerView returnProductsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (returnProductsRecyclerView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a
      // ReturnInfoProductsView.
      return new ReturnInfoProductsViewBinding((ReturnInfoProductsView) rootView,
          binding_returnConfirmTitleView, returnProductsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
