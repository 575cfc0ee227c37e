/*
 * One leaf row of the market menu. bindTo shows a node's name, toggles the progress indicator and
 * the two shadows, and indents the row by level; a tap opens the product list for the node's
 * query. Child views are bound in onFinishInflate, so bindTo works only on an inflated view.
 */
package ua.telviro.ui.market;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.MarketNode;
import ua.telviro.ui.products.ProductListFragment;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.utils.AnalyticsUtils;

public class MarketChildItemView extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.item_title_text)
    TextView mTitle;

    @BindView(R.id.item_above_shadow)
    View mAboveShadow;

    @BindView(R.id.item_below_shadow)
    View mBelowShadow;

    @BindView(R.id.progress)
    View progress;

    private MarketNode mItem;

    public MarketChildItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindTo(MarketNode item, boolean needDrawAboveShadow, boolean needDrawBelowShadow, int level) {
        // A null item is the placeholder row shown before the menu loads: progress is visible and
        // the title is cleared.
        UiUtils.setVisible(item == null, progress);
        mItem = item;
        if (mItem == null) {
            mTitle.setText(null);
        } else {
            mTitle.setText(mItem != null ? mItem.name : null);
        }

        UiUtils.setVisible(needDrawAboveShadow, mAboveShadow);
        UiUtils.setVisible(needDrawBelowShadow, mBelowShadow);

        // Levels up to 2 get no indent, and each level beyond that adds one unit. At level 4 the
        // left padding is twice R.dimen.market_second_level_padding_left. Top, right and bottom
        // padding are always reset to zero.
        if (level > 1) {
            int padding_left = getResources().getDimensionPixelOffset(R.dimen.market_second_level_padding_left) * (level-2);
            setPadding(padding_left, 0, 0, 0);
        } else {
            setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Rows with no item or with an empty query ignore taps, so the placeholder row and
        // query-less nodes do nothing.
        if (mItem != null && !TextUtils.isEmpty(mItem.q)) {
            AnalyticsUtils.getHelper().pushClickMarketItem();
            ProductListFragment.showMarketList(getContext(), mItem.q, mItem.name, mItem.url);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        setOnClickListener(this);
    }
}
