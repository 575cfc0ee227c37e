/*
 * Adds a campaign category filter to the fragment's options menu and passes all other menu calls
 * to a wrapped MenuController. Selecting the campaigns action, or calling onCampaignsMenuClick
 * directly, queries the campaign tag provider for the categories active now. It then builds a
 * popup with one checkable entry per category next to fixed entries from a menu resource, and
 * marks the current category. Picking an entry updates the current category and posts a
 * CampaignsMenuActionFutureEvent to the UI thread, or starts FutureCampaignsActivity.
 * CustomPopMenuAdapter draws the popup rows, and FinalFragmentModuleScope supplies this controller
 * to Dagger as the fragment's MenuController.
 */
package ua.telviro.ui.campaigns;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.CustomPopupMenu;

import dagger.Module;
import dagger.Provides;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Singleton;

import ua.telviro.R;
import ua.telviro.annotations.SecondMenuController;
import ua.telviro.data.rest.entities.CampaignTags;
import ua.telviro.facilities.EventBus;
import ua.telviro.provider.CampaignTagsProviderContract;
import ua.telviro.ui.MenuController;
import ua.telviro.ui.campaigns.future.FutureCampaignsActivity;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;
import ua.telviro.utils.ServerDateTimeUtils;

public class CampaignsCategoryMenuController implements MenuController, CustomPopupMenu.OnMenuItemClickListener {

    /**
     * May be null: each delegation checks it first, so the controller also works on its own.
     */
    private final MenuController mWrapped;
    private CampaignTags mCurrentCampaignCategoryTag;
    private List<CampaignTags> mCategories;
    /**
     * A pending category URL set from outside. The next time the popup is built, it is resolved to
     * the category whose URL matches it ignoring case, and then it is cleared.
     */
    private String mCurrentCampaignCategoryTagUrl;
    /**
     * Held weakly so that the controller does not keep the fragment alive; onMenuItemClick and
     * selectMenuItem skip their work when the fragment has been cleared.
     */
    private final WeakReference<BaseFragment> mFragment;

    public CampaignsCategoryMenuController(MenuController wrapped, WeakReference<BaseFragment> fragmentRef) {
        mWrapped = wrapped;
        mFragment = fragmentRef;
    }

    @Override
    public void createMenu(MenuInflater menuInflater, Menu menu) {
        // Campaign actions are inflated before the wrapped controller adds its own items.
        menuInflater.inflate(R.menu.actions_campaigns, menu);
        if (mWrapped != null) mWrapped.createMenu(menuInflater, menu);
    }

    public CampaignTags getCurrentCampaignCategoryTag() {
        return mCurrentCampaignCategoryTag;
    }

    public void onCampaignsMenuClick(View anchorView) {
        // now is the device time shifted by the server clock correction, in seconds; currentTime
        // is the raw device time in seconds. With a correction of 5000 ms and a device time of
        // 1,000,000,000 ms, now is 999,995 and currentTime is 1,000,000. A tag is listed when its
        // start is at or before now and its finish is at or after currentTime.
        long correction = System.currentTimeMillis() - ServerDateTimeUtils.getClientDateTimeCorrection();
        long now = correction / 1000;
        long currentTime = System.currentTimeMillis() / 1000;
        // GROUP BY is appended to the selection so that the rows are grouped by category name, and
        // the rows are ordered by pos.
        Cursor cursor = anchorView.getContext().getContentResolver().query(
                CampaignTagsProviderContract.AVAILABLE_LIST_WITH_TIME_CONTENT_URI, null,
                "startUtcTime <= \'" + now + "\' AND "
                        + "finishUtcTime >= \'" + currentTime + "\' "
                        + "GROUP BY name",
                null, "pos");
        mCategories = CampaignTags.listFromCursor(cursor);
        cursor.close();
        CustomPopupMenu popupMenu = new CustomPopupMenu(anchorView.getContext(), anchorView);
        popupMenu.getMenuInflater().inflate(R.menu.actions_campaigns_popup, popupMenu.getMenu());
        popupMenu.setAdapter(new CustomPopMenuAdapter(popupMenu.getCustomMenuBuilder(), LayoutInflater.from(anchorView.getContext())));
        if (mCategories != null) {
            for (CampaignTags category : mCategories) {
                // The item id is the hash of the category name; onMenuItemClick matches a click
                // back to its category by recomputing that hash.
                MenuItem entry = popupMenu.getMenu().add(R.id.campaigns_category_group, category.mName.hashCode(), 0, category.mName);
                entry.setCheckable(true);

                if (!TextUtils.isEmpty(mCurrentCampaignCategoryTagUrl) && mCurrentCampaignCategoryTagUrl.equalsIgnoreCase(category.mUrl)) {
                    mCurrentCampaignCategoryTag = category;
                    mCurrentCampaignCategoryTagUrl = null;
                }

                if (category.equals(mCurrentCampaignCategoryTag))
                    entry.setChecked(true);
            }
            // Leaves the category group checkable and exclusive, so checking one entry unchecks
            // the others.
            popupMenu.getMenu().setGroupCheckable(R.id.campaigns_category_group, false, false);
            popupMenu.getMenu().setGroupCheckable(R.id.campaigns_category_group, true, true);
            // With no current category, the fixed all-campaigns entry is shown as checked.
            if (mCurrentCampaignCategoryTag == null) {
                popupMenu.getMenu().findItem(R.id.action_all_campaigns_category).setChecked(true);
            }
        }
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returns true for every item, including unmatched ones, so the popup treats each click as
        // handled.
        if (menuItem.getItemId() == R.id.action_future_campaigns) {
            if (mFragment.get() != null) {
                FutureCampaignsActivity.Companion.start(mFragment.get().getContext());
            }
        } else if (menuItem.getItemId() == R.id.action_all_campaigns_category) {
            mCurrentCampaignCategoryTag = null;
            // Posts the event with a null category for the all-campaigns choice.
            EventBus.postToUi(new CampaignsMenuActionFutureEvent(null));
        } else {
            if (mCategories != null)
                for (CampaignTags category : mCategories) {
                    if (menuItem.getItemId() == category.mName.hashCode()) {
                        mCurrentCampaignCategoryTag = category;
                        EventBus.postToUi(new CampaignsMenuActionFutureEvent(mCurrentCampaignCategoryTag));
                        break;
                    }
                }
        }
        return true;
    }

    @Override
    public void prepareMenu(Menu menu) {
        if (mWrapped != null) {
            mWrapped.prepareMenu(menu);
        }
    }

    @Override
    public void selectMenuItem(int currentItem, MenuItem menuItem) {
        // The campaigns action opens the category popup, anchored to the campaign_more_menu view
        // in the fragment's activity; any other item goes to the wrapped controller.
        if (currentItem == R.id.action_campaigns) {
            BaseFragment currFrg = mFragment.get();
            if (currFrg == null || currFrg.getActivity() == null) return;
            View campaignsActionView = currFrg.getActivity().findViewById(R.id.campaign_more_menu);
            if (campaignsActionView != null) onCampaignsMenuClick(campaignsActionView);
        } else if (mWrapped != null) {
            mWrapped.selectMenuItem(currentItem, menuItem);
        }
    }

    public void setCurrentCampaignCategoryTag(CampaignTags currentCampaignCategoryTag) {
        mCurrentCampaignCategoryTag = currentCampaignCategoryTag;
    }

    public void setCurrentCampaignCategoryTagUrl(String currentCampaignCategoryTagUrl) {
        mCurrentCampaignCategoryTagUrl = currentCampaignCategoryTagUrl;
    }

    public static class CampaignsMenuActionFutureEvent extends EventBus.Event<CampaignTags> {

        private CampaignsMenuActionFutureEvent(CampaignTags object) {
            super(object);
        }

    }

    /**
     * Draws popup rows from the builder's visible items with three row types: the category title
     * is HEADER, future campaigns is FOOTER, and everything else is NORMAL.
     */
    public static class CustomPopMenuAdapter extends BaseAdapter {

        private final LayoutInflater mInflater;
        private final CustomPopupMenu.CustomMenuBuilder mAdapterMenu;

        public enum ItemTypes {
            NORMAL, HEADER, FOOTER
        }

        public CustomPopMenuAdapter(CustomPopupMenu.CustomMenuBuilder menu, LayoutInflater inflater) {
            this.mInflater = inflater;
            this.mAdapterMenu = menu;
        }

        /**
         * HEADER and NORMAL share one layout and therefore the same root id; getView compares this
         * id with the recycled view's id.
         */
        private int getViewIdByType(ItemTypes itemType) {
            switch (itemType) {
                case NORMAL:
                    return R.id.main_popup_menu_item_content;
                case HEADER:
                    return R.id.main_popup_menu_item_content;
                case FOOTER:
                    return R.id.main_popup_menu_item_future_campaigns;
                default:
                    return R.id.main_popup_menu_item_content;
            }
        }

        private int getLayoutIdByType(ItemTypes itemType) {
            switch (itemType) {
                case NORMAL:
                    return R.layout.main_popup_menu_item_content_layout;
                case HEADER:
                    return R.layout.main_popup_menu_item_content_layout;
                case FOOTER:
                    return R.layout.main_popup_menu_item_footer_layout;
                default:
                    return R.layout.main_popup_menu_item_content_layout;
            }
        }

        @Override
        public int getCount() {
            return mAdapterMenu.getVisibleItems().size();
        }

        @Override
        public MenuItem getItem(int position) {
            return mAdapterMenu.getVisibleItems().get(position);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        private ItemTypes getItemViewType(int position, MenuItem item) {
            if (item == null) {
                return ItemTypes.NORMAL;
            }
            switch (item.getItemId()) {
                case R.id.action_campaigns_category_title:
                    return ItemTypes.HEADER;
                case R.id.action_future_campaigns:
                    return ItemTypes.FOOTER;
            }
            return ItemTypes.NORMAL;
        }

        @Override
        public int getItemViewType(int position) {
            MenuItem item = getItem(position);
            ItemTypes itemType = getItemViewType(position, item);
            return itemType.ordinal();
        }

        @Override
        public int getViewTypeCount() {
            // Returns three, one per enum constant, so the list keeps a separate recycle pool for
            // each ordinal that getItemViewType returns.
            return ItemTypes.values().length;
        }

        @Override
        public View getView(int position, View view, ViewGroup root) {
            MenuItem item = getItem(position);
            ItemTypes itemViewType = getItemViewType(position, item);
            // A recycled view whose root id does not match the needed type is replaced by a fresh
            // inflation, for example when a footer row comes back for a normal item.
            if (view == null || view.getId() != getViewIdByType(itemViewType)) {
                view = mInflater.inflate(getLayoutIdByType(itemViewType), root, false);
            }

            if (item.isVisible()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            view.setEnabled(item.isEnabled());
            // The checked state is shown through the row's activated state.
            view.setActivated(item.isChecked());

            TextView textView = view.findViewById(R.id.title);
            textView.setText(getItem(position).getTitle());
            return view;
        }
    }

    @Module(
            addsTo = BaseFragmentScope.class,
            complete = false,
            library = true,
            overrides = true
    )
    public static class FinalFragmentModuleScope {

        @Provides
        @Singleton
        public MenuController provideMenuController(CampaignsCategoryMenuController menuController) {
            return menuController;
        }

        @Provides
        @Singleton
        public CampaignsCategoryMenuController provideCampaignsCategoryMenuController(@SecondMenuController MenuController wrapped, WeakReference<BaseFragment> fragmentRef) {
            // Turns on the fragment's options menu as soon as the controller is provided; the weak
            // reference is read directly here, so the fragment must still be alive at injection
            // time.
            fragmentRef.get().setHasOptionsMenu(true);
            return new CampaignsCategoryMenuController(wrapped, fragmentRef);
        }
    }

}
