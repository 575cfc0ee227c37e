/*
 * Binds MKMaterialPasswordField's visible icon and sends its clicks to onVisibleClicked through a
 * debouncing listener; unbind clears both and may run only once.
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

public class MKMaterialPasswordField_ViewBinding implements Unbinder {
  private MKMaterialPasswordField target;

  private View visibleView;

  @UiThread
  public MKMaterialPasswordField_ViewBinding(MKMaterialPasswordField target) {
    // Uses the field itself as the view to search.
    this(target, target);
  }

  @UiThread
  public MKMaterialPasswordField_ViewBinding(final MKMaterialPasswordField target, View source) {
    this.target = target;

    View view;
    // Fails at once if the layout has no image_visibility view; the view is kept so unbind can
    // remove its click listener.
    view = Utils.findRequiredView(source, R.id.image_visibility, "field 'visible' and method 'onVisibleClicked'");
    target.visible = Utils.castView(view, R.id.image_visibility, "field 'visible'", ImageView.class);
    visibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisibleClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MKMaterialPasswordField target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visible = null;

    visibleView.setOnClickListener(null);
    visibleView = null;
  }
}
