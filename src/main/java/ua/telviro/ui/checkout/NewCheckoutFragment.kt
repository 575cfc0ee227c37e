/*
 * Shows the checkout screen and keeps it in step with the shared CheckoutState, the basket and the
 * bus events that CheckoutState and BasketController post. When the screen becomes visible,
 * updateCheckoutState feeds basket totals into CheckoutState, and each EventCheckoutChanged then
 * redraws the total, the submit button and the Nortazo card look, or opens address or delivery
 * selection while no delivery is set. The submit button runs onCheckoutSubmit, which may offer a
 * card top-up, open the address editor, re-request an invalid quote, or post EventCheckoutSubmit;
 * the same fragment handles that event and later receives success or error events. The companion
 * show functions put flags (RESET, PAYMENT_METHOD, FAST_BUY, SET_BNPL, DISABLE_SUBMIT) into the
 * arguments, and createContentView and the back handler read them. Balance refresh runs only while
 * the screen is visible, and onDestroyView stops it along with any top-up polling.
 */
package ua.telviro.ui.checkout

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe

import dagger.ObjectGraph

import javax.inject.Inject

import org.parceler.Parcels

import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.banner.BannerController
import ua.telviro.data.basket.BasketController
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.bank.BindCardStatusEnum
import ua.telviro.data.rest.entities.api2.freebank.card.balance.TopUpCardStatus
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.basket.NewBasketFragment
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.bnpl.registration.contract.BnplContractFragment
import ua.telviro.ui.bnpl.registration.sms.BnplConfirmSmsFragment
import ua.telviro.ui.freebank.card_status.CardBalanceWarningFragment
import ua.telviro.ui.freebank.dialogs.createCheckCardInfoDialog
import ua.telviro.ui.freebank.dialogs.createRoundedCorners
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.market.MarketBannerAdapter
import ua.telviro.ui.payment.BankPaymentFragment
import ua.telviro.ui.thankyou.ThankYouFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.ResourcesUtils

import unnamed.CompatHelpers

/**
 * Fragment for the checkout step. It holds no checkout data of its own: prices, payment, card and
 * address all live in the injected CheckoutState, and this class only reads, displays and triggers
 * updates on it.
 */
@StabilityInferred(parameters = 0)
class NewCheckoutFragment : BaseFragment() {

    /**
     * Shared checkout model. Nearly every handler below reads it, and its events drive the
     * redraws.
     */
    @Inject
    lateinit var checkoutState: CheckoutState

    @Inject
    lateinit var basketController: BasketController

    @Inject
    lateinit var bannerController: BannerController

    @Inject
    lateinit var navigationFragmentController: NavigationFragmentController

    /**
     * Activity used for back navigation, keyboard hiding and checks that the activity is
     * destroyed.
     */
    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var bnplStepsController: BnplStepsController

    @Inject
    lateinit var profileController: ProfileController

    /**
     * View references set in initViews. onDestroyView clears only part of them, so the others keep
     * pointing at the last inflated layout.
     */
    private var totalCostText: TextView? = null
    private var progressView: ProgressView? = null
    private var contentView: View? = null
    /**
     * True while the screen is visible and no address or delivery picker has been opened from it.
     * onEventCheckoutChanged restarts balance refresh only while this is true.
     */
    private var isBalanceRefreshEnabled = false
    private var bannerView: ViewPager? = null
    private var bannerLayout: View? = null
    private var checkoutNortazoCardIcon: View? = null
    private var submitButton: TextView? = null
    private var submitDivider: View? = null
    private var bnplContractLayout: View? = null
    private var bnplAgreeCheckbox: CheckBox? = null
    private var bnplAgreeText: TextView? = null
    private var bnplContractCheckboxContainer: View? = null

    /**
     * Marker events with no payload. EventCheckoutSubmit is posted by onCheckoutSubmit and handled
     * by onEventCheckoutSubmit in this same class, which then calls CheckoutState.
     */
    class EventHideSubmitProgress
    class EventShowSubmitProgress
    class EventShowProgress
    class EventCheckoutSubmit

    private var submitProgress: View? = null
    /**
     * Created once per fragment instance and not cleared in onDestroyView, so initBanner sets
     * banners up only the first time.
     */
    private var bannerAdapter: MarketBannerAdapter? = null
    /**
     * Blocks the address editor from opening again automatically until the middle-name condition
     * is no longer met. onNeedUpdateBasketItemsEvent resets it to true at that point.
     */
    private var notShowedEditAddress = true

    /**
     * On show, totals are recomputed, the checkout-confirm analytics event is sent, the FAB is
     * hidden and balance refresh starts. On hide, refresh stops and stays disabled so that
     * checkout events can't restart it.
     */
    override fun onFragmentScreenVisibilityChanged(visibility: Boolean) {
        super.onFragmentScreenVisibilityChanged(visibility)
        if (visibility) {
            updateCheckoutState()
            AnalyticsUtils.getHelper().pushCheckoutConfirm(requireContext())
            EventBus.postToUi(MainActivity.FabVisibilityChanged(false, false))
            isBalanceRefreshEnabled = true
            checkoutState.startBalanceRefresh()
        } else {
            isBalanceRefreshEnabled = false
            checkoutState.stopBalanceRefresh()
        }
    }

    /**
     * Passes the same false, false pair that the visibility handler posts as FabVisibilityChanged.
     */
    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun onSetupTitle() {
        titleToolbar.setToolbarTitle(R.string.checkout)
        titleToolbar.setShowUp(true)
    }

    /**
     * Rect is left, top, right, bottom, so only the top gets padding, equal to the bottom
     * navigation bar height.
     */
    override fun getCustomPaddingRect(): Rect {
        val bnvFullHeight = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, bnvFullHeight, 0, 0)
    }

    /**
     * A FAST_BUY launch gets default back handling, but only once, because the flag is removed
     * first. Every other back press clears the content and opens the basket, and returning true
     * marks the press as handled.
     */
    override fun onBackPressed(): Boolean {
        val args = arguments
        if (args != null && args.containsKey(FAST_BUY) && args.getBoolean(FAST_BUY)) {
            args.remove(FAST_BUY)
            return super.onBackPressed()
        }

        fragmentContent.removeAllViews()
        NewBasketFragment.show(baseActivity)
        return true
    }

    override fun getBackgroundColorId(): Int = R.color.white_light

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initViews must run before the argument handlers, because handleResetArgument shows
        // contentView and needs it bound.
        val view = inflater.inflate(R.layout.new_checkout, container, false)
        initViews(view)

        // Starts in loading state: the main progress shows until the first EventCheckoutChanged or
        // an error hides it.
        UiUtils.hide(submitProgress)
        UiUtils.show(progressView)

        fragmentContent.setMaxWidthTabletOnly(true)
        fragmentContent.setMaxWidth(resources.getDimensionPixelSize(R.dimen.max_tablet_landscape_layout_width))

        // Order matters: reset happens before the payment method is applied, so the argument's
        // method is set on the cleared state and not wiped by it.
        handleResetArgument()
        handlePaymentMethodArgument()
        handleSetBnplArgument()
        initBanner()

        return view
    }

    /**
     * With RESET true the state is cleared and the flag removed, so a recreated view doesn't reset
     * again; content then waits for onEventCheckoutChanged to show it. Otherwise the existing
     * content is shown at once. With no arguments at all, nothing happens.
     */
    private fun handleResetArgument() {
        val args = arguments ?: return
        if (args.getBoolean(RESET)) {
            args.remove(RESET)
            checkoutState.reset()
        } else {
            UiUtils.show(contentView)
        }
    }

    /**
     * The Parceler-wrapped method is applied whenever it unwraps to non-null. The key isn't
     * removed, so each new view creation applies it again and sends the analytics event again.
     */
    private fun handlePaymentMethodArgument() {
        val args = arguments ?: return
        val paymentMethod = Parcels.unwrap<Payment.PaymentMethod>(args.getParcelable(PAYMENT_METHOD))

        if (paymentMethod != null) {
            checkoutState.payment = paymentMethod
            AnalyticsUtils.getHelper().pushCheckoutOnSelectPaymentMethod(requireContext(), paymentMethod, null)
        }
    }

    /**
     * Forces BNPL as the payment once; the flag is removed so later view creations keep whatever
     * the user chose.
     */
    private fun handleSetBnplArgument() {
        val args = arguments ?: return
        if (args.getBoolean(SET_BNPL)) {
            args.remove(SET_BNPL)
            checkoutState.payment = Payment.PaymentMethod.BNPL
        }
    }

    /**
     * Hides the banner area when there are no checkout banners or when an adapter already exists,
     * for example after the view is recreated. Otherwise it builds a MarketBannerAdapter over the
     * banner list, using the checkout_banner_item layout.
     */
    private fun initBanner() {
        val banners = bannerController.checkoutBanners
        if (banners.isNullOrEmpty() || bannerAdapter != null) {
            UiUtils.hide(bannerLayout)
            return
        }

        UiUtils.show(bannerLayout)
        bannerAdapter = MarketBannerAdapter()
        bannerAdapter!!.addItems(arrayListOf(R.layout.checkout_banner_item), banners)
        bannerView?.adapter = bannerAdapter
    }

    override fun createFragmentGraph(): ObjectGraph = FragmentScope.fragmentScope(this).resultGraph

    /**
     * Picks the items to price, in this priority: the items already in checkoutInfo, else the
     * selected basket group as a one-element list, else all basket items. Nulls are dropped, and
     * the result is null only when none of the three exists.
     */
    private fun getTargetBasketItems(): List<BasketList>? {
        val pci = checkoutState.checkoutInfo?.items
        if (pci != null) {
            return pci.filterNotNull().toList()
        }

        val selectedGroupInfo = basketController.selectedBasketGroup
        if (selectedGroupInfo != null) {
            return mutableListOf(selectedGroupInfo)
        }

        return basketController.basket?.items?.filterNotNull()?.toList()
    }

    /**
     * Compares the simple class name of the navigation controller's current fragment with the
     * given tag. It is false when no MainActivity can be found.
     */
    private fun isSameFragment(fragmentTag: String): Boolean {
        val mainActivity = MainActivity.getMainActivity(baseActivity) ?: return false
        return mainActivity.navigationFragmentController.currentFragment.simpleName == fragmentTag
    }

    /**
     * If the basket controller already has info for these items, totals, economy, checkout info
     * and product details are pushed into CheckoutState. Otherwise basket info is requested for
     * the same items, or for an empty list when there are none.
     */
    private fun updateCheckoutState() {
        val basketItemsList = getTargetBasketItems()
        if (basketController.isInitBasketInfo(basketItemsList)) {
            checkoutState.updateTotalPrice(basketController.getTotalAmount(basketItemsList))
            checkoutState.updateTotalEconomy(basketController.getTotalEconomy(basketItemsList))
            checkoutState.updateCheckoutInfo(basketItemsList, context)
            checkoutState.updateProductDetails(basketItemsList)
        } else {
            //basket controller no init => request basket info
            basketController.updeteBasketInfo(basketItemsList.orEmpty())
        }
    }

    /**
     * Order of cases: nothing happens when the activity is destroyed or the fragment hidden. With
     * no checkout info and no message, the connection error is shown and the screen is left. With
     * a message, a dialog is shown, and dismissing it leaves only if checkout info is still
     * missing. With checkout info but no message, only the connection error is shown.
     */
    private fun onCheckoutError(message: String?) {
        if (BaseActivity.isActivityDestroyed(baseActivity) || isHidden) {
            return
        }

        if (checkoutState.checkoutInfo == null && message.isNullOrEmpty()) {
            ConnectionErrorHandler.show(context, null)
            baseActivity.onBackPressed()
            return
        }

        if (!message.isNullOrEmpty()) {
            MaterialDialog.Builder(requireContext())
                .title(R.string.error_title)
                .content(message!!)
                .positiveText(R.string.button_ok)
                .dismissListener { dialogInterface ->
                    if (checkoutState.checkoutInfo == null) {
                        baseActivity.onBackPressed()
                    }
                }
                .show()
            return
        }

        ConnectionErrorHandler.show(context, null)
    }

    /**
     * An invalid quote relabels the button, and onCheckoutSubmit then re-requests the quote
     * through checkoutProceedData instead of submitting.
     */
    @Subscribe
    fun onEventCheckoutError(event: CheckoutState.EventCheckoutError) {
        if (isHidden) return

        if (submitButton != null && checkoutState.isInvalidQuote) {
            submitButton?.setText(R.string.update_from_play)
        }
        UiUtils.hide(progressView)
        onCheckoutError(event.get())
    }

    @Subscribe
    fun onEventCheckoutSubmitError(event: CheckoutState.EventCheckoutSubmitError) {
        if (isHidden) return

        UiUtils.hide(progressView)
        onCheckoutError(event.get())
    }

    /**
     * Handles the event that onCheckoutSubmit posts, so the actual submit request goes through the
     * bus, not a direct call.
     */
    @Subscribe
    fun onEventCheckoutSubmit(event: EventCheckoutSubmit?) {
        if (isHidden) return

        checkoutState.checkoutSubmitData(context)
    }

    /**
     * A BNPL order goes on to signing its contract by SMS (BnplConfirmSmsFragment, which signs it
     * for the first order's code); a card payment goes on to the bank's page (BankPaymentFragment,
     * whose success opens the thank-you page); otherwise the first order's tracking number opens
     * the thank-you page.
     */
    @Subscribe
    fun onEventCheckoutSubmitSuccess(cs: CheckoutState.EventCheckoutSubmitSuccess?) {
        // Hidden fragments ignore the result; the progress is hidden only on the visible one. A
        // null event or payload stops here without navigating.
        if (isHidden) return

        UiUtils.hide(progressView)
        val response = cs?.get() ?: return
        // Tracking number of the first order, or null when there are no orders. The BNPL branch
        // stores it before the SMS screen opens.
        val code = response.orders?.firstOrNull()?.trackingNumber
        if (!response.bnplСontractPhone.isNullOrEmpty()) {
            checkoutState.setCheckoutConfirmOrderCode(code)
            BnplConfirmSmsFragment.show(context, response.bnplСontractPhone)
        } else if (!response.card.isNullOrEmpty()) {
            BankPaymentFragment.show(context, response)
        } else if (!code.isNullOrEmpty()) {
            ThankYouFragment.show(context, code)
        }
    }

    /**
     * After connectivity returns, only an invalid quote is re-requested. A valid checkout is left
     * as it is.
     */
    @Subscribe
    fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent?) {
        if (checkoutState.isInvalidQuote) {
            checkoutState.checkoutProceedData()
        }
    }

    /**
     * Redraws after any checkout change. Total and button text update even without checkout info;
     * everything after the early return needs it.
     */
    @Subscribe
    fun onEventCheckoutChanged(cs: CheckoutState.EventCheckoutChanged?) {
        if (UiUtils.visible(progressView)) {
            UiUtils.hide(progressView)
        }

        totalCostText?.text = getString(R.string.hrn_float, checkoutState.finalPrice)

        setSubmitButtonText()

        if (checkoutState.checkoutInfo == null) return

        // Refresh is restarted on each change, but only while isBalanceRefreshEnabled, so a hidden
        // screen or an open picker doesn't restart it.
        if (isBalanceRefreshEnabled) {
            checkoutState.startBalanceRefresh()
        }

        setSubmitButtonState()

        // An empty delivery means the user must pick one. With saved addresses the address picker
        // opens; without them the delivery picker opens. Both stop balance refresh first.
        if (checkoutState.delivery == "") {
            if (checkoutState.availableUserAddresses != null) {
                if (navigationFragmentController.isNewNavigation) {
                    // Under new navigation, when the picker is already on top, it is told to
                    // refresh through OnUpdateAddressEvent instead of being opened again. That
                    // avoids stacking a second copy on each checkout change.
                    if (isSameFragment(AddressSelectFragment.TAG) || isSameFragment(DeliverySelectFragment.TAG)) {
                        EventBus.post(AddressSelectFragment.OnUpdateAddressEvent())
                        return
                    }
                    if (isSameFragment(DeliverySelectFragment.TAG)) {
                        return
                    }
                }

                isBalanceRefreshEnabled = false
                checkoutState.stopBalanceRefresh()
                AddressSelectFragment.show(activity)
            } else {
                if (navigationFragmentController.isNewNavigation && isSameFragment(DeliverySelectFragment.TAG)) {
                    return
                }

                isBalanceRefreshEnabled = false
                checkoutState.stopBalanceRefresh()
                DeliverySelectFragment.show(context)
            }
            return
        }

        // With no payment chosen, the view is told to disable its block through
        // DisableTryBlackBlockEvent.
        if (checkoutState.payment === Payment.PaymentMethod.NOT_SET) {
            EventBus.postToUi(NewCheckoutView.DisableTryBlackBlockEvent())
        }

        // A Nortazo card payment tints the total and shows the card icon. Any other card, or none,
        // restores the default colour.
        val card = checkoutState.card
        if (card?.isNortazoCard() == true) {
            UiUtils.show(checkoutNortazoCardIcon)
            totalCostText?.setTextColor(ResourcesUtils.getColor(requireContext(), R.color.checkout_nortazo_card_text_color))
        } else {
            totalCostText?.setTextColor(ResourcesUtils.getColor(requireContext(), R.color.charcoal_grey))
            UiUtils.hide(checkoutNortazoCardIcon)
        }
        // Content is shown only once checkout info exists and a delivery is set. That is what
        // finally reveals the screen after a RESET launch.
        UiUtils.show(contentView)
    }

    @Subscribe
    fun onFinishOnErrorEvent(event: CheckoutState.FinishOnErrorEvent?) {
    }

    /**
     * Runs after checkout info arrives. The steps go in order: the default address is picked, then
     * the launch-argument payment (Nortazo card through the profile) if none is chosen yet, then
     * the default payment and the single-type shortcut. Basket details are copied after that, and
     * the address editor is opened when needed.
     */
    @Subscribe
    fun onNeedUpdateBasketItemsEvent(event: CheckoutState.NeedUpdateBasketItemsEvent?) {
        if (checkoutState.checkoutInfo == null) return

        checkoutState.autoSelectDefaultAddress()

        val args = arguments

        // The argument method is applied only while payment is NOT_SET, so a method the user
        // already picked is never overridden. The analytics call also runs when the unwrapped
        // method is null.
        if (args != null && checkoutState.payment === Payment.PaymentMethod.NOT_SET) {
            val paymentMethod = Parcels.unwrap<Payment.PaymentMethod>(args.getParcelable(PAYMENT_METHOD))
            if (paymentMethod === Payment.PaymentMethod.NORTAZO_CARD) {
                checkoutState.setNortazoCardPayment(profileController)
            }
            AnalyticsUtils.getHelper().pushCheckoutOnSelectPaymentMethod(requireContext(), paymentMethod, null)
        }

        checkoutState.autoSelectDefaultPayment()
        checkoutState.autoSelectSinglePaymentType()

        if (checkoutState.payment === Payment.PaymentMethod.NOT_SET) {
            checkoutState.payment = Payment.PaymentMethod.NOT_SET
        }

        // Direct call with a null event: copies product, campaign and supplier data from the
        // basket into the fresh checkout groups.
        onNeedSimpleUpdateBasketItemsEvent(null)

        val basketItemsList = getTargetBasketItems()

        if (checkoutState.checkoutInfo == null && basketController.isInitBasketInfo(basketItemsList)) {
            checkoutState.updateTotalPrice(basketController.getTotalAmount(basketItemsList))
            checkoutState.updateTotalEconomy(basketController.getTotalEconomy(basketItemsList))
            checkoutState.updateBasketItems(basketItemsList, context)
        }

        val currentAddress = checkoutState.currentAddress
        // Example: an address exists, a middle name is required but missing, and the flag is true.
        // The editor opens and the flag becomes false, so later events don't reopen it. Once the
        // address is null, the name is no longer required, or it is set, the flag returns to true.
        if (currentAddress != null && checkoutState.isRequiredMiddleNameSet && !checkoutState.isMiddleNameSet && notShowedEditAddress) {
            val requiredFloorSet = checkoutState.isRequiredFloorSet(currentAddress.ds_subtype)
            // abMap() picks the map-based address editor over the plain one. Both get the address,
            // true, and whether a floor is required for its ds_subtype.
            if (FirebaseHelper.abMap()) {
                AddressMapEditFragment.show(context, currentAddress, true, requiredFloorSet)
            } else {
                AddressEditFragment.show(context, currentAddress, true, requiredFloorSet)
            }
            notShowedEditAddress = false
        } else if (currentAddress == null || !checkoutState.isRequiredMiddleNameSet || checkoutState.isMiddleNameSet) {
            notShowedEditAddress = true
        }
    }

    /**
     * With no checkout info yet and basket info ready, the same update as updateCheckoutState
     * runs. In every other case a non-fatal exception is recorded in Crashlytics and the items are
     * refreshed through onNeedUpdateBasketItemsEvent.
     */
    @Subscribe
    fun onInitBasketInfoEvent(event: BasketController.OnInitBasketInfoEvent?) {
        val basketItemsList = getTargetBasketItems()

        if (checkoutState.checkoutInfo == null && basketController.isInitBasketInfo(basketItemsList)) {
            checkoutState.updateTotalPrice(basketController.getTotalAmount(basketItemsList))
            checkoutState.updateTotalEconomy(basketController.getTotalEconomy(basketItemsList))
            checkoutState.updateCheckoutInfo(basketItemsList, context)
            checkoutState.updateProductDetails(basketItemsList)
        } else {
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Checkout basket controller - no basket info init"))
            onNeedUpdateBasketItemsEvent(null)
        }
    }

    /**
     * Enriches checkout items in place. Each one is matched to a basket item by its bpi through
     * getBasketItemByBip, searching the selected group or else all basket groups. It does nothing
     * without checkout info, checkout items, or basket groups.
     */
    @Subscribe
    fun onNeedSimpleUpdateBasketItemsEvent(event: CheckoutState.NeedSimpleUpdateBasketItemsEvent?) {
        val checkoutInfo = checkoutState.checkoutInfo
        if (checkoutInfo == null) {
            return
        }

        val selectedGroup = basketController.selectedBasketGroup
        val selectedGroupInfo = if (selectedGroup != null) {
            mutableListOf(selectedGroup)
        } else {
            basketController.basket?.items?.filterNotNull()
        }

        val checkoutItems = checkoutInfo.items?.filterNotNull() ?: return
        if (selectedGroupInfo == null) return

        for (checkoutGroup in checkoutItems) {
            val groupItems = checkoutGroup.items ?: continue
            for (checkoutItem in groupItems) {
                // The first basket group that contains the item wins. It supplies product and
                // campaign info, the group's supplier, and a name only when the checkout group has
                // none; break stops the search of later groups.
                for (basketGroup in selectedGroupInfo) {
                    val basketItem = basketGroup.getBasketItemByBip(checkoutItem.bpi)
                    if (basketItem != null) {
                        checkoutItem.mProductInfo = basketItem.mProductInfo
                        checkoutItem.mCampaignInfo = basketItem.mCampaignInfo
                        checkoutGroup.mSupplier = basketGroup.mSupplier
                        if (checkoutGroup.name.isNullOrEmpty()) {
                            checkoutGroup.name = basketGroup.name
                        }
                        break
                    }
                }
            }
        }
    }

    /**
     * Progress show and hide is delegated to the shared BaseFragment handler.
     */
    @Subscribe
    fun onShowHideProgressEvent(event: BaseFragment.OnShowHideProgressEvent?) {
        handleOnShowHideProgressEvent(event)
    }

    /**
     * Binds views by id and routes the submit button to onCheckoutSubmit. DISABLE_SUBMIT launches
     * start with the button disabled until a later state update or the BNPL checkbox enables it.
     */
    private fun initViews(thisView: View) {
        totalCostText = thisView.findViewById(R.id.total_cost)
        progressView = thisView.findViewById(R.id.progress_view)
        contentView = thisView.findViewById(R.id.common_content_layout)
        bannerView = thisView.findViewById(R.id.baner_view)
        bannerLayout = thisView.findViewById(R.id.baner_layout)
        checkoutNortazoCardIcon = thisView.findViewById(R.id.checkout_nortazo_card_icon)
        submitButton = thisView.findViewById(R.id.checkout_button)
        submitProgress = thisView.findViewById(R.id.submit_progress_bar)
        submitButton?.setOnClickListener { onCheckoutSubmit() }

        val args = arguments
        if (args != null && args.containsKey(DISABLE_SUBMIT) && args.getBoolean(DISABLE_SUBMIT)) {
            submitButton?.isEnabled = false
        }

        initBnplCheckboxView(thisView)
    }

    /**
     * Tapping anywhere in the container toggles the checkbox. The checkbox listener then sets the
     * button's enabled state directly to the checked state, independent of setSubmitButtonState.
     */
    private fun initBnplCheckboxView(thisView: View) {
        bnplContractLayout = thisView.findViewById(R.id.bnpl_contract_layout)
        bnplAgreeCheckbox = thisView.findViewById(R.id.bnpl_agree_checkbox)
        bnplAgreeText = thisView.findViewById(R.id.bnpl_agree_text)
        submitDivider = thisView.findViewById(R.id.submit_divider)
        bnplContractCheckboxContainer = thisView.findViewById(R.id.bnpl_contract_checkbox_container)
        bnplContractCheckboxContainer?.setOnClickListener {
            bnplAgreeCheckbox?.apply {
                isChecked = !isChecked
            }
        }

        bnplAgreeCheckbox?.setOnCheckedChangeListener { compoundButton, isChecked ->
            submitButton?.isEnabled = isChecked
        }
    }

    /**
     * Enabled only when a payment is chosen and is among availablePayments. For example, NOT_SET
     * gives disabled, and a chosen method missing from availablePayments also gives disabled.
     */
    private fun setSubmitButtonState() {
        val paymentMethod = checkoutState.payment
        submitButton?.isEnabled = paymentMethod !== Payment.PaymentMethod.NOT_SET && checkoutState.availablePayments.contains(paymentMethod)
    }

    /**
     * A null text from CheckoutState leaves the current button text unchanged.
     */
    private fun setSubmitButtonText() {
        val buttonText = checkoutState.confirmationButtonText()

        buttonText?.let {
            submitButton?.text = it
        }
    }

    @Subscribe
    fun onShowProgress(event: EventShowProgress?) {
        UiUtils.show(progressView)
    }

    /**
     * While submitting, the button is disabled and emptied so that only the inline progress shows.
     */
    @Subscribe
    fun onShowSubmitProgress(event: EventShowSubmitProgress?) {
        UiUtils.show(submitProgress)
        submitButton?.isEnabled = false
        submitButton?.text = null
    }

    /**
     * Restores the button after submit progress: enabled state first, then, for a valid quote, the
     * confirm_order label, which the state's own text overrides when non-null. The BNPL step comes
     * last so that the agreement checkbox decides the final enabled state.
     */
    @Subscribe
    fun onHideSubmitProgress(event: EventHideSubmitProgress?) {
        UiUtils.hide(submitProgress)

        if (submitButton != null) {
            setSubmitButtonState()
            if (!checkoutState.isInvalidQuote) {
                submitButton?.setText(R.string.confirm_order)
                setSubmitButtonText()
            }
            handleBnplAgreement()
        }
    }

    /**
     * Checks run in order, and each may stop the submit: card balance too low, then a required
     * middle name missing (the editor opens), then an invalid quote (re-request). Only after all
     * of them does it show progress and post EventCheckoutSubmit.
     */
    fun onCheckoutSubmit() {
        val card = checkoutState.card
        // When the final price exceeds the Nortazo card balance, a top-up is offered instead of
        // submitting. If the balance is unknown, submission goes on.
        if (card != null && card.isNortazoCard) {
            val nortazoCardAmount = checkoutState.nortazoCardBalance?.uahTotalNow
            nortazoCardAmount?.let {
                // Example: final price 1200 against a balance of 1000 opens the top-up. A price
                // equal to the balance passes.
                if (checkoutState.finalPrice > it) {
                    topUpCard(context, it)
                    return
                }
            }
        }
        KeyboardUtils.hideSoftKeyboard(baseActivity)

        if (checkoutState.isRequiredMiddleNameSet && !checkoutState.isMiddleNameSet) {
            val currentAddress = checkoutState.currentAddress
            val requiredFloorSet = checkoutState.isRequiredFloorSet(currentAddress.ds_subtype)
            if (FirebaseHelper.abMap()) {
                AddressMapEditFragment.show(context, currentAddress, true, requiredFloorSet)
            } else {
                AddressEditFragment.show(context, currentAddress, true, requiredFloorSet)
            }
            notShowedEditAddress = false
            return
        }

        if (checkoutState.isInvalidQuote) {
            checkoutState.checkoutProceedData()
        } else {
            // BNPL submits send an analytics event with the total price, the first BNPL payment
            // entry's uah amount, and the type name of the saved option. getOrNull makes the type
            // null when the saved index is out of range.
            if (checkoutState.payment === Payment.PaymentMethod.BNPL) {
                val bnplInfo = checkoutState.bnplPaymentInfo?.list?.firstOrNull()?.uah
                val option = checkoutState.bnplPaymentTabUiOptions()?.getOrNull(checkoutState.savedBnplOptionIndex)
                val bnplTypeName = option?.bnplType?.analyticsName
                val analyticsCompanion = MKAnalytics.Companion
                val analytics = analyticsCompanion.get()
                CompatHelpers.putAnalyticsData(
                    analyticsCompanion,
                    arrayOf<Any?>(
                        "order_amount", checkoutState.totalPrice.toString(),
                        "installment_amount", bnplInfo,
                        "bnpl_type", bnplTypeName
                    ),
                    analytics
                ).pushEvent(EventType.BNPL_CHECKOUT_SUBMIT_CLICK)
            }

            UiUtils.show(progressView)
            EventBus.post(EventCheckoutSubmit())
        }
    }

    /**
     * Dialog shown while top-up polling runs; hideTopUpProgressDialog dismisses it and clears the
     * field.
     */
    private var topUpMaterialDialog: MaterialDialog? = null

    /**
     * Registers a one-key result listener ("refresh_card") tied to this fragment's lifecycle, then
     * opens the balance warning. A result with a non-empty tax_id starts top-up status polling;
     * empty or missing ids are ignored.
     */
    fun topUpCard(context: Context?, currentBalance: Int?) {
        navigationFragmentController.fragmentManager.setFragmentResultListener(
            "refresh_card",
            this
        ) { _: String, bundle: Bundle ->
            bundle.getString("tax_id")?.let { taxId ->
                if (taxId.isNotEmpty()) {
                    checkoutState.pollTopUpStatus(
                        taxId,
                        object : CheckoutState.TopUpStatusListener {
                            override fun onError(throwable: Throwable) {
                                onCheckoutError(throwable.message)
                            }

                            override fun onShowDialog(isShow: Boolean) {
                                if (isShow) {
                                    showTopUpProgressDialog()
                                } else {
                                    hideTopUpProgressDialog()
                                }
                            }

                            // OK moves on to polling the card balance, passing this listener
                            // object and the balance the top-up started from. DECLINED reports the
                            // top_up_decline error and closes the wait dialog. Other statuses do
                            // nothing here.
                            override fun onStatus(topUpCardStatus: TopUpCardStatus) {
                                when (topUpCardStatus.status) {
                                    BindCardStatusEnum.OK ->
                                        checkoutState.pollNortazoCardBalance(this, context, currentBalance)
                                    BindCardStatusEnum.DECLINED -> {
                                        onCheckoutError(getString(R.string.top_up_decline))
                                        hideTopUpProgressDialog()
                                    }
                                    else -> {}
                                }
                            }
                        }
                    )
                }
            }
        }
        // Amount to top up is the final price minus the known balance, treating an unknown balance
        // as 0. Example: 1500 − 1000 = 500; with no balance the full 1500 is asked.
        val balance = checkoutState.nortazoCardBalance?.uahTotalNow ?: 0
        val amount = checkoutState.finalPrice - balance
        CardBalanceWarningFragment.show(context, amount)
    }

    /**
     * Builds the wait dialog from the context extension; when the builder is null no dialog is
     * created or stored. Cancelling it logs TOP_UP_KASTACARD_BALANCE_CANCEL and cancels polling.
     */
    fun showTopUpProgressDialog() {
        val title = getString(R.string.bank_card_dialog_wait_title)
        val message = getString(R.string.bank_card_dialog_wait_messge)
        val builder = context.createCheckCardInfoDialog(title, message)
        topUpMaterialDialog = builder?.build()?.apply {
            createRoundedCorners(R.drawable.bnpl_dialog_bg)
            setCancelable(true)
            setOnCancelListener {
                MKAnalytics.get().pushEvent(EventType.TOP_UP_KASTACARD_BALANCE_CANCEL)
                checkoutState.cancelPolling()
            }
            show()
        }
    }

    /**
     * Does nothing when no dialog is showing, so onDestroyView can call it at any time.
     */
    fun hideTopUpProgressDialog() {
        topUpMaterialDialog?.dismiss()
        topUpMaterialDialog = null
    }

    /**
     * A new card balance recomputes checkout info, which can change the submit flow and the top-up
     * check.
     */
    @Subscribe
    fun onNortazoCardBalanceChanged(event: CheckoutState.EventNortazoCardBalanceChanged) {
        checkoutState.updateCheckoutInfo(context)
    }

    /**
     * For BNPL with a contract request pending, the contract opens if it has loaded, the flag is
     * cleared, and the rest is skipped. Otherwise the button follows the agreement checkbox, and
     * the agreement block shows only when a card is set and the BNPL tab can order. Any other
     * payment clears the flag, hides the block and restores the divider.
     */
    private fun handleBnplAgreement() {
        if (checkoutState.payment === Payment.PaymentMethod.BNPL) {
            if (checkoutState.showBnplContract) {
                val contract = checkoutState.htmlContract
                if (contract != null && contract.isNotEmpty()) {
                    BnplContractFragment.show(context, contract)
                }
                checkoutState.showBnplContract = false
                return
            }

            submitButton?.isEnabled = bnplAgreeCheckbox?.isChecked == true

            UiUtils.hide(submitDivider)
            if (checkoutState.card == null
                || !checkoutState.bnplPaymentTabCanOrder()
            ) {
                UiUtils.hide(bnplContractLayout)
                return
            }
            UiUtils.show(bnplContractLayout)
            bnplAgreeText?.text = HtmlCompat.fromHtml(
                resources.getString(R.string.bnpl_agree_title_text), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // With no loaded contract, tapping the text sets showBnplContract and re-requests
            // data. The next handleBnplAgreement run, after submit progress hides, then opens the
            // contract.
            bnplAgreeText?.setOnClickListener {
                val contract = checkoutState.htmlContract
                if (contract != null && contract.isNotEmpty()) {
                    BnplContractFragment.show(context, contract)
                } else {
                    checkoutState.showBnplContract = true
                    checkoutState.checkoutProceedData()
                }
            }
        } else {
            checkoutState.showBnplContract = false
            UiUtils.hide(bnplContractLayout)
            UiUtils.show(submitDivider)
        }
    }

    /**
     * Stops top-up polling and balance refresh and closes the wait dialog, so that no callback
     * tries to update views after they are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        checkoutState.cancelPolling()
        checkoutState.stopBalanceRefresh()
        hideTopUpProgressDialog()

        totalCostText = null
        progressView = null
        contentView = null
        bannerView = null
        bannerLayout = null
        submitButton = null
        submitProgress = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnApplyWindowInsetsListener(view, false)
    }

    /**
     * Argument keys read by createContentView, initViews and onBackPressed.
     */
    companion object {
        const val DISABLE_SUBMIT = "disable_submit"

        private const val FAST_BUY = "fast_buy"
        private const val RESET = "RESET"
        const val SET_BNPL = "SET_BNPL"
        private const val PAYMENT_METHOD = "extra_payment_method"
        const val IS_BNPL_PAYMENT_METHOD = "is_payment_method"

        val FRAGMENT_TAG: String = NewCheckoutFragment::class.java.simpleName

        fun show(activity: Context?, reset: Boolean) = show(activity, null, reset)

        /**
         * Without FAST_BUY, back from this screen returns to the basket.
         */
        fun show(activity: Context?, paymentMethod: Payment.PaymentMethod?, reset: Boolean) {
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            val b = Bundle()
            b.putBoolean(RESET, reset)
            b.putParcelable(PAYMENT_METHOD, Parcels.wrap(paymentMethod))
            mainActivity.navigationFragmentController.show(NewCheckoutFragment::class.java, TabFragments.BASKET, b, null, null)
        }

        /**
         * Under new navigation this opens a detaching fast-buy checkout with reset; otherwise it
         * opens a plain checkout with reset and no payment method.
         */
        @JvmStatic
        fun showCurrent(activity: Context?) {
            val mainActivity = MainActivity.getMainActivity(activity) ?: return

            if (mainActivity.navigationFragmentController.isNewNavigation) {
                showCurrent(activity, true)
            } else {
                show(activity)
            }
        }

        fun showCurrent(activity: Context?, reset: Boolean) = showCurrent(activity, null, reset)

        /**
         * Detaches the current fragment before showing checkout. FAST_BUY makes the first back
         * press use the default handling.
         */
        fun showCurrent(activity: Context?, paymentMethod: Payment.PaymentMethod?, reset: Boolean) {
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            val b = Bundle()
            b.putBoolean(RESET, reset)
            b.putParcelable(PAYMENT_METHOD, Parcels.wrap(paymentMethod))
            b.putBoolean(FAST_BUY, true)
            mainActivity.navigationFragmentController.let {
                it.detachFragment(it.currentFragmentObject)
                it.show(NewCheckoutFragment::class.java, TabFragments.BASKET, b, null, null)
            }
        }

        /**
         * Always resets and detaches the current fragment. It passes no payment method and no
         * FAST_BUY.
         */
        fun showEndDetachOld(activity: Context?) {
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            val b = Bundle()
            b.putBoolean(RESET, true)
            mainActivity.navigationFragmentController.let {
                it.detachFragment(it.currentFragmentObject)
                it.show(NewCheckoutFragment::class.java, TabFragments.BASKET, b, null, null)
            }
        }

        /**
         * Resets, forces BNPL and starts with submit disabled, so the user must tick the BNPL
         * agreement before submitting.
         */
        fun showWithBnpl(activity: Context?) {
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            val b = Bundle()
            b.putBoolean(RESET, true)
            b.putBoolean(SET_BNPL, true)
            b.putBoolean(DISABLE_SUBMIT, true)
            mainActivity.navigationFragmentController.let {
                it.detachFragment(it.currentFragmentObject)
                it.show(NewCheckoutFragment::class.java, TabFragments.BASKET, b, null, null)
            }
        }

        fun showClearStack(activity: Context?, reset: Boolean) {
            val mainActivity = MainActivity.getMainActivity(activity) ?: return

            if (mainActivity.navigationFragmentController.isNewNavigation) {
                showClearStack(activity, null, reset)
            } else {
                show(activity, reset)
            }
        }

        /**
         * Like the detaching fast-buy variant, but also passes the REMOVE_ALL flag to the
         * navigation controller.
         */
        fun showClearStack(activity: Context?, paymentMethod: Payment.PaymentMethod?, reset: Boolean) {
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            val b = Bundle()
            b.putBoolean(RESET, reset)
            b.putParcelable(PAYMENT_METHOD, Parcels.wrap(paymentMethod))
            b.putBoolean(FAST_BUY, true)
            mainActivity.navigationFragmentController.let {
                it.detachFragment(it.currentFragmentObject)
                it.show(NewCheckoutFragment::class.java, TabFragments.BASKET, b, NavigationFragmentController.Flags.REMOVE_ALL, null)
            }
        }

        fun show(activity: Context?) = show(activity, null, true)

        /**
         * Always resets and passes REMOVE_ALL, without detaching the current fragment or setting
         * FAST_BUY.
         */
        fun show(activity: Context?, paymentMethod: Payment.PaymentMethod?) {
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            val b = Bundle()
            b.putBoolean(RESET, true)
            b.putParcelable(PAYMENT_METHOD, Parcels.wrap(paymentMethod))
            mainActivity.navigationFragmentController.let {
                it.show(NewCheckoutFragment::class.java, TabFragments.BASKET, b, NavigationFragmentController.Flags.REMOVE_ALL, null)
            }
        }

        /**
         * Sets no RESET, so handleResetArgument shows content immediately, and submit starts
         * disabled.
         */
        fun showBnplAndClearStack(activity: Context?) {
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            val b = Bundle()
            b.putBoolean(DISABLE_SUBMIT, true)
            b.putBoolean(IS_BNPL_PAYMENT_METHOD, true)
            mainActivity.navigationFragmentController.let {
                it.show(NewCheckoutFragment::class.java, TabFragments.BASKET, b, NavigationFragmentController.Flags.REMOVE_ALL, null)
            }
        }
    }

}
