/*
 * Connects BlackDetailsView to its layout in one pass. Nineteen views are stored into the target's
 * fields, and four buttons get listeners that forward clicks to the buy, monthly subscribe,
 * unsubscribe and resubscribe handlers. The target is held between the constructor and unbind.
 * unbind nulls the same nineteen fields and the held reference, so the binding can be released
 * exactly once.
 */
package ua.telviro.ui.black;

import android.view.View;
import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the layout views and click handlers for BlackDetailsView. findRequiredView fails with the
 * given field or method description when an id is missing from the layout.
 */
public class BlackDetailsView_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. A null here makes unbind throw.
   */
  private BlackDetailsView target;

  public BlackDetailsView_ViewBinding(final BlackDetailsView target, View source) {
    this.target = target;

    // Lookups run in the order written, so a failure reports the first missing id in this list.
    // Fields above that id have already been assigned by then.
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.buttonBuyLayout = Utils.findRequiredView(source, R.id.button_buy_layout, "field 'buttonBuyLayout'");
    target.buttonSubscribeLayout = Utils.findRequiredView(source, R.id.button_subscribe_layout, "field 'buttonSubscribeLayout'");
    target.unSubscribeBlackInfoLayout = Utils.findRequiredView(source, R.id.unsubscribe_black_info_layout, "field 'unSubscribeBlackInfoLayout'");
    target.reSubscribeBlackInfoLayout = Utils.findRequiredView(source, R.id.resubscribe_black_info_layout, "field 'reSubscribeBlackInfoLayout'");
    // The MKTextView casts require these ids to have that type in the layout. A view of another
    // type fails with ClassCastException during binding.
    target.reSubscribeBlackInfoText = (MKTextView) Utils.findRequiredView(source, R.id.resubscribe_black_info_text, "field 'reSubscribeBlackInfoText'");
    target.unSubscribeBlackInfoText = (MKTextView) Utils.findRequiredView(source, R.id.unsubscribe_black_info_text, "field 'unSubscribeBlackInfoText'");
    target.buttonBuyText = (MKTextView) Utils.findRequiredView(source, R.id.button_buy_text, "field 'buttonBuyText'");
    target.buttonSubscribeText = (MKTextView) Utils.findRequiredView(source, R.id.button_subscribe_text, "field 'buttonSubscribeText'");
    target.buttonSubscribeDivider = Utils.findRequiredView(source, R.id.button_subscribe_top_divider_layout, "field 'buttonSubscribeDivider'");
    target.buttonBuyProgress = Utils.findRequiredView(source, R.id.button_buy_progress, "field 'buttonBuyProgress'");
    target.buttonSubscribeProgress = Utils.findRequiredView(source, R.id.button_subscribe_progress, "field 'buttonSubscribeProgress'");
    // The description string only labels a failure; the id is what gets looked up. If the id is
    // renamed, both must be changed together.
    target.mBuyLauoutNoBlack = Utils.findRequiredView(source, R.id.buy_lauout_no_black, "field 'mBuyLauoutNoBlack'");
    target.mBuyLauoutHasModnakarta = Utils.findRequiredView(source, R.id.buy_lauout_has_modnakarta, "field 'mBuyLauoutHasModnakarta'");
    target.mBuyLauoutHasBlack = Utils.findRequiredView(source, R.id.buy_lauout_has_black, "field 'mBuyLauoutHasBlack'");
    target.mTitleNoBlack = Utils.findRequiredView(source, R.id.title_black_no_black, "field 'mTitleNoBlack'");
    target.mBlackActiveDays = (MKTextView) Utils.findRequiredView(source, R.id.text_black_active_days, "field 'mBlackActiveDays'");
    target.mPriceValue = (MKTextView) Utils.findRequiredView(source, R.id.text_price, "field 'mPriceValue'");
    target.mPriceSubscribeValue = (MKTextView) Utils.findRequiredView(source, R.id.text_price_subscribe, "field 'mPriceSubscribeValue'");
    // The four click listeners call the package-private @OnClick methods. Each handler runs only
    // on its own button id.
    Utils.findRequiredView(source, R.id.button_buy, "method 'onBuyClicked'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onBuyClicked();
        }
      });
    // The monthly subscription click is taken from the subscribe_buy id, not from the separately
    // bound buttonSubscribeLayout.
    Utils.findRequiredView(source, R.id.subscribe_buy, "method 'onSubscribeMonthlyClicked'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onSubscribeMonthlyClicked();
        }
      });
    // The unsubscribe and resubscribe buttons have no fields of their own. Only their surrounding
    // info layouts are stored above.
    Utils.findRequiredView(source, R.id.unsubscribe_black_btn, "method 'onUnSubscribeClicked'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onUnSubscribeClicked();
        }
      });
    Utils.findRequiredView(source, R.id.resubscribe_black_btn, "method 'onReSubscribeClicked'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onReSubscribeClicked();
        }
      });
  }

  /**
   * Clears every bound view field. The click listeners are left attached to their views.
   */
  @Override
  public void unbind() {
    BlackDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the nineteen fields read as null in BlackDetailsView. The four
    // listeners still call its handlers, so a click after unbind runs against null fields.
    target.progressView = null;
    target.buttonBuyLayout = null;
    target.buttonSubscribeLayout = null;
    target.unSubscribeBlackInfoLayout = null;
    target.reSubscribeBlackInfoLayout = null;
    target.reSubscribeBlackInfoText = null;
    target.unSubscribeBlackInfoText = null;
    target.buttonBuyText = null;
    target.buttonSubscribeText = null;
    target.buttonSubscribeDivider = null;
    target.buttonBuyProgress = null;
    target.buttonSubscribeProgress = null;
    target.mBuyLauoutNoBlack = null;
    target.mBuyLauoutHasModnakarta = null;
    target.mBuyLauoutHasBlack = null;
    target.mTitleNoBlack = null;
    target.mBlackActiveDays = null;
    target.mPriceValue = null;
    target.mPriceSubscribeValue = null;
  }
}
