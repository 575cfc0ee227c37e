/*
 * Binds CampaignAlarmActivity's description TextView field and routes clicks on the go_to_campaign
 * button to onButtonPressed through a debouncing listener. The unbind method clears the field, the
 * listener and the stored references, and it can only run once.
 */
package ua.telviro.ui.campaigns.future;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class CampaignAlarmActivity_ViewBinding implements Unbinder {
  private CampaignAlarmActivity target;

  private View view7f0a04c1;

  @UiThread
  public CampaignAlarmActivity_ViewBinding(CampaignAlarmActivity target) {
    // For an activity, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignAlarmActivity_ViewBinding(final CampaignAlarmActivity target, View source) {
    this.target = target;

    View view;
    // The view must exist and be a TextView; otherwise this call throws, and the message names the
    // field.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_to_campaign, "method 'onButtonPressed'");
    view7f0a04c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be nulled first while the activity's own field is still cleared.
    CampaignAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity field drops its reference to the view after unbinding.
    target.description = null;

    view7f0a04c1.setOnClickListener(null);
    view7f0a04c1 = null;
  }
}
