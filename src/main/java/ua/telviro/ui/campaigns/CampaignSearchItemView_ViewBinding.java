/*
 * Wires CampaignSearchItemView to its layout. The constructor looks up the three required child
 * views by id, assigns them to the view's package-visible fields, and sets a debounced click
 * listener on the campaign layout that calls onCampaignClicked. unbind undoes this once, nulling
 * the fields and removing the listener; a second call throws IllegalStateException because the
 * first call cleared the target reference.
 */
package ua.telviro.ui.campaigns;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.WidthBasedImageView;

public class CampaignSearchItemView_ViewBinding implements Unbinder {
  private CampaignSearchItemView target;

  private View campaignLayout;

  @UiThread
  public CampaignSearchItemView_ViewBinding(CampaignSearchItemView target) {
    // Uses the view itself as the root to search for its children.
    this(target, target);
  }

  @UiThread
  public CampaignSearchItemView_ViewBinding(final CampaignSearchItemView target, View source) {
    this.target = target;

    View view;
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image_from_net, "field 'image'", WidthBasedImageView.class);
    // Kept so that unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.campaign_layout, "method 'onCampaignClicked'");
    campaignLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampaignClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignSearchItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textDescription = null;
    target.image = null;

    campaignLayout.setOnClickListener(null);
    campaignLayout = null;
  }
}
