/*
 * Binds a PromoSectionView to its title, description and bottom texts, an image and a button, all
 * required lookups under the source view. The fields are filled in order during construction and
 * cleared together in unbind, which works once and then throws IllegalStateException on any later
 * call.
 */
package ua.telviro.ui.landing.sections;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;

public class PromoSectionView_ViewBinding implements Unbinder {
  private PromoSectionView target;

  @UiThread
  public PromoSectionView_ViewBinding(PromoSectionView target) {
    this(target, target);
  }

  @UiThread
  public PromoSectionView_ViewBinding(PromoSectionView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", TextView.class);
    // Lookups by id return the first matching view in the source tree, so another view with this
    // generic id earlier in that tree would be bound instead.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", MKImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", MKButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoSectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.bottom = null;
    target.image = null;
    target.button = null;
  }
}
