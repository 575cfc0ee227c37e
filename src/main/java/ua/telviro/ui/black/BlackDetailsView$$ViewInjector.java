/*
 * Connects BlackDetailsView's widget fields and click handlers to views found under a source root,
 * and later clears those fields. inject looks up each id through the ButterKnife Finder, casting
 * the text widgets to MKTextView. It then gives four buttons a listener that forwards each tap to
 * the matching handler on the view. Every lookup is required, so an id missing from the inflated
 * layout makes inject fail instead of leaving a field null. reset nulls the same nineteen fields,
 * but the four button listeners stay attached.
 */
package ua.telviro.ui.black;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public class BlackDetailsView$$ViewInjector {
  /**
   * target is final so that the anonymous listeners below can still call back into it after inject
   * returns.
   */
  public static void inject(ButterKnife.Finder finder, final BlackDetailsView target, Object source) {
    // The quoted text only names the field or method in the failure raised when the id is not
    // found.
    target.progressView = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.buttonBuyLayout = finder.findRequiredView(source, R.id.button_buy_layout, "field 'buttonBuyLayout'");
    target.buttonSubscribeLayout = finder.findRequiredView(source, R.id.button_subscribe_layout, "field 'buttonSubscribeLayout'");
    target.unSubscribeBlackInfoLayout = finder.findRequiredView(source, R.id.unsubscribe_black_info_layout, "field 'unSubscribeBlackInfoLayout'");
    target.reSubscribeBlackInfoLayout = finder.findRequiredView(source, R.id.resubscribe_black_info_layout, "field 'reSubscribeBlackInfoLayout'");
    // The cast throws a ClassCastException if the layout places a different widget type at this
    // id.
    target.reSubscribeBlackInfoText = (MKTextView) finder.findRequiredView(source, R.id.resubscribe_black_info_text, "field 'reSubscribeBlackInfoText'");
    target.unSubscribeBlackInfoText = (MKTextView) finder.findRequiredView(source, R.id.unsubscribe_black_info_text, "field 'unSubscribeBlackInfoText'");
    target.buttonBuyText = (MKTextView) finder.findRequiredView(source, R.id.button_buy_text, "field 'buttonBuyText'");
    target.buttonSubscribeText = (MKTextView) finder.findRequiredView(source, R.id.button_subscribe_text, "field 'buttonSubscribeText'");
    target.buttonSubscribeDivider = finder.findRequiredView(source, R.id.button_subscribe_top_divider_layout, "field 'buttonSubscribeDivider'");
    target.buttonBuyProgress = finder.findRequiredView(source, R.id.button_buy_progress, "field 'buttonBuyProgress'");
    target.buttonSubscribeProgress = finder.findRequiredView(source, R.id.button_subscribe_progress, "field 'buttonSubscribeProgress'");
    target.mBuyLauoutNoBlack = finder.findRequiredView(source, R.id.buy_lauout_no_black, "field 'mBuyLauoutNoBlack'");
    target.mBuyLauoutHasModnakarta = finder.findRequiredView(source, R.id.buy_lauout_has_modnakarta, "field 'mBuyLauoutHasModnakarta'");
    target.mBuyLauoutHasBlack = finder.findRequiredView(source, R.id.buy_lauout_has_black, "field 'mBuyLauoutHasBlack'");
    target.mTitleNoBlack = finder.findRequiredView(source, R.id.title_black_no_black, "field 'mTitleNoBlack'");
    target.mBlackActiveDays = (MKTextView) finder.findRequiredView(source, R.id.text_black_active_days, "field 'mBlackActiveDays'");
    target.mPriceValue = (MKTextView) finder.findRequiredView(source, R.id.text_price, "field 'mPriceValue'");
    target.mPriceSubscribeValue = (MKTextView) finder.findRequiredView(source, R.id.text_price_subscribe, "field 'mPriceSubscribeValue'");
    // The button itself is not stored in any field; only its listener keeps a reference to target.
    finder.findRequiredView(source, R.id.button_buy, "method 'onBuyClicked'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The clicked view p0 is ignored, because every handler here takes no arguments.
          target.onBuyClicked();
        }
      });
    // The subscribe_buy button leads to the monthly-subscription handler, not to onBuyClicked.
    finder.findRequiredView(source, R.id.subscribe_buy, "method 'onSubscribeMonthlyClicked'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onSubscribeMonthlyClicked();
        }
      });
    // Unsubscribe and resubscribe each get their own listener; both handlers do nothing until
    // subscription info has been loaded.
    finder.findRequiredView(source, R.id.unsubscribe_black_btn, "method 'onUnSubscribeClicked'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onUnSubscribeClicked();
        }
      });
    finder.findRequiredView(source, R.id.resubscribe_black_btn, "method 'onReSubscribeClicked'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onReSubscribeClicked();
        }
      });
  }

  /**
   * Only the nineteen bound fields are cleared; the click listeners set by inject stay on their
   * buttons and can still call target.
   */
  public static void reset(BlackDetailsView target) {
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
