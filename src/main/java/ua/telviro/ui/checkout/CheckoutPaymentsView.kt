/*
 * Shows the checkout's payment methods and writes the user's choice into the shared CheckoutState.
 * After inflation the view finds its children, injects itself through ViewScope and prepares the
 * RecyclerView; init then picks a checkbox-style or button-style adapter, so it has to come after
 * inflation. While attached to a window it is registered on the EventBus, so click events from the
 * two nested adapters, progress events and checkout-change events reach its subscriber methods. A
 * chosen method is stored as card plus payment, may open the BNPL panel instead, and usually ends
 * with onBackPressed and a posted UpdateTryBlackBlockEvent.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.checkuot.PaymentSet
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.data.rest.entities.api2.Payment.PaymentMethod
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.payment.select.PaymentAdapter
import ua.telviro.ui.payment.select.PaymentProviderInterface
import ua.telviro.ui.payment.select.WhitePaymentAdapter
import ua.telviro.ui.product.landing.sections.delivery.try_buy.TryBlackPayInfo
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.AnalyticsUtils

class CheckoutPaymentsView : FrameLayout {

    @Inject
    lateinit var paymentProvider : CheckoutState
    @Inject
    lateinit var bnplStepsController : BnplStepsController
    @Inject
    lateinit var activity : BaseActivity

    /**
     * Set only by init; when true, refresh leaves the list data alone and onPaymentItemClickEvent
     * stops right after storing the choice.
     */
    private var isCheckableSingleListView = false

    /**
     * handleCardPayment can swap this for a card-only PaymentCheckboxAdapter, and refresh then
     * skips reloading it because of its type.
     */
    private var paymentAdapter: PaymentAdapter? = null

    private var paymentList: RecyclerView? = null

    private var tryBlackBlockContainerView: TryBlackPayInfo? = null

    private var progressView: ProgressView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initViews() {
        paymentList = findViewById<RecyclerView>(R.id.payment_list)
        tryBlackBlockContainerView = findViewById<TryBlackPayInfo>(R.id.try_black_pay_info_container)
        progressView = findViewById<ProgressView>(R.id.progress_view)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()

        // Injection has to come before anything reads the lateinit fields, including the analytics
        // call below and any later init call.
        ViewScope.viewFragmentScope(context).inject(this)

        setupPaymentList()
        // Reports the payment method already stored when the screen opens.
        AnalyticsUtils.getHelper().pushCheckoutOpenPaymentMethod(context, paymentProvider.payment)
    }

    @Subscribe
    fun onHideProgressEvent(eventHideSubmitProgress: NewCheckoutFragment.EventHideSubmitProgress) {
        UiUtils.hide(progressView)
    }

    @Subscribe
    fun onShowProgressEvent(eventShowSubmitProgress: NewCheckoutFragment.EventShowSubmitProgress) {
        UiUtils.show(progressView)
    }

    @Subscribe
    fun onPaymentCheckboxItemClickEvent(event: PaymentCheckboxAdapter.OnPaymentCheckboxItemClickEvent?) {
        if (event == null) {
            return
        }

        val paymentSet = event.get()
        if(paymentSet == null) {
            return
        }

        // A BNPL tap opens the BNPL panel instead of selecting, provided checkout info carries a
        // panel URL; with no checkout info the tap is dropped, and with no URL it falls through to
        // normal selection.
        if(paymentSet.paymentMethod == PaymentMethod.BNPL) {

            val checkoutInfo = paymentProvider.getCheckoutInfo()
            if(checkoutInfo == null) {
                return
            }

            val bnplPanelApiUrl = checkoutInfo.bnplPanelApiUrl
            if(bnplPanelApiUrl != null) {
                bnplStepsController.getBnplPanel(context, bnplPanelApiUrl, null, false, true)
                return
            }

        }

        // Only a stored selection closes the screen and asks the checkout view to refresh its
        // try-black block, posted through postToUi with 100.
        val paymentApplied = onPaymentItemClick(paymentSet)
        if(paymentApplied) {
            activity.onBackPressed()
            EventBus.postToUi(NewCheckoutView.UpdateTryBlackBlockEvent(), 100)
        }
    }

    @Subscribe
    fun onPaymentItemClickEvent(event: CheckoutPaymentAdapter.OnPaymentItemClickEvent?) {
        if (event == null) {
            return
        }

        val isPaymentApplied = onPaymentItemClick(event.get())

        if(!isPaymentApplied) {
            return
        }

        // In checkbox mode the choice is stored but the screen stays open, so no follow-up below
        // runs.
        if(isCheckableSingleListView) {
            return
        }

        // The follow-up depends on the method just stored: CARD may show a card picker, BNPL may
        // open the panel, and anything else closes the screen.
        when(paymentProvider.payment) {
            PaymentMethod.CARD -> {
                handleCardPayment()
            }
            PaymentMethod.BNPL -> {
                handleBnplPayment()
            }
            else -> {
                activity.onBackPressed()
            }
        }

    }

    /**
     * Returns true only when the set was written into paymentProvider; it returns false when
     * checkout info or the set is null, or when a card-less BNPL set was sent to the BNPL panel,
     * and in that case nothing is stored. Example: BNPL, card null, URL present gives panel opened
     * and false; BNPL with a null URL gives the set stored and true.
     */
    private fun onPaymentItemClick(paymentSet: PaymentSet?): Boolean {

        val checkoutInfo = paymentProvider.getCheckoutInfo()
        if(checkoutInfo == null) {
            return false
        }

        if(paymentSet == null) {
            return false
        }

        if(paymentSet.paymentMethod == PaymentMethod.BNPL && paymentSet.card == null) {
            val bnplPanelApiUrl = checkoutInfo.bnplPanelApiUrl
            if(bnplPanelApiUrl != null) {
                bnplStepsController.getBnplPanel(context, bnplPanelApiUrl, null, false, true)
                return false
            }
        }

        // Card and method come from the same set, so the checkbox adapter's active-item comparison
        // will match this choice.
        paymentProvider.card = paymentSet.card
        paymentProvider.payment = paymentSet.paymentMethod

        AnalyticsUtils.getHelper().pushCheckoutOnSelectPaymentMethod(
            context,
            paymentSet.paymentMethod,
            paymentSet.card
        )

        return true
    }

    /**
     * Runs on every CheckoutState change and does nothing until checkout info exists; the
     * try-black block is refreshed in both modes.
     */
    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun refresh(updateCheckoutInfo: CheckoutState.EventCheckoutChanged, ) {

        if (paymentProvider.getCheckoutInfo() == null) {
            return
        }

        // Only the button-style list is reloaded from availablePaymentSets; the checkbox list and
        // the card-picker adapter keep the data they were given.
        if(!isCheckableSingleListView && paymentAdapter !is PaymentCheckboxAdapter) {
            paymentAdapter?.let {
                val availablePaymentSets = paymentProvider.availablePaymentSets
                it.setData(availablePaymentSets)
            }
        }

        refreshTryBlackBlock()
    }

    /**
     * Shows and binds the block when the source chosen by the abNewTryBlackCheckoutPage flag is
     * non-null, otherwise hides it; it must branch the same way as isTryBlackBlockVisible.
     */
    private fun refreshTryBlackBlock() {
        if (isTryBlackBlockVisible()) {
            UiUtils.show(tryBlackBlockContainerView)
            val tryBlackBlockCheckout = if (FirebaseHelper.abNewTryBlackCheckoutPage()) {
                paymentProvider.getTryBlackBlockCheckout()
            } else {
                paymentProvider.getTryBlackBlock()
            }
            tryBlackBlockContainerView?.bind(tryBlackBlockCheckout!!, isCheckout = true)
        } else {
            UiUtils.hide(tryBlackBlockContainerView)
        }
    }

    /**
     * The new-page flag selects getTryBlackBlockCheckout, otherwise getTryBlackBlock; visibility
     * is just whether that value exists.
     */
    private fun isTryBlackBlockVisible(): Boolean {
        return if (FirebaseHelper.abNewTryBlackCheckoutPage()) {
            paymentProvider.getTryBlackBlockCheckout() != null
        } else {
            paymentProvider.getTryBlackBlock() != null
        }
    }

    private fun setupPaymentList() {
        paymentList?.setHasFixedSize(true)
        paymentList?.layoutManager = LinearLayoutManager(context)
    }

    /**
     * true - as CheckBox
     * false - as BUtton, required Avtivity as parent, for showing BUtton handler
     */
    fun init(isCheckableSingleListViewMode: Boolean) {
        isCheckableSingleListView = isCheckableSingleListViewMode

        // Checkbox mode lists getAvailablePaymentWithCardSets with the card layout; button mode
        // lists availablePaymentSets, the same source refresh reloads from.
        paymentAdapter = if (isCheckableSingleListView) {
            PaymentCheckboxAdapter(R.layout.checkout_payment_method_card, paymentProvider).apply {
                setData(paymentProvider.getAvailablePaymentWithCardSets())
            }
        } else {
            CheckoutPaymentAdapter(R.layout.checkout_payment_method_item, paymentProvider).apply {
                setData(paymentProvider.availablePaymentSets)
            }
        }

        // If payment_list was not found in initViews, the safe call skips this and no list is
        // shown.
        paymentList?.adapter = paymentAdapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration lasts only while attached, matching the unregister in onDetachedFromWindow,
        // so events reach this view only while it is on screen.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * Opens the BNPL panel when checkout info has a panel URL; otherwise it simply closes the
     * screen.
     */
    private fun handleBnplPayment() {
        val bnplPanelApiUrl = paymentProvider.getCheckoutInfo()?.bnplPanelApiUrl
        if(bnplPanelApiUrl != null) {
            bnplStepsController.getBnplPanel(context, bnplPanelApiUrl, null, false, true)
        } else {
            activity.onBackPressed()
        }
    }

    /**
     * Branches on the number of card sets: zero closes the screen and asks for a try-black
     * refresh; exactly one stores that card and closes; two or more swap the list to a card-only
     * checkbox adapter, and the user's next tap then arrives as OnPaymentCheckboxItemClickEvent.
     */
    private fun handleCardPayment() {
        val cardSets = paymentProvider.getAvailablePaymentCardSets()
        if (cardSets.isEmpty()) {
            activity.onBackPressed()
            EventBus.postToUi(NewCheckoutView.UpdateTryBlackBlockEvent(), 100)
        } else if(cardSets.size == 1) {
            // The list element is nullable, so the stored card becomes null when the single entry
            // is null.
            val paymentSet = cardSets[0]
            paymentProvider.card = paymentSet?.card
            paymentProvider.payment = paymentProvider.payment
            activity.onBackPressed()
            EventBus.postToUi(NewCheckoutView.UpdateTryBlackBlockEvent(), 100)

        } else {
            paymentAdapter = PaymentCheckboxAdapter(R.layout.checkout_payment_method_card_single, paymentProvider)
                .apply { setData(cardSets) }
            paymentList?.setAdapter(paymentAdapter)
        }
    }

    /**
     * Button-style adapter. CARD and TERMINAL take their titles from string resources and other
     * methods use WhitePaymentAdapter's title; clicks are delivered as OnPaymentItemClickEvent,
     * which onPaymentItemClickEvent handles.
     */
    class CheckoutPaymentAdapter(
        layoutItemId: Int,
        paymentProvider: PaymentProviderInterface
    ) : WhitePaymentAdapter(layoutItemId, paymentProvider) {

        override fun getTitle(context: Context, paymentSet: PaymentSet?): String =
            when (paymentSet?.paymentMethod) {
                PaymentMethod.CARD -> context.getString(R.string.payment_card_method)
                PaymentMethod.TERMINAL -> context.getString(R.string.payment_terminal_method)
                else -> super.getTitle(context, paymentSet)
            }

        override fun createOnClickEvent(): OnPaymentItemClickEvent = OnPaymentItemClickEvent()

        override fun createOnClickListener(): BindableRecyclerAdapter.OnItemClickListener<PaymentSet>? = null

        override fun onBindViewHolder(
            holder: BindableRecyclerAdapter.BindableViewHolder<PaymentSet>,
            listPosition: Int
        ) {
            val paymentSet = getItem(listPosition)
            val viewHolder = holder as WhitePaymentViewHolder
            viewHolder.updateItem(paymentSet, listPosition)
            viewHolder.title.apply {
                text = getTitle(context, paymentSet)
            }

            viewHolder.mPaymentIcon.apply {
                setImageResource(getIconDrawableRes(paymentSet))
                // The icon is shown only when setImageResource produced a drawable for this
                // method.
                if (drawable != null) {
                    UiUtils.show(this)
                } else {
                    UiUtils.invisibled(this)
                }
            }

            setBnplPaymentParts(paymentSet, viewHolder)
        }

        class OnPaymentItemClickEvent : BindableRecyclerAdapter.OnItemClickEvent<PaymentSet>()
    }

    /**
     * Checkbox-style adapter whose clicks arrive as OnPaymentCheckboxItemClickEvent; rows for
     * saved cards get a two-line title.
     */
    class PaymentCheckboxAdapter(
        layoutItemId: Int,
        paymentProvider: PaymentProviderInterface
    ) : WhitePaymentAdapter(layoutItemId, paymentProvider) {

        override fun getCardTitle(context: Context, eachCard: Card): String {
            // The first line is the card-method label; the second is the card type, or nothing
            // when info is null, followed by a space and the pan.
            return "${context.getString(R.string.payment_card_method)}\n${eachCard.info?.type ?: ""} ${eachCard.pan}"
        }

        override fun createOnClickEvent(): OnPaymentCheckboxItemClickEvent = OnPaymentCheckboxItemClickEvent()

        override fun createOnClickListener(): BindableRecyclerAdapter.OnItemClickListener<PaymentSet>? = null

        override fun onBindViewHolder(
            holder: BindableRecyclerAdapter.BindableViewHolder<PaymentSet>,
            listPosition: Int
        ) {
            val paymentSet = getItem(listPosition)
            val viewHolder = holder as WhitePaymentViewHolder
            viewHolder.updateItem(paymentSet, listPosition)
            viewHolder.title.apply {
                text = getTitle(context, paymentSet)
            }

            val checkoutProvider = paymentProvider.get()
            // A row is highlighted only when both its method and its card equal those currently
            // stored, so after a selection exactly the matching row shows as active.
            val isActive = checkoutProvider != null && paymentSet == PaymentSet(checkoutProvider.payment, checkoutProvider.card)

            viewHolder.itemView.isActivated = isActive

            viewHolder.mPaymentIcon.apply {
                setImageResource(getIconDrawableRes(paymentSet))
                if (drawable != null) {
                    UiUtils.show(this)
                } else {
                    UiUtils.invisibled(this)
                }
            }

            setBnplPaymentParts(paymentSet, viewHolder)
        }

        class OnPaymentCheckboxItemClickEvent : BindableRecyclerAdapter.OnItemClickEvent<PaymentSet>()
    }
}
