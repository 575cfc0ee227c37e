/*
 * ButterKnife binding that assigns the list, swipe layout and up button into a CampaignsPageView
 * and routes clicks on the up button to onUpClicked. unbind clears all three fields and the click
 * listener.
 */
package ua.telviro.ui.campaigns;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKRecyclerView;

public class CampaignsPageView_ViewBinding implements Unbinder {
  private CampaignsPageView target;

  private View view2131363118;

  @UiThread
  public CampaignsPageView_ViewBinding(CampaignsPageView target) {
    // Uses the page itself as the root to search for views.
    this(target, target);
  }

  @UiThread
  public CampaignsPageView_ViewBinding(final CampaignsPageView target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the view is missing or is of
    // another type.
    target.listCampaigns = Utils.findRequiredViewAsType(source, R.id.list_campaign, "field 'listCampaigns'", MKRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.image_up, "field 'imageUp' and method 'onUpClicked'");
    target.imageUp = view;
    view2131363118 = view;
    // The debouncing listener drops repeated clicks delivered in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignsPageView target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listCampaigns = null;
    target.mSwipeRefreshLayout = null;
    target.imageUp = null;

    view2131363118.setOnClickListener(null);
    view2131363118 = null;
  }
}
