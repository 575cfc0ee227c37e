/*
 * Binds MarketRootItemView's image, title, two shadow views and progress view from the layout by
 * id through the ButterKnife finder, each lookup required and naming its field when the view is
 * absent; reset sets all five fields back to null so the view drops those references.
 */
package ua.telviro.ui.market;

import android.widget.TextView;

import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public class MarketRootItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.market.MarketRootItemView target, Object source) {
    target.mImage = (MKImageView) finder.findRequiredView(source, R.id.market_root_item_img, "field 'mImage'");
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.item_title_text, "field 'mTitle'");
    target.mAboveShadow = finder.findRequiredView(source, R.id.item_above_shadow, "field 'mAboveShadow'");
    target.mBelowShadow = finder.findRequiredView(source, R.id.item_below_shadow, "field 'mBelowShadow'");
    target.progress = finder.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  public static void reset(ua.telviro.ui.market.MarketRootItemView target) {
    target.mImage = null;
    target.mTitle = null;
    target.mAboveShadow = null;
    target.mBelowShadow = null;
    target.progress = null;
  }
}
