/*
 * Shows the credit offers for one product and turns the chosen offer into a basket entry and a
 * checkout. init stores the product and the buy intent. onNext, acting as an Observer of
 * ProductCreditsInfoList, preselects entries and fills the inherited adapter. When the user
 * proceeds on an offer, the payment method and option are written into the buy intent and sign-in
 * is requested. A later BaseActivity.ResultEvent sends the buy request on the io scheduler, and
 * AddToBasketCreditProductObserver then either opens checkout and removes the fragment or shows an
 * error dialog. mBuyIntent is the state shared along the whole path.
 */
package ua.telviro.ui.product.credit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;


import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;

import javax.inject.Inject;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.parceler.Parcels;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.AppModule;
import ua.telviro.R;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.ApiResultError;
import ua.telviro.data.rest.entities.api2.BasketGroupedList;
import ua.telviro.data.rest.entities.api2.BasketList;
import ua.telviro.data.rest.entities.api2.Payment;
import ua.telviro.data.rest.entities.api2.ProductCreditsInfo;
import ua.telviro.data.rest.entities.api2.ProductCreditsInfoList;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.checkout.CreditSelectView;
import ua.telviro.ui.checkout.CreditsInfo;
import ua.telviro.ui.checkout.NewCheckoutFragment;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.product.BuyController;
import ua.telviro.ui.product.BuyIntentFactory;
import ua.telviro.ui.product.ViewScope;
import ua.telviro.ui.tools.MaterialDialogHelper;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.utils.AnalyticsUtils;
import ua.telviro.utils.RestUtils;

public class ProductCreditSelectView extends CreditSelectView implements Observer<ProductCreditsInfoList> {

	@Inject public RestApi mRestApi;

	@Inject public BuyController mBuyController;

	@Inject public BasketController mBasketController;

	@Inject public AuthController mAuthController;

	/**
	 * A weak reference, so the view does not keep the hosting fragment alive; every use checks
	 * get() for null and whether the fragment is hidden.
	 */
	@Inject public WeakReference<BaseFragment> mBaseFragment;

	private ProductInfo mProductInfo;
	/**
	 * Changed in place by onItemProceedClickEvent and read again after sign-in, so the extras put
	 * there reach the checkout step.
	 */
	private Intent mBuyIntent;

	public ProductCreditSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProductCreditSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public AppModule.Builder createViewScope() {
		// Provides the module builder from which the injected fields above are filled.
		return ViewScope.viewScope(getContext());
	}

	/**
	 * A null product still stores the buy intent, so the purchase path keeps working; only the
	 * image in the error dialog then stays hidden.
	 */
	public void init(ProductInfo productInfo, Intent buyIntent) {
		mProductInfo = productInfo;
		mBuyIntent = buyIntent;
		if (mProductInfo == null) {
			return;
		}
		int campaignId = productInfo.getCampaignId();
	}

	@Override
	@Subscribe
	public void onItemClickEvent(CheckoutCreditSelectPaymentAdapter.OnItemClickEvent event) {
		super.onItemClickEvent(event);
	}

	@Override
	@Subscribe
	public void onItemOptionClickEvent(CheckoutCreditSelectPaymentAdapter.OnItemOptionClickEvent event) {
		super.onItemOptionClickEvent(event);
	}

	@Override
	@Subscribe
	public void onItemProceedClickEvent(CheckoutCreditSelectPaymentAdapter.OnItemProceedClickEvent event) {
		// Drops events that arrive before init or that carry no offer.
		if (mBuyController == null || mBuyIntent == null || event == null || event.get() == null) {
			return;
		}
		// Both extra keys are read back verbatim in AddToBasketCreditProductObserver.onNext, and
		// the method is unwrapped there with Parcels, so the two sides must change together.
		mBuyIntent.putExtra("CREDIT_BUY_PAYMENT_METHOD",
				Parcels.wrap(event.get().getPaymentMethod()));

		// Without an option the extra is not set, and the later getStringExtra returns null.
		if (event.getOption() != null) {
			mBuyIntent.putExtra("CREDIT_BUY_PAYMENT_OPTION",
					event.getOption().getValue());
		}
		// Runs the buy intent behind sign-in; onResult then looks for the auth intent in each
		// ResultEvent.
		mAuthController.runAuthenticated(mBuyIntent, null);
	}

	@Subscribe
	public void onResult(BaseActivity.ResultEvent event) {
		// Ignores results while the hosting fragment is gone or hidden, so only a visible screen
		// submits the purchase.
		if (mBuyIntent == null || mBaseFragment == null || mBaseFragment.get() == null || mBaseFragment.get().isHidden()) {
			return;
		}
		Intent authIntent = mAuthController.getAuthIntent(event);
		// Only events for which getAuthIntent returns an intent go on to the buy request.
		if (authIntent != null) {
			Observable<BasketGroupedList> proceedBuyIntentTo =
					mBuyController.proceedAuthRequest(mBuyIntent);
			if (proceedBuyIntentTo != null) {
				// The request runs on the io scheduler and delivers on the main thread, because
				// the observer shows dialogs and changes fragments. Its Source comes from the
				// executor built for the same buy intent and feeds the checkout analytics event.
				proceedBuyIntentTo
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new AddToBasketCreditProductObserver(
							BuyIntentFactory.createExecutor(mBuyIntent).getSource()));
			}
		}
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable e) {

	}

	@Override
	public void onNext(ProductCreditsInfoList productCreditsInfoList) {
		if (productCreditsInfoList == null || !productCreditsInfoList.hasCredits()) {
			return;
		}

		// With exactly one offer it is selected up front. Each offer's option at index 1, when
		// present, is then marked selected, which is the second entry in the list.
		if (productCreditsInfoList.size() == 1) {
			productCreditsInfoList.iterator().next().setSelected(true);
		}
		for (ProductCreditsInfo productCreditsInfo : productCreditsInfoList) {
			if (productCreditsInfo.options != null && productCreditsInfo.options.size() > 1) {
				productCreditsInfo.options.get(1).setSelected(true);
			}
		}
		// The raw cast hands the list, with the selection flags set above, to the inherited
		// adapter as CreditsInfo entries.
		mAdapter.replaceWith((Collection<CreditsInfo>) (Collection) productCreditsInfoList);
	}

	/**
	 * Builds a bottom dialog with an error icon beside the text, plus the product's first image
	 * when there is one; the image hides itself if it fails to load.
	 */
	private void showBottomMessage(String message) {
		MaterialDialog materialDialog = MaterialDialogHelper.buildBottomDialogWithoutTabBar(
				getContext(), R.layout.product_details_white_action_result_message, false);
		MKImageView icon = (MKImageView) materialDialog.findViewById(R.id.buy_result_message_icon);
		if (mProductInfo == null || TextUtils.isEmpty(mProductInfo.getFirstImage())) {
			UiUtils.hide(icon);
		} else {
			icon.setHideOnLoadError(true);
			icon.setImageUrl(mProductInfo.getFirstImage());
			UiUtils.show(icon);
		}
		TextView messageView = (TextView) materialDialog.findViewById(R.id.buy_result_message_text);
		messageView.setText(message);
		messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0);
		materialDialog.show();
		new MaterialDialogHelper.PostDialogClose(materialDialog);
	}

	/**
	 * Receives the basket returned by the authenticated buy request; mSource is passed on to the
	 * pushClickCheckout analytics call.
	 */
	public class AddToBasketCreditProductObserver implements Observer<BasketGroupedList> {

		private final Source mSource;

		public AddToBasketCreditProductObserver(Source source) {
			this.mSource = source;
		}

		@Override
		public void onCompleted() {

		}

		@Override
		public void onError(Throwable e) {
			// Shows nothing once the activity is destroyed, because the dialog needs a live
			// context.
			if (BaseActivity.isActivityDestroyed(getContext())) {
				return;
			}
			// With no parsed API error the exception is recorded to Crashlytics and a generic
			// connection message is shown. An API error shows its own text, or the generic buy
			// error when toString returns null.
			ApiResultError error = RestUtils.getError(e);
			if (error == null) {
				FirebaseCrashlytics.getInstance().recordException(e);
				showBottomMessage(getResources().getString(R.string.server_connection_error_simple));
			} else {
				String message = error.toString();
				if (message == null) {
					message = getResources().getString(R.string.message_buy_error_simple);
				}
				showBottomMessage(message);
			}
		}

		@Override
		public void onNext(BasketGroupedList basketGroupedList) {
			// Acts only while the activity is alive and, below, only while the fragment is
			// visible.
			if (mBasketController == null || BaseActivity.isActivityDestroyed(getContext())) {
				return;
			}
			if (mBaseFragment != null && mBaseFragment.get() != null && !mBaseFragment.get().isHidden()) {
				BasketList targetBasketItem =
						mBuyController.getTargetBasketItemFromBuyAuthResult(mBuyIntent, basketGroupedList);
				// Checkout opens only when the basket group matched to the buy intent has items;
				// otherwise the offer screen stays as it is.
				if (targetBasketItem != null && targetBasketItem.items != null && !targetBasketItem.items.isEmpty()) {
					Payment.PaymentMethod paymentMethod = Parcels.unwrap(
							mBuyIntent.getParcelableExtra("CREDIT_BUY_PAYMENT_METHOD"));
					String paymentOption =
							mBuyIntent.getStringExtra("CREDIT_BUY_PAYMENT_OPTION");
					// The matched group is made the selected basket group before checkout opens
					// with the payment method chosen on proceed.
					mBasketController.setSelectedBasketGroup(targetBasketItem);
					AnalyticsUtils.getHelper().pushAddBasket(getContext());
					AnalyticsUtils.getHelper().pushClickCheckout(getContext(),
							Arrays.asList(targetBasketItem), false, true, mSource);
					NewCheckoutFragment.Companion.show(getContext(), paymentMethod, true);
					// Once checkout is shown, this selection screen is removed from the main
					// activity.
					MainActivity.getMainActivity(getContext()).removeFragment(ProductCreditSelectFragment.class);
				}
			}
		}
	}
}
