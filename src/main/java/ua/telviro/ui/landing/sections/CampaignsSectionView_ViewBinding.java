/*
 * Binds a CampaignsSectionView to a title, a RecyclerView list and two SmartTabLayout tab strips.
 * All four are required lookups under the source view, so a missing or mistyped child throws
 * during construction. unbind nulls each field once, and calling it again throws
 * IllegalStateException.
 */
package ua.telviro.ui.landing.sections;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;

public class CampaignsSectionView_ViewBinding implements Unbinder {
  private CampaignsSectionView target;

  @UiThread
  public CampaignsSectionView_ViewBinding(CampaignsSectionView target) {
    this(target, target);
  }

  @UiThread
  public CampaignsSectionView_ViewBinding(CampaignsSectionView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.landing_campaigns_title, "field 'mTitle'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.landing_campaigns_list, "field 'mList'", RecyclerView.class);
    // Both tab strips share the SmartTabLayout type and only their ids tell them apart, so
    // exchanging the ids in the layout would silently swap the two fields.
    target.mCampaignsDateTab = Utils.findRequiredViewAsType(source, R.id.landing_campaigns_date_viewpagertab, "field 'mCampaignsDateTab'", SmartTabLayout.class);
    target.mCampaignsTimeTab = Utils.findRequiredViewAsType(source, R.id.landing_campaigns_time_viewpagertab, "field 'mCampaignsTimeTab'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignsSectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mList = null;
    target.mCampaignsDateTab = null;
    target.mCampaignsTimeTab = null;
  }
}
