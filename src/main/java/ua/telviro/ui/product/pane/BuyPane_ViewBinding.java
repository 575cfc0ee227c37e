/*
 * Binds BuyPane's thirteen view fields and two click handlers from its layout. The constructor
 * runs each findRequiredView through one shared local and casts the result to the field type. The
 * products button is both stored and given a listener, while button_buy is only given a listener.
 * unbind releases the target once and nulls the fields, but the listeners keep calling the pane.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.widget.TextView;
import ua.telviro.R;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKTextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BuyPane_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to reject a second call.
   */
  private BuyPane target;

  /**
   * Binds every view field and click handler of BuyPane. findRequiredView fails at once if the
   * layout lacks any of these ids.
   */
  public BuyPane_ViewBinding(final BuyPane target, View source) {
    this.target = target;

    // One local is reused for every lookup, so each listener must be attached before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = (TextView) view;
    view = Utils.findRequiredView(source, R.id.text_old_price, "field 'textOldPrice'");
    target.textOldPrice = (TextView) view;
    view = Utils.findRequiredView(source, R.id.promo_text, "field 'promoText'");
    target.promoText = (TextView) view;
    view = Utils.findRequiredView(source, R.id.text_campaing_label, "field 'textCampaingLabel'");
    target.textCampaingLabel = (TextView) view;
    // The products button is both bound to a field and wired to onGotoProductList.
    view = Utils.findRequiredView(source, R.id.btn_goto_products, "field 'gotoProductsBtn' and method 'onGotoProductList'");
    target.gotoProductsBtn = (TextView) view;
    // The listener captures the final constructor parameter rather than this.target. Because of
    // that, it still reaches the pane after unbind has nulled this.target.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onGotoProductList();
        }
      });
    view = Utils.findRequiredView(source, R.id.count_down_layout, "field 'countDownLayout'");
    // countDownLayout, infoCampaign, infoBlack, buttonBuyProgress and buttonBuyText are assigned
    // uncast, as plain View references.
    target.countDownLayout = view;
    view = Utils.findRequiredView(source, R.id.count_down, "field 'countDown'");
    target.countDown = (CountDownLabel) view;
    view = Utils.findRequiredView(source, R.id.info_campaign, "field 'infoCampaign'");
    target.infoCampaign = view;
    view = Utils.findRequiredView(source, R.id.info_black, "field 'infoBlack'");
    target.infoBlack = view;
    view = Utils.findRequiredView(source, R.id.button_buy_progress, "field 'buttonBuyProgress'");
    target.buttonBuyProgress = view;
    view = Utils.findRequiredView(source, R.id.button_buy_progress_bar, "field 'buttonBuyProgressBar'");
    target.buttonBuyProgressBar = (MKMaterialProgressBar) view;
    view = Utils.findRequiredView(source, R.id.button_buy_text, "field 'buttonBuyText'");
    target.buttonBuyText = view;
    view = Utils.findRequiredView(source, R.id.sticker, "field 'sticker'");
    target.sticker = (MKTextView) view;
    // The buy click is bound to the button_buy container, not to the button_buy_text label.
    // onBuyClicked checks whether the label is enabled.
    view = Utils.findRequiredView(source, R.id.button_buy, "method 'onBuyClicked'");
    // button_buy has no field, so after the constructor this listener is the only link from that
    // view to the pane.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onBuyClicked();
        }
      });
  }

  /**
   * Clears only the view fields. The click listeners stay on the views.
   */
  @Override
  public void unbind() {
    // Reading, checking and then nulling this.target makes unbind single-use; a repeat call
    // throws.
    BuyPane target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the thirteen fields are cleared, in binding order; gotoProductsBtn is nulled, but its
    // listener is left attached.
    target.textPrice = null;
    target.textOldPrice = null;
    target.promoText = null;
    target.textCampaingLabel = null;
    target.gotoProductsBtn = null;
    target.countDownLayout = null;
    target.countDown = null;
    target.infoCampaign = null;
    target.infoBlack = null;
    target.buttonBuyProgress = null;
    target.buttonBuyProgressBar = null;
    target.buttonBuyText = null;
    target.sticker = null;
  }
}
