/*
 * List adapter for campaign search results. Each row view is cast to CampaignSearchItemView and
 * bound with the current filter text. A campaign matches when the filter occurs anywhere in its
 * name or description, ignoring case.
 */
package ua.telviro.ui.campaigns.future;

import android.content.Context;
import android.view.View;

import ua.telviro.R;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.ui.campaigns.BaseFilterCampaignsAdapter;

public class FutureSearchCampaignsAdapter extends BaseFilterCampaignsAdapter<Campaign> {

    public FutureSearchCampaignsAdapter(Context context) {
        super(context, R.layout.item_future_campaign_search);
    }

    @Override
    public void bindView(Campaign campaign, int position, View view) {
        CampaignSearchItemView pvi = (CampaignSearchItemView) view;
        pvi.bindTo(campaign, mFilter);
    }

    @Override
    public boolean isFilteredItem(Campaign item) {
        // Both sides are lower-cased before the substring test, so a filter of "Sale" matches a
        // name such as "summer sale".
        return ((item.mName.toLowerCase().contains(mFilter.toLowerCase())) ||
                (item.mDescription.toLowerCase().contains(mFilter.toLowerCase()))) ;
    }
}
