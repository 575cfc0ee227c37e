/*
 * Turns a deep link into a product list screen and then closes itself, falling back to
 * SplashActivity's normal startup when the link can't be resolved. The static start methods put
 * one target extra plus a referrer into the Intent. startMainActivityDelayed checks the extras in
 * a fixed order: a positive campaign id, then a campaign code name, then a market menu name. The
 * matching request runs on the io scheduler and delivers its result on the main thread. Campaign
 * results arrive at this activity's own Observer methods. Market menu results go to
 * MarketMenuObserver, which opens CampaignsActivity's market screen on failure.
 */
package ua.telviro.ui.products;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.google.gson.Gson;

import dagger.ObjectGraph;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.CampaignList;
import ua.telviro.data.rest.entities.api2.MarketMapItem;
import ua.telviro.data.rest.entities.api2.MarketMenu;
import ua.telviro.ui.SplashActivity;
import ua.telviro.ui.campaigns.CampaignsActivity;
import ua.telviro.utils.ServerDateTimeUtils;

public class ProductListDeepLinkActivity extends SplashActivity implements Observer<CampaignList> {
	public static final String EXTRA_CAMPAIGN_ID = "extra_campaign_id";
	public static final String EXTRA_CAMPAIGN_CODE_NAME = "extra_campaign_code_name";
	public static final String EXTRA_MARKET_MENU_NAME = "extra_market_menu_name";

	/**
	 * Non-static so that it can call the enclosing activity's getIntent() and finish().
	 */
	private class MarketMenuObserver implements Observer<MarketMenu> {
		private Context mContext;
		private final String mMarketMenuName;

		public MarketMenuObserver(Context context, String marketMenuName) {
			mContext = context;
			mMarketMenuName = marketMenuName;
		}

		@Override
		public void onCompleted() {

		}

		@Override
		public void onError(Throwable e) {
			// Also called with null from onNext, so e may be null here and is not read.
			CampaignsActivity.startMarketByDeepLink(mContext);
			finish();
		}

		@Override
		public void onNext(MarketMenu response) {
			if (response != null && response.tree != null && response.tree.mapping != null) {
				// The deep link's menu name is the key into the server's mapping, and the entry's
				// q field becomes the list query.
				MarketMapItem mapItem = response.tree.mapping.get(mMarketMenuName);
				if (mapItem != null && !TextUtils.isEmpty(mapItem.q)) {
					String query = mapItem.q;
					// putExtra with a null Uri still makes hasExtra true, so the value itself is
					// null-checked on the next line.
					Uri referrer = getIntent().hasExtra(Intent.EXTRA_REFERRER) ? (Uri) getIntent().getExtras().get(Intent.EXTRA_REFERRER) : null;
					if (referrer != null && !TextUtils.isEmpty(referrer.getEncodedQuery())) {
						// The referrer's query is appended to the mapped query, e.g. q "cat=5"
						// with referrer query "utm=a" gives "cat=5&utm=a".
						query += "&" + referrer.getEncodedQuery();
					}
					ProductListFragment.showMarketList(mContext, query, mapItem.name, null);
					finish();
				} else {
					// A missing menu entry or an empty query is handled the same way as a request
					// failure.
					onError(null);
				}
			} else {
				onError(null);
			}
		}
	}

	@Inject
	Gson mGson;
	@Inject
	@Named("RestApiWithoutAuthRequest")
	RestApi mRestApi;

	/**
	 * Only ids above 0 are acted on, because startMainActivityDelayed reads 0 as the absent
	 * default.
	 */
	public static void startCampaign(Context context, int campaignId, Uri referrer) {
		Intent intent = new Intent(context, ProductListDeepLinkActivity.class)
				.putExtra(EXTRA_CAMPAIGN_ID, campaignId)
				.putExtra(Intent.EXTRA_REFERRER, referrer);
		context.startActivity(intent);
	}

	public static void startCampaign(Context context, String campaignCodeName, Uri referrer) {
		Intent intent = new Intent(context, ProductListDeepLinkActivity.class)
				.putExtra(EXTRA_CAMPAIGN_CODE_NAME, campaignCodeName)
				.putExtra(Intent.EXTRA_REFERRER, referrer);
		context.startActivity(intent);
	}

	public static void startMarket(Context context, String marketMenuName, Uri referrer) {
		Intent intent = new Intent(context, ProductListDeepLinkActivity.class)
				.putExtra(EXTRA_MARKET_MENU_NAME, marketMenuName)
				.putExtra(Intent.EXTRA_REFERRER, referrer);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this call comes before
		// super.onCreate.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void init() {
	}

	@Override
	protected void startMainActivityDelayed() {
		// Defaults to 0 when the extra is absent, so the check below treats any id of 0 or less as
		// no id.
		int campaignId = getIntent().getIntExtra(EXTRA_CAMPAIGN_ID, 0);
		if (campaignId > 0) {
			mRestApi.getCampaign(Integer.valueOf(campaignId))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this);
		} else {
			String campaignCodeName = getIntent().getStringExtra(EXTRA_CAMPAIGN_CODE_NAME);
			if (campaignCodeName != null) {
				mRestApi.getCampaign(campaignCodeName)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(this);
			} else {
				String marketMenuName = getIntent().getStringExtra(EXTRA_MARKET_MENU_NAME);
				if (marketMenuName != null) {
					mRestApi.getMarketMenu()
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new MarketMenuObserver(this, marketMenuName));
				} else {
					// With none of the three extras present, startup proceeds as a plain splash
					// screen.
					super.startMainActivityDelayed();
				}
			}
		}
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable e) {
		// Any campaign request failure falls back to the normal startup.
		super.startMainActivityDelayed();
	}

	@Override
	public void onNext(CampaignList campaignList) {
		// Only the first campaign of the list is used; an empty list or a null first item falls
		// back to normal startup.
		if (campaignList != null && campaignList.items != null
				&& !campaignList.items.isEmpty()
				&& campaignList.items.get(0) != null) {

			Campaign campaign = campaignList.items.get(0);
			// The campaign is given the client-server time correction and Gson before it is shown.
			campaign.initializeLocal(ServerDateTimeUtils.getClientDateTimeCorrection(), mGson);
			Uri referrer = getIntent().hasExtra(Intent.EXTRA_REFERRER) ? (Uri) getIntent().getExtras().get(Intent.EXTRA_REFERRER) : null;
			ProductListFragment.show(this, campaign, null);
			finish();
		} else {
			super.startMainActivityDelayed();
		}
	}

	@Override
	protected ObjectGraph createActivityGraph() {
		return ActivityScope.activityScope(this).getResultGraph();
	}
}
