/*
 * Generated ButterKnife binder that looks up the banner's content container and stores it in
 * BannerView's bannerContent. unbind nulls that field and may run only once.
 */
package ua.telviro.ui.campaigns.baner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class BannerView_ViewBinding implements Unbinder {
  private BannerView target;

  @UiThread
  public BannerView_ViewBinding(BannerView target) {
    this(target, target);
  }

  @UiThread
  public BannerView_ViewBinding(BannerView target, View source) {
    this.target = target;

    // Throws if banner_content is missing or is not a ViewGroup.
    target.bannerContent = Utils.findRequiredViewAsType(source, R.id.banner_content, "field 'bannerContent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerContent = null;
  }
}
