/*
 * Wraps the related_products_panel layout, whose root is a ProductMarketItemView, and exposes that
 * root along with one required FrameLayout child. inflate creates the tree and passes its root to
 * bind. bind casts the root and looks up text_status_sold. If that child is absent, bind throws a
 * NullPointerException that names its id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.ProductMarketItemView;

public final class RelatedProductsPanelBinding implements ViewBinding {
  @NonNull
  private final ProductMarketItemView rootView;

  @NonNull
  public final ProductMarketItemView productItemViewLayout;

  @NonNull
  public final FrameLayout textStatusSold;

  private RelatedProductsPanelBinding(@NonNull ProductMarketItemView rootView,
      @NonNull ProductMarketItemView productItemViewLayout, @NonNull FrameLayout textStatusSold) {
    this.rootView = rootView;
    this.productItemViewLayout = productItemViewLayout;
    this.textStatusSold = textStatusSold;
  }

  @Override
  @NonNull
  public ProductMarketItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedProductsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedProductsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind has to
    // cast. Attaching, when requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.related_products_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedProductsPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported below.
    ProductMarketItemView productItemViewLayout = (ProductMarketItemView) rootView;

    // The root cast above happens before any lookup, so a root of the wrong type fails with
    // ClassCastException even when text_status_sold exists.
    int id;
    missingId: {
      id = R.id.text_status_sold;
      FrameLayout textStatusSold = ViewBindings.findChildViewById(rootView, id);
      if (textStatusSold == null) {
        break missingId;
      }

      return new RelatedProductsPanelBinding((ProductMarketItemView) rootView,
          productItemViewLayout, textStatusSold);
    }
    // text_status_sold is the only lookup in this method, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
