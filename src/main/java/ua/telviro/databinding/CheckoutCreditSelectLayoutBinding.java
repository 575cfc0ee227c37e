/*
 * Binds the checkout credit-select layout, whose root is a CreditSelectView, to a typed holder for
 * its RecyclerView. Callers either inflate the layout, which passes the new view straight to bind,
 * or call bind on a view they already have. bind looks up the list and throws when it is absent,
 * so a holder never carries a null child.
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
import ua.telviro.ui.checkout.CreditSelectView;

public final class CheckoutCreditSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final CreditSelectView rootView;

  @NonNull
  public final RecyclerView creditList;

  private CheckoutCreditSelectLayoutBinding(@NonNull CreditSelectView rootView,
      @NonNull RecyclerView creditList) {
    this.rootView = rootView;
    this.creditList = creditList;
  }

  @Override
  @NonNull
  public CreditSelectView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutCreditSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutCreditSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply the root's layout
    // params. The view is added afterwards only on request, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.checkout_credit_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutCreditSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.credit_list;
      RecyclerView creditList = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view under the root carries credit_list. The break skips the return
      // and reaches the throw with id still set to that id.
      if (creditList == null) {
        break missingId;
      }

      return new CheckoutCreditSelectLayoutBinding((CreditSelectView) rootView, creditList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
