/*
 * Performs the same alarm_button wiring for FutureCampaignSearchItemView, calling
 * alarm$app_release on each debounced click and searching inside the item view itself. The unbind
 * method detaches the listener and nulls the references, and it may be called only once.
 */
package ua.telviro.ui.campaigns.future;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public final class FutureCampaignSearchItemView_ViewBinding implements Unbinder {
  private FutureCampaignSearchItemView target;

  private View view7f0a008a;

  @UiThread
  public FutureCampaignSearchItemView_ViewBinding(FutureCampaignSearchItemView target) {
    this(target, target);
  }

  @UiThread
  public FutureCampaignSearchItemView_ViewBinding(final FutureCampaignSearchItemView target,
      View source) {
    this.target = target;

    View view;
    // The same alarm_button id is looked up here as in the non-search item, and this throws if it
    // is missing.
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
    // Unbinding a second time throws IllegalStateException because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a008a.setOnClickListener(null);
    view7f0a008a = null;
  }
}
