/*
 * Binds the campaigns list, a DynamicListView from list_campaign, and the image_up view, whose
 * clicks call onUpClicked. unbind clears both fields.
 */
package ua.telviro.ui.campaigns.future;

import android.view.View;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CampaignsView_ViewBinding implements Unbinder {
  private ua.telviro.ui.campaigns.future.CampaignsView target;

  public CampaignsView_ViewBinding(final ua.telviro.ui.campaigns.future.CampaignsView target, View source) {
    this.target = target;

    target.listCampaigns = (DynamicListView) Utils.findRequiredView(source, R.id.list_campaign, "field 'listCampaigns'");
    
    // image_up is kept as a plain View, so any view type in the layout is accepted, and that same
    // reference receives the listener.
    android.view.View imageUp = Utils.findRequiredView(source, R.id.image_up, "field 'imageUp' and method 'onUpClicked'");
    target.imageUp = imageUp;
    imageUp.setOnClickListener(new android.view.View.OnClickListener() {
          
          public void onClick(android.view.View view){
            target.onUpClicked();
          }
        });
  }

  @Override
  public void unbind() {
    ua.telviro.ui.campaigns.future.CampaignsView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listCampaigns = null;
    
    target.imageUp = null;
  }
}
