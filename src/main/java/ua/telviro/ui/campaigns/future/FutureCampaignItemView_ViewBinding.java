/*
 * Routes clicks on FutureCampaignItemView's alarm_button to alarm$app_release through a debouncing
 * listener, searching within the item view itself. The unbind method removes the listener and
 * releases both references, and calling it twice throws.
 */
package ua.telviro.ui.campaigns.future;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public final class FutureCampaignItemView_ViewBinding implements Unbinder {
  private FutureCampaignItemView target;

  private View view7f0a008a;

  @UiThread
  public FutureCampaignItemView_ViewBinding(FutureCampaignItemView target) {
    this(target, target);
  }

  @UiThread
  public FutureCampaignItemView_ViewBinding(final FutureCampaignItemView target, View source) {
    this.target = target;

    View view;
    // This throws if alarm_button is missing from the view, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.alarm_button, "method 'alarm$app_release'");
    view7f0a008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alarm$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    // A cleared target marks bindings that are already released, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a008a.setOnClickListener(null);
    view7f0a008a = null;
  }
}
