/*
 * Shows a product's details as a list of sections that stays expanded: an optional arrival date, a
 * built HTML description, delivery options, an untitled section whose button opens
 * BlackDetailsFragment, and return terms. setProductDetails rebuilds the shared info list, which
 * InfoAdapter reads directly. It also starts a ContentLoader for the delivery and return sections,
 * which fills each InfoItem from RestApi on the main thread and refreshes the adapter. Child text
 * is rendered from HTML, and linksToPane routes each link to onClick. onClick resolves the link to
 * a deep link, a system app or the in-app web view. Injection in onFinishInflate must happen
 * before setProductDetails or onClick use the injected fields.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;


import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.HostProvider;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.DeliveryContentInfo;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.ui.black.BlackDetailsFragment;
import ua.telviro.ui.product.ViewScope;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.fullheight.FullHeightExpandableListView;
import ua.telviro.ui.webview.UrlHelper;
import ua.telviro.ui.webview.WebViewActivity;
import ua.telviro.utils.ImageUtils;
import ua.telviro.utils.ResourcesUtils;

public class ProductInfoPane extends FullHeightExpandableListView implements ExpandableListView.OnGroupClickListener {

    @Inject
    RestApi restApi;

    @Inject
    HostProvider hostProvider;

    @Inject
    DeepLinkDispatcher mDeepLinkDispatcher;

    /**
     * Section items in display order. InfoAdapter reads this list directly, so every change must
     * be followed by notifyDataSetChanged.
     */
    private final List<InfoItem> info = new ArrayList<>();
    private final InfoAdapter adapter = new InfoAdapter();
    /**
     * Uuid of the product last shown. A repeat setProductDetails call with the same uuid skips the
     * rebuild and both network requests.
     */
    private String mProductUuid;

    public ProductInfoPane(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Fills restApi, hostProvider and mDeepLinkDispatcher, which setProductDetails and onClick
        // dereference.
        ViewScope.viewScope(getContext()).inject(this);
        setOnGroupClickListener(this);
        setAdapter(adapter);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the tap, so a section cannot be collapsed or expanded by the
        // user; setProductDetails opens them all.
        return true;
    }

    /**
     * A null url returns false, meaning not handled. Any other url is opened and returns true,
     * except a non-web link that no app can open, which returns false.
     */
    public boolean onClick(View view, String url) {
        if (url == null) return false;

        // relative links are resolved against the production API host
        Uri uri;
        // Example: with a production API url U, both "help" and "/help" become U + "/help". An
        // absolute http or https url is used as is.
        if (url.startsWith("http://") || url.startsWith("https://"))
            uri = Uri.parse(url);
        else if (UrlHelper.isOtherSchemeLink(url))
            // links with another scheme, such as mail or phone, are handed to the system
            return UrlHelper.startSystemView(getContext(), url);
        else
            uri = Uri.parse(hostProvider.getProductionApiUrl() + (!url.startsWith("/") ? "/" + url : url));

        // A supported deep link opens in the app. Anything else falls back to the web view, so
        // every url that reaches this point counts as handled.
        if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri))
            WebViewActivity.start(getContext(), uri.toString());

        return true;
    }

    /**
     * Static, so it holds no pane reference; it takes the context from the tapped view.
     */
    private static class BlackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            BlackDetailsFragment.show(v.getContext());
        }
    }

    public void setProductDetails(ProductInfo productInfo, String arriveDate) {
        // This runs before the uuid check, so a repeat call for the same product still makes the
        // pane visible.
        UiUtils.show(this);

        if (mProductUuid != null && mProductUuid.equals(productInfo.getUuid())) return;

        mProductUuid = productInfo.getUuid();

        // The old InfoItems are dropped. A ContentLoader still running for one of them only writes
        // into that dropped item and triggers a redundant refresh.
        info.clear();

        // The order of the adds fixes the group positions: ARRIVE_DATE (only when a date is
        // given), DESCRIPTION, DELIVERY, BLACK, RETURN.
        if (!TextUtils.isEmpty(arriveDate))
            info.add(new InfoItem(InfoType.ARRIVE_DATE, arriveDate + "<br/>"));

        info.add(new InfoItem(InfoType.DESCRIPTION, getDescription(productInfo)));

        // Delivery and return start with empty html, which setTextAsHtml hides, until their
        // ContentLoader fills them.
        InfoItem deliveryInfoItem = new InfoItem(InfoType.DELIVERY, "");
        info.add(deliveryInfoItem);
        final String deliveryType = productInfo.properties.get("DeliveryType");
        // The loader is not stored anywhere; its subscription holds it until the response arrives.
        // The delivery loader ignores deliveryType and fetches the whole delivery info.
        new ContentLoader(deliveryType, deliveryInfoItem, adapter, restApi);

        // BLACK carries no html. Its child is the button layout, and its header is a blank view
        // because its stringResId is 0.
        info.add(new InfoItem(InfoType.BLACK, null));

        InfoItem returnInfoItem = new InfoItem(InfoType.RETURN, "");
        info.add(returnInfoItem);
        final String returnType = productInfo.properties.get("ReturnType");
        new ContentLoader(returnType, returnInfoItem, adapter, restApi);

        // The adapter is refreshed before expanding, so the list knows the new group count.
        adapter.notifyDataSetChanged();

        // Every group is expanded here, since group taps are consumed and cannot open them.
        for (int i = 0; i < adapter.getGroupCount(); i++)
            expandGroup(i);

        // Expands the group at DESCRIPTION's ordinal, position 0, once more, with animation on API
        // 14 and later, where the two-argument overload exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            expandGroup(InfoType.DESCRIPTION.ordinal(), true);
        else
            expandGroup(InfoType.DESCRIPTION.ordinal());
    }

    /**
     * Builds the description HTML from label/value pairs: the plain description, a spacer, the
     * product id under the product_key label, then each property named in productInfo.display.
     * Pairs with an empty value are dropped, the rest are joined with "<br>\n", and non-empty
     * labels are wrapped in strong tags. Example: description "Nice" and id "42" give "Nice<br>\n
     * <br>\n<strong>K</strong> 42<br/>", where K is the product_key text.
     */
    private String getDescription(ProductInfo productInfo) {
        ArrayList<Pair<String, String>> properties = new ArrayList<>();
        properties.add(new Pair<>("", productInfo.description));

        if (!TextUtils.isEmpty(productInfo.description)) {
            // TextUtils.isEmpty(" ") is false, so this pair survives the join and yields a line
            // holding a single space.
            properties.add(new Pair<>("", " ")); // space between description and tech description
        }

        properties.add(new Pair<>(getContext().getString(R.string.product_key), productInfo.id));

        // Maps raw property names to display labels; a name missing from the map is shown
        // unchanged.
        final Map<String, String> translateMap = ResourcesUtils.getHashMapFromArrayResource(
                getContext(), R.array.product_details_properties);

        if (productInfo.properties != null) {
            for (ProductInfo.Prop prop : productInfo.display) {
                String label = prop.get();
                if(translateMap.containsKey(label)) {
                    label = translateMap.get(label);
                }

                // A display entry absent from properties, or mapped to null, adds nothing.
                if (productInfo.properties.containsKey(prop.get())) {
                    String value = productInfo.properties.get(prop.get());
                    if (value != null) {
                        String trimmed = value.trim();

                        // remove trailing \n
                        int lastIndex = trimmed.lastIndexOf('\n');
                        while(lastIndex >= 0 && lastIndex == trimmed.length() - 1) {
                            trimmed = trimmed.substring(0, lastIndex).trim();
                            lastIndex = trimmed.lastIndexOf('\n');
                        }

                        // replace \n -> <br/>
                        trimmed = trimmed
                                .replace("\n", "<br/>");

                        // Inner line breaks have become <br/> so that Html.fromHtml keeps them;
                        // for example "A\nB" becomes "A<br/>B". The label gets a trailing colon.
                        properties.add(new Pair<>(label + ":", trimmed));
                    }
                }
            }
        }

        StringBuilder properties_string = new StringBuilder();
        for (Pair<String, String> pair : properties) {
            // A null or empty value, such as a missing description, is skipped along with its
            // label.
            if (!TextUtils.isEmpty(pair.second)) {
                if (properties_string.length() > 0)
                    properties_string.append("<br>\n");

                if (!pair.first.isEmpty()) {
                    properties_string.append("<strong>");
                    properties_string.append(pair.first);
                    properties_string.append("</strong>"); // bold
                    properties_string.append(" ");
                }

                properties_string.append(pair.second);
            }
        }

        // The trailing break is added only when something was written, so a product with no
        // content yields "" and its child is hidden.
        if (properties_string.length() != 0)
            properties_string.append("<br/>");


        return properties_string.toString();
    }

    /**
     * Adapter over info: one group per InfoItem and one child per group, except a loaded DELIVERY,
     * which has one child per delivery type.
     */
    private class InfoAdapter extends BaseExpandableListAdapter {

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions, which change whenever info is rebuilt.
            return false;
        }

        @Override
        public int getGroupCount() {
            return info.size();
        }

        @Override
        public int getChildrenCount(final int groupPosition) {
            InfoItem infoItem = info.get(groupPosition);

            // Example: a delivery map of 3 types gives 3 children. Before the load, or after a
            // failure, it gives 1 child, shown with both texts and the icon hidden.
            return infoItem != null && infoItem.infoType == InfoType.DELIVERY
                    && infoItem.getDeliveryContentInfo() != null
                    && infoItem.getDeliveryContentInfo().getDeliveryType() != null
                    ? infoItem.getDeliveryContentInfo().getDeliveryType().size() : 1;
        }

        @Override
        public InfoType getGroup(final int groupPosition) {
            return info.get(groupPosition).infoType;
        }

        @Override
        public InfoItem getChild(final int groupPosition, final int childPosition) {
            // Returns the group's InfoItem whatever childPosition is; getChildView uses
            // childPosition to pick a delivery entry.
            return info.get(groupPosition);
        }

        @Override
        public long getGroupId(final int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(final int groupPosition, final int childPosition) {
            return childPosition;
        }

        @Override
        public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
            final InfoType infoType = getGroup(groupPosition);

            View view;
            // convertView is reused only when its kind matches. The condition is true on a
            // mismatch, such as a BLACK header (stringResId 0) handed a ProductInfoGroupItem, or a
            // titled header handed a plain View, and a fresh view is then made.
            if (convertView == null || (infoType.stringResId == 0) == (convertView instanceof ProductInfoGroupItem))
                if (infoType.stringResId == 0)
                    view = new View(getContext());
                else
                    view = View.inflate(getContext(), R.layout.item_product_info_group, null);
            else
                view = convertView;


            // The instanceof check keeps a plain View from being bound, since only titled headers
            // show a title.
            if (infoType.stringResId != 0 && view instanceof ProductInfoGroupItem) {
                ProductInfoGroupItem productInfoGroupItem = (ProductInfoGroupItem) view;
                productInfoGroupItem.bindView(infoType.stringResId, 0, isExpanded);
            }

            return view;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
            final InfoItem getInfoChild = getChild(groupPosition, childPosition);
            if(getInfoChild.infoType == InfoType.DELIVERY) {
                DeliveryContentInfo.DeliveryContentInfoItem deliveryContentInfoItem = null;
                if (getInfoChild.getDeliveryContentInfo() != null && getInfoChild.getDeliveryContentInfo().getDeliveryType() != null
                        && getInfoChild.getDeliveryContentInfo().getDeliveryType().size() > childPosition)
                    deliveryContentInfoItem = getInfoChild.getDeliveryContentInfo().getDeliveryType().values().toArray(new DeliveryContentInfo.DeliveryContentInfoItem[0])[childPosition];

                // A recycled view is reused only if it is a LinearLayout; otherwise the delivery
                // child layout is inflated.
                if (!(convertView instanceof LinearLayout))
                    convertView = View.inflate(getContext(), R.layout.item_product_delivery_info_child, null);

                final TextView deliveryInfoNameTextView = convertView.findViewById(R.id.delivery_content_info_name);
                final TextView deliveryInfoHintTextView = convertView.findViewById(R.id.delivery_content_info_hint);
                final ImageView deliveryInfoIconImageView = convertView.findViewById(R.id.delivery_content_info_icon);

                // The name line needs both a name and a price, formatted through
                // product_details_delivery_info; otherwise it is null, which hides the line. The
                // hint line below follows the same rule, using hint and hint_price.
                String deliveryName = deliveryContentInfoItem != null
                        && !TextUtils.isEmpty(deliveryContentInfoItem.getName())
                        && !TextUtils.isEmpty(deliveryContentInfoItem.getPrice()) ? getResources().getString(R.string.product_details_delivery_info, deliveryContentInfoItem.getName(), deliveryContentInfoItem.getPrice()) : null;

                String deliveryHint = deliveryContentInfoItem != null
                        && !TextUtils.isEmpty(deliveryContentInfoItem.getHint())
                        && !TextUtils.isEmpty(deliveryContentInfoItem.getHint_price()) ? getResources().getString(R.string.product_details_delivery_info, deliveryContentInfoItem.getHint(), deliveryContentInfoItem.getHint_price()) : null;

                setTextAsHtml(deliveryInfoNameTextView, deliveryName);
                setTextAsHtml(deliveryInfoHintTextView, deliveryHint);

                if (deliveryContentInfoItem != null && deliveryContentInfoItem.getIcon() != null
                        && !TextUtils.isEmpty(deliveryContentInfoItem.getIcon().getPng())) {

                    UiUtils.show(deliveryInfoIconImageView);

                    // Icon loads skip Glide's memory cache and keep only the decoded resource in
                    // the disk cache.
                    ImageUtils.getGlide(getContext())
                            .load(deliveryContentInfoItem.getIcon().getPng())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(deliveryInfoIconImageView);
                } else {
                    // The icon is hidden when there is none, so a recycled row does not keep
                    // showing an earlier icon.
                    UiUtils.hide(deliveryInfoIconImageView);
                }
            } else if (getInfoChild.infoType == InfoType.BLACK) {
                // The click listener is set only when the layout is inflated; a recycled
                // FrameLayout already has it.
                if (!(convertView instanceof FrameLayout)) {
                    convertView = View.inflate(getContext(), R.layout.item_product_black_info_child, null);

                    View blackButton = convertView.findViewById(R.id.btn_goto_black);
                    if (blackButton != null)
                        blackButton.setOnClickListener(new BlackClickListener());
                }
            } else {
                if (!(convertView instanceof TextView))
                    convertView = View.inflate(getContext(), R.layout.item_product_info_child, null);

                // Every other section is a single TextView holding the item's HTML.
                TextView infoTextView = (TextView) convertView;
                setTextAsHtml(infoTextView, getInfoChild.getInfoHtml());
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(final int groupPosition, final int childPosition) {
            // Children cannot be selected; taps reach only the links inside the text.
            return false;
        }

        /**
         * Null or empty html hides the view. This is how unloaded, failed and empty sections
         * disappear.
         */
        private void setTextAsHtml(TextView infoTextView, String html) {
            if (infoTextView != null) {
                if (TextUtils.isEmpty(html)) {
                    UiUtils.hide(infoTextView);
                } else {
                    UiUtils.show(infoTextView);

                    infoTextView.setText(linksToPane(Html.fromHtml(html)));
                    // LinkMovementMethod is needed for the ClickableSpans from linksToPane to
                    // receive taps.
                    infoTextView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    }

    /**
     * Every link of the rendered HTML is routed to onClick(View, String) instead of its default
     * opening.
     */
    private CharSequence linksToPane(Spanned spanned) {
        // The text is copied into a mutable builder, because the spans are swapped in place.
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            final String url = span.getURL();
            // Position and flags are read before removeSpan, since a removed span no longer has a
            // start or end in the text.
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ProductInfoPane.this.onClick(widget, url);
                }
            }, start, end, flags);
        }
        return text;
    }

    /**
     * One section: its type, plus either html or, for DELIVERY, the loaded delivery info.
     */
    private static class InfoItem {

        final InfoType infoType;

        private String infoHtml;

        private DeliveryContentInfo mDeliveryContentInfo;

        private InfoItem(InfoType infoType, String infoHtml) {
            this.infoType = infoType;

            setInfoHtml(infoHtml);
        }

        /**
         * Example: "<strong>A</strong>" becomes "<strong><font color='#000000'>A</font></strong>",
         * which forces bold labels to black.
         */
        private void replaceStrongToBlackStrong() {
            if (infoHtml != null) {
                infoHtml = infoHtml.replace("<strong>", "<strong><font color='#000000'>");
                infoHtml = infoHtml.replace("</strong>", "</font></strong>");
            }
        }

        public String getInfoHtml() {
            return infoHtml;
        }

        /**
         * Every html value set here, including server content, passes through the black-strong
         * rewrite.
         */
        public void setInfoHtml(String infoHtml) {
            this.infoHtml = infoHtml;

            replaceStrongToBlackStrong();
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final InfoItem infoItem = (InfoItem) o;

            // Items compare and hash by type alone, so two items of the same type are equal
            // whatever their content.
            return infoType == infoItem.infoType;

        }

        @Override
        public int hashCode() {
            return infoType != null ? infoType.hashCode() : 0;
        }

        public DeliveryContentInfo getDeliveryContentInfo() {
            return mDeliveryContentInfo;
        }

        public void setDeliveryContentInfo(DeliveryContentInfo mDeliveryContentInfo) {
            this.mDeliveryContentInfo = mDeliveryContentInfo;
        }
    }

    /**
     * Fetches one section's content and stores it in its InfoItem. Requests run on the io
     * scheduler and results arrive on the main thread, where notifyDataSetChanged must run.
     */
    private class ContentLoader implements Observer<HashMap<String, String>> {
        private String key;
        private InfoItem infoItem;
        private InfoAdapter adapter;

        ContentLoader(String key, InfoItem infoItem, InfoAdapter adapter, RestApi restApi) {
            this.infoItem = infoItem;
            this.adapter = adapter;
            this.key = key;

            // DELIVERY fetches structured delivery info and ignores key. Every other type fetches
            // a string map and reads the entry at key.
            if(infoItem.infoType == InfoType.DELIVERY) {
                restApi.getDeliveryContentInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DeliveryContentInfo>() {
                            @Override
                            public void onCompleted() {
                                ContentLoader.this.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ContentLoader.this.onError(e);
                            }

                            @Override
                            public void onNext(DeliveryContentInfo deliveryContentInfo) {
                                ContentLoader.this.onNext(deliveryContentInfo);
                            }
                        });
            } else {
                restApi.getContent(key)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this);
            }
        }

        @Override
        public void onCompleted() {

        }

        /**
         * Errors are ignored, which leaves the item at its empty html, so the section stays
         * hidden.
         */
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(HashMap<String, String> stringStringHashMap) {
            // A response that lacks key sets null html, which also hides the section.
            this.infoItem.setInfoHtml(stringStringHashMap.get(key));
            this.adapter.notifyDataSetChanged();
        }

        public void onNext(DeliveryContentInfo deliveryContentInfo) {
            this.infoItem.setDeliveryContentInfo(deliveryContentInfo);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Declaration order matters: DESCRIPTION's ordinal 0 is the position that setProductDetails
     * expands a second time.
     */
    enum InfoType {
        DESCRIPTION(R.string.title_product_description),
        ARRIVE_DATE(R.string.product_details_info_delivery_arrive_date),
        DELIVERY(R.string.title_product_delivery),
        RETURN(R.string.title_product_return),
        /**
         * A stringResId of 0 means no title, so the group header is a blank view.
         */
        BLACK(0);

        int stringResId;

        InfoType(int stringResId) {
            this.stringResId = stringResId;
        }
    }
}
