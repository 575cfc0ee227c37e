/*
 * Generated ButterKnife binder that fills BlackBannerView's textView from the count text view in
 * the layout, and nulls it again on unbind.
 */
package ua.telviro.ui.campaigns.baner;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class BlackBannerView_ViewBinding implements Unbinder {
  private BlackBannerView target;

  @UiThread
  public BlackBannerView_ViewBinding(BlackBannerView target) {
    this(target, target);
  }

  @UiThread
  public BlackBannerView_ViewBinding(BlackBannerView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.campaigns_black_banner_count_text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackBannerView target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
