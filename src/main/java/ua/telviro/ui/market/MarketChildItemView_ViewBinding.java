/*
 * Connects a MarketChildItemView to the views in its inflated layout. The constructor looks up
 * four ids under source and writes them into the target's fields. unbind later clears those fields
 * and the binding's own reference. The binding holds the target between the two calls, so unbind
 * can succeed only once.
 */
package ua.telviro.ui.market;

import android.view.View;
import android.widget.TextView;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MarketChildItemView_ViewBinding implements Unbinder {
  private ua.telviro.ui.market.MarketChildItemView target;

  /**
   * findRequiredView fails if the layout lacks any of these ids, so all four views must exist.
   */
  public MarketChildItemView_ViewBinding(final ua.telviro.ui.market.MarketChildItemView target, View source) {
    this.target = target;

    target.mTitle = (TextView) Utils.findRequiredView(source, R.id.item_title_text, "field 'mTitle'");
    target.mAboveShadow = Utils.findRequiredView(source, R.id.item_above_shadow, "field 'mAboveShadow'");
    target.mBelowShadow = Utils.findRequiredView(source, R.id.item_below_shadow, "field 'mBelowShadow'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  /**
   * Clears the view references held by the target.
   */
  @Override
  public void unbind() {
    ua.telviro.ui.market.MarketChildItemView target = this.target;
    // A second unbind finds the reference already cleared and throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAboveShadow = null;
    target.mBelowShadow = null;
    target.progress = null;
  }
}
