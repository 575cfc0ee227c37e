/*
 * Shows a collapsible panel with a product's delivery options. The constructor inflates one of two
 * layouts chosen by a remote flag, and onFinishInflate binds the views and then injects RestApi.
 * initProductInfo records the product and decides whether the pane is visible. The first expansion
 * of the label fetches delivery types on an io thread and hands the result, on the main thread, to
 * this pane acting as its own Observer. The list adapter doubles as a "loaded" marker: it is
 * cleared for each new product and set only on a non-empty result.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.Campaign;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Properties;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoV3;
import ua.telviro.facilities.EventBus;
import ua.telviro.firebase.FirebaseHelper;
import ua.telviro.ui.black.BlackInfoFragment;
import ua.telviro.ui.product.InitProduct;
import ua.telviro.ui.product.ViewScope;
import ua.telviro.ui.tools.BindableRecyclerAdapter;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.utils.AnalyticsUtils;

public class DeliveryProductInfoPane extends LinearLayout implements InitProduct, Observer<DeliveryInfoV3> {

    @Inject
    RestApi mRestApi;

    @BindView(R.id.product_delivery_info_label)
    View productDeliveryInfoLabel;

    @BindView(R.id.product_new_delivery_arrival_info)
    @Nullable
    TextView productDeliveryArrivalInfo;

    @BindView(R.id.product_delivery_info_content)
    View product_delivery_info_content;

    @BindView(R.id.product_info_delivery_list)
    RecyclerView productDeliveryList;


    private String mProductUuid;
    private ProductInfo mProductInfo;

    public DeliveryProductInfoPane(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeliveryProductInfoPane(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The same flag is read again in onDeliveryDetailsClicked and onNext, so the layout, the
        // details action and the adapter type match only while the flag keeps returning the same
        // value.
        inflate(context, FirebaseHelper.INSTANCE.isNewProductTopDeliveryPane() ?
                R.layout.product_info_top_delivery_new_panel : R.layout.product_info_top_delivery_panel, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound and RestApi is injected here, and both are needed before
        // onTopLabelClicked can run, since it uses productDeliveryList and mRestApi.
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);
    }

    @OnClick(R.id.product_delivery_info_label)
    @Optional
    public void onTopLabelClicked() {
        // Label activation and content visibility both flip from the content's current state:
        // hidden content becomes visible with the label activated, and the reverse.
        productDeliveryInfoLabel.setActivated(!UiUtils.visible(product_delivery_info_content));
        UiUtils.setVisible(!UiUtils.visible(product_delivery_info_content), product_delivery_info_content);
        // The adapter is set only by a non-empty onNext. After an error or an empty result it
        // stays null, so each later toggle, collapsing included, sends the request again.
        if (productDeliveryList.getAdapter() != null) {
            return;
        }
        // mProductInfo must already be set by initProductInfo. Subscribing with this routes the
        // response to onNext or onError on the main thread.
        mRestApi.getDeliveryV3Type(mProductInfo.delivery_type_v3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @OnClick(R.id.product_delivery_details_btn)
    @Optional
    public void onDeliveryDetailsClicked() {
        // The flag that picked the layout also picks the action: post an event carrying the
        // product UUID, or open the info fragment.
        if (FirebaseHelper.INSTANCE.isNewProductTopDeliveryPane()) {
            AnalyticsUtils.getHelper().productDeliveryDescriptionClick(getContext());
            EventBus.post(new NewDeliveryProductInfoPane.OnShowAllDeliveryDetailsClickedEvent(mProductUuid));
        } else {
            BlackInfoFragment.Companion.show(getContext());
        }
    }

    @Override
    public void initCampaign(Campaign campaign, String productUuid, boolean fromCart) {
        // do nothing
    }

    @Override
    public void initProductInfo(ProductInfo productInfo, boolean fromCart) {
        // A repeated call for the same UUID returns early and keeps the loaded list and expansion
        // state. productInfo must be non-null.
        if(mProductUuid != null && mProductUuid.equals(productInfo.getUuid())) {
            return;
        }
        mProductUuid = productInfo.getUuid();
        mProductInfo = productInfo;
        // Clearing the adapter resets the loaded marker, so the next expansion fetches delivery
        // types for the new product.
        productDeliveryList.setAdapter(null);
        // Only one of the two layouts may provide this TextView, hence the null check that matches
        // its @Nullable binding.
        if(productDeliveryArrivalInfo != null) {
            productDeliveryArrivalInfo.setText(mProductInfo.getCampaignArrivalDate("dd.MM", "—", "dd.MM.yyyy"));
        }
        // The pane is hidden when isSupplierDeliveryCost is true, when properties are missing, or
        // when they contain the VIRTUAL key; otherwise it is shown.
        if(mProductInfo.isSupplierDeliveryCost() || mProductInfo.properties == null || mProductInfo.properties.containsKey(Properties.PropertyKeys.VIRTUAL.toString())) {
            UiUtils.hide(this);
        } else {
            UiUtils.show(this);
        }
    }

    @Override
    public void initSource(Source source) {
        // do nothing
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // On a failed request only the list is hidden. The content area stays expanded and the
        // adapter stays null, so the next toggle retries.
        UiUtils.hide(productDeliveryList);
    }

    @Override
    public void onNext(DeliveryInfoV3 deliveryInfoV3) {
        // A null response or an empty item list hides the list instead of showing an empty
        // adapter.
        if(deliveryInfoV3 == null || deliveryInfoV3.getDeliveryInfoItemV3List().isEmpty()) {
            UiUtils.hide(productDeliveryList);
        } else {
            BindableRecyclerAdapter adapter;
            if (FirebaseHelper.INSTANCE.isNewProductTopDeliveryPane()) {
                adapter = new NewDeliveryProductInfoPane.DeliveryContentAdapter(deliveryInfoV3.getDeliveryInfoItemV3List());
            } else {
                adapter = new BindableRecyclerAdapter<>(R.layout.product_info_delivery_list_item, deliveryInfoV3.getDeliveryInfoItemV3List());
            }
            productDeliveryList.setAdapter(adapter);
            UiUtils.show(productDeliveryList);
        }
    }
}
