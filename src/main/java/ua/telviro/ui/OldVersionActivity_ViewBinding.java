/*
 * Binds OldVersionActivity's text view, sends clicks on the button id to its update method, and
 * undoes both in unbind. A lookup throws if a required id is missing or has the wrong type.
 */
package ua.telviro.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public class OldVersionActivity_ViewBinding implements Unbinder {
  private OldVersionActivity target;

  /**
   * Kept so unbind can detach the click listener after target is cleared.
   */
  private View updateButtonView;

  @UiThread
  public OldVersionActivity_ViewBinding(OldVersionActivity target) {
    // Searches the activity's whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldVersionActivity_ViewBinding(final OldVersionActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", MKTextView.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'update'");
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OldVersionActivity target = this.target;
    // A second unbind fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
