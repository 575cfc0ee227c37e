/*
 * Fills a SearchCampaignsAdapter from two sources: campaigns read through a content-provider
 * cursor, and market menu trees delivered by an Rx observable. The search view is held weakly, and
 * each callback stops when the view has been collected. Otherwise it casts the view's adapter to
 * SearchCampaignsAdapter and replaces one of its two lists. loadCampaignsForFilter starts the
 * cursor query and onCursorLoaded receives the result, while onNext flattens a menu tree
 * depth-first against its URL mapping.
 */
package ua.telviro.ui.campaigns;

import android.database.Cursor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.chalup.microorm.MicroOrm;

import rx.Observer;

import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.api2.MarketMapItem;
import ua.telviro.data.rest.entities.api2.MarketMenu;
import ua.telviro.data.rest.entities.api2.MarketMenuItem;
import ua.telviro.provider.CampaignsProviderContract;
import ua.telviro.ui.tools.SimpleCursorLoader;
import ua.telviro.ui.view.tabs.BaseSearchView;
import ua.telviro.utils.ServerDateTimeUtils;

public class SearchCampaignsLoader implements Observer<MarketMenu>, SimpleCursorLoader.OnCursorLoaded {
    /**
     * Held weakly so that a pending load does not keep the view alive.
     */
    private final WeakReference<BaseSearchView> mBaseSearchView;
    private final RestApi mRestApi;

    /**
     * Created on first use by getMicroOrmInstance and shared by all loaders.
     */
    private static MicroOrm sMicroOrm;

    public SearchCampaignsLoader(BaseSearchView baseSearchView, RestApi restApi) {
        mBaseSearchView = new WeakReference<>(baseSearchView);
        mRestApi = restApi;
    }

    /**
     * Adds each non-null item whose URL has a map entry, then recurses into its children with that
     * new item as their parent, which gives pre-order. An item without a map entry is skipped
     * together with its whole subtree. Example: a root A with children B and C, where only A and C
     * are mapped, yields [A, C], with A as C's parent.
     */
    private void addChildMarketMenuItems(List<SearchCampaignsAdapter.MarketMenuDescriptionItem> resultList, HashMap<String, MarketMapItem> map, List<MarketMenuItem> items, SearchCampaignsAdapter.MarketMenuDescriptionItem parentMarketMenu) {
        if (items != null) {
            for (MarketMenuItem item : items) {
                if (item != null) {
                    MarketMapItem marketMapItem = map.get(item.url);

                    if (marketMapItem != null) {
                        SearchCampaignsAdapter.MarketMenuDescriptionItem searchItem = new SearchCampaignsAdapter.MarketMenuDescriptionItem(item, marketMapItem, parentMarketMenu);
                        resultList.add(searchItem);

                        addChildMarketMenuItems(resultList, map, item.children, searchItem);
                    }
                }
            }
        }
    }

    private static MicroOrm getMicroOrmInstance() {
        if (sMicroOrm == null) {
            sMicroOrm = new MicroOrm();
        }
        return sMicroOrm;
    }

    public void loadCampaignsForFilter() {
        BaseSearchView baseSearchView = mBaseSearchView.get();
        if (baseSearchView != null) {
            // Converts the client clock to server time in whole seconds by subtracting the
            // millisecond correction first. Example: 10,000,000 ms with a 2,000 ms correction
            // gives 9,998 s.
            final long serverTime = (System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection()) / 1000;
            // Selects only campaigns whose start time is before the current server time.
            String selection = "startUtcTime < '" + serverTime + "'";

            // Passes this object as the callback, so onCursorLoaded receives the result.
            SimpleCursorLoader loader = new SimpleCursorLoader(baseSearchView.getContext(), CampaignsProviderContract.CONTENT_URI, null, selection, null, this);
            loader.execute();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onCursorLoaded(Cursor cursor) {
        // A null cursor leaves the adapter unchanged.
        if (cursor == null) {
            return;
        }
        try {
            BaseSearchView baseSearchView = mBaseSearchView.get();
            if (baseSearchView != null) {
                // An empty cursor also leaves the previous campaigns in place instead of clearing
                // them.
                if (cursor.moveToFirst()) {
                    List<Campaign> campaigns = getMicroOrmInstance().listFromCursor(cursor, Campaign.class);

                    SearchCampaignsAdapter searchCampaignsAdapter = (SearchCampaignsAdapter) baseSearchView.getAdapter();
                    searchCampaignsAdapter.setCampaignsItems(campaigns);
                }
            }
        } finally {
            // Closing in finally covers the early exits and any failure during mapping.
            cursor.close();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(MarketMenu marketMenu) {
        BaseSearchView baseSearchView = mBaseSearchView.get();
        // Every link down to the mapping must be present and the view must still exist. Otherwise
        // the event is ignored and the menu list keeps its old items.
        if (marketMenu != null && marketMenu.tree != null && marketMenu.tree.structure != null && marketMenu.tree.mapping != null && baseSearchView != null) {
            List<SearchCampaignsAdapter.MarketMenuDescriptionItem> marketMenuItemList = new ArrayList<>();
            // Starts at the top level of the structure with no parent.
            addChildMarketMenuItems(marketMenuItemList, marketMenu.tree.mapping, marketMenu.tree.structure, null);

            SearchCampaignsAdapter searchCampaignsAdapter = (SearchCampaignsAdapter) baseSearchView.getAdapter();
            searchCampaignsAdapter.setMarketMenuItems(marketMenuItemList);
        }
    }
}
