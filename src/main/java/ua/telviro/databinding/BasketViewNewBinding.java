/*
 * Binds the basket layout whose root is a NewBasketView, giving direct fields for the list, the
 * progress view, the buy frame and the text views for the checkout action and the totals. inflate
 * creates the tree detached, adds it to the parent only when asked, and passes it to bind. bind
 * finds six children by id and aborts with a NullPointerException naming the first missing one,
 * while the root itself fills two fields.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.basket.NewBasketView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class BasketViewNewBinding implements ViewBinding {
  @NonNull
  private final NewBasketView rootView;

  @NonNull
  public final MKTextView checkoutAllButton;

  @NonNull
  public final FrameLayout layoutBuy;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds the same object as getRoot(); it comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final NewBasketView multiBasketView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKTextView totalCost;

  @NonNull
  public final MKTextView totalProducts;

  private BasketViewNewBinding(@NonNull NewBasketView rootView,
      @NonNull MKTextView checkoutAllButton, @NonNull FrameLayout layoutBuy,
      @NonNull RecyclerView list, @NonNull NewBasketView multiBasketView,
      @NonNull ProgressView progressView, @NonNull MKTextView totalCost,
      @NonNull MKTextView totalProducts) {
    this.rootView = rootView;
    this.checkoutAllButton = checkoutAllButton;
    this.layoutBuy = layoutBuy;
    this.list = list;
    this.multiBasketView = multiBasketView;
    this.progressView = progressView;
    this.totalCost = totalCost;
    this.totalProducts = totalProducts;
  }

  @Override
  @NonNull
  public NewBasketView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so root is the layout's own top view, which bind
    // expects; addView attaches it only on request, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.basket_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketViewNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any break the flow skips the constructor and reaches the throw below with id equal to the
    // failed lookup; e.g. if total_cost is missing, total_products is never searched.
    missingId: {
      id = R.id.checkout_all_button;
      MKTextView checkoutAllButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutAllButton == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      FrameLayout layoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Casting here, between lookups, means a root that is not a NewBasketView throws
      // ClassCastException only after checkout_all_button, layout_buy and list were found.
      NewBasketView multiBasketView = (NewBasketView) rootView;

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.total_cost;
      MKTextView totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      id = R.id.total_products;
      MKTextView totalProducts = ViewBindings.findChildViewById(rootView, id);
      if (totalProducts == null) {
        break missingId;
      }

      return new BasketViewNewBinding((NewBasketView) rootView, checkoutAllButton, layoutBuy, list,
          multiBasketView, progressView, totalCost, totalProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
