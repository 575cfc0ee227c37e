/*
 * Looks up the four ProgressButton views by id and assigns them to the button's fields; unbind
 * sets them back to null.
 */
package ua.telviro.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ProgressButton_ViewBinding implements Unbinder {
  private ProgressButton target;

  @UiThread
  public ProgressButton_ViewBinding(ProgressButton target) {
    // Searches for the views inside the button itself.
    this(target, target);
  }

  @UiThread
  public ProgressButton_ViewBinding(ProgressButton target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing or, for the typed lookups, if the view has
    // the wrong class.
    target.progressParent = Utils.findRequiredView(source, R.id.progress_parent, "field 'progressParent'");
    target.buttonBuyText = Utils.findRequiredViewAsType(source, R.id.text, "field 'buttonBuyText'", MKTextView.class);
    target.buttonProgressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'buttonProgressText'", MKTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.button_progress_bar, "field 'progressBar'", MKMaterialProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressButton target = this.target;
    // Allowed once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressParent = null;
    target.buttonBuyText = null;
    target.buttonProgressText = null;
    target.progressBar = null;
  }
}
