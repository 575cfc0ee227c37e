/*
 * Shows a product's supplier: its name, logo and delivery options, with links and a button that
 * lead to the supplier's page. setProductDetails starts one combined request for the supplier
 * landing and the delivery info on a background thread. The result comes back on the main thread
 * to this pane's observer methods, which fill the views and show or hide the pane. Leaving the
 * window cancels a running request, and returning to it repeats the request for the stored
 * product. Links in text go to an in-app deep link, to the system or to a web view.
 */
package ua.telviro.ui.product.pane;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.HostProvider;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Properties;
import ua.telviro.data.rest.entities.api2.SupplierFullObject;
import ua.telviro.data.rest.entities.api2.SupplierLanding;
import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoV3;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.landing.LandingFragment;
import ua.telviro.ui.product.ViewScope;
import ua.telviro.ui.products.SupplierDeliveryInfoDialogFragment;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.webview.UrlHelper;
import ua.telviro.ui.webview.WebViewActivity;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.SpannableUtils;

public class SupplierInfoPane extends LinearLayout implements Observer<SupplierFullObject>, SpannableUtils.LinksListener {

  @Inject
  RestApi mRestApi;

  @Inject
  ProfileController profileController;

  @Inject
  HostProvider hostProvider;

  @Inject
  DeepLinkDispatcher mDeepLinkDispatcher;

  @BindView(R.id.supplier_logo)
  MKImageView logo;

  @BindView(R.id.supplier_name)
  TextView name;

  @BindView(R.id.supplier_info)
  LinearLayout supplierInfo;

  @BindView(R.id.product_delivery_layout)
  LinearLayout productDeliveryLayout;

  @BindView(R.id.supplier_delivery_info_layout)
  @Nullable
  LinearLayout supplierDeliveryInfoLayout;

  @BindView(R.id.supplier_product_info_delivery_list)
  RecyclerView supplierProductDeliveryList;

  private String mSlug;
  private String mDeliveryType;
  private String mReturnType;
  private Subscription mSubscription;
  private ProductInfo mProduct;
  /**
   * Set only when detaching cut off a live request, so that reattaching knows to start it again.
   */
  private boolean mRequestInterrupted;

  public SupplierInfoPane(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SupplierInfoPane(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Views are inflated here, before onFinishInflate binds them; which layout is used depends on
    // DeviceUtils.isTablet.
    inflate(context, DeviceUtils.isTablet(getContext())
      ? R.layout.supplier_info_pane : R.layout.new_supplier_info_pane, this);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    EventBus.register(this);
    // mProduct is always set when this flag is true, because only a subscription started by
    // setProductDetails can be interrupted.
    if (mRequestInterrupted) {
      mRequestInterrupted = false;
      setProductDetails(mProduct);
    }
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // Binding and injection happen only here, so the pane must come from layout inflation; a pane
    // built in code would keep null views and services.
    ButterKnife.bind(this);

    ViewScope.viewScope(getContext()).inject(this);

    logo.setHideOnLoadError(true);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    EventBus.unregister(this);
    // By this point a request that already finished is unsubscribed, so only a request still
    // running is marked for a restart.
    if (mSubscription != null && !mSubscription.isUnsubscribed()) {
      mSubscription.unsubscribe();
      mRequestInterrupted = true;
    }
  }

  @Override
  public void onNext(SupplierFullObject supplierFullObject) {
    DeliveryInfoV3 deliveryInfoV3 = supplierFullObject.getDeliveryContentDescription();
    setDeliveryContentInfo(deliveryInfoV3);

    SupplierLanding landing = supplierFullObject.supplierLanding;
    if (landing != null) {
      if (landing.supplier != null) {
        name.setText(landing.supplier.name);

        // The logo is reloaded unless it is visible and already shows the same URL. For example,
        // if it is visible with URL A, a new URL A skips the load, a URL B reloads it, and a
        // hidden logo always reloads.
        if (!UiUtils.visible(logo)
          || landing.supplier.logo == null || !landing.supplier.logo.equals(logo.getOriginImageUrl())) {
          logo.setImageUrl(landing.supplier.logo);
        }
        UiUtils.show(logo);
      }
    }
  }

  public void setProductDetails(ProductInfo product) {

    // Cancelling the previous request stops a late answer for an earlier product from overwriting
    // this one.
    if (mSubscription != null) {
      mSubscription.unsubscribe();
    }
    mRequestInterrupted = false;
    mProduct = product;

    mSlug = product.getSupplierSlug();

    // Only the first entry of delivery_type_v2 is kept, in that collection's iteration order; a
    // null or empty collection gives null.
    mDeliveryType = product.delivery_type_v2 != null && !product.delivery_type_v2.isEmpty()
      ? product.delivery_type_v2.iterator().next() : null;

    mReturnType = product.properties != null ?
      product.properties.get(Properties.PropertyKeys.RETURNTYPE.toString()) : null;

    // Both sections get their visibility before the slug check, so they are set even when the pane
    // is then hidden.
    UiUtils.setVisible(product.isShowSupplierInfo(), supplierInfo);
    UiUtils.setVisible(product.isSupplierDeliveryCost(), productDeliveryLayout);

    if (TextUtils.isEmpty(mSlug)) {
      UiUtils.hide(this);
      return;
    }

    // Zip pairs one landing result with one delivery result in a SupplierFullObject. A delivery
    // error becomes a null value instead of an error, so only a landing error reaches onError and
    // hides the pane.
    mSubscription = Observable.zip(
      mRestApi.getSupplierLanding(mSlug),
      mRestApi.getDeliveryV3Type(product.delivery_type_v3).onErrorReturn(throwable -> defaultDeliveryInfo(throwable)), SupplierFullObject::new
    )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this);
  }

  private static DeliveryInfoV3 defaultDeliveryInfo(Throwable throwable) {
    return null;
  }

  private void showRichDeliveryDescriptionDialog(final String richDeliveryDescription, final View v) {
    SupplierDeliveryInfoDialogFragment.Companion.newInstance(richDeliveryDescription)
      .show(BaseActivity.get(getContext()).getSupportFragmentManager(), SupplierDeliveryInfoDialogFragment.Companion.getTAG());
  }

  /**
   * A null result leaves the delivery list as it was.
   */
  private void setDeliveryContentInfo(DeliveryInfoV3 deliveryInfo) {
    if (deliveryInfo == null) {
      return;
    }
    // A new adapter is built for each result and carries the current user's profile info.
    NewDeliveryProductInfoPane.DeliveryContentAdapter mDelyveryContentAdapter
      = new NewDeliveryProductInfoPane.DeliveryContentAdapter(deliveryInfo.getDeliveryInfoItemV3List());
    mDelyveryContentAdapter.setProfileInfo(profileController.getUserProfileInfo());
    supplierProductDeliveryList.setAdapter(mDelyveryContentAdapter);
  }

  private void showRichDeliveryDesc(final String richDeliveryDesc) {
    //Если есть описание для службы доставки то выодим
    UiUtils.hide(supplierProductDeliveryList);
    // The binding treats this view as optional, so it may be absent from the inflated layout.
    if (supplierDeliveryInfoLayout != null) {
      UiUtils.show(supplierDeliveryInfoLayout);
      supplierDeliveryInfoLayout.setOnClickListener(v -> {
        onRichDeliveryDescClick(SupplierInfoPane.this, richDeliveryDesc, v);
      });
    }
  }

  private static void onRichDeliveryDescClick(SupplierInfoPane deliveryProductInfoPane, String richDeliveryDesc, View v) {
    deliveryProductInfoPane.showRichDeliveryDescriptionDialog(richDeliveryDesc, v);
  }

  @Override
  public void onCompleted() {
    // Runs after the zipped request's single result, so the pane appears only after a request that
    // succeeded.
    UiUtils.show(this);
  }

  @Override
  public void onError(Throwable e) {
    UiUtils.hide(this);
  }

  @Override
  public boolean onLinkClick(View view, String url) {
    if (url == null) {
      // Returning false reports the null link as not handled.
      return false;
    }

    Uri uri = null;

    // Absolute http or https URLs are used as they are. Links with another scheme, such as mail or
    // phone, are handed to the system. Anything else is treated as a path on the production API
    // host, with a leading slash added if missing. For example, "brand/x" becomes host + "/brand/x".
    if (url.startsWith("http://") || url.startsWith("https://")) {
      uri = Uri.parse(url);
    } else if (UrlHelper.isOtherSchemeLink(url)) {
      return UrlHelper.startSystemView(getContext(), url);
    } else {
      uri = Uri.parse(hostProvider.getProductionApiUrl() + (url.startsWith("/") ? url : ("/" + url)));
    }

    // Links the dispatcher supports open in the app; all others open in the web view.
    if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
      WebViewActivity.start(getContext(), uri.toString());
    }

    // Every non-null link that is not passed to the system is reported as handled.
    return true;
  }

  @OnClick(R.id.btn_goto_supplier)
  public void onSupplierClicked() {
    // Opens the supplier's landing page using the slug stored by the last setProductDetails call.
    LandingFragment.show(getContext(), null, "supplier", mSlug, null);

  }
}
