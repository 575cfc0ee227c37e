/*
 * Binds the four view fields of MarketGroupItemView from the view ids in its layout;
 * findRequiredView fails when an id is missing. reset sets the same fields back to null so the row
 * drops its view references.
 */
package ua.telviro.ui.market;

import android.widget.TextView;

import butterknife.ButterKnife;

import ua.telviro.R;

public class MarketGroupItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.market.MarketGroupItemView target, Object source) {
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.item_title_text, "field 'mTitle'");
    target.mAboveShadow = finder.findRequiredView(source, R.id.item_above_shadow, "field 'mAboveShadow'");
    target.mBelowShadow = finder.findRequiredView(source, R.id.item_below_shadow, "field 'mBelowShadow'");
    target.progress = finder.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  public static void reset(ua.telviro.ui.market.MarketGroupItemView target) {
    target.mTitle = null;
    target.mAboveShadow = null;
    target.mBelowShadow = null;
    target.progress = null;
  }
}
