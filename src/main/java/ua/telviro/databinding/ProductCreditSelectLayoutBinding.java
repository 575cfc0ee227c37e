/*
 * Wraps a product credit layout whose root is a ProductCreditSelectView and whose one required
 * child is the RecyclerView credit_list. inflate creates the tree unattached, adds it to the
 * parent when asked, and calls bind. bind finds the list, casts the root, and returns both as
 * typed references.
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
import ua.telviro.ui.product.credit.ProductCreditSelectView;

/**
 * Binds product_credit_select_layout. Callers reach the list through creditList and the custom
 * root view through getRoot().
 */
public final class ProductCreditSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ProductCreditSelectView rootView;

  @NonNull
  public final RecyclerView creditList;

  private ProductCreditSelectLayoutBinding(@NonNull ProductCreditSelectView rootView,
      @NonNull RecyclerView creditList) {
    this.rootView = rootView;
    this.creditList = creditList;
  }

  @Override
  @NonNull
  public ProductCreditSelectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCreditSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCreditSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps root equal to the layout's own
    // root, which bind needs for its cast. A null parent together with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.product_credit_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCreditSelectLayoutBinding bind(@NonNull View rootView) {
    // findChildViewById searches the children of rootView for this ID and returns null when none
    // has it, and that null is what the check below relies on.
    RecyclerView creditList = ViewBindings.findChildViewById(rootView, R.id.credit_list);
    if (creditList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.credit_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The ProductCreditSelectView cast runs only after the list has been found. A layout with a
    // different root type therefore fails with a ClassCastException, not with the missing-ID
    // message.
    return new ProductCreditSelectLayoutBinding((ProductCreditSelectView) rootView, creditList);
  }
}
