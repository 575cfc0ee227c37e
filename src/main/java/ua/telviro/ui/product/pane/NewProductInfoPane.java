/*
 * Shows a product's info block: an optional delivery date, the terms view, and an HTML description
 * built from the product's description and its display properties. hostProvider and
 * mDeepLinkDispatcher are injected from the view scope in onFinishInflate. The pane stays
 * registered on the EventBus while it is attached to a window. setProductDetails rebuilds the
 * children only when the product uuid changes. Link taps inside the HTML text come back to
 * onLinkClick, which turns relative paths into full URLs and opens either a deep link or a web
 * view.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import java.util.ArrayList;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.HostProvider;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.product.ViewScope;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ExpandableTextView;
import ua.telviro.ui.webview.WebViewActivity;
import ua.telviro.utils.SpannableUtils;

public class NewProductInfoPane extends LinearLayout implements SpannableUtils.LinksListener {
    private static final int RECENT_PRODUCTS_AMOUNT = 20;
    public static final int OFFSET_SKIP_CURRENT_PRODUCT = 1;

    @Inject HostProvider hostProvider;
    @Inject DeepLinkDispatcher mDeepLinkDispatcher;

    /**
     * Uuid of the product whose views are shown now; null until the first setProductDetails call.
     */
    private String mProductUuid;

    public NewProductInfoPane(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The injected fields are null until this runs, so onLinkClick must not be reached before
        // inflation finishes.
        ViewScope.viewScope(getContext()).inject(this);
    }

    @Override
    public boolean onLinkClick(View view, String url) {
        // A null link is reported as not handled; every other link returns true once it has been
        // opened.
        if (url == null) return false;
        final Uri uri = Uri.parse(getUrlLink(url));

        // When the dispatcher does not handle the uri as a deep link, the full URL opens in a web
        // view.
        if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
            WebViewActivity.start(getContext(), uri.toString());
        }

        return true;
    }

    /**
     * Absolute http or https links are returned unchanged. Anything else gets the production API
     * URL in front, with a slash inserted when one is missing. With host H, both "promo/x" and
     * "/promo/x" become H + "/promo/x".
     */
    private String getUrlLink(@NonNull String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }

        final StringBuilder builder = new StringBuilder();
        builder.append(hostProvider.getProductionApiUrl());
        if (!url.startsWith("/")) {
            builder.append("/");
        }

        builder.append(url);

        return builder.toString();
    }

    public void setProductDetails(ProductInfo productInfo, String deliveryDate) {
        UiUtils.show(this);
        // Comparing by uuid means a second call for the same product keeps the existing views,
        // even if deliveryDate has changed since.
        if (mProductUuid == null || !mProductUuid.equals(productInfo.getUuid())) {
            mProductUuid = productInfo.getUuid();
            removeAllViews();
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            // The delivery label and text are added only for a non-empty date; the appended <br/>
            // gives the text a trailing line break.
            if (!TextUtils.isEmpty(deliveryDate)) {
                createLabelView(inflater, R.string.product_details_info_delivery_arrive_date);
                final TextView groupItem = (TextView) inflater.inflate(R.layout.item_product_info_child_new, this, false);
                setTextAsHtml(groupItem, deliveryDate + "<br/>");
                addView(groupItem);
            }
            final ProductInfoTermsView terms = (ProductInfoTermsView) inflater.inflate(R.layout.terms_pane, this, false);
            terms.setTerms(productInfo.termsHints);
            addView(terms);

            createLabelView(inflater, R.string.title_product_description);
            {
                final ExpandableTextView groupChild = (ExpandableTextView) inflater.inflate(R.layout.item_product_info_child_with_more, this, false);
                setTextAsHtml(groupChild, getDescription(productInfo));
                addView(groupChild);
            }
        }
    }

    private void createLabelView(LayoutInflater inflater, int title) {
        final ProductInfoGroupItem groupItem = (ProductInfoGroupItem) inflater.inflate(R.layout.item_product_info_group_new, this, false);
        // The label receives the current child count, which is its index among the pane's
        // children, because it is added right after.
        groupItem.bindView(title, getChildCount(), true);
        addView(groupItem);
    }

    /**
     * Collects label/value pairs: first the description with an empty label, then a single-space
     * spacer if the description is non-empty, then one "label:" pair for each display property
     * whose value is non-null. getLable() is used as the label when present, otherwise get(). The
     * pairs are then joined into HTML.
     */
    private String getDescription(ProductInfo productDetails) {
        final ArrayList<Pair<String, String>> list = new ArrayList<>();
        list.add(new Pair<>("", productDetails.description));
        // length stays 0, so the checks below only test whether anything has been appended yet.
        int length = 0;
        if (!TextUtils.isEmpty(productDetails.description))
            list.add(new Pair<>("", " "));
        for (ProductInfo.Prop info : productDetails.display) {
            String keyName = info.get();
            if (info.getLable() != null)
                keyName = info.getLable();
            String value = info.getValue();
            if (value == null) {
                continue;
            }

            // strip trailing line breaks
            value = value.trim();
            int lastIndex = value.lastIndexOf('\n');
            while (lastIndex >= 0 && lastIndex == value.length() - 1) {
                value = value.substring(0, lastIndex).trim();
                lastIndex = value.lastIndexOf('\n');
            }
            // Line breaks that remain inside the value become <br/> so they survive HTML parsing;
            // "S\nM" becomes "S<br/>M".
            value = value.replace("\n", "<br/>");
            list.add(new Pair<>(keyName + ":", value));
        }

        final StringBuilder descHtml = new StringBuilder();
        // Pairs with an empty or null value are skipped. Each kept pair after the first is
        // preceded by a line break, and labelled pairs get a bold label. Description "Soft" with a
        // prop Size=M gives "Soft<br>\n <br>\n<strong>Size:</strong> M<br/>": the spacer pair
        // produces the blank line.
        for (Pair<String, String> pair : list) {
            if (!TextUtils.isEmpty(pair.second)) {
                if (descHtml.length() > length) {
                    descHtml.append("<br>\n");
                }

                if (!pair.first.isEmpty()) {
                    descHtml.append("<strong>")
                            .append(pair.first)
                            .append("</strong>")
                            .append(" ");
                }
                descHtml.append(pair.second);
            }
        }

        // An empty result stays "", so setTextAsHtml hides the description view instead of showing
        // a lone break.
        if (descHtml.length() != length) {
            descHtml.append("<br/>");
        }
        return replaceStrongToBlackStrong(descHtml.toString());
    }

    private String replaceStrongToBlackStrong(String html) {
        if (html == null) return null;
        // Nests a black font tag inside each strong tag so bold labels render in black.
        return html.replace("<strong>", "<strong><font color='#000000'>").replace("</strong>", "</font></strong>");
    }

    /**
     * Empty HTML hides the view rather than leaving a blank row. Links are made clickable through
     * this pane's onLinkClick, and the transparent highlight removes the tap highlight color.
     */
    private void setTextAsHtml(TextView textView, String html) {
        if (textView == null) {
            return;
        }

        if (TextUtils.isEmpty(html)) {
            UiUtils.hide(textView);
        } else {
            UiUtils.show(textView);
            final Spanned fromHtml = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
            final CharSequence stringSpanned = SpannableUtils.applyClickableHtmlLinks(fromHtml, this);
            textView.setText(stringSpanned);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * The text is set on the ExpandableTextView itself, but the movement method and highlight
     * color go on its inner expandable_text TextView, where the link spans are actually tapped.
     */
    private void setTextAsHtml(ExpandableTextView textView, String html) {
        if (textView == null) {
            return;
        }

        if (TextUtils.isEmpty(html)) {
            UiUtils.hide(textView);
        } else {
            UiUtils.show(textView);
            final Spanned fromHtml = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
            textView.setText(SpannableUtils.applyClickableHtmlLinks(fromHtml, this));
            TextView textView1 = textView.findViewById(R.id.expandable_text);
            textView1.setMovementMethod(LinkMovementMethod.getInstance());
            textView1.setHighlightColor(Color.TRANSPARENT);
        }
    }
}
