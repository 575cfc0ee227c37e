/*
 * Binds the terms_pane layout, whose root is a ProductInfoTermsView holding a RecyclerView with id
 * terms_recycler_view. inflate builds the tree and calls bind, which casts the root, finds the
 * list and throws if it is absent. getRoot and productInfoTermsView return the same object.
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
import ua.telviro.ui.product.pane.ProductInfoTermsView;

public final class TermsPaneBinding implements ViewBinding {
  @NonNull
  private final ProductInfoTermsView rootView;

  @NonNull
  public final ProductInfoTermsView productInfoTermsView;

  @NonNull
  public final RecyclerView termsRecyclerView;

  private TermsPaneBinding(@NonNull ProductInfoTermsView rootView,
      @NonNull ProductInfoTermsView productInfoTermsView,
      @NonNull RecyclerView termsRecyclerView) {
    this.rootView = rootView;
    this.productInfoTermsView = productInfoTermsView;
    this.termsRecyclerView = termsRecyclerView;
  }

  @Override
  @NonNull
  public ProductInfoTermsView getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the layout params match it; adding happens below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.terms_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsPaneBinding bind(@NonNull View rootView) {
    // The root view itself is the productInfoTermsView.
    ProductInfoTermsView productInfoTermsView = (ProductInfoTermsView) rootView;

    // Holds the id being looked up so the error below can name it; a root of the wrong type has
    // already failed with ClassCastException before any lookup.
    int id;
    missingId: {
      id = R.id.terms_recycler_view;
      RecyclerView termsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (termsRecyclerView == null) {
        break missingId;
      }

      // The root is cast a second time here, and both fields end up referring to the same view.
      return new TermsPaneBinding((ProductInfoTermsView) rootView, productInfoTermsView,
          termsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
