/*
 * Binds the image and title of a RootItemView from a source view and clears both in unbind, which
 * may run only once.
 */
package ua.telviro.ui.market;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public class RootItemView_ViewBinding implements Unbinder {
  private RootItemView target;

  @UiThread
  public RootItemView_ViewBinding(RootItemView target) {
    this(target, target);
  }

  @UiThread
  public RootItemView_ViewBinding(RootItemView target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has the wrong type, so construction
    // fails rather than leaving a field null.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.market_root_item_img, "field 'mImage'", MKImageView.class);
    // Uses the same title id as ItemView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title_text, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RootItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
  }
}
