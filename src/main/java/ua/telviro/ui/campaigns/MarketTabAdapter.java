/*
 * Tab adapter whose pages come from the market menu fetched through RestApi. reloadMarketMenu
 * requests the root menu on the IO scheduler and delivers it on the main thread to this adapter,
 * which acts as the observer. onNext stores the menu and notifies listeners, and the count, titles
 * and icon URLs are then read from its nodes. Until the first menu arrives the adapter reports no
 * tabs.
 */
package ua.telviro.ui.campaigns;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.MarketMenuV2;
import ua.telviro.data.rest.entities.api2.MarketNode;
import ua.telviro.ui.view.tabs.BaseTabPageAdapter;
import ua.telviro.ui.view.tabs.IconPageAdapter;

public class MarketTabAdapter extends BaseTabPageAdapter implements IconPageAdapter, Observer<MarketMenuV2> {

    private MarketMenuV2 mMarketMenu;
    private RestApi mRestApi;


    public MarketTabAdapter(Context context, RestApi restApi) {
        mRestApi = restApi;
    }

    @Override
    public int getCount() {
        // Reads the field once into a local so the null checks and the size call see the same
        // menu; a null menu or a null node list both give 0 tabs.
        MarketMenuV2 marketMenu = mMarketMenu;
        if (marketMenu != null) {
            List<MarketNode> nodes = marketMenu.nodes;
            if (nodes != null) {
                return nodes.size();
            }
        }
        return 0;
    }

    @Override
    public int getTabLayoutId(int position) {
        return 0;
    }

    @Override
    public String getTabTitle(int position) {
        // Returns null before any menu arrives; otherwise position must be within the node list.
        return mMarketMenu != null ? getMarketNodeItem(position).name : null;
    }

    @Override
    public Drawable getPageIcon(int position) {
        // Icons are supplied only as URLs, through getPageIconUrl.
        return null;
    }

    @Override
    public String getPageIconUrl(int position) {
        return mMarketMenu != null ? getMarketNodeItem(position).icon : null;
    }

    /**
     * Requires a loaded menu with a non-null node list and 0 <= position < getCount(); otherwise
     * it throws.
     */
    public MarketNode getMarketNodeItem(int position) {
        return mMarketMenu.nodes.get(position);
    }


    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(MarketMenuV2 marketMenuV2) {
        mMarketMenu = marketMenuV2;
        notifyDataSetChanged();
    }

    public void reloadMarketMenu() {
        mRestApi.getMarketMenuRoot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }
}
