/*
 * Shows a buy-now-pay-later offer in a LinearLayout: a title, a buy button, the price of one
 * payment and the number of payments. onFinishInflate() injects the controllers. bind() stores the
 * BnplInfo and fills the views, and setSizeInfo() later swaps in the payment for a chosen SKU. A
 * button click records analytics and starts a BNPL purchase. While attached, the view listens on
 * the EventBus, and an AddToBasketBnplCompleteEvent opens either checkout or the BNPL panel, using
 * the stored bnplInfo.
 */
package ua.telviro.ui.product.landing.sections.summary.bnpl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.text.HtmlCompat

import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.product.sections.summary.BnplInfo
import ua.telviro.data.rest.entities.api2.product.sections.summary.BnplPaymentInfo
import ua.telviro.databinding.ProductDetailsBnplViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.checkout.NewCheckoutFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.product.landing.BuyLandingController
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.product.landing.sections.buy.LandingActionPane

class ProductBnplView : LinearLayout {
	/**
	 * The binding inflates the layout and attaches it to this view during construction, before any
	 * secondary constructor body runs.
	 */
	private val binding: ProductDetailsBnplViewBinding = ProductDetailsBnplViewBinding.inflate(LayoutInflater.from(context), this, true)

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

	@Inject
	lateinit var buyLandingController: BuyLandingController

	@Inject
	lateinit var authController: AuthController

	@Inject
	lateinit var profileController: ProfileController

	@Inject
	lateinit var bnplStepsController: BnplStepsController

	@Inject
	lateinit var baseFragment: WeakReference<BaseFragment>

	@Subscribe
	fun addToBasketEventHandler(ignored: LandingActionPane.AddToBasketBnplCompleteEvent) {
		// Every attached instance receives the event, so only a view whose fragment is visible and
		// which is itself shown reacts.
		if (!isFragmentVisible)
			return

		if (!isShown) return
		val bnplInfo = bnplInfo ?: return
		val url = bnplInfo.url
		// An authorized user with no URL goes to checkout with BNPL. Any user with a URL gets the
		// BNPL panel. An unauthorized user with no URL gets nothing.
		if (authController.authorized() && url == null) {
			NewCheckoutFragment.showWithBnpl(context)
		} else if (url != null) {
			bnplStepsController.getBnplPanel(context, url)
		}
	}

	private fun handleBuyBnplClick(v: View) {
		trackBnplBuyClick()
		buyLandingController.setBuyBnpl(true)
		buyLandingController.buy(Source.SourceList.PRODUCT, false)
	}

	private val isFragmentVisible: Boolean
		get() {
			// The isInitialized check covers events that arrive before injection. The weak
			// reference may already be cleared, and a hidden fragment counts as not visible.
			if (!this::baseFragment.isInitialized
				|| baseFragment.get() == null
				|| baseFragment.get()!!.isHidden
			)
				return false
			else
				return true
		}

	private fun trackBnplBuyClick() {
		val analytics = MKAnalytics.get()
		analytics.putData(
			this, MKAnalytics.mapOf(
				"product_id", buyLandingController.productKey,
				"product_price", buyLandingController.defaultPrice,
				"available_limit", profileController.userProfileInfo?.let { it.bnplLimit.toString() },
				"is_logged_in", authController.authorized().toString(),
			)
		)
		MKAnalytics.get().pushEvent(this, EventType.BNPL_BUY_CLICK)
	}


	private var bnplInfo: BnplInfo? = null
	fun bind(bnplInfo: BnplInfo?) {
		// A null argument keeps the previous bnplInfo and the current view contents.
		if (bnplInfo == null) return
		this.bnplInfo = bnplInfo
		binding.bnplTitle.setText(bnplInfo.title)
		binding.bnplBuyButton.text = bnplInfo.buttonText
		updatePaymentInfo(bnplInfo.paymentDefault)
		// Each bind replaces the previous click listener.
		binding.bnplBuyButton.setOnClickListener { v: View -> handleBuyBnplClick(v) }
	}


	private fun updatePaymentInfo(payment: BnplPaymentInfo?) {
		payment ?: return
		binding.bnplPrice.text = resources.getString(R.string.hrn_decimal, payment.paymentUah)
		// For example, a period P and 4 payments give "/ P за <b>4</b> платежів", which shows the
		// count in bold.
		val description =
			"/ " + payment.paymentPeriod + " за <b>" + payment.paymentNumOfPayments + "</b> платежів"
		// A null payment returns early, so the earlier price and description text stay on screen.
		binding.bnplParts.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Registration is paired with window attachment, so a detached view receives no bus
		// events.
		EventBus.register(this)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		EventBus.unregister(this)
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		// The @Inject fields become usable only after this call. A click or bus event before it
		// would hit an uninitialized lateinit property.
		ViewScope.viewScope(context).inject(this)
	}

	/**
	 * 	@param sku Setting current price for given product SKU.
	 */
	fun setSizeInfo(sku: String? = null) {
		// Before bind() has stored data, this method does nothing.
		val bnplInfo = bnplInfo ?: return
		val paymentInfo =

			if (sku == null)
				// A SKU that is missing from paymentBySku, or a null map, falls back to
				// paymentDefault. For example, SKU "A" with no entry for it uses the default
				// payment.
				bnplInfo.paymentDefault
			else
				bnplInfo.paymentBySku?.get(sku) ?: bnplInfo.paymentDefault

		updatePaymentInfo(paymentInfo)
	}
}
