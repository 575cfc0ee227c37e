package ua.telviro.service;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;

import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ua.telviro.data.campaigns.CampaignRepository;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.CampaignList;
import ua.telviro.facilities.EventBus;
import ua.telviro.provider.CampaignsProviderContract;
import ua.telviro.service.events.RequestCampaignsError;
import ua.telviro.service.events.RequestCampaignsSuccess;
import ua.telviro.utils.ServerDateTimeUtils;

/**
 * Runs the campaign command: loads the campaign list, fills each campaign's local times with the
 * current server time correction, replaces the rows of the campaigns table with it, keeps it in the
 * campaign repository and reports the result on the UI event bus.
 */
@Singleton
public class CampaignProcessor extends CommandProcessor {

    @Inject
    RestApi mRestApi;

    @Inject
    CampaignRepository mCampaignRepository;

    @Inject
    Gson mGson;

    @Inject
    Application mApplication;

    /**
     * A forced update is passed through to the success event, so the pages rebuild their lists.
     */
    static class CampaignParams extends CommandParams {

        final boolean mIsForceUpdate;

        CampaignParams(int requestId, boolean isForceUpdate) {
            super(requestId);
            mIsForceUpdate = isForceUpdate;
        }
    }

    @Override
    protected void internalExecute(CommandParams commandParams) {
        final CampaignParams params = (CampaignParams) commandParams;
        final CampaignList campaignList = mRestApi.getCampaigns();
        final List<Campaign> campaigns = campaignList.items;
        if (campaigns != null) {
            final long timeCorrection = ServerDateTimeUtils.getClientDateTimeCorrection();
            for (Campaign campaign : campaigns) {
                campaign.initializeLocal(timeCorrection, mGson);
            }
            final ContentValues[] values = new ContentValues[campaigns.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = campaigns.get(i).getContentValues();
            }
            final ContentResolver resolver = mApplication.getContentResolver();
            resolver.delete(CampaignsProviderContract.CONTENT_URI, null, null);
            resolver.bulkInsert(CampaignsProviderContract.CONTENT_URI, values);
        }
        mCampaignRepository.updateCampaigns(campaignList);
        EventBus.postToUi(new RequestCampaignsSuccess(params.mRequestId, params.mIsForceUpdate));
    }

    @Override
    protected void onRetrofitError(Exception exception) {
        EventBus.postToUi(new RequestCampaignsError(0, exception.toString()));
    }
}
