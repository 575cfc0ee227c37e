/*
 * Wraps a view inflated from the item_product_info_title layout, whose root is a
 * ProductPaneInfoTitle, and exposes the root and one required MKTextView child as final fields.
 * Both inflate overloads end in bind. bind checks that the child exists and builds the instance,
 * and it can also be called directly on a view that was inflated elsewhere.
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
import ua.telviro.ui.product.pane.ProductPaneInfoTitle;
import ua.telviro.ui.view.MKTextView;

public final class ItemProductInfoTitleBinding implements ViewBinding {
  @NonNull
  private final ProductPaneInfoTitle rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ProductPaneInfoTitle productDetailsInfoTitle;

  @NonNull
  public final MKTextView productDetailsInfoTitleText;

  private ItemProductInfoTitleBinding(@NonNull ProductPaneInfoTitle rootView,
      @NonNull ProductPaneInfoTitle productDetailsInfoTitle,
      @NonNull MKTextView productDetailsInfoTitleText) {
    this.rootView = rootView;
    this.productDetailsInfoTitle = productDetailsInfoTitle;
    this.productDetailsInfoTitleText = productDetailsInfoTitleText;
  }

  @Override
  @NonNull
  public ProductPaneInfoTitle getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and
    // attaching is done by addView below instead. Because of that, parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_info_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and reaches the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      ProductPaneInfoTitle productDetailsInfoTitle = (ProductPaneInfoTitle) rootView;

      id = R.id.product_details_info_title_text;
      MKTextView productDetailsInfoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsInfoTitleText == null) {
        break missingId;
      }

      return new ItemProductInfoTitleBinding((ProductPaneInfoTitle) rootView,
          productDetailsInfoTitle, productDetailsInfoTitleText);
    }
    // Converts the numeric id into its full resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
