/*
 * Fills KeyValueView's textKey and textValue from text_key and text_value, failing if either is
 * missing or not a TextView; unbind nulls them. ButterKnife.bind in the view finds this class by
 * its name.
 */
package ua.telviro.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class KeyValueView_ViewBinding implements Unbinder {
  private KeyValueView target;

  @UiThread
  public KeyValueView_ViewBinding(KeyValueView target) {
    this(target, target);
  }

  @UiThread
  public KeyValueView_ViewBinding(KeyValueView target, View source) {
    this.target = target;

    target.textKey = Utils.findRequiredViewAsType(source, R.id.text_key, "field 'textKey'", TextView.class);
    target.textValue = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'textValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyValueView target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textKey = null;
    target.textValue = null;
  }
}
