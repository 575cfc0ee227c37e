/*
 * Displays one purchase option: heading texts taken from the BlackInfo intro, price texts from the
 * chosen BuyOption, and an advantages table. Child views are bound in onFinishInflate, so onBind
 * is only usable after inflation has finished. Each text view that ends up with empty text is
 * hidden, and the table is hidden when the option has no advantages. The view is registered with
 * EventBus only while it is attached to a window.
 */
package ua.telviro.ui.black;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.BlackInfoData;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.black.table.BlackInfoTableView;
import ua.telviro.ui.tools.UiUtils;


public class BlackBuyItemView extends LinearLayout {
    @BindView(R.id.black_buy_info_title)
    TextView mTitle;
    @BindView(R.id.black_buy_info_name)
    TextView mName;
    @BindView(R.id.black_buy_info_description)
    TextView mDescription;
    @BindView(R.id.price_hint_label)
    TextView mPriceHint;
    @BindView(R.id.black_buy_price_label)
    TextView mPriceLabel;
    @BindView(R.id.black_buy_price_old)
    TextView mOldPrice;
    @BindView(R.id.black_buy_price)
    TextView mPrice;
    @BindView(R.id.black_info_table_layout)
    BlackInfoTableView blackInfoTableLayout;
    @BindView(R.id.black_buy_hint)
    TextView mHint;

    /**
     * Option from the last onBind call that had both arguments non-null; it is not reset between
     * binds.
     */
    private BlackInfoData.BuyOption mBuyOption;

    public BlackBuyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlackBuyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
    }

    public void onBind(BlackInfoData.BlackInfo blackInfo, BlackInfoData.BuyOption buyOption) {
        // With a missing argument the call returns early and the previously bound content stays on
        // screen.
        if (blackInfo == null || buyOption == null) {
            return;
        }

        mBuyOption = buyOption;

        // A missing intro or title passes null to setText, which a TextView shows as empty text,
        // so the visibility checks below hide that view.
        mTitle.setText(blackInfo.getIntro() != null && blackInfo.getIntro().getTitle() != null ? blackInfo.getIntro().getTitle().getDescription() : null);
        mName.setText(blackInfo.getIntro() != null && blackInfo.getIntro().getTitle() != null ? blackInfo.getIntro().getTitle().getProduct() : null);
        // Only the first element of the intro content collection is shown; an empty or missing
        // collection yields empty text.
        mDescription.setText(blackInfo.getIntro() != null && blackInfo.getIntro().getContent() != null && !blackInfo.getIntro().getContent().isEmpty() ? blackInfo.getIntro().getContent().iterator().next() : null);
        mPriceHint.setText(mBuyOption.getPriceHint());
        mPriceLabel.setText(mBuyOption.getShortDesc());
        mOldPrice.setText(mBuyOption.getOldPrice());

        String price = mBuyOption.getPrice();
        String name = mBuyOption.getName();
        // A non-empty option name is appended to the price, e.g. price "99" and name "month" give
        // "99 / month"; otherwise the price is shown alone.
        if (name != null && !name.isEmpty()) {
            price = new StringBuilder().append(price).append(" / ")
                    .append(mBuyOption.getName())
                    .toString();
        }
        mPrice.setText(price);

        mHint.setText(mBuyOption.getHint());

        // Visibility is decided from the text actually set, so both null and empty values hide the
        // view; mOldPrice is not toggled here and keeps its current visibility.
        UiUtils.setVisible(mTitle.getText().length() != 0, mTitle);
        UiUtils.setVisible(mName.getText().length() != 0, mName);
        UiUtils.setVisible(mDescription.getText().length() != 0, mDescription);
        UiUtils.setVisible(mPriceHint.getText().length() != 0, mPriceHint);
        UiUtils.setVisible(mPriceLabel.getText().length() != 0, mPriceLabel);
        UiUtils.setVisible(mPrice.getText().length() != 0, mPrice);
        UiUtils.setVisible(mHint.getText().length() != 0, mHint);

        // The advantages are passed to the table together with the whole BlackInfo; a null or
        // empty list hides the table instead.
        if (mBuyOption.getAdvantages() != null && !mBuyOption.getAdvantages().isEmpty()) {
            UiUtils.show(blackInfoTableLayout);
            blackInfoTableLayout.updateData(mBuyOption.getAdvantages(), blackInfo);
        } else {
            UiUtils.hide(blackInfoTableLayout);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onAttachedToWindow, so the view is registered only while
        // attached.
        EventBus.unregister(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Every bound field stays null until this runs; calling onBind earlier would fail on the
        // first field access.
        ButterKnife.bind(this);

        // The strike-through flag is OR-ed into the existing flags so other paint flags are kept;
        // it persists on the view, so it is set once here rather than on every bind.
        mOldPrice.setPaintFlags(mOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
