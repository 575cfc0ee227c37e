/*
 * Broadcast receiver that clears the stored new campaign when it matches the code name in the
 * intent. It then posts a RequestNewCampaigns event through EventBus.postToUi.
 */
package ua.telviro.data.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ua.telviro.facilities.EventBus;
import ua.telviro.ui.campaigns.CampaignsPageView;

public class NewCampaignReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || context == null) return;
        // A missing extra gives null, which never equals a stored non-empty code, so nothing is
        // removed.
        String code = intent.getStringExtra(NewCampaignManager.EXTRA_CAMPAIGN_CODE_NAME);
        NewCampaignManager.removeExpireNewCampaign(context, code);
        EventBus.postToUi(new CampaignsPageView.RequestNewCampaigns());
    }
}
