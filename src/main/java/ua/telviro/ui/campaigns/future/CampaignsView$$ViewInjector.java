/*
 * ButterKnife binder that finds the campaign list and the scroll-up button by id in the given
 * source and stores them on the view. It also routes clicks on the button to onUpClicked, and
 * reset clears both references. Both lookups are required, so a layout without either id fails
 * here at bind time.
 */
package ua.telviro.ui.campaigns.future;

import butterknife.ButterKnife;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import ua.telviro.R;

public class CampaignsView$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ua.telviro.ui.campaigns.future.CampaignsView target, Object source) {
    target.listCampaigns = (DynamicListView) finder.findRequiredView(source, R.id.list_campaign, "field 'listCampaigns'");
    
    android.view.View imageUp = finder.findRequiredView(source, R.id.image_up, "field 'imageUp' and method 'onUpClicked'");
    target.imageUp = imageUp;
    // The anonymous listener holds the final target, so every click calls onUpClicked on the view
    // that was bound.
    imageUp.setOnClickListener(new android.view.View.OnClickListener() {
          
          public void onClick(android.view.View view){
            target.onUpClicked();
          }
        });
  }
  
  public static void reset(ua.telviro.ui.campaigns.future.CampaignsView target) {
    target.listCampaigns = null;
    
    target.imageUp = null;
    
  }
}
