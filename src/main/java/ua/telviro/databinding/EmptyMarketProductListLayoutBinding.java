/*
 * Binds the empty_market_product_list_layout layout, whose root is itself an
 * EmptyMarketProductListView. The binding does no child lookups. Both getRoot() and
 * emptyMarketListLayout are the root view cast to that type. inflate attaches the root to parent
 * only when asked and then passes it to bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.EmptyMarketProductListView;

public final class EmptyMarketProductListLayoutBinding implements ViewBinding {
  @NonNull
  private final EmptyMarketProductListView rootView;

  @NonNull
  public final EmptyMarketProductListView emptyMarketListLayout;

  private EmptyMarketProductListLayoutBinding(@NonNull EmptyMarketProductListView rootView,
      @NonNull EmptyMarketProductListView emptyMarketListLayout) {
    this.rootView = rootView;
    this.emptyMarketListLayout = emptyMarketListLayout;
  }

  @Override
  @NonNull
  public EmptyMarketProductListView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMarketProductListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMarketProductListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so parent only supplies layout params; the root is added below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_market_product_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMarketProductListLayoutBinding bind(@NonNull View rootView) {
    // No id lookup runs here, so a null root would otherwise surface later; this check fails fast
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view this binding exposes, so both fields end up referring to the same
    // object. The cast throws ClassCastException if the root is any other view type.
    EmptyMarketProductListView emptyMarketListLayout = (EmptyMarketProductListView) rootView;

    return new EmptyMarketProductListLayoutBinding((EmptyMarketProductListView) rootView,
        emptyMarketListLayout);
  }
}
