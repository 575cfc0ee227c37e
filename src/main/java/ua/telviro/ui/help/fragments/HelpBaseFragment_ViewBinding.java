/*
 * Gives a HelpBaseFragment its error view. The caller must pass the root view to search, and
 * unbind sets the field back to null once, throwing on a repeat call.
 */
package ua.telviro.ui.help.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class HelpBaseFragment_ViewBinding implements Unbinder {
  private HelpBaseFragment target;

  @UiThread
  public HelpBaseFragment_ViewBinding(HelpBaseFragment target, View source) {
    this.target = target;

    // Returns a plain View with no cast, and throws if no view with this id exists under source.
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
  }
}
