/*
 * Wires a MarketMenuSearchItemView to the name text, description text and image found under the
 * given source view, and lets unbind release them. Construction and unbind share the stored
 * target: unbind reads it, clears it first and then nulls each field.
 */
package ua.telviro.ui.market;

import android.view.View;
import android.widget.TextView;
import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MarketMenuSearchItemView_ViewBinding implements Unbinder {
  private ua.telviro.ui.market.MarketMenuSearchItemView target;

  /**
   * Binds the row's three views. findRequiredView fails if any id is missing from the layout.
   */
  public MarketMenuSearchItemView_ViewBinding(final ua.telviro.ui.market.MarketMenuSearchItemView target, View source) {
    this.target = target;

    target.textName = (TextView) Utils.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textDescription = (TextView) Utils.findRequiredView(source, R.id.text_description, "field 'textDescription'");
    // The cast fails with a ClassCastException if market_root_item_img is not an MKImageView in
    // this layout.
    target.mImage = (MKImageView) Utils.findRequiredView(source, R.id.market_root_item_img, "field 'mImage'");
  }

  /**
   * Nulls the bound views after unbinding.
   */
  @Override
  public void unbind() {
    ua.telviro.ui.market.MarketMenuSearchItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textDescription = null;
    target.mImage = null;
  }
}
