/*
 * Backs the future-campaign list with item_future_campaign rows, passing each Campaign into its
 * CampaignItemView; the cast assumes that layout inflates to that view type.
 */
package ua.telviro.ui.campaigns.future;

import android.content.Context;
import android.view.View;

import ua.telviro.R;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.ui.tools.BindableArrayAdapter;

public class CampaignListAdapter extends BindableArrayAdapter<Campaign> {

    public CampaignListAdapter(Context context) {
        super(context, R.layout.item_future_campaign);
    }

    @Override public void bindView(Campaign item, int listItemPosition, View view) {
        ((CampaignItemView) view).bindTo(item, listItemPosition);
    }
}
