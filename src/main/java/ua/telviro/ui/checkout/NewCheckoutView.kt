/*
 * A FrameLayout that draws the checkout summary from an injected CheckoutState and sends the
 * user's taps back into that state or to selection screens. After inflation it binds its views,
 * gets the state injected, wires two click listeners and draws once. While attached to a window it
 * listens on the EventBus and redraws through updateViews on each checkout change. Toggles write
 * to CheckoutState rather than to the views, apart from the cashback box, which is flipped at
 * once.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.textfield.TextInputLayout
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.facilities.EventBus
import ua.telviro.ui.checkout.fees.QuoteFeesAdapter
import ua.telviro.ui.checkout.listeners.ICheckboxListener
import ua.telviro.ui.checkout.payment_info.PaymentInfoItemAdapter
import ua.telviro.ui.checkout.summary.CheckoutSummaryAdapter
import ua.telviro.ui.product.landing.sections.delivery.try_buy.TryBlackPayInfo
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.SupplierDeliveryPriceView

/**
 * Checkout summary: bonuses, cashback, promo code, personal account, address, payment, the
 * "don't call me back" choice, the quote's payment rows, summary and fees, and the totals of the
 * current CheckoutState. Fields are bound by NewCheckoutView_ViewBinding and refreshed on every
 * checkout change.
 */
class NewCheckoutView : FrameLayout {

    /**
     * Set by the scope injection in onFinishInflate; since the property is lateinit, any read
     * before that throws, updateViews included.
     */
    @Inject
    lateinit var checkoutState: CheckoutState

    @JvmField var checkoutViewContent: View? = null
    @JvmField var bonus: TextView? = null
    @JvmField var bonusLayout: View? = null
    @JvmField var useBonusRecyclerView: RecyclerView? = null
    @JvmField var cashbackLayout: View? = null
    @JvmField var useCashBackValue: TextView? = null
    @JvmField var useCashBackCheckbox: AppCompatCheckBox? = null
    @JvmField var overWeightLayout: View? = null
    @JvmField var overWeightValue: TextView? = null
    @JvmField var overWeightMessage: TextView? = null
    @JvmField var promoText: TextView? = null
    @JvmField var purchasePriceLayout: View? = null
    @JvmField var purchasePrice: TextView? = null
    @JvmField var shippingPrice: TextView? = null
    @JvmField var addressLayout: View? = null
    @JvmField var addressPriceText: TextView? = null
    @JvmField var addressDeliveryTitle: TextView? = null
    @JvmField var addressDeliveryIcon: MKImageView? = null
    @JvmField var addressText: TextView? = null
    @JvmField var addressNameText: TextView? = null
    @JvmField var paymentLayout: View? = null
    @JvmField var infoLayout: View? = null
    @JvmField var promoCodeLayout: View? = null
    @JvmField var editPromoCodeLayout: TextInputLayout? = null
    @JvmField var editPromoCode: TextView? = null
    @JvmField var applyPromoCode: TextView? = null
    @JvmField var paymentText: TextView? = null
    @JvmField var bnplSelectedPaymentViewContainer: View? = null
    @JvmField var personalLayout: View? = null
    @JvmField var personalAmount: TextView? = null
    @JvmField var personalCheck: ImageView? = null
    @JvmField var quantity: TextView? = null
    @JvmField var personalAccountDiscountLayout: View? = null
    @JvmField var personalAccountDiscountText: TextView? = null
    @JvmField var totalCostText: TextView? = null
    @JvmField var emailLayout: View? = null
    @JvmField var editEmail: EditText? = null
    @JvmField var deliveryPriceLayout: View? = null
    @JvmField var totalCostView: View? = null
    @JvmField var bnplPriceInfoContainer: View? = null
    @JvmField var bnplPaymentCheckoutInfo: BnplCheckoutPaymentInfoView? = null
    @JvmField var priceInfoContainer: View? = null
    @JvmField var supplierDeliveryPriceLayout: SupplierDeliveryPriceView? = null
    @JvmField var checkoutHintList: RecyclerView? = null
    @JvmField var discountsList: RecyclerView? = null
    @JvmField var callMeBackView: CallMeBackView? = null
    @JvmField var tryBlackBlockContainerView: TryBlackPayInfo? = null
    @JvmField var agreeTermsOfUsage: TextView? = null
    @JvmField var checkoutQuoteFeeList: RecyclerView? = null
    @JvmField var blackHintDeliveryViewContainer: FrameLayout? = null
    @JvmField var blackHintPaymentViewContainer: FrameLayout? = null
    @JvmField var bnplPayInfoRecyclerView: RecyclerView? = null

    private var unbinder: Unbinder? = null

    /**
     * The standard View constructors; layout inflation uses the two-argument one, and all three
     * only delegate to FrameLayout.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding comes first because the listeners below and updateViews read the bound fields,
        // which stay null until this call.
        unbinder = ButterKnife.bind(this)
        // Injection has to precede updateViews, which dereferences checkoutState.
        ViewScope.viewFragmentScope(context).inject(this)

        // Both listeners go through companion functions that receive this view as target.
        cashbackLayout?.setOnClickListener { toggleCashBackCheckbox(this, it) }
        addressLayout?.setOnClickListener { invokeAddressEditClick(this, it) }
        updateViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Events posted while detached are missed, and attaching does not redraw, so the view
        // keeps whatever the last update drew.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        // Unregistering before super stops the bus from calling this view once it is off the
        // window.
        EventBus.unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe
    fun onEventCheckoutChanged(event: CheckoutState.EventCheckoutChanged?) {
        // Any change redraws the whole summary; nothing in the event is read.
        updateViews()
    }

    @Subscribe
    fun onUpdateTryBlackBlockEvent(event: UpdateTryBlackBlockEvent?) {
        updateTryBlackBlock()
    }

    @Subscribe
    fun onDisableTryBlackBlockEvent(event: DisableTryBlackBlockEvent?) {
        // The hide lasts only until the next updateViews or UpdateTryBlackBlockEvent, and either
        // one shows the block again if the state still holds one.
        UiUtils.hide(tryBlackBlockContainerView)
    }

    private fun updateViews() {
        // With no checkout info only the container is hidden and the method returns, so every row,
        // the call-me-back box, the lists and the try-black block keep what they last showed.
        if (checkoutState.checkoutInfo == null) {
            UiUtils.hide(checkoutViewContent)
            return
        }
        UiUtils.show(checkoutViewContent)

        UiUtils.setVisible(checkoutState.hasBonuses(), bonusLayout)
        bonus?.text = context.getString(R.string.hrn_float, checkoutState.selectedBonusesAmount)

        useCashBackCheckbox?.isChecked = checkoutState.isUseCashback

        val overWeight = checkoutState.overWeight
        // For example, an overWeight of 0 hides the row, but the value and message texts below are
        // still written so they are current when it shows again.
        UiUtils.setVisible(overWeight > 0, overWeightLayout)
        overWeightValue?.text = context.getString(R.string.hrn_float, overWeight)
        overWeightMessage?.text = checkoutState.overWeightMessage

        UiUtils.setVisible(checkoutState.canShowPromoCodeInput(), promoCodeLayout)
        promoText?.text = checkoutState.promoCodeApplied
        // The input is overwritten only when a code exists, so text the user typed but has not
        // applied survives a redraw.
        if (checkoutState.hasPromoCode()) {
            editPromoCode?.text = checkoutState.promoCode
        }

        purchasePrice?.text = context.getString(R.string.hrn_float, checkoutState.totalPrice)
        shippingPrice?.text = context.getString(R.string.hrn_float, checkoutState.deliveryPrice)
        // A null address sets null text and blanks the row; otherwise the label comes from
        // getCurrentAddressWithLabel, not from the address itself.
        addressText?.text = checkoutState.currentAddress?.let { checkoutState.getCurrentAddressWithLabel(resources) }
        paymentText?.text = checkoutState.payment?.name

        UiUtils.setVisible(checkoutState.hasPersonalAccount(), personalLayout)
        val usePersonalAccount = checkoutState.isUsePersonalAccount
        // The check icon and the discount row follow one flag, and both amount texts show
        // usedPersonalAccount.
        UiUtils.setVisible(usePersonalAccount, personalCheck, personalAccountDiscountLayout)
        personalAmount?.text = context.getString(R.string.hrn_float, checkoutState.usedPersonalAccount)
        personalAccountDiscountText?.text = context.getString(R.string.hrn_float, checkoutState.usedPersonalAccount)

        quantity?.text = checkoutState.productsCount.toString()
        totalCostText?.text = context.getString(R.string.hrn_float, checkoutState.finalPrice)

        // These three run only when checkout info exists, after the rows above are filled.
        updateCallMeBack()
        updateQuoteLists()
        updateTryBlackBlock()
    }

    /**
     * The "don't call me back" box is shown as the quote defines it, checked as the quote last
     * answered (else as its default); ticking it re-quotes with the user's choice, which the
     * confirm then carries.
     */
    private fun updateCallMeBack() {
        // A null default means the quote defines no such box, so the view is hidden.
        val dontCallMeDefault = checkoutState.dontCallMeCheckboxDefault
        if (dontCallMeDefault == null) {
            UiUtils.hide(callMeBackView)
            return
        }
        // For example, a default value of true with dontCallMe null shows the box checked; once
        // dontCallMe is false it shows unchecked. A new listener object is passed on every redraw.
        callMeBackView?.setInfo(dontCallMeDefault, checkoutState.dontCallMe ?: dontCallMeDefault.value, object : ICheckboxListener {
            override fun isCheckboxChecked(isChecked: Boolean) = checkoutState.setDontCallMeWithProceedData(isChecked)
        })
        UiUtils.show(callMeBackView)
    }

    /** The quote's payment rows, summary and fees, each list hidden when the quote gives none. */
    private fun updateQuoteLists() {
        // Rows and summary are hidden only when null, so an empty row list still gets an adapter
        // and is shown.
        val rows = checkoutState.confirmationBlockRows()
        // Both lists are looked up by id on every redraw, and new adapters are built each time
        // rather than updated in place.
        showList(findViewById(R.id.confirmation_block_rows), rows?.let { PaymentInfoItemAdapter(context).apply { replaceWith(it) } })
        val summary = checkoutState.confirmationBlockSummary()
        showList(findViewById(R.id.confirmation_block_summary), summary?.let { CheckoutSummaryAdapter(it, checkoutState.isNortazoCardSelected) })
        val fees = checkoutState.quoteFees
        // Fees differ: takeIf turns an empty list into null, so both no fees and empty fees hide
        // the list.
        showList(checkoutQuoteFeeList, fees?.takeIf { it.isNotEmpty() }?.let { QuoteFeesAdapter(context).apply { replaceWith(it) } })
    }

    private fun showList(list: RecyclerView?, adapter: RecyclerView.Adapter<*>?) {
        // A list missing from the layout is skipped.
        list ?: return
        // The layout manager is attached once and then kept across redraws.
        if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // A null adapter both detaches the old one and hides the list.
        UiUtils.setVisible(adapter != null, list)
    }

    private fun updateTryBlackBlock() {
        val tryBlackBlock = checkoutState.tryBlackBlockCheckout
        if (tryBlackBlock == null) {
            UiUtils.hide(tryBlackBlockContainerView)
            return
        }
        tryBlackBlockContainerView?.bind(tryBlackBlock, true)
        UiUtils.show(tryBlackBlockContainerView)
    }

    fun onBonusClicked() {
        BonusSelectFragment.show(context)
    }

    fun onPromoCodeApplyClicked() {
        // An empty input removes the applied code (CheckoutState.applyPromoCode).
        checkoutState.applyPromoCode(editPromoCode?.text?.toString())
    }

    fun onPersonalAccountClicked() {
        // Only the state is toggled here; the check icon changes when updateViews next runs.
        checkoutState.setUsePersonalAccount(!checkoutState.isUsePersonalAccount)
    }

    fun onAddressEditClicked() {
        AddressSelectFragment.show(context)
    }

    fun onPaymentEditClicked() {
        CheckoutPaymentsFragment.show(context)
    }

    companion object {
        @JvmStatic
        fun toggleCashBackCheckbox(target: NewCheckoutView, view: View) {
            // The new value is read from the state, not the checkbox, and the box is set before
            // the state so it flips at once even if no redraw follows.
            val useCashback = !target.checkoutState.isUseCashback
            target.useCashBackCheckbox?.isChecked = useCashback
            target.checkoutState.setUseCashback(useCashback)
        }

        @JvmStatic
        fun invokeAddressEditClick(target: NewCheckoutView, view: View) {
            target.onAddressEditClicked()
        }
    }

    /** Posted when the try-black block must be re-read from the state, after a payment choice. */
    class UpdateTryBlackBlockEvent

    /** Posted when no payment method is set, so the try-black block cannot apply. */
    class DisableTryBlackBlockEvent
}
