/*
 * Binds the advantages section layout, whose root is a ProductSectionViewAdvantages with one
 * RecyclerView inside. `inflate` builds the tree from `R.layout.product_landing_holder_advantages`
 * and passes it to `bind`. `bind` fails with a NullPointerException naming the id if the list is
 * missing.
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
import ua.telviro.ui.product.landing.sections.advantages.ProductSectionViewAdvantages;

public final class ProductLandingHolderAdvantagesBinding implements ViewBinding {
  @NonNull
  private final ProductSectionViewAdvantages rootView;

  @NonNull
  public final RecyclerView advantagesRecyclerView;

  private ProductLandingHolderAdvantagesBinding(@NonNull ProductSectionViewAdvantages rootView,
      @NonNull RecyclerView advantagesRecyclerView) {
    this.rootView = rootView;
    this.advantagesRecyclerView = advantagesRecyclerView;
  }

  @Override
  @NonNull
  public ProductSectionViewAdvantages getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingHolderAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingHolderAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.product_landing_holder_advantages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingHolderAdvantagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.advantages_recycler_view;
      RecyclerView advantagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (advantagesRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ProductSectionViewAdvantages, otherwise it
      // throws ClassCastException.
      return new ProductLandingHolderAdvantagesBinding((ProductSectionViewAdvantages) rootView,
          advantagesRecyclerView);
    }
    // `getResourceName` turns the numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
