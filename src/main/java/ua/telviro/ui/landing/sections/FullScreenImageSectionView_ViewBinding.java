/*
 * Binds a FullScreenImageSectionView to one MKImageView found under the source view, which is the
 * section view itself when the one-argument constructor is used. unbind clears it again and throws
 * when the binding was already cleared.
 */
package ua.telviro.ui.landing.sections;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public class FullScreenImageSectionView_ViewBinding implements Unbinder {
  private FullScreenImageSectionView target;

  @UiThread
  public FullScreenImageSectionView_ViewBinding(FullScreenImageSectionView target) {
    this(target, target);
  }

  @UiThread
  public FullScreenImageSectionView_ViewBinding(FullScreenImageSectionView target, View source) {
    this.target = target;

    // Throws during binding when the id is absent or the view is not an MKImageView.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImageView'", MKImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenImageSectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
