/*
 * Adapter for a tab strip of discovery bar items, where every tab uses the same header layout and
 * shows its item's label as the title. replaceWith swaps in a copy of the given list, or an empty
 * list for null, and then notifies listeners, so later getCount, getItem and getTabTitle calls
 * read the new list.
 */
package ua.telviro.ui.campaigns.landing.new_landing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.campaign.DiscoveryBarItem;
import ua.telviro.ui.view.tabs.BaseTabPageAdapter;

public class CampaignCategoryAdapter extends BaseTabPageAdapter {

    private ArrayList<DiscoveryBarItem> mItems = new ArrayList<>();
    private final String mFirstTitle;

    public CampaignCategoryAdapter(Context context) {
        mFirstTitle = context.getString(R.string.all_campaigns);
    }

    /**
     * Returns the adapter's own list, not a copy, so changing it skips notifyDataSetChanged.
     */
    public List<DiscoveryBarItem> getAll() {
        return mItems;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    public String getItem(int position) {
        // Out-of-range positions give null instead of throwing, for example -1, or 3 when there
        // are three items.
        if (position < 0 || position >= mItems.size()) {
            return null;
        }

        return mItems.get(position).getLabel();
    }

    @Override
    public int getTabLayoutId(int position) {
        return R.layout.landing_brands_header_list_item;
    }

    @Override
    public CharSequence getTabTitle(int position) {
        return getItem(position);
    }

    public void replaceWith(List<DiscoveryBarItem> items) {
        if (items == null) {
            mItems = new ArrayList<>();
        } else {
            mItems = new ArrayList<>(items);
        }
        notifyDataSetChanged();
    }

}
