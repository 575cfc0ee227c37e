/*
 * Keeps a full item list and shows only the items whose lowercased toString contains the
 * lowercased filter. After each pass it posts an EmptyListEvent so a search view can show an empty
 * state. Both setFilter and setSearchItems rerun the filter, so they can be called in either
 * order. Several item layouts can be registered, and each view type indexes into that list.
 */
package ua.telviro.ui.campaigns;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ua.telviro.facilities.EventBus;
import ua.telviro.ui.tools.BindableArrayAdapter;
import ua.telviro.ui.view.tabs.BaseSearchView;
import ua.telviro.ui.view.tabs.Filterable;

public class BaseFilterCampaignsAdapter<T> extends BindableArrayAdapter<T> implements Filterable {

	private List<T> mNotFilteredItems;
	protected String mFilter;
	private List<Integer> mItemLayoutIds = new ArrayList<>();

	public BaseFilterCampaignsAdapter(Context context, int itemLayoutId) {
		super(context, itemLayoutId);
		mItemLayoutIds.add(itemLayoutId);
	}

	public void addItemLayoutId(int itemLayoutId) {
		mItemLayoutIds.add(itemLayoutId);
		notifyDataSetChanged();
	}

	@Override
	public String getFilter() {
		return mFilter;
	}

	@Override
	public void setFilter(String filter) {
		// Lowercasing once here lets isFilteredItem match without regard to case: the filter
		// "Sale" and the item "Big SALE" match as "sale" in "big sale".
		mFilter = filter != null ? filter.toLowerCase() : null;
		doFilter();
	}

	public void setSearchItems(List<T> items) {
		mNotFilteredItems = items;
		doFilter();
	}

	private void doFilter() {
		if (!TextUtils.isEmpty(mFilter) && mNotFilteredItems != null) {
			List<T> filteredItems = new ArrayList<>();
			for (T item : mNotFilteredItems) {
				if (isFilteredItem(item)) {
					filteredItems.add(item);
				}
			}
			replaceWith(filteredItems);
			EventBus.post(new BaseSearchView.EmptyListEvent(filteredItems.isEmpty()));
		}
		else {
			replaceWith(new ArrayList<T>());
			EventBus.post(new BaseSearchView.EmptyListEvent(false));
		}
	}

	public boolean isFilteredItem(T item) {
		return mFilter != null && item != null && item.toString().toLowerCase().contains(mFilter);
	}

	@Override
	public int getViewTypeCount() {
		return mItemLayoutIds.size();
	}

	@Override
	public int getItemLayoutIdByPosition(int position) {
		// The view type picks the layout by index, so every type must stay below getViewTypeCount.
		return mItemLayoutIds.get(getItemViewType(position));
	}
}
