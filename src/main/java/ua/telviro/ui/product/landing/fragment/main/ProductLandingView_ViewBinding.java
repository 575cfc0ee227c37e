/*
 * Binds ProductLandingView's single content field to the product_landing_content LinearLayout
 * under a source view, and clears it again in unbind, which can run once.
 */
package ua.telviro.ui.product.landing.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ProductLandingView_ViewBinding implements Unbinder {
  private ProductLandingView target;

  @UiThread
  public ProductLandingView_ViewBinding(ProductLandingView target) {
    // The target is passed as its own search root, so ProductLandingView must be a View.
    this(target, target);
  }

  @UiThread
  public ProductLandingView_ViewBinding(ProductLandingView target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.product_landing_content, "field 'mContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductLandingView target = this.target;
    // this.target is nulled right after the check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}
