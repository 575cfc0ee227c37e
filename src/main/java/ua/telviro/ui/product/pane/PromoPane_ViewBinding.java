/*
 * Binds PromoPane's promo text view by id and nulls it on unbind. The view is required.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class PromoPane_ViewBinding implements Unbinder {
  private PromoPane target;

  @UiThread
  public PromoPane_ViewBinding(PromoPane target) {
    this(target, target);
  }

  @UiThread
  public PromoPane_ViewBinding(PromoPane target, View source) {
    this.target = target;

    // Throws, naming promoText, if the view is missing or not a TextView.
    target.promoText = Utils.findRequiredViewAsType(source, R.id.promo_text, "field 'promoText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoPane target = this.target;
    // Once unbind has run, a later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoText = null;
  }
}
