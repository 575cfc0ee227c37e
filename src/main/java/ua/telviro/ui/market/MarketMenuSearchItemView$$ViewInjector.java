/*
 * Binds the name, description and image views of MarketMenuSearchItemView by id through the
 * ButterKnife finder, which fails on a missing required view and names the field; reset nulls all
 * three so the row keeps no view references.
 */
package ua.telviro.ui.market;

import android.widget.TextView;

import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public class MarketMenuSearchItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.market.MarketMenuSearchItemView target, Object source) {
    target.textName = (TextView) finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textDescription = (TextView) finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
    target.mImage = (MKImageView) finder.findRequiredView(source, R.id.market_root_item_img, "field 'mImage'");
  }

  public static void reset(ua.telviro.ui.market.MarketMenuSearchItemView target) {
    target.textName = null;
    target.textDescription = null;
    target.mImage = null;
  }
}
