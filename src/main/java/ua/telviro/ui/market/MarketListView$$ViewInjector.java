/*
 * Binds the two views MarketListView needs from its layout: inject looks each id up through the
 * ButterKnife finder, which fails on a missing required view and names the field, and reset clears
 * both references.
 */
package ua.telviro.ui.market;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import ua.telviro.R;

public class MarketListView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.market.MarketListView target, Object source) {
    target.mMarketExpandableList = (MarketExpandableListView) finder.findRequiredView(source, R.id.market_expandable_list, "field 'mMarketExpandableList'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_to_refresh, "field 'mSwipeRefreshLayout'");
  }

  public static void reset(ua.telviro.ui.market.MarketListView target) {
    target.mMarketExpandableList = null;
    target.mSwipeRefreshLayout = null;
  }
}
