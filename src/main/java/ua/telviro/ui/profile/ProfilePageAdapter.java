/*
 * Feeds a ViewPager five fixed pages, each inflated from a layout, with a title from a string
 * resource.
 */
package ua.telviro.ui.profile;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ua.telviro.R;
import ua.telviro.ui.view.tabs.TabItem;

public class ProfilePageAdapter extends PagerAdapter {

    /**
     * Array order is page order. Position indexes straight into the array, so getPageTitle and
     * instantiateItem expect positions from 0 to 4.
     */
    private final TabItem[] tabs = new TabItem[]{
        new TabItem(R.layout.profile_info, R.string.my_info),
        new TabItem(R.layout.profile_bonus, R.string.bonuses),
        new TabItem(R.layout.profile_account, R.string.personal_account),
        new TabItem(R.layout.profile_bankcards, R.string.profile_bank_cards),
        new TabItem(R.layout.profile_settings, R.string.settings)
    };

    private Context mContext;

    public ProfilePageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts the key back to the view that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(tabs[position].getTitleId());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching and then added explicitly. The view itself is returned as the
        // page key, which isViewFromObject checks by identity and destroyItem removes.
        View view = LayoutInflater.from(mContext).inflate(tabs[position].getLayoutId(), container, false);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
