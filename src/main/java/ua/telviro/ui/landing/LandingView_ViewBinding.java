/*
 * Binds a LandingView to the LinearLayout that holds its content, found under the source view when
 * the binding is built. unbind releases it again and may be called only once.
 */
package ua.telviro.ui.landing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class LandingView_ViewBinding implements Unbinder {
  private LandingView target;

  @UiThread
  public LandingView_ViewBinding(LandingView target) {
    this(target, target);
  }

  @UiThread
  public LandingView_ViewBinding(LandingView target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not a LinearLayout.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.landing_content, "field 'mContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}
