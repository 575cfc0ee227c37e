/*
 * One row of the market menu. bindTo shows a progress indicator while the node is null, then sets
 * the title, activated state, shadows, and a background and left indent that depend on the level.
 * A long press on a node with a non-empty query opens the product list for that node. The view
 * fields are bound in onFinishInflate, so bindTo relies on the view being inflated from layout.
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

public class MarketGroupItemView extends RelativeLayout implements View.OnLongClickListener {
    @BindView(R.id.item_title_text) TextView mTitle;
    @BindView(R.id.item_above_shadow) View mAboveShadow;
    @BindView(R.id.item_below_shadow) View mBelowShadow;
    @BindView(R.id.progress) View progress;

    private MarketNode mItem;

    public MarketGroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindTo(MarketNode item, boolean activated, boolean aboveShadow, boolean belowShadow, int level) {
        // A null node means the data is still loading, so the progress indicator shows and the
        // title is cleared.
        UiUtils.setVisible(item == null, progress);
        mItem = item;
        mTitle.setText(mItem != null ? mItem.name : null);
        setActivated(activated);
        UiUtils.setVisible(aboveShadow, mAboveShadow);
        UiUtils.setVisible(belowShadow, mBelowShadow);
        // Levels above 1 use the child background and an indent that grows with depth. Level 2
        // gets only the child padding; level 4 gets the child padding plus two second-level
        // paddings.
        if (level > 1) {
            this.setBackgroundColor(getResources().getColor(R.color.market_child_item_color));
            this.setPadding(getResources().getDimensionPixelOffset(R.dimen.market_child_padding_left) +
                    getResources().getDimensionPixelOffset(R.dimen.market_second_level_padding_left) * (level - 2),
                    0,
                    0,
                    0);
        } else {
            this.setBackgroundColor(getResources().getColor(R.color.market_group_item_color));
            // Padding is reset explicitly because a recycled row may still carry an indent from a
            // deeper level.
            this.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    public boolean onLongClick(View v) {
        if (mItem != null && !TextUtils.isEmpty(mItem.q)) {
            AnalyticsUtils.getHelper().pushClickMarketItem();
            ProductListFragment.showMarketList(getContext(), mItem.q, mItem.name, mItem.url);
        }
        // The long press is always consumed, even when the node has no query and nothing opens.
        return true;
    }
}
