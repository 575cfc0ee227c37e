/*
 * Adapter for a search list that mixes campaigns and market menu entries. The two source lists are
 * kept apart, and each is replaced only through its own setter. After either change they are
 * joined, campaigns first, and passed to setSearchItems in the base filtering adapter. Each item
 * wraps either a campaign or a menu entry, and that kind picks the view type, the row view class
 * cast in bindView, and the text matched against mFilter.
 */
package ua.telviro.ui.campaigns;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ua.telviro.R;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.api2.MarketMapItem;
import ua.telviro.data.rest.entities.api2.MarketMenuItem;
import ua.telviro.ui.market.MarketMenuSearchItemView;

public class SearchCampaignsAdapter extends BaseFilterCampaignsAdapter<SearchCampaignsAdapter.SearchCampaignsAdapterItem> {

    private List<SearchCampaignsAdapterItem> mCampaignsItems = new ArrayList<>();
    private List<SearchCampaignsAdapterItem> mMarketMenuItems = new ArrayList<>();

    public SearchCampaignsAdapter(Context context) {
        super(context, R.layout.item_campaign_filter);
        // Adds the market menu row layout alongside the campaign row layout passed to super.
        addItemLayoutId(R.layout.item_market_menu_search);
    }

    /**
     * Rebuilds the combined list from scratch, so updating one source keeps the other's current
     * items. Example: 3 campaigns and 2 menu entries give 5 items, with the campaigns at positions
     * 0 to 2.
     */
    private void onUpdateItems() {
        List<SearchCampaignsAdapterItem> searchItems = new ArrayList<>();
        searchItems.addAll(mCampaignsItems);
        searchItems.addAll(mMarketMenuItems);

        setSearchItems(searchItems);
    }

    @Override
    public void bindView(SearchCampaignsAdapterItem adapterItem, int position, View view) {
        // Each cast must match the view type returned by getItemViewType. Campaign items expect a
        // CampaignSearchItemView and menu items a MarketMenuSearchItemView.
        if (adapterItem != null) {
            if (adapterItem.isCampaignItem()) {
                ((CampaignSearchItemView) view).bindTo(adapterItem.mCampaign, mFilter);
            } else {
                ((MarketMenuSearchItemView) view).bindTo(adapterItem.mMarketMenu, mFilter);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The result defaults to 0, the campaign type, and stays 0 for a null item. Only a menu
        // item returns 1.
        int index = 0;
        SearchCampaignsAdapterItem adapterItem = getItem(position);
        if (adapterItem != null) {
            if (!adapterItem.isCampaignItem()) {
                index = 1;
            }
        }
        return index;
    }

    @Override
    public boolean isFilteredItem(SearchCampaignsAdapterItem item) {
        // The item's text is lowercased and then checked for mFilter as a substring, with mFilter
        // used unchanged. Campaigns match on name or description, and menu items on the name of
        // their map entry.
        boolean isFiltered = false;
        if (item != null) {
            if (item.isCampaignItem()) {
                isFiltered = item.mCampaign.mName.toLowerCase().contains(mFilter)
                        || item.mCampaign.mDescription.toLowerCase().contains(mFilter);
            } else {
                isFiltered = item.mMarketMenu.mMarketMapItem.name.toLowerCase().contains(mFilter);
            }
        }

        return isFiltered;
    }

    /**
     * A null list clears all campaigns. The combined list is rebuilt in either case.
     */
    public void setCampaignsItems(List<Campaign> items) {
        mCampaignsItems.clear();
        if (items != null) {
            for (Campaign item : items) {
                mCampaignsItems.add(new SearchCampaignsAdapterItem(item));
            }
        }
        onUpdateItems();
    }

    /**
     * A null list clears all menu entries. The combined list is rebuilt in either case.
     */
    public void setMarketMenuItems(List<MarketMenuDescriptionItem> items) {
        mMarketMenuItems.clear();
        if (items != null) {
            for (MarketMenuDescriptionItem item : items) {
                mMarketMenuItems.add(new SearchCampaignsAdapterItem(item));
            }
        }
        onUpdateItems();
    }

    /**
     * Pairs a menu tree node with its map entry and a link to the parent description, which is
     * null for top-level nodes. The path up the tree can be followed through getParent.
     */
    public static class MarketMenuDescriptionItem {
        private final MarketMenuItem mMarketMenu;
        private final MarketMapItem mMarketMapItem;
        private final MarketMenuDescriptionItem mParentMarketMenuItem;

        public MarketMenuDescriptionItem(MarketMenuItem marketMenu, MarketMapItem marketMapItem, MarketMenuDescriptionItem parentMarketMenuItem) {
            mMarketMenu = marketMenu;
            mMarketMapItem = marketMapItem;
            mParentMarketMenuItem = parentMarketMenuItem;
        }

        public MarketMapItem getMarketMapItem() {
            return mMarketMapItem;
        }

        public MarketMenuDescriptionItem getParent() {
            return mParentMarketMenuItem;
        }
    }

    /**
     * Wraps one campaign or one menu description. Each constructor sets the other field to null.
     */
    public static class SearchCampaignsAdapterItem {
        private final Campaign mCampaign;
        private final MarketMenuDescriptionItem mMarketMenu;

        public SearchCampaignsAdapterItem(Campaign campaign) {
            mCampaign = campaign;
            mMarketMenu = null;
        }

        public SearchCampaignsAdapterItem(MarketMenuDescriptionItem marketMenu) {
            mMarketMenu = marketMenu;
            mCampaign = null;
        }

        /**
         * The kind is decided by which field is null. An item built from a null campaign has both
         * fields null, so both checks return true for it.
         */
        public boolean isCampaignItem() {
            return mMarketMenu == null;
        }

        public boolean isMarketMenuItem() {
            return mCampaign == null;
        }
    }
}
