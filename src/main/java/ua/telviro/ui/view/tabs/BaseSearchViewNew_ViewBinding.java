/*
 * Attaches a debounced click listener that forwards taps on the search list container to the
 * target's onEmptyClicked$app_release. It releases that listener in unbind. No view references are
 * stored on the target. Unbind may run only once.
 */
package ua.telviro.ui.view.tabs;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public final class BaseSearchViewNew_ViewBinding implements Unbinder {
  private BaseSearchViewNew target;

  private View searchListContainerView;

  @UiThread
  public BaseSearchViewNew_ViewBinding(BaseSearchViewNew target) {
    this(target, target);
  }

  @UiThread
  public BaseSearchViewNew_ViewBinding(final BaseSearchViewNew target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without this id fails here rather than leaving a null view.
    view = Utils.findRequiredView(source, R.id.search_list_conteiner, "method 'onEmptyClicked$app_release'");
    searchListContainerView = view;
    // No null check is needed because the required lookup above never returns null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyClicked$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target marks the binding as used; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    searchListContainerView.setOnClickListener(null);
    searchListContainerView = null;
  }
}
