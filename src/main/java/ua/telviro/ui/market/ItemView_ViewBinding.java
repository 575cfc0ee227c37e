/*
 * Wires an ItemView's title TextView from a source view into its mTitle field and later clears it;
 * construction must happen before unbind, which may run only once.
 */
package ua.telviro.ui.market;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ItemView_ViewBinding implements Unbinder {
  private ItemView target;

  @UiThread
  public ItemView_ViewBinding(ItemView target) {
    this(target, target);
  }

  @UiThread
  public ItemView_ViewBinding(ItemView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title_text, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemView target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
