/*
 * Wraps the product landing screen's root view together with its content container, giving typed
 * access to both. The inflate overloads build the tree from the landing layout and call bind. bind
 * requires the content container by id and casts the root to ProductLandingView.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.fragment.main.ProductLandingView;

public final class ProductLandingViewBinding implements ViewBinding {
  @NonNull
  private final ProductLandingView rootView;

  @NonNull
  public final LinearLayout productLandingContent;

  /**
   * Holds the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ProductLandingView productLandingView;

  private ProductLandingViewBinding(@NonNull ProductLandingView rootView,
      @NonNull LinearLayout productLandingContent,
      @NonNull ProductLandingView productLandingView) {
    this.rootView = rootView;
    this.productLandingContent = productLandingContent;
    this.productLandingView = productLandingView;
  }

  @Override
  @NonNull
  public ProductLandingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; the root stays detached, so bind receives it rather
    // than parent.
    View root = inflater.inflate(R.layout.product_landing_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingViewBinding bind(@NonNull View rootView) {
    // The lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only lookup, so product_landing_content is the only id this method can report
      // as missing.
      id = R.id.product_landing_content;
      LinearLayout productLandingContent = ViewBindings.findChildViewById(rootView, id);
      if (productLandingContent == null) {
        break missingId;
      }

      // A root of another class fails this cast with ClassCastException rather than with the
      // missing-id error.
      ProductLandingView productLandingView = (ProductLandingView) rootView;

      return new ProductLandingViewBinding((ProductLandingView) rootView, productLandingContent,
          productLandingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
