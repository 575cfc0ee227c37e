/*
 * Butter Knife binding that fills the fragment's four view fields from a root view when it is
 * constructed, and clears them on unbind. The constructor must receive the view hierarchy that
 * holds all four ids, because each lookup is required.
 */
package ua.telviro.ui.campaigns.landing.new_landing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;

public class CampaignLandingFragmentWithChat_ViewBinding implements Unbinder {
  private CampaignLandingFragmentWithChat target;

  @UiThread
  public CampaignLandingFragmentWithChat_ViewBinding(CampaignLandingFragmentWithChat target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.headerList = Utils.findRequiredViewAsType(source, R.id.header_list, "field 'headerList'", SmartTabLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.landingViewPager = Utils.findRequiredViewAsType(source, R.id.landing_view_pager, "field 'landingViewPager'", ViewPager.class);
    // progressView is looked up as a plain View, so no type is checked.
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignLandingFragmentWithChat target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerList = null;
    target.swipeRefreshLayout = null;
    target.landingViewPager = null;
    target.progressView = null;
  }
}
