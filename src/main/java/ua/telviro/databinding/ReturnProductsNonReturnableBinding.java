/*
 * Binds the return_products_non_returnable layout, rooted at a NonReturnabelProductView, to two
 * text views and an ExpandableTextView. inflate builds the tree and passes its root to bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first id it
 * cannot find; otherwise it returns a holder whose fields are all non-null.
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
import ua.telviro.ui.orders.product_returns.create.view.products.NonReturnabelProductView;
import ua.telviro.ui.view.ExpandableTextView;
import ua.telviro.ui.view.MKTextView;

public final class ReturnProductsNonReturnableBinding implements ViewBinding {
  @NonNull
  private final NonReturnabelProductView rootView;

  @NonNull
  public final MKTextView expandCollapse;

  @NonNull
  public final MKTextView expandableText;

  /**
   * Looked up by its own id like the two text views. bind only checks that each of the three
   * exists under the root, not how they are nested.
   */
  @NonNull
  public final ExpandableTextView landingBrandExpandDescription;

  private ReturnProductsNonReturnableBinding(@NonNull NonReturnabelProductView rootView,
      @NonNull MKTextView expandCollapse, @NonNull MKTextView expandableText,
      @NonNull ExpandableTextView landingBrandExpandDescription) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.landingBrandExpandDescription = landingBrandExpandDescription;
  }

  @Override
  @NonNull
  public NonReturnabelProductView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnProductsNonReturnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnProductsNonReturnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view at this layout's root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.return_products_non_returnable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnProductsNonReturnableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id still set. For example, a missing expandable_text leaves
    // id at R.id.expandable_text even though expand_collapse was found.
    missingId: {
      id = R.id.expand_collapse;
      MKTextView expandCollapse = (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      MKTextView expandableText = (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.landing_brand_expand_description;
      ExpandableTextView landingBrandExpandDescription = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (landingBrandExpandDescription == null) {
        break missingId;
      }

      // The root cast requires a NonReturnabelProductView root, or ClassCastException is thrown.
      return new ReturnProductsNonReturnableBinding((NonReturnabelProductView) rootView,
          expandCollapse, expandableText, landingBrandExpandDescription);
    }
    // The resource name is looked up only after a failed lookup, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
