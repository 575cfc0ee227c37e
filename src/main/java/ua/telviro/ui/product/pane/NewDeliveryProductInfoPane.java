/*
 * Shows a product's arrival date and a list of delivery options fetched from the REST API, unless
 * the product's own data or a remote flag rules the pane out. After inflation, onFinishInflate
 * binds the views and injects the API and profile controller. initProductInfo then filters the
 * product, fills the arrival text and starts loadDelivery. The pane is its own Rx Observer, so
 * results reach onNext or onError on the main thread, and onNext builds a DeliveryContentAdapter
 * whose holders render each option. Detaching cancels a running request and attaching again
 * restarts it.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.api2.Hint;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.ProfileInfo;
import ua.telviro.data.rest.entities.api2.Properties;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoItemV3;
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoV3;
import ua.telviro.facilities.EventBus;
import ua.telviro.firebase.FirebaseHelper;
import ua.telviro.ui.hint.DeliveryHintAdapter;
import ua.telviro.ui.product.InitProduct;
import ua.telviro.ui.product.ViewScope;
import ua.telviro.ui.tools.BindableRecyclerAdapter;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.ImageUrlRebuilder;
import ua.telviro.utils.ImageUtils;

public class NewDeliveryProductInfoPane extends LinearLayout implements InitProduct, Observer<DeliveryInfoV3> {
    @Inject
    RestApi mRestApi;
    @Inject
    ProfileController mProfileController;
    @BindView(R.id.product_new_delivery_arrival_info)
    TextView productDeliveryArrivalInfo;
    @BindView(R.id.product_new_info_delivery_list)
    RecyclerView productDeliveryList;

    /**
     * UUID of the last product accepted past the feature-flag check. It blocks repeated loads of
     * the same product and is the payload of the details-click event.
     */
    private String mProductUuid;
    private ProductInfo mProductInfo;
    private Subscription mDeliverySubscription;
    /**
     * Set only when a detach cancels a request that was still running, so that the next attach
     * knows to refetch.
     */
    private boolean mDeliveryInterrupted;


    public NewDeliveryProductInfoPane(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewDeliveryProductInfoPane(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout with this pane as the parent, so the bound views exist by the time
        // onFinishInflate runs.
        inflate(context, R.layout.product_info_delivery_new_panel, this);
    }

    @Override
    public void initCampaign(Campaign campaign, String campaignId, boolean isSearching) {
        //nop
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound first, then the fields are injected from the context's ViewScope graph.
        // mRestApi is null until this runs, so initProductInfo must come after inflation.
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);
    }

    @Override
    public void initSource(Source product) {
        // nop
    }

    @Override
    public void initProductInfo(ProductInfo product, boolean force) {
        //new delivery panel - in new top panel
        if(FirebaseHelper.INSTANCE.isNewProductTopDeliveryPane()) {
            return;
        }
        // prevent double or more load product info
        if (mProductUuid != null && mProductUuid.equals(product.getUuid())) {
            return;
        }

        // The UUID is recorded before the visibility check, so a repeat call for a product that
        // was hidden also returns early.
        mProductUuid = product.getUuid();
        mProductInfo = product;

        // Hidden when the supplier pays for delivery, when the properties map is absent, or when
        // it has the VIRTUAL key. The show call below is needed because a pane hidden for an
        // earlier product may be reused.
        if (mProductInfo.isSupplierDeliveryCost() ||
                mProductInfo.properties == null || mProductInfo.properties.containsKey(Properties.PropertyKeys.VIRTUAL.toString())) {
            UiUtils.hide(this);
            return;
        }
        UiUtils.show(this);

        // The three arguments go unchanged to getCampaignArrivalDate: a day.month pattern, a dash
        // placeholder and a full date pattern. Which one is used is decided inside that method.
        productDeliveryArrivalInfo.setText(mProductInfo.getCampaignArrivalDate("dd.MM", "—", "dd.MM.yyyy"));

        // Drops the previous product's options so they do not stay on screen while the new request
        // is in flight.
        productDeliveryList.setAdapter(null);

        loadDelivery();
    }

    private void loadDelivery() {
        mDeliveryInterrupted = false;
        // Cancels any earlier request, so a late result for a previous product cannot overwrite
        // this one.
        if (mDeliverySubscription != null) {
            mDeliverySubscription.unsubscribe();
        }
        // The request runs on the io scheduler and is delivered on the main thread, because onNext
        // and onError change views.
        mDeliverySubscription = mRestApi.getDeliveryV3Type(mProductInfo.delivery_type_v3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refetches only when a detach cut a request short and a product is known. A request that
        // already finished is not repeated, because its subscription is unsubscribed by then and
        // the detach check below is skipped.
        if (mDeliveryInterrupted && mProductInfo != null) {
            loadDelivery();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDeliverySubscription != null && !mDeliverySubscription.isUnsubscribed()) {
            mDeliverySubscription.unsubscribe();
            mDeliveryInterrupted = true;
        }
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.product_new_delivery_details_btn)
    public void onDeliveryDetailsClicked() {
        AnalyticsUtils.getHelper().productDeliveryDescriptionClick(getContext());
        // Carries the current product UUID, which is null if no product has been accepted yet.
        EventBus.post(new OnShowAllDeliveryDetailsClickedEvent(mProductUuid));
    }

    @Override
    public void onCompleted() {
        //nop
    }

    @Override
    public void onError(Throwable e) {
        // On failure only the list is hidden. The arrival text and the pane itself stay as they
        // were.
        UiUtils.hide(productDeliveryList);
    }

    @Override
    public void onNext(DeliveryInfoV3 deliveryInfoV3) {
        // A null result or an empty item list hides the list and leaves the adapter unset.
        if (deliveryInfoV3 == null || deliveryInfoV3.getDeliveryInfoItemV3List().isEmpty()) {
            UiUtils.hide(productDeliveryList);
            return;
        }

        // A new adapter is built for each result. The profile info read here is handed to the
        // holders, so later profile changes do not reach rows that are already created.
        DeliveryContentAdapter adapter = new DeliveryContentAdapter(deliveryInfoV3.getDeliveryInfoItemV3List());
        adapter.setProfileInfo(mProfileController.getUserProfileInfo());
        UiUtils.show(productDeliveryList);
        productDeliveryList.setAdapter(adapter);
    }

    public static class OnShowAllDeliveryDetailsClickedEvent extends EventBus.Event<String> {
        public OnShowAllDeliveryDetailsClickedEvent(String uuid) {
            super(uuid);
        }
    }

    /**
     * Rendering happens in DeliveryContentViewHolder.updateItem, which is why bindView does
     * nothing. setProfileInfo must be called before the RecyclerView creates holders; onNext does
     * this before setAdapter.
     */
    public static class DeliveryContentAdapter extends BindableRecyclerAdapter<DeliveryInfoItemV3> {
        private ProfileInfo profileInfo;

        public DeliveryContentAdapter(List<DeliveryInfoItemV3> data) {
            super(R.layout.item_product_delivery_info_child, data);
        }

        public void setProfileInfo(ProfileInfo profileInfo) {
            this.profileInfo = profileInfo;
        }

        @Override
        public void bindView(DeliveryInfoItemV3 item, int position, View view) {
            //nope
        }

        @Override
        public BindableRecyclerAdapter.BindableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder keeps the profile info current at its creation, so calling
            // setProfileInfo later changes only holders created afterwards.
            return new DeliveryContentViewHolder(getLayoutInflater(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false), profileInfo);
        }
    }

    public static class DeliveryContentViewHolder extends BindableRecyclerAdapter.BindableViewHolder<DeliveryInfoItemV3> {
        private TextView name;
        private TextView price;
        private TextView hint;
        private ImageView icon;
        private RecyclerView extraHintsList;
        private View separatorView;

        private ProfileInfo profileInfo;

        public DeliveryContentViewHolder(View itemView, ProfileInfo profileInfo) {
            super(itemView);
            name = itemView.findViewById(R.id.delivery_content_info_name);
            price = itemView.findViewById(R.id.delivery_content_info_price);
            hint = itemView.findViewById(R.id.delivery_content_info_hint);
            icon = itemView.findViewById(R.id.delivery_content_info_icon);
            extraHintsList = itemView.findViewById(R.id.delivery_extra_hints_list);
            separatorView = itemView.findViewById(R.id.separator_view);
            this.profileInfo = profileInfo;
        }

        /**
         * Null or empty text hides the view. Otherwise the text is parsed as legacy-mode HTML, so
         * markup in names, prices and hints is rendered rather than shown raw.
         */
        private void setTextAsHtml(TextView view, String text) {
            if (TextUtils.isEmpty(text)) {
                UiUtils.hide(view);
            } else {
                UiUtils.show(view);
                view.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        }

        @Override
        public void updateItem(DeliveryInfoItemV3 item, int position) {
            super.updateItem(item, position);

            // Hides the separator only on the first row, so separators sit between rows.
            UiUtils.setVisible(position != 0, separatorView);

            // Empty values become null so that setTextAsHtml hides the matching view.
            String n = TextUtils.isEmpty(item.getName()) ? null : item.getName();
            String p = TextUtils.isEmpty(item.getPrice()) ? null : item.getPrice();

            String h = null;
            // A hint is built only when showHint is exactly TRUE (null counts as false) and the
            // price differs from the hint price. Example: hint "With card", hintPrice "80" and
            // price "100" give "With card 80". With only hintPrice set the hint is "80". If both
            // are empty, h stays null and the hint view is hidden.
            if (!TextUtils.equals(item.getPrice(), item.getHintPrice())
                    && (item.getShowHint() != null && item.getShowHint())) {
                StringBuilder hintBuilder = new StringBuilder();

                if (!TextUtils.isEmpty(item.getHint())) {
                    hintBuilder.append(item.getHint());
                }
                if (!TextUtils.isEmpty(item.getHintPrice())) {
                    if (hintBuilder.length() != 0) {
                        hintBuilder.append(" ");
                    }
                    hintBuilder.append(item.getHintPrice());
                }

                if (hintBuilder.length() != 0) {
                    h = hintBuilder.toString();
                }
            }

            setTextAsHtml(name, n);
            setTextAsHtml(price, p);
            setTextAsHtml(hint, h);

            // The price is struck through only when a hint is shown and the profile exists with a
            // loyalty day count of zero or more. Otherwise the flag is cleared, since holders are
            // reused.
            if (profileInfo != null
                    && profileInfo.getLoyaltyDaysCount() >= 0
                    && h != null && !h.isEmpty()
                    && price != null) {
                price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (price != null) {
                price.setPaintFlags(price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // The icon is hidden when the item has no icon or its PNG URL is null or empty.
            if (item.getIcon() == null || item.getIcon().getPng() == null || TextUtils.isEmpty(item.getIcon().getPng())) {
                UiUtils.hide(icon);
            } else {
                UiUtils.show(icon);

                String url = ImageUrlRebuilder.rebuild(item.getIcon().getPng(), 0, 75, false);

                ImageUtils.getGlide(itemView.getContext())
                        .load(url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(icon);
            }

            // Extra hints get a new adapter each bind; when the list is empty the view is hidden.
            if (item.getExtraHintsList() != null && !item.getExtraHintsList().isEmpty()) {
                UiUtils.show(extraHintsList);

                BindableRecyclerAdapter<Hint> adapter = new DeliveryHintAdapter(itemView.getContext());

                extraHintsList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                extraHintsList.setAdapter(adapter);

                adapter.replaceWith(item.getExtraHintsList());
            } else {
                UiUtils.hide(extraHintsList);
            }
        }
    }
}
