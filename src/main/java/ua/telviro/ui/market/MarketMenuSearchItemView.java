/*
 * Renders one market-menu search result: the entry name with every case-insensitive occurrence of
 * the typed filter in red, the slash-joined names of its ancestors as a subtitle, and the nearest
 * icon found up its ancestor chain. Clicking a row whose entry has a non-empty query logs the
 * search click and opens the product list for that query.
 */
package ua.telviro.ui.market;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ua.telviro.R;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.campaigns.SearchCampaignsAdapter;
import ua.telviro.ui.products.ProductListFragment;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.utils.AnalyticsUtils;

public class MarketMenuSearchItemView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_description)
    TextView textDescription;
    @BindView(R.id.market_root_item_img)
    MKImageView mImage;
    private SearchCampaignsAdapter.MarketMenuDescriptionItem mMarketMenuItem;
    private String mFilter;


    public MarketMenuSearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts at the given item itself and walks up its parents, returning the first non-empty
     * icon, or null when none in the chain has one.
     */
    private String getParentImg(SearchCampaignsAdapter.MarketMenuDescriptionItem parent) {
        return parent != null ? !TextUtils.isEmpty(parent.getMarketMapItem().icon) ? parent.getMarketMapItem().icon : getParentImg(parent.getParent()) : null;
    }

    /**
     * Builds the path from the root down: for parent B under root A it returns "A/B"; a null
     * parent gives an empty string, so a top-level item has no subtitle.
     */
    private String getParentPath(SearchCampaignsAdapter.MarketMenuDescriptionItem parent) {
        return parent != null ? parent.getParent() != null ? getParentPath(parent.getParent()) + "/" + parent.getMarketMapItem().name : parent.getMarketMapItem().name : "";
    }

    public void bindTo(SearchCampaignsAdapter.MarketMenuDescriptionItem item, String filter) {
        mMarketMenuItem = item;
        mFilter = filter;
        SpannableStringBuilder styledString = new SpannableStringBuilder(item.getMarketMapItem().name);
        // the filter is typed text, so it is matched literally
        Pattern pattern = Pattern.compile(Pattern.quote(filter), Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(item.getMarketMapItem().name);
        // Each match gets its own span; for name "Phone cases" and filter "PH", only the first two
        // characters turn red.
        while (matcher.find()) {
            Object foregroundSpan = new ForegroundColorSpan(Color.rgb(255, 0, 0));
            styledString.setSpan(foregroundSpan, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textName.setText(styledString);
        String parentPath = getParentPath(item.getParent());
        textDescription.setText(parentPath);
        // The description is hidden whenever the parent path is empty.
        UiUtils.setVisible(!TextUtils.isEmpty(parentPath), textDescription);

        String parentImgUrl = getParentImg(item);

        // Relative icon names get the image host path prefixed; values already starting with http
        // are used as they are.
        if (parentImgUrl != null && !parentImgUrl.startsWith("http")) {
            parentImgUrl = "https://m.cdnmk.net/imgw/loc/0x0/" + parentImgUrl;
        }

        // Reloads only when the url changed, or clears the image when it is null, so rebinding a
        // reused row with the same icon skips the reload.
        if (parentImgUrl == null || !parentImgUrl.equals(mImage.getOriginImageUrl())) {
            mImage.setImageUrl(parentImgUrl);
        }
    }

    @Override
    public void onClick(View v) {
        // Entries without a query do not react to clicks.
        if (mMarketMenuItem != null && mMarketMenuItem.getMarketMapItem() != null && !TextUtils.isEmpty(mMarketMenuItem.getMarketMapItem().q)) {
            AnalyticsUtils.getHelper().pushClickSearchItem(mFilter, mMarketMenuItem.getMarketMapItem().mUrl);
            ProductListFragment.showMarketList(BaseActivity.get(getContext()), mMarketMenuItem.getMarketMapItem().q, mMarketMenuItem.getMarketMapItem().name, mMarketMenuItem.getMarketMapItem().mUrl);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        setOnClickListener(this);
    }
}
