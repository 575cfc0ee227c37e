/*
 * Finds the two child views a ProfileMenuFragment needs inside the given source view and stores
 * them on the fragment. unbind() nulls them and may be called only once.
 */
package ua.telviro.ui.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public class ProfileMenuFragment_ViewBinding implements Unbinder {
  private ProfileMenuFragment target;

  @UiThread
  public ProfileMenuFragment_ViewBinding(ProfileMenuFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if either id is missing from source or has the
    // wrong class.
    target.otherMenuListView = Utils.findRequiredViewAsType(source, R.id.other_menu_list_view, "field 'otherMenuListView'", ProfileMenuListView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileMenuFragment target = this.target;
    // A repeat call throws here since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherMenuListView = null;
    target.progressView = null;
  }
}
