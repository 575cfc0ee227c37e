/*
 * Shows one root category row: a null node stands for a loading placeholder with the progress view
 * visible, otherwise the title is the upper-cased name and the icon is loaded from its url.
 * Activation state and both shadow views follow the caller's flags on every bind.
 */
package ua.telviro.ui.market;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.MarketNode;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.MKImageView;

public class MarketRootItemView extends RelativeLayout {
    @BindView(R.id.market_root_item_img)
    MKImageView mImage;
    @BindView(R.id.item_title_text)
    TextView mTitle;
    @BindView(R.id.item_above_shadow)
    View mAboveShadow;
    @BindView(R.id.item_below_shadow)
    View mBelowShadow;
    @BindView(R.id.progress)
    View progress;

    public MarketRootItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindTo(MarketNode item, boolean activated, boolean aboveShadow, boolean belowShadow) {
        // Progress is shown only when no node is given.
        Boolean showThreeRootProgress = item == null;
        UiUtils.setVisible(showThreeRootProgress, progress);

        String name = item != null && item.name != null ? item.name.toUpperCase() : null;
        mTitle.setText(name);
        setActivated(activated);

        UiUtils.setVisible(aboveShadow, mAboveShadow);
        UiUtils.setVisible(belowShadow, mBelowShadow);

        String imgUrl = item != null ? item.icon : null;
        // Relative icon names get the image host path prefixed; http urls are kept.
        if (imgUrl != null && !imgUrl.startsWith("http")) {
            imgUrl = "https://m.cdnmk.net/imgw/loc/0x0/" + imgUrl;
        }

        // Skips reloading an unchanged url, so a reused row with the same icon does not reload it.
        if (imgUrl == null || !imgUrl.equals(mImage.getOriginImageUrl())) {
            mImage.setImageUrl(imgUrl);
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
