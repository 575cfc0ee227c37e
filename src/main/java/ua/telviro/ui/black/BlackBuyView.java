/*
 * Shows the buy options as a strip of tabs above a BlackBuyItemView that details the selected
 * option. onBind loads the options into HeaderAdapter and binds the item view with the kept
 * selection, which defaults to the first option. A tab click looks up the option at that position,
 * posts OnBuyItemSelectEvent with it and rebinds the item view. The ViewPager built in
 * onFinishInflate only supplies the adapter to the tab layout and is never added to the view
 * hierarchy.
 */
package ua.telviro.ui.black;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.BlackInfoData;
import ua.telviro.data.rest.entities.api2.black.landing.BlackInfoLanding;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.view.tabs.BaseTabPageAdapter;
import ua.telviro.ui.view.tabs.CustomTabViewProvider;

public class BlackBuyView extends FrameLayout implements BlackInfoView.BindableBlackInfo, SmartTabLayout.OnTabClickListener {
    @BindView(R.id.header_list)
    SmartTabLayout mHeaderTab;

    @BindView(R.id.black_buy_item)
    BlackBuyItemView mBlackBuyItem;

    /**
     * Held weakly here; the tab layout keeps its own reference after setViewPager.
     */
    private WeakReference<ViewPager> mTabViewPager;
    /**
     * Created at field initialisation, so it already exists when onFinishInflate hands it to the
     * ViewPager.
     */
    private HeaderAdapter mHeaderAdapter = new HeaderAdapter();
    private BlackInfoData.BlackInfo mBlackInfo;
    /**
     * Kept across onBind calls, so rebinding shows the same option object instead of going back to
     * the first one.
     */
    private BlackInfoData.BuyOption mSelectedBuyOption;

    public BlackBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlackBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
        mHeaderTab.setOnTabClickListener(this);
    }

    @Override
    public void onBind(BlackInfoData.BlackInfo blackInfo) {
        // Null info or an empty option list is ignored and the existing state is left unchanged.
        if (blackInfo == null || blackInfo.getBuyOptions() == null || blackInfo.getBuyOptions().isEmpty()) {
            return;
        }

        mBlackInfo = blackInfo;

        // The first option is chosen only while nothing has been selected yet, by an earlier bind
        // or a tab click.
        if (mSelectedBuyOption == null) {
            mSelectedBuyOption = mBlackInfo.getBuyOptions().iterator().next();
        }
        mBlackBuyItem.onBind(mBlackInfo, mSelectedBuyOption);

        if (mHeaderAdapter != null) {
            mHeaderAdapter.replaceWith(mBlackInfo.getBuyOptions());
            // Re-attaching the pager makes the tab strip rebuild its tabs from the adapter's new
            // count and titles.
            mHeaderTab.setViewPager(mTabViewPager.get());
        }
    }

    /**
     * This overload has no effect, so only BlackInfo data configures this view.
     */
    @Override
    public void onBind(BlackInfoLanding blackInfoLanding) {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is cleared on detach so clicks cannot reach a view that is no longer
        // attached; it is set again on reattach.
        mHeaderTab.setOnTabClickListener(null);
        EventBus.unregister(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        // Never added as a child view; it exists only to carry the adapter to the tab layout.
        ViewPager viewPager = new ViewPager(getContext());
        mTabViewPager = new WeakReference<>(viewPager);
        viewPager.setAdapter(mHeaderAdapter);

        // Uses the same layout resource that HeaderAdapter returns from getTabLayoutId.
        mHeaderTab.setCustomTabView(new CustomTabViewProvider(getContext(), R.layout.new_black_buy_header_list_item));
        // The adapter is still empty at this point (count 0), so no tabs appear until onBind
        // supplies options.
        mHeaderTab.setViewPager(viewPager);
    }

    @Override
    public void onTabClicked(int position) {
        // The position indexes the adapter list; an out-of-range position gives null, and the item
        // view's onBind then returns without changes.
        mSelectedBuyOption = mHeaderAdapter.getItem(position);
        // The event is posted before the item view is rebound, with the same option object.
        EventBus.post(new OnBuyItemSelectEvent(mSelectedBuyOption));
        mBlackBuyItem.onBind(mBlackInfo, mSelectedBuyOption);

    }

    /**
     * List-backed pager adapter whose items are the buy options shown as tabs; its private
     * constructor means only BlackBuyView creates it.
     */
    public static class HeaderAdapter extends BaseTabPageAdapter {
        private List<BlackInfoData.BuyOption> mItems;

        private HeaderAdapter() {
        }

        @Override
        public int getCount() {
            // Before replaceWith has run the list is null and the adapter reports zero tabs.
            return mItems != null ? mItems.size() : 0;
        }

        @Override
        public int getTabLayoutId(int position) {
            return R.layout.new_black_buy_header_list_item;
        }

        @Override
        public CharSequence getTabTitle(int position) {
            // Builds the tab label as price, then " / ", then name, e.g. "99 / month".
            return getItem(position).getPrice() + " / " + getItem(position).getName();
        }

        public void replaceWith(List<BlackInfoData.BuyOption> list) {
            // Keeps the given list reference rather than a copy, then notifies observers so the
            // count is read again.
            mItems = list;
            notifyDataSetChanged();
        }


        public BlackInfoData.BuyOption getItem(int position) {
            // Negative or too-large positions, or a missing list, return null instead of throwing.
            if (mItems == null || position < 0 || position >= mItems.size()) {
                return null;
            }
            return mItems.get(position);
        }
    }

    /**
     * Event carrying the buy option picked from the tab strip.
     */
    public static class OnBuyItemSelectEvent extends EventBus.Event<BlackInfoData.BuyOption> {
        public OnBuyItemSelectEvent(BlackInfoData.BuyOption object) {
            super(object);
        }
    }
}
