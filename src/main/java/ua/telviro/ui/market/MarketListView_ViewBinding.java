/*
 * Binds a MarketListView's expandable list and its swipe-to-refresh container from source, casting
 * each to its type. A view of another class under either id fails with ClassCastException. unbind
 * nulls both and throws if run again.
 */
package ua.telviro.ui.market;

import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MarketListView_ViewBinding implements Unbinder {
  private ua.telviro.ui.market.MarketListView target;

  public MarketListView_ViewBinding(final ua.telviro.ui.market.MarketListView target, View source) {
    this.target = target;

    // MarketExpandableListView needs no import because it sits in this package.
    target.mMarketExpandableList = (MarketExpandableListView) Utils.findRequiredView(source, R.id.market_expandable_list, "field 'mMarketExpandableList'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) Utils.findRequiredView(source, R.id.swipe_to_refresh, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind() {
    ua.telviro.ui.market.MarketListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarketExpandableList = null;
    target.mSwipeRefreshLayout = null;
  }
}
