/*
 * Feeds a ViewPager an endlessly repeating run of banner pages. It reports a huge page count and
 * maps each pager position back onto the banner list by remainder. One ImageBannerItem is inflated
 * per page and removed again when the pager destroys that page.
 */
package ua.telviro.ui.campaigns.baner;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.Baner;
import ua.telviro.ui.view.ImageBannerItem;

public class BanerAdapter extends PagerAdapter {

    private LayoutInflater factory;
    private List<Baner> banerList = new ArrayList<Baner>();

    public BanerAdapter(Context context, List<Baner> banerList) {
        this.banerList = banerList;
        this.factory = LayoutInflater.from(context);
    }

    @Override public int getCount() {
        // An empty list yields zero pages; otherwise the count is Integer.MAX_VALUE, so the user
        // can keep swiping in one direction.
        return (!banerList.isEmpty()) ? Integer.MAX_VALUE : 0;
    }

    @Override public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        // Wraps the position onto the list, e.g. with 3 banners position 7 gives index 1; the list
        // is non-empty here because getCount reports 0 pages for an empty list.
        int index = position % banerList.size();
        ImageBannerItem view = (ImageBannerItem) factory.inflate(R.layout.item_image_banner, container, false);
        container.addView(view);
        view.bindBanner(banerList.get(index), index);
        return view;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on a data-set change instead of reusing
        // existing views.
        return POSITION_NONE;
    }
}
