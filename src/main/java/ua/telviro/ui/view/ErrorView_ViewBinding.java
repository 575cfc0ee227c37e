/*
 * Routes clicks on the error view's text_retry child to onErrorClicked through a debouncing
 * listener, and detaches that listener in unbind.
 */
package ua.telviro.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ErrorView_ViewBinding implements Unbinder {
  private ErrorView target;

  private View textRetryView;

  @UiThread
  public ErrorView_ViewBinding(ErrorView target) {
    // With one argument the target view is also the root searched for text_retry.
    this(target, target);
  }

  @UiThread
  public ErrorView_ViewBinding(final ErrorView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_retry, "method 'onErrorClicked'");
    textRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding is allowed once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    textRetryView.setOnClickListener(null);
    textRetryView = null;


  }
}
