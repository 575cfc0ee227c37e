/*
 * Keeps the code name and id of one "new campaign" in TinyDB storage, and keeps the alarm worker
 * in step with it. setNewCampaign cancels the worker for a different, previously stored code name,
 * schedules a worker for the incoming campaign and then stores it. removeExpireNewCampaign is the
 * static path used when an alarm fires: it clears the stored entry only if it still names that
 * campaign. Instance methods need the injected application to be set first.
 */
package ua.telviro.data.alarm;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.utils.AlarmUtilsKt;
import ua.telviro.utils.TinyDB;

@Singleton
public class NewCampaignManager {

    /**
     * The first two are storage keys; EXTRA_CAMPAIGN_CODE_NAME is the intent extra that
     * NewCampaignReceiver reads.
     */
    static final String NEW_CAMPAIGN = "NEW_CAMPAIGN";
    static final String NEW_CAMPAIGN_ID = "NEW_CAMPAIGN_ID";
    static final String EXTRA_CAMPAIGN_CODE_NAME = "EXTRA_CAMPAIGN_CODE_NAME";

    @Inject
    Application application;

    /**
     * Static so it works with just a Context, without an injected instance.
     */
    public static void removeExpireNewCampaign(Context context, String campaignCodeName) {
        TinyDB tinyDB = new TinyDB(context);
        String code = tinyDB.getString(NEW_CAMPAIGN);
        // Nothing is stored, so there is nothing to expire.
        if(TextUtils.isEmpty(code)) {
            return;
        }

        // Clears only on a match, so a campaign saved after the alarm was set stays in place.
        // Example: stored "B" and an alarm for "A" removes nothing. A null campaignCodeName never
        // matches.
        if(code.equals(campaignCodeName)) {
            tinyDB.remove(NEW_CAMPAIGN);
            tinyDB.remove(NEW_CAMPAIGN_ID);
        }
    }

    private void saveNewCampaign(Campaign campaign) {
        TinyDB tinyDB = new TinyDB(application);
        String codeOld = tinyDB.getString(NEW_CAMPAIGN);
        // Writes only when the code name changes, so saving the same code name again keeps the
        // stored id as it was.
        if (!TextUtils.equals(codeOld, campaign.mCodeName)) {
            tinyDB.putString(NEW_CAMPAIGN, campaign.mCodeName);
            tinyDB.putInt(NEW_CAMPAIGN_ID, campaign.mId);
        }
    }

    public String getSavedNewCampaign() {
        return new TinyDB(application).getString(NEW_CAMPAIGN);
    }

    public void setNewCampaign(Campaign campaign) {
        TinyDB tinyDB = new TinyDB(application);
        String campaignCodeName = tinyDB.getString(NEW_CAMPAIGN);
        // An empty store or the same code name skips the cancel.
        if (!TextUtils.isEmpty(campaignCodeName) && !TextUtils.equals(campaignCodeName, campaign.mCodeName)) {
            // The cancel uses the saved campaign's code name, not the incoming one.
            AlarmUtilsKt.cancelAlarmWorker(application, campaignCodeName);
        }
        // Scheduled on every call, even when the code name is unchanged.
        AlarmUtilsKt.setAlarmWorker(application, campaign);
        // Stored last, because the comparison above must still see the previous code name.
        saveNewCampaign(campaign);
    }

}
