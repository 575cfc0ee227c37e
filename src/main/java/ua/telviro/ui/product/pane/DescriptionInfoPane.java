/*
 * Shows a product's description, taken from its properties, as HTML with clickable links inside an
 * expandable text view, plus a full-text dialog. initProductInfo extracts and normalizes the
 * description and hides the pane when there is none. Clicks on the expand control or on the text
 * open a dialog that renders the same stored text. Link taps return through onLinkClick, which
 * turns relative paths into URLs on the production API host and tries a deep link before falling
 * back to a web view.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.HostProvider;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.analytics.MKAnalyticsHelper;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Properties;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.product.InitProduct;
import ua.telviro.ui.product.ViewScope;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ExpandableTextView;
import ua.telviro.ui.webview.WebViewActivity;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.SpannableUtils;

public class DescriptionInfoPane extends LinearLayout implements SpannableUtils.LinksListener, InitProduct{

    public static final String FRAGMENT_TAG = DescriptionInfoPane.class.getSimpleName();

    @Inject
    HostProvider hostProvider;

    @BindView(R.id.expand_text_view)
    ExpandableTextView expandableTextView;

    @BindView(R.id.expand_collapse)
    View expandBtn;

    /**
     * Holds HTML-ready text with newlines already turned into br tags. It is null while the pane
     * is hidden and is reused by the full-text dialog.
     */
    private String mDescriptionText;
    private String mProductUuid;

    @Inject
    DeepLinkDispatcher mDeepLinkDispatcher;

    public DescriptionInfoPane(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DescriptionInfoPane(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.product_description_panel, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);
    }

    @Override
    public void initCampaign(Campaign campaign, String productUuid, boolean fromCart) {
        // do nothing
    }

    @Override
    public void initProductInfo(ProductInfo productInfo, boolean fromCart) {
        // A repeated call for the same UUID returns early without re-rendering. productInfo must
        // be non-null.
        if(mProductUuid != null && mProductUuid.equals(productInfo.getUuid())) {
            return;
        }
        mProductUuid = productInfo.getUuid();
        String description = getDescription(productInfo);

        mDescriptionText = description;
        if(mDescriptionText == null) {
            UiUtils.hide(this);
        } else {
            UiUtils.show(this);
            setTextAsHtml(expandableTextView, mDescriptionText);
        }
    }

    @Override
    public void initSource(Source source) {
        // do nothing
    }

    private String getDescription(ProductInfo productInfo) {
        // With no properties, the empty default makes the check below return null.
        String descriptionStr = "";
        if(productInfo.properties != null) {
            descriptionStr = productInfo.properties.get(Properties.PropertyKeys.DESCRIPTION.toString());
        }
        // Blank text or a lone dash counts as no description. Example: null, "", "   " and "-" all
        // give null, while "a\nb" becomes "a<br/>b".
        if(descriptionStr == null || descriptionStr.trim().length() == 0 || descriptionStr.equals("-")) {
            return null;
        }

        //for html messages
        descriptionStr = descriptionStr.trim();
        // HTML parsing treats a plain newline as ordinary whitespace, so newlines become br tags
        // to survive HtmlCompat.fromHtml.
        descriptionStr = descriptionStr.replace("\n", "<br/>");
        return descriptionStr;
    }

    private void setTextAsHtml(@Nullable ExpandableTextView expandableTextView, String text) {
        if (expandableTextView == null) {
            return;
        }
        // initProductInfo never passes empty text, but empty input still hides the text view
        // instead of rendering nothing.
        if (TextUtils.isEmpty(text)) {
            UiUtils.hide(expandableTextView);
        } else {
            UiUtils.show(expandableTextView);
            final Spanned sequence = HtmlCompat.fromHtml(text, 0);
            // this is passed as the LinksListener, so link taps in the rendered text reach
            // onLinkClick.
            CharSequence strBuilder = SpannableUtils.applyClickableHtmlLinks(sequence, this);
            expandableTextView.setText(strBuilder);

            TextView expandableText = expandableTextView.findViewById(R.id.expandable_text);
            // LinkMovementMethod lets the clickable spans receive taps, and the transparent
            // highlight removes the colored press background.
            expandableText.setMovementMethod(LinkMovementMethod.getInstance());
            expandableText.setHighlightColor(Color.TRANSPARENT);
        }
    }

    @OnClick(R.id.expand_collapse)
    @Optional
    public void onExpandViewFullTextClicked() {
        // The dialog opens only while both the text and the expand control are visible.
        if(UiUtils.visible(expandableTextView) && UiUtils.visible(expandBtn)) {
            AnalyticsUtils.getHelper().setCurrentScreen(BaseActivity.get(getContext()), getClass().getSimpleName(), getClass().getSimpleName());
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                    .customView(R.layout.product_info_full_description_layout, false);

            // Tablets get a wrap-content width and phones full width; height always matches the
            // parent.
            final MaterialDialog dialog = MaterialDialogHelper.buildCustomDialog(
                    builder,
                    R.style.MK_MD_Light_Full,
                    5,
                    DeviceUtils.isTablet(getContext()) ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // The window background is made transparent with a 0.6 dim, and the dialog view's own
            // background is removed so the custom layout's background shows instead.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0.6f);
            dialog.getView().setBackgroundDrawable(null);

            final TextView textView = dialog.getCustomView().findViewById(R.id.product_info_full_description_text);
            CharSequence sequence = SpannableUtils.applyClickableHtmlLinks(HtmlCompat.fromHtml(mDescriptionText, 0), this);
            textView.setText(sequence);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
            // One listener on both the title and the custom view closes the dialog when either is
            // tapped.
            ProductPaneInfoTitle.CloseDialogOnClickListener closeDialogOnClickListener = new ProductPaneInfoTitle.CloseDialogOnClickListener(dialog);
            final ProductPaneInfoTitle title = dialog.getCustomView().findViewById(R.id.product_details_info_title);
            title.setOnClickListener(closeDialogOnClickListener);
            title.setTitleText(R.string.title_product_description_all);
            dialog.getCustomView().setOnClickListener(closeDialogOnClickListener);
            dialog.show();

            // The screen name is the class name joined with the UUID, for example
            // "DescriptionInfoPane" followed by the UUID. This step is skipped while no product is
            // loaded.
            if(mProductUuid != null) {
                MKAnalyticsHelper.createTagDataRecorder(dialog.getCustomView())
                        .setRecord(MKAnalytics.get().createScreen(getClass().getSimpleName() + mProductUuid));
                MKAnalytics.get().openScreen(dialog.getCustomView());
            }
            dialog.setOnDismissListener(new MaterialDialogHelper.OnDismissDialogClosedEvent());

            AnalyticsUtils.getHelper().productAllDescriptionClick(getContext());
        }
    }

    @Optional
    @OnClick(R.id.expandable_text)
    public void onViewFullTextClicked() {
        // Delegates so that taps on the text open the same dialog, under the same visibility
        // condition.
        onExpandViewFullTextClicked();
    }

    @Override
    public boolean onLinkClick(View textView, String url) {
        // A null URL returns false, meaning the tap was not handled.
        if(url == null) {
            return false;
        }
        final Uri uri;
        // Absolute http or https URLs are parsed as they are. Any other value is appended to the
        // production API URL, with a slash inserted when missing. Example: "item/5" and "/item/5"
        // both become the API URL followed by "/item/5".
        if (url.startsWith("http://") || url.startsWith("https://")) {
            uri = Uri.parse(url);
        } else {
            StringBuilder sb = new StringBuilder().append(hostProvider.getProductionApiUrl());
            if (!url.startsWith("/")) {
                sb.append(String.valueOf('/'));
            }
            sb.append(url);
            uri = Uri.parse(sb.toString());
        }
        // When the dispatcher does not take the URI, it opens in WebViewActivity instead. Either
        // way the tap is reported as handled.
        final boolean startDeepLinkOk = mDeepLinkDispatcher.startDeepLinkIfSupport(uri);
        if(!startDeepLinkOk) {
            WebViewActivity.start(getContext(), uri.toString());
        }
        return true;
    }
}
