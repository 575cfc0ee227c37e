/*
 * Adds the save button of an address edit fragment on top of the bindings its parent class makes.
 * The parent constructor runs first on the same root view. unbind releases this level's button
 * before calling the parent's unbind, so each level clears only what it bound.
 */
package ua.telviro.ui.checkout;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.address.BaseAddressEditFragment_ViewBinding;

public class AddressEditFragment_ViewBinding extends BaseAddressEditFragment_ViewBinding {
  /**
   * Separate from any target reference kept by the parent binding; this level checks and clears
   * only its own.
   */
  private AddressEditFragment target;

  private View saveView;

  @UiThread
  public AddressEditFragment_ViewBinding(final AddressEditFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.save, "method 'onBottomPanelSaveClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomPanelSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    saveView.setOnClickListener(null);
    saveView = null;

    // Runs after this level's own clean-up, so the button is already detached when the parent
    // releases its views.
    super.unbind();
  }
}
