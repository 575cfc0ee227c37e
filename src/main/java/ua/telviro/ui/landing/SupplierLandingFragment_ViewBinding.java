/*
 * Attaches the brand info container, the followers-count text and the landing view to a
 * SupplierLandingFragment, all looked up under the root view the caller passes in. Each lookup is
 * required, so a layout lacking any of them throws while binding. unbind nulls all three fields
 * and throws if the binding was already cleared.
 */
package ua.telviro.ui.landing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.brand.ShowBrandInfoView;
import ua.telviro.ui.view.MKTextView;

public class SupplierLandingFragment_ViewBinding implements Unbinder {
  private SupplierLandingFragment target;

  @UiThread
  public SupplierLandingFragment_ViewBinding(SupplierLandingFragment target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing or mistyped view aborts the constructor
    // with the earlier fields already set.
    target.showBrandInfoView = Utils.findRequiredViewAsType(source, R.id.show_brand_info_container, "field 'showBrandInfoView'", ShowBrandInfoView.class);
    target.supplierFollowersCount = Utils.findRequiredViewAsType(source, R.id.supplier_followers_count, "field 'supplierFollowersCount'", MKTextView.class);
    target.landingView = Utils.findRequiredViewAsType(source, R.id.landing_view, "field 'landingView'", LandingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierLandingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showBrandInfoView = null;
    target.supplierFollowersCount = null;
    target.landingView = null;
  }
}
