/*
 * Binds the clear ImageView into MKAuthTextField's clear field and forwards its clicks to
 * onClearClicked through a debouncing listener; unbind releases both.
 */
package ua.telviro.ui.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class MKAuthTextField_ViewBinding implements Unbinder {
  private MKAuthTextField target;

  private View clearView;

  @UiThread
  public MKAuthTextField_ViewBinding(MKAuthTextField target) {
    this(target, target);
  }

  @UiThread
  public MKAuthTextField_ViewBinding(final MKAuthTextField target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_clear, "field 'clear' and method 'onClearClicked'");
    // castView fails if image_clear is not an ImageView.
    target.clear = Utils.castView(view, R.id.image_clear, "field 'clear'", ImageView.class);
    // Kept here as well so unbind can detach the listener after the field is nulled.
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MKAuthTextField target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear = null;

    clearView.setOnClickListener(null);
    clearView = null;


  }
}
