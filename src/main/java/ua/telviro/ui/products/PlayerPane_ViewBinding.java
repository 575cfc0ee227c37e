/*
 * Binds PlayerPane's single required player view when constructed and clears it on unbind, which
 * may run only once.
 */
package ua.telviro.ui.products;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.player.MKPlayer;

public class PlayerPane_ViewBinding implements Unbinder {
  private PlayerPane target;

  @UiThread
  public PlayerPane_ViewBinding(PlayerPane target) {
    this(target, target);
  }

  @UiThread
  public PlayerPane_ViewBinding(PlayerPane target, View source) {
    this.target = target;

    // Throws IllegalStateException during construction if the layout has no player view or that
    // view is not an MKPlayer.
    target.mkPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mkPlayer'", MKPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerPane target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mkPlayer = null;
  }
}
