/*
 * Binds the checkout_basket_view layout, whose root is a CheckoutBasketView holding one
 * RecyclerView with id list. bind finds that child by id and exposes the root twice, as rootView
 * for getRoot and as the public multiBasketView field. It throws with the id's name if list is
 * absent.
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
import ua.telviro.ui.checkout.CheckoutBasketView;

public final class CheckoutBasketViewBinding implements ViewBinding {
  @NonNull
  private final CheckoutBasketView rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CheckoutBasketView multiBasketView;

  private CheckoutBasketViewBinding(@NonNull CheckoutBasketView rootView,
      @NonNull RecyclerView list, @NonNull CheckoutBasketView multiBasketView) {
    this.rootView = rootView;
    this.list = list;
    this.multiBasketView = multiBasketView;
  }

  @Override
  @NonNull
  public CheckoutBasketView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBasketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutBasketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes the layout parameters. Attaching happens
    // explicitly and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_basket_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutBasketViewBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // No lookup is done for multiBasketView because it is the root view itself, so it is cast
      // rather than searched for among the descendants.
      CheckoutBasketView multiBasketView = (CheckoutBasketView) rootView;

      return new CheckoutBasketViewBinding((CheckoutBasketView) rootView, list, multiBasketView);
    }
    // Only R.id.list can be in id here, since that is the single lookup that may fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
