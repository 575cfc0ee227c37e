/*
 * Binds the views of the product landing fragment layout to typed fields. `inflate` builds the
 * view tree from `R.layout.product_landing_fragment`, then `bind` looks each expected child up by
 * id and stores the results in a new binding. The required lookups run in a fixed order inside a
 * labeled block, and the first one that returns null ends the block and raises a
 * NullPointerException naming that id. The gallery RecyclerView alone may be missing without
 * error, so its field can be null while every other field is set.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.buy.LandingActionPane;
import ua.telviro.ui.view.ProgressView;

public final class ProductLandingFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View ageRestrictionBg;

  @NonNull
  public final LandingActionPane landingBuyPane;

  @NonNull
  public final ProductLandingViewBinding landingView;

  @NonNull
  public final RelativeLayout productInfoContainer;

  /**
   * Null when the inflated layout has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final RecyclerView productTabGalleryRecyclerView;

  @NonNull
  public final ProgressView progressView;

  private ProductLandingFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull View ageRestrictionBg, @NonNull LandingActionPane landingBuyPane,
      @NonNull ProductLandingViewBinding landingView,
      @NonNull RelativeLayout productInfoContainer,
      @Nullable RecyclerView productTabGalleryRecyclerView,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.ageRestrictionBg = ageRestrictionBg;
    this.landingBuyPane = landingBuyPane;
    this.landingView = landingView;
    this.productInfoContainer = productInfoContainer;
    this.productTabGalleryRecyclerView = productTabGalleryRecyclerView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view. Adding happens below only when asked, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.product_landing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLandingFragmentBinding bind(@NonNull View rootView) {
    // Set before each required lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.age_restriction_bg;
      View ageRestrictionBg = ViewBindings.findChildViewById(rootView, id);
      if (ageRestrictionBg == null) {
        break missingId;
      }

      id = R.id.landing_buy_pane;
      LandingActionPane landingBuyPane = ViewBindings.findChildViewById(rootView, id);
      if (landingBuyPane == null) {
        break missingId;
      }

      id = R.id.landing_view;
      View landingView = ViewBindings.findChildViewById(rootView, id);
      if (landingView == null) {
        break missingId;
      }
      // The landing view is not kept as a raw View but wrapped in its own nested binding built
      // from that subtree.
      ProductLandingViewBinding binding_landingView = ProductLandingViewBinding.bind(landingView);

      id = R.id.product_info_container;
      RelativeLayout productInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoContainer == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      RecyclerView productTabGalleryRecyclerView = ViewBindings.findChildViewById(rootView,
          R.id.product_tab_gallery_recycler_view);

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ProductLandingFragmentBinding((FrameLayout) rootView, ageRestrictionBg,
          landingBuyPane, binding_landingView, productInfoContainer, productTabGalleryRecyclerView,
          progressView);
    }
    // Reached only through a break. For example, if landing_buy_pane is absent, id still holds
    // `R.id.landing_buy_pane` and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
