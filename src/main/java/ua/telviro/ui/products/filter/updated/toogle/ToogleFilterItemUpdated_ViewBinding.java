/*
 * Fills a ToogleFilterItemUpdated's label, placeholder card and icon fields through required
 * lookups, and unbind sets them back to null. No click handlers are attached, so these three
 * fields are all there is to clear.
 */
package ua.telviro.ui.products.filter.updated.toogle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public class ToogleFilterItemUpdated_ViewBinding implements Unbinder {
  private ToogleFilterItemUpdated target;

  @UiThread
  public ToogleFilterItemUpdated_ViewBinding(ToogleFilterItemUpdated target) {
    this(target, target);
  }

  @UiThread
  public ToogleFilterItemUpdated_ViewBinding(ToogleFilterItemUpdated target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws during construction, naming the quoted
    // field.
    target.toogleLable = Utils.findRequiredViewAsType(source, R.id.toogle_lable, "field 'toogleLable'", TextView.class);
    target.toogle_filter_placeholder = Utils.findRequiredViewAsType(source, R.id.toogle_filter_placeholder, "field 'toogle_filter_placeholder'", CardView.class);
    target.filter_icon = Utils.findRequiredViewAsType(source, R.id.filter_icon, "field 'filter_icon'", MKImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToogleFilterItemUpdated target = this.target;
    // target is nulled before the fields are cleared, so any repeat unbind ends at this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toogleLable = null;
    target.toogle_filter_placeholder = null;
    target.filter_icon = null;
  }
}
