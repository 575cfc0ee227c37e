/*
 * Shows the checkout payment choices in a Compose view and writes the user's choice into the
 * shared CheckoutState. On inflation, the view receives its injected fields, registers an
 * activity-result launcher on the fragment, builds the BNPL card view model and subscribes to the
 * event bus. setPayment and checkout-change events refresh the Compose content, which is set once
 * and afterwards recomposed through two state holders. Choosing BNPL without a card makes the view
 * model create one; its checkout-card data opens PostPaymentActivity. The returned order reference
 * leads to a bind-status check, and an OK status reloads the checkout info.
 */
package ua.telviro.ui.checkout.payment

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.checkuot.PaymentSet
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.CheckoutCardCtx
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.bank.BindCardStatusEnum
import ua.telviro.data.rest.entities.api2.freebank.card.balance.NortazoCardBalance
import ua.telviro.databinding.CheckoutPaymentWrapperBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.bnpl.registration.card.BnplCardViewModelFactory
import ua.telviro.ui.bnpl.registration.card.BnplCardsViewModel
import ua.telviro.ui.checkout.ViewScope
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.payment.PostPaymentActivity
import ua.telviro.utils.RestUtils

/**
 * Payment section of checkout that hosts the Compose payment list and wires its clicks to BNPL,
 * Nortazo card and card-binding flows. Dependencies arrive only in onFinishInflate, so nothing may
 * touch injected fields before inflation finishes.
 */
class CheckoutPaymentWrapper : LinearLayout {
    /**
     * Held weakly, so get() can return null; launcher and view model setup both check for that.
     */
    @Inject
    lateinit var baseFragment: WeakReference<BaseFragment>

    @Inject
    lateinit var checkoutState: CheckoutState

    @Inject
    lateinit var bnplStepsController: BnplStepsController

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var freeBankController: FreeBankController

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    /**
     * Stays null when the fragment was already gone at inflation, and
     * openPostPaymentActivityForResult then does nothing.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Inflated and attached to this view during construction, before any injected field is set.
     */
    private val binding = CheckoutPaymentWrapperBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Compose content reads this value, so writing the current time forces recomposition even when
     * the CheckoutState object is the same.
     */
    private val updateTimestampState = mutableStateOf(0L)
    private val nortazoCardBalanceState = mutableStateOf<NortazoCardBalance?>(null)
    /**
     * Guards setContent so the Compose tree is created only on the first refresh that has checkout
     * info.
     */
    private var isComposeContentSet = false

    /**
     * Assigned only in initViewModel when the fragment is reachable; onDetachedFromWindow checks
     * isInitialized before using it.
     */
    lateinit var viewModel: BnplCardsViewModel

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private fun getBnplPanel() {
        // The analytics event is pushed before the checkout-info check, so the click is recorded
        // even when no panel request follows.
        MKAnalytics.get().pushEvent(EventType.BNPL_CHECKOUT_CASH_RECEIVED_CLICK)
        val checkoutRequest = checkoutState.checkoutInfo ?: return
        val bnplPanelApiUrl = checkoutRequest.bnplPanelApiUrl
        bnplStepsController.getBnplPanel(
            context,
            bnplPanelApiUrl,
            null,
            false,
            true
        )
    }

    private fun getNortazoCard() {
        freeBankController.launchBankOrOnboarding(context)
    }

    /**
     * BNPL with no card asks the view model to create a bank card and leaves CheckoutState
     * untouched; any other choice is written to CheckoutState.
     */
    private fun handlePaymentMethodChange(paymentSet: PaymentSet) {
        if (paymentSet.paymentMethod == Payment.PaymentMethod.BNPL
            && paymentSet.card == null
        ) {
            viewModel.createBankCard()
        } else {
            // A card is kept only for BNPL or CARD, so choosing cash clears checkoutState.card to
            // null.
            val card =
                if (listOf(Payment.PaymentMethod.BNPL, Payment.PaymentMethod.CARD).contains(paymentSet.paymentMethod)) {
                    paymentSet.card
                } else null

            checkoutState.card = card

            // The last BNPL choice and the last card-or-cash choice are stored separately, so each
            // is remembered when the user switches between them.
            if (paymentSet.paymentMethod == Payment.PaymentMethod.BNPL) {
                checkoutState.lastSelectedBnplPayment = paymentSet
            } else {
                checkoutState.lastSelectedCardOrCashPayment = paymentSet
            }
            checkoutState.payment = paymentSet.paymentMethod
        }
    }

    private fun initViewModel() {
        val fragment = baseFragment.get() ?: return
        with(fragment) {
            // The view model is scoped to the fragment's store, and every observer is bound to the
            // fragment's view lifecycle, so callbacks stop when that view is destroyed.
            viewModel = ViewModelProvider(viewModelStore, BnplCardViewModelFactory(coroutinesRestApi))[BnplCardsViewModel::class.java]
            viewModel.isShowLoadingView().observe(viewLifecycleOwner) { isLoading ->
                EventBus.postToUi(BaseFragment.OnShowHideProgressEvent(isLoading!!))
            }

            viewModel.showError().observe(viewLifecycleOwner) { th ->
                EventBus.post(CheckoutState.EventCheckoutError(RestUtils.getError(th)))
            }

            viewModel.getCheckoutCardData().observe(viewLifecycleOwner) { checkoutCard ->
                checkoutCard?.let { openPostPaymentActivityForResult(checkoutCard) }
            }

            viewModel.cardBindStatus().observe(viewLifecycleOwner) { bcse ->
                if (bcse != null && bcse == BindCardStatusEnum.OK) {
                    val items: List<BasketList> = checkoutState.checkoutInfo?.items ?: return@observe
                    checkoutState.updateCheckoutInfo(items, this@CheckoutPaymentWrapper.context)
                }
            }
        }
    }

    private fun initializeResultLauncher(fragment: BaseFragment): ActivityResultLauncher<Intent> {
        // The result code is ignored; only result data carrying a non-empty order reference starts
        // a bind-status check, and anything else does nothing.
        return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            result.data?.takeIf { it.hasExtra(CheckoutCardCtx.ORDER_REFERENCE) }
                ?.getStringExtra(CheckoutCardCtx.ORDER_REFERENCE)
                ?.takeIf { it.isNotEmpty() }
                ?.let { viewModel.checkCardBindStatus(it) }
        }
    }

    private fun openPostPaymentActivityForResult(checkoutCard: CheckoutCard) {
        val resultLauncher = activityResultLauncher ?: return
        PostPaymentActivity.startForResult(
            BaseActivity.get(context),
            checkoutCard,
            resultLauncher
        )
    }

    private fun updateComposeContent() {
        // Until checkout info exists, neither state is touched and no content is set.
        if (checkoutState.checkoutInfo == null) {
            return
        }
        updateTimestampState.value =
            System.currentTimeMillis() // Update to trigger recomposition

        // Both states are updated before the one-time setContent check, so later calls refresh the
        // already created content.
        nortazoCardBalanceState.value = checkoutState.nortazoCardBalance

        if (!isComposeContentSet) {
            isComposeContentSet = true
            with(binding) {
                paymentsComposeView.setContent {
                    MaterialTheme {
                        PaymentTypesViewFull(
                            checkoutState = checkoutState,
                            updateKey = updateTimestampState.value,
                            balance = nortazoCardBalanceState.value,
                            onPaymentMethod = { handlePaymentMethodChange(it) },
                            onGetBnpl = { getBnplPanel() },
                            onGetNortazoCard = { getNortazoCard() }
                        )
                    }
                }
            }
        }
    }

    fun setPayment() {
        updateComposeContent()
    }

    @Subscribe
    fun onNortazoCardBalanceUpdated(event: CheckoutState.EventNortazoCardBalanceUpdated) {
        // Event-bus delivery may come off the main thread, so the write is queued on this view's
        // handler.
        post { // apply on the UI thread
            nortazoCardBalanceState.value = event.get()
        }
    }

    @Subscribe
    fun onCheckoutChanged(event: CheckoutState.EventCheckoutChanged) {
        post {
            updateComposeContent()
        }
    }

    /**
     * Stops the bank-card status job and unsubscribes, so bus events no longer reach a detached
     * view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (::viewModel.isInitialized) {
            viewModel.cancelBankCardStatusJob()
        }
        EventBus.unregister(this)
    }

    /**
     * Injection must come first because the launcher and view model read injected fields; the bus
     * registration comes last, so events arrive only after setup.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewFragmentScope(context).inject(this)
        if (::baseFragment.isInitialized && baseFragment.get() != null) {
            activityResultLauncher = initializeResultLauncher(baseFragment.get()!!)
        }
        initViewModel()
        EventBus.register(this)
    }
}
