/*
 * Product-pane section that shows delivery, return and Black loyalty benefit info for one product.
 * After inflation the view is injected and bound. setProductDetails then clears the content
 * container and zips four requests on the IO scheduler: the delivery types for the product, the
 * return texts, the profile when signed in, and Black info. ProductInfoObserver stores the
 * combined results and, on the main thread, hands them to updateView, which inflates label,
 * delivery, return and advantage rows into mContent. HTML texts get clickable links routed through
 * onLinkClick, and several click handlers click the pane title before opening another screen.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.HostProvider;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.BlackInfoData;
import ua.telviro.data.rest.entities.api2.Hint;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.ProfileInfo;
import ua.telviro.data.rest.entities.api2.Properties;
import ua.telviro.data.rest.entities.api2.ReturnContentInfo;
import ua.telviro.data.rest.entities.api2.black.landing.Advantage;
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoItemV3;
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoV3;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.black.BlackInfoFragment;
import ua.telviro.ui.black.BlackInfoView;
import ua.telviro.ui.hint.DeliveryHintAdapter;
import ua.telviro.ui.product.ViewScope;
import ua.telviro.ui.tools.BindableRecyclerAdapter;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.warehouse.WarehousesFragment;
import ua.telviro.ui.webview.UrlHelper;
import ua.telviro.ui.webview.WebViewActivity;
import ua.telviro.utils.ImageUrlRebuilder;
import ua.telviro.utils.ImageUtils;
import ua.telviro.utils.SpannableUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class DeliveryProductInfo extends RelativeLayout implements SpannableUtils.LinksListener {
    public static final String TAG = DeliveryProductInfo.class.getSimpleName();

    @Inject
    RestApi mRestApi;
    @Inject
    HostProvider mHostProvider;
    @Inject
    DeepLinkDispatcher mDeepLinkDispatcher;
    @Inject
    AuthController mAuthController;

    private ProductInfo mProductDetails;
    /**
     * Uuid of the product now shown; setProductDetails compares against it to skip reloading the
     * same product.
     */
    private String mProductUuid;
    /**
     * The running zip request; it is unsubscribed before a new one starts, so only the latest
     * product's results reach updateView.
     */
    private Subscription mSubscription;
    @BindView(R.id.product_details_info_title)
    ProductPaneInfoTitle mTitleLayout;
    @BindView(R.id.product_delivery_info_pane_content)
    ViewGroup mContent;
    @BindView(R.id.button_black_proceed)
    TextView mBlackAction;

    public DeliveryProductInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
        // A click anywhere on the section is forwarded to the title layout's click.
        setOnClickListener(v -> onAttachedClick(this, v));
    }

    public static void onAttachedClick(DeliveryProductInfo deliveryProductInfo, View v) {
        deliveryProductInfo.performTitleClick(v);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.post(new MaterialDialogHelper.DialogClosedEvent());
        EventBus.unregister(this);
        setOnClickListener(null);
    }

    private void performTitleClick(View v) {
        mTitleLayout.performClick();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Injection fills the four @Inject fields through the generated adapter and must happen
        // before setProductDetails, which uses mRestApi and mAuthController.
        ViewScope.viewScope(getContext()).inject(this);
        ButterKnife.bind(this);
        mTitleLayout.setTitleText(R.string.delivery);
    }

    @OnClick(R.id.button_black_proceed)
    public void onBlackActionClicked() {
        if (mTitleLayout != null) {
            mTitleLayout.performClick();
        }
        BlackInfoFragment.Companion.show(getContext());
    }

    @Override
    public boolean onLinkClick(View v, String url) {
        // A null url is left unhandled; the system-view branch returns that call's result, and
        // every other path returns true.
        if (url == null) {
            return false;
        }

        Uri parse;
        // Absolute http or https links are used as is; links with another scheme, such as mail or
        // phone, are handed to the system; anything else is treated as a path on the production
        // API host.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            parse = Uri.parse(url);
        } else if (UrlHelper.isOtherSchemeLink(url)) {
            return UrlHelper.startSystemView(getContext(), url);
        } else {
            // A relative link gets a leading slash if it lacks one, so "help/return" and
            // "/help/return" both become a path appended to the production API url.
            url = url.startsWith("/") ? url : "/" + url;
            parse = Uri.parse(mHostProvider.getProductionApiUrl() + url);
        }

        // Supported deep links open inside the app; anything else, including API-host paths, opens
        // in the web view.
        if (!mDeepLinkDispatcher.startDeepLinkIfSupport(parse)) {
            WebViewActivity.start(getContext(), parse.toString());
        }
        return true;
    }

    public void setProductDetails(ProductInfo productDetails) {
        // Null input is ignored and the current rows stay.
        if (productDetails == null) {
            return;
        }

        // Same uuid as the one shown: nothing is cleared or refetched, so repeated binds of one
        // product cost no requests.
        if (mProductUuid != null && mProductUuid.equals(productDetails.getUuid())) {
            return;
        }

        mProductDetails = productDetails;
        mProductUuid = mProductDetails.getUuid();
        // Old rows are removed before loading, so the section stays empty until results arrive, or
        // stays empty if a request fails.
        mContent.removeAllViews();
        loadProductInfo();
    }

    private void loadProductInfo() {
        // The return key is the product's RETURNTYPE property, or null when the product has no
        // properties; the observer later uses it to pick the matching text from the return-type
        // map.
        ProductInfoObserver observer = new ProductInfoObserver(
            mProductDetails.delivery_type_v3,
            mProductDetails.properties != null ? mProductDetails.properties.get(Properties.PropertyKeys.RETURNTYPE.toString()) : null, this);

        // Signed-out users get a single null profile, so zip still has four values to combine;
        // updateView treats a null profile as a non-member.
        Observable<ProfileInfo> profileInfoObservable;
        if (mAuthController.authorized()) {
            profileInfoObservable = mRestApi.getProfileInfo();
        } else {
            profileInfoObservable = Observable.just(null);
        }

        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // zip waits for one value from each source; the observer is both combiner and subscriber,
        // so call stores the four results and onNext, delivered on the main thread, passes them to
        // updateView. A failure in any source goes to onError instead.
        mSubscription = Observable.zip(mRestApi.getDeliveryV3Type(mProductDetails.delivery_type_v3),
                mRestApi.getReturnType(),
                profileInfoObservable,
                mRestApi.getBlackInfo(),
                observer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    private void updateView(DeliveryInfoV3 deliveryInfoV3, String returnInfo, ProfileInfo profileInfo, BlackInfoData.BlackInfo blackInfo) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // An empty arrival date suppresses the date row or the label's info text below.
        String arrivalDate = mProductDetails.getCampaignArrivalDate("dd.MM", "—", "dd.MM.yyyy");

        // With no delivery types, only the arrival date is shown under its own label; with no date
        // either, the delivery block is empty and the return block follows directly.
        if (deliveryInfoV3 == null || deliveryInfoV3.getDeliveryInfoItemV3List().isEmpty()) {
            if (!TextUtils.isEmpty(arrivalDate)) {
                createLabelView(inflater, R.string.product_details_info_delivery_arrive_date_lower_case);
                TextView deliveryInfoChild = (TextView) inflater.inflate(R.layout.item_product_info_child, this, false);
                deliveryInfoChild.setText(arrivalDate);
                mContent.addView(deliveryInfoChild);
            }
        } else {
            // With delivery types, the delivery label carries the arrival date as info text when
            // there is one, followed by one row per type and the post-office row.
            if (!TextUtils.isEmpty(arrivalDate)) {
                ProductInfoGroupItem item = createLabelView(inflater, R.string.delivery);
                item.setInfoText(arrivalDate);
                item.showSeparateView();
            } else {
                createLabelView(inflater, R.string.delivery).showSeparateView();
            }
            for (int i = 0; i < deliveryInfoV3.getDeliveryInfoItemV3List().size(); i++) {
                createReturnInfoItem(inflater, deliveryInfoV3.getDeliveryInfoItemV3List().get(i), profileInfo, i);
            }

            // Inflated with attachToRoot true, so the returned view is mContent itself and the
            // button lookup searches the whole container.
            View gotoKastapostChild = inflater.inflate(R.layout.item_product_kastapost_info_child, mContent, true);
            View btnGotoKastapost = gotoKastapostChild.findViewById(R.id.btn_goto_nortazo_post);
            if (btnGotoKastapost != null) {
                btnGotoKastapost.setOnClickListener(new DeliveryProductInfo.NortazoPostClickListener(this));
            }
        }

        // The return label is always added; a null or empty return text hides its row but keeps
        // the label.
        createLabelView(inflater, R.string.delivery_return);
        TextView returnContentInfoChild = (TextView) inflater.inflate(R.layout.item_product_info_child, this, false);
        setTextAsHtml(returnContentInfoChild, replaceStrongToBlackStrong(returnInfo));
        mContent.addView(returnContentInfoChild);

        // The benefits block appears only when the Black info response carried Black info.
        if (blackInfo != null) {
            createLabelView(inflater, R.string.black_benefits);
            RecyclerView advantagesRecycler = (RecyclerView) inflater.inflate(R.layout.item_product_black_info_advantages_child, this, false);
            // Each loyalty advantage is shown as a Black advantage row: icon, name, caption and items.
            List<Advantage> advantages = new ArrayList<>();
            if (blackInfo.getAdvantages() != null) {
                for (BlackInfoData.Advantage advantage : blackInfo.getAdvantages()) {
                    advantages.add(new Advantage(advantage.getName(), advantage.getCaption(), advantage.getItems(), advantage.getMobileIcon()));
                }
            }
            advantagesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            advantagesRecycler.setAdapter(new BindableRecyclerAdapter<>(R.layout.new_black_info_item_view, advantages));
            mContent.addView(advantagesRecycler);
        }

        // The Black action shows for signed-out users and for profiles with a negative loyalty day
        // count; zero or more days hides it.
        UiUtils.setVisible((profileInfo == null || profileInfo.getLoyaltyDaysCount() < 0), mBlackAction);
    }

    private void createReturnInfoItem(LayoutInflater inflater, DeliveryInfoItemV3 item, ProfileInfo profileInfo, int index) {
        if (item == null) {
            return;
        }
        View rootView = inflater.inflate(R.layout.item_product_delivery_info_child, this, false);

        TextView deliveryName = rootView.findViewById(R.id.delivery_content_info_name);
        TextView deliveryPrice = rootView.findViewById(R.id.delivery_content_info_price);
        TextView deliveryHint  = rootView.findViewById(R.id.delivery_content_info_hint);
        ImageView deliveryImage = rootView.findViewById(R.id.delivery_content_info_icon);
        RecyclerView deliveryHintList = rootView.findViewById(R.id.delivery_extra_hints_list);

        // Only the first delivery row, index 0, hides its separator.
        final boolean showSeparatorView = index != 0;
        UiUtils.setVisible(showSeparatorView, rootView.findViewById(R.id.separator_view));

        @Nullable
        String name = !TextUtils.isEmpty(item.getName()) ? item.getName() : null;
        @Nullable
        String price = !TextUtils.isEmpty(item.getPrice()) ? item.getPrice() : null;
        @Nullable
        String hint = null;

        // A hint is built only when price and hint price differ; equal strings, including both
        // null, give no hint. Example: price "60", hint price "0" and hint "Free with Black"
        // produce "Free with Black 0".
        boolean hasBlackInfo = !TextUtils.equals(item.getPrice(), item.getHintPrice());

        if (hasBlackInfo) {
            StringBuilder hintsBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(item.getHint())) {
                hintsBuilder.append(item.getHint());
            }

            if (!TextUtils.isEmpty(item.getHintPrice())) {
                if (hintsBuilder.length() != 0) {
                    hintsBuilder.append(" ");
                }
                hintsBuilder.append(item.getHintPrice());
            }

            if (hintsBuilder.length() != 0) {
                hint = hintsBuilder.toString();
            }
        }

        setTextAsHtml(deliveryName, name);
        setTextAsHtml(deliveryPrice, price);
        setTextAsHtml(deliveryHint, hint);

        // For a loyalty member (day count zero or more) whose row has a hint, the regular price is
        // struck through.
        if (profileInfo != null && profileInfo.getLoyaltyDaysCount() >= 0) {
            if (hint != null && !hint.isEmpty() && deliveryPrice != null) {
                deliveryPrice.setPaintFlags(deliveryPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // A non-null hint is never empty here, since it is set only from a non-empty builder;
        // tapping it opens the Black info screen.
        if (hint != null && deliveryHint != null) {
            deliveryHint.setOnClickListener(new BlackInfoClickListener(this));
        }

        if ((item.getIcon() != null) && !TextUtils.isEmpty(item.getIcon().getPng())) {
            UiUtils.show(deliveryImage);
            // The image loads with memory and disk caching both off, so every bind fetches the
            // icon again.
            String iconUrl = ImageUrlRebuilder.rebuild(item.getIcon().getPng(), 0, 75, false);
            ((RequestBuilder) ((RequestBuilder) ImageUtils.getGlide(getContext()).load(iconUrl)
                    .skipMemoryCache(true))
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(deliveryImage);
        } else {
            UiUtils.hide(deliveryImage);
        }

        // The extra-hints list is shown only when non-empty; with no else branch it otherwise
        // keeps the visibility its layout gives it.
        if ((item.getExtraHintsList() != null) && !item.getExtraHintsList().isEmpty()) {
            UiUtils.show(deliveryHintList);
            BindableRecyclerAdapter<Hint> adapter = new DeliveryHintAdapter(getContext());
            deliveryHintList.setLayoutManager(new LinearLayoutManager(getContext()));
            deliveryHintList.setAdapter(adapter);
            adapter.replaceWith(item.getExtraHintsList());
        }

        mContent.addView(rootView);
    }

    private ProductInfoGroupItem createLabelView(LayoutInflater inflater, int labelResId) {
        ProductInfoGroupItem label = (ProductInfoGroupItem) inflater.inflate(R.layout.item_product_info_group_new, this, false);
        // The position passed is mContent's child count before the label is added, which is the
        // label's own index in the container.
        label.bindView(labelResId, mContent.getChildCount(), true);
        mContent.addView(label);
        return label;
    }

    /**
     * Every strong tag gets an inner black font tag, so "<strong>14 days</strong>" becomes
     * "<strong><font color='#000000'>14 days</font></strong>"; null stays null.
     */
    private String replaceStrongToBlackStrong(String text) {
        if (text == null) {
            return null;
        }
        text = text.replace("<strong>", "<strong><font color='#000000'>");
        text = text.replace("</strong>", "</font></strong>");
        return text;
    }

    private void setTextAsHtml(TextView textView, String text) {
        if (textView == null) {
            return;
        }

        // Null or empty text hides the view; otherwise the HTML is parsed in legacy mode and its
        // links are made clickable through onLinkClick.
        if (TextUtils.isEmpty(text)) {
            UiUtils.hide(textView);
        } else {
            UiUtils.show(textView);

            CharSequence textSpannable = SpannableUtils.applyClickableHtmlLinks(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY), this);
            textView.setText(textSpannable);
            // LinkMovementMethod lets the link spans receive taps; the transparent highlight keeps
            // a tapped link from being shaded.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Combiner and subscriber for the zip in loadProductInfo. call receives one value from each
     * source and stores the delivery info, the return text picked by mReturnInfoKey, the profile
     * and the Black info in fields. onNext reads them back and passes them to updateView if the
     * view still exists. The view is held weakly, so a pending request does not keep a detached
     * view alive.
     */
    public static class ProductInfoObserver implements Func4<DeliveryInfoV3, ReturnContentInfo, ProfileInfo, BlackInfoData, Void>, Observer<Void> {
        private final WeakReference<DeliveryProductInfo> mCallback;
        private final String mDeliveryInfoKey;
        private final String mReturnInfoKey;
        private DeliveryInfoV3 mDeliveryInfoV3;
        private String mReturnInfo;
        private ProfileInfo mProfileInfo;
        private BlackInfoData.BlackInfo mBlackInfo;

        private ProductInfoObserver(String deliveryInfoKey, String returnInfoKey, DeliveryProductInfo callback) {
            this.mDeliveryInfoKey = deliveryInfoKey;
            this.mReturnInfoKey = returnInfoKey;
            this.mCallback = new WeakReference<>(callback);
        }

        @Override
        public Void call(DeliveryInfoV3 deliveryInfoV3, ReturnContentInfo returnContent, ProfileInfo profileInfo, BlackInfoData blackInfoData) {
            mDeliveryInfoV3 = deliveryInfoV3;
            // A missing return response, missing map or missing key gives null text, which hides
            // the return row.
            if (returnContent != null && returnContent.returnType != null) {
                mReturnInfo = returnContent.returnType.get(mReturnInfoKey);
            } else {
                mReturnInfo = null;
            }
            mProfileInfo = profileInfo;

            // Null when the response carries no Black info, which leaves out the benefits block.
            mBlackInfo = blackInfoData.getBlackInfo() != null ? blackInfoData.getBlackInfo() : null;

            // The zip emits only a Void signal; the data travels through the fields.
            return null;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // On failure of any of the four requests, the title is clicked and a connection error
            // is shown if the view is still alive; the exception is recorded in Crashlytics either
            // way.
            DeliveryProductInfo callback = mCallback.get();
            if (callback != null) {
                if (callback.mTitleLayout != null) {
                    callback.mTitleLayout.performClick();
                }
                ConnectionErrorHandler.show(callback.getContext(), e.getMessage());
            }

            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }

        @Override
        public void onNext(Void aVoid) {
            DeliveryProductInfo callback = mCallback.get();
            // A collected view leaves nothing to update.
            if (callback == null) {
                return;
            }

            callback.updateView(mDeliveryInfoV3, mReturnInfo, mProfileInfo, mBlackInfo);
        }
    }

    /**
     * Click handler for delivery hints: it clicks the pane title if the view is still alive, then
     * opens the Black info screen using the clicked view's context, so that step does not depend
     * on the pane.
     */
    public static class BlackInfoClickListener implements View.OnClickListener {
        private final WeakReference<DeliveryProductInfo> mDeliveryProductInfo;

        private BlackInfoClickListener(DeliveryProductInfo deliveryProductInfo) {
            mDeliveryProductInfo = new WeakReference<>(deliveryProductInfo);
        }

        @Override
        public void onClick(View view) {
            if (mDeliveryProductInfo.get() != null && mDeliveryProductInfo.get().mTitleLayout != null) {
                mDeliveryProductInfo.get().mTitleLayout.performClick();
            }
            BlackInfoFragment.Companion.show(view.getContext());
        }
    }

    /**
     * Click handler for the post-office button: it clicks the pane title the same way, then opens
     * the warehouses screen with a null second argument.
     */
    public static class NortazoPostClickListener implements View.OnClickListener {
        private final WeakReference<DeliveryProductInfo> mDeliveryProductInfo;

        private NortazoPostClickListener(DeliveryProductInfo deliveryProductInfo) {
            mDeliveryProductInfo = new WeakReference<>(deliveryProductInfo);
        }

        @Override
        public void onClick(View view) {
            if (mDeliveryProductInfo.get() != null && mDeliveryProductInfo.get().mTitleLayout != null) {
                mDeliveryProductInfo.get().mTitleLayout.performClick();
            }
            WarehousesFragment.show(view.getContext(), null);
        }
    }
}
