/*
 * Binds the layout for one product advantage item, whose root is a ProductAdvantageView holding an
 * icon and a text view. `inflate` creates the tree and hands it to `bind`. `bind` finds the two
 * children by id and throws a NullPointerException naming the first missing id, otherwise it wraps
 * them in a binding.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.summary.advantages.ProductAdvantageView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ProductLandingHolderAdvantageBinding implements ViewBinding {
  @NonNull
  private final ProductAdvantageView rootView;

  @NonNull
  public final MKImageView advantageIconBefore;

  @NonNull
  public final MKTextView advantageTextView;

  /**
   * Refers to the same object as the root returned by `getRoot`, not to a separate child view.
   */
  @NonNull
  public final ProductAdvantageView itemProductSizeLayout;

  private ProductLandingHolderAdvantageBinding(@NonNull ProductAdvantageView rootView,
      @NonNull MKImageView advantageIconBefore, @NonNull MKTextView advantageTextView,
      @NonNull ProductAdvantageView itemProductSizeLayout) {
    this.rootView = rootView;
    this.advantageIconBefore = advantageIconBefore;
    this.advantageTextView = advantageTextView;
    this.itemProductSizeLayout = itemProductSizeLayout;
  }

  @Override
  @NonNull
  public ProductAdvantageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingHolderAdvantageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingHolderAdvantageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params from the parent. It
    // is added to the parent only below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.product_landing_holder_advantage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingHolderAdvantageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.advantage_icon_before;
      MKImageView advantageIconBefore = ViewBindings.findChildViewById(rootView, id);
      if (advantageIconBefore == null) {
        break missingId;
      }

      id = R.id.advantage_text_view;
      MKTextView advantageTextView = ViewBindings.findChildViewById(rootView, id);
      if (advantageTextView == null) {
        break missingId;
      }

      // The root is reused by cast rather than looked up, since `findChildViewById` searches only
      // below the given view and would not return the root itself.
      ProductAdvantageView itemProductSizeLayout = (ProductAdvantageView) rootView;

      return new ProductLandingHolderAdvantageBinding((ProductAdvantageView) rootView,
          advantageIconBefore, advantageTextView, itemProductSizeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
