/*
 * Looks up MarketChildItemView's four child views by id and stores them in its fields, and reset
 * clears them again. findRequiredView fails when an id is missing from the layout and names the
 * field in its error message.
 */
package ua.telviro.ui.market;

import android.widget.TextView;

import butterknife.ButterKnife;

import ua.telviro.R;

public class MarketChildItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.market.MarketChildItemView target, Object source) {
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.item_title_text, "field 'mTitle'");
    target.mAboveShadow = finder.findRequiredView(source, R.id.item_above_shadow, "field 'mAboveShadow'");
    target.mBelowShadow = finder.findRequiredView(source, R.id.item_below_shadow, "field 'mBelowShadow'");
    target.progress = finder.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  public static void reset(ua.telviro.ui.market.MarketChildItemView target) {
    target.mTitle = null;
    target.mAboveShadow = null;
    target.mBelowShadow = null;
    target.progress = null;
  }
}
