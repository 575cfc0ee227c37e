/*
 * Binds BanerView's pager and page indicator from the inflated layout by id, and reset clears both
 * references again.
 */
package ua.telviro.ui.campaigns.baner;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.view.PageIndicator;

public class BanerView$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final BanerView target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout without
    // these views cannot be bound.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.indicator_preview, "field 'pageIndicator'");
    target.pageIndicator = (PageIndicator) view;
  }

  public static void reset(BanerView target) {
    target.viewPager = null;
    target.pageIndicator = null;
  }
}
