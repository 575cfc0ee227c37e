/*
 * Attaches a MarketRootItemView to its image, its title, two shadow views and a progress view
 * found under source, and detaches them again in unbind. The image and title are cast to their
 * concrete types, while the shadows and progress stay plain View references. The binding object
 * holds the target until unbind clears it.
 */
package ua.telviro.ui.market;

import android.view.View;
import android.widget.TextView;
import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MarketRootItemView_ViewBinding implements Unbinder {
  private ua.telviro.ui.market.MarketRootItemView target;

  /**
   * Binds all five row views. findRequiredView fails if any id is missing from the layout.
   */
  public MarketRootItemView_ViewBinding(final ua.telviro.ui.market.MarketRootItemView target, View source) {
    this.target = target;

    target.mImage = (MKImageView) Utils.findRequiredView(source, R.id.market_root_item_img, "field 'mImage'");
    target.mTitle = (TextView) Utils.findRequiredView(source, R.id.item_title_text, "field 'mTitle'");
    target.mAboveShadow = Utils.findRequiredView(source, R.id.item_above_shadow, "field 'mAboveShadow'");
    target.mBelowShadow = Utils.findRequiredView(source, R.id.item_below_shadow, "field 'mBelowShadow'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  /**
   * Nulls every bound view, matching inject, so none is held after release.
   */
  @Override
  public void unbind() {
    ua.telviro.ui.market.MarketRootItemView target = this.target;
    // this.target is cleared before the fields, so a repeated unbind throws here rather than
    // touching the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mAboveShadow = null;
    target.mBelowShadow = null;
    target.progress = null;
  }
}
