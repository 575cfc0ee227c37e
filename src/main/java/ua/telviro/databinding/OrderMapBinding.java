/*
 * Binds the order_map layout, which consists of a single FragmentContainerView; bind checks the
 * root for null and exposes it both as the root and as orderMap, with no child lookup.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class OrderMapBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same instance as rootView, not a child view.
   */
  @NonNull
  public final FragmentContainerView orderMap;

  private OrderMapBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView orderMap) {
    this.rootView = rootView;
    this.orderMap = orderMap;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits until after inflation; a true attachToParent with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.order_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException; no id is ever looked up, so
    // there is no missing-id path.
    FragmentContainerView orderMap = (FragmentContainerView) rootView;

    return new OrderMapBinding((FragmentContainerView) rootView, orderMap);
  }
}
