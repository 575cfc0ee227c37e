/*
 * A custom RelativeLayout that shows the shopping basket as a list followed by a footer, with a
 * pane for checking out every group at once. After inflation it binds its layout, gets its
 * controllers injected from the view scope, builds the adapters and shows a progress indicator.
 * From then on it redraws the list, the checkout-all pane and any error whenever refresh receives
 * a NeedRefreshBasketEvent. Event bus registration and its sign listener follow window attach and
 * detach. Removing an item goes through a confirmation dialog, and checkout either opens the
 * checkout screen or runs authentication first.
 */
package ua.telviro.ui.basket.update

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import retrofit.RetrofitError
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.SimpleSignListener
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.basket.BasketController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.BasketItem
import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.databinding.BasketViewUpdatedBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.basket.ProductQuantityPane
import ua.telviro.ui.basket.RemoveProductEvent
import ua.telviro.ui.basket.ViewScope
import ua.telviro.ui.checkout.NewCheckoutFragment
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.DeviceUtils

class BasketViewUpdated : RelativeLayout, AuthController.SignListener {

    @Inject
    lateinit var basketController: BasketController

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var wishlistController: WishlistController

    @Inject
    lateinit var freeBankController: FreeBankController

    @Inject
    lateinit var mActivity: ua.telviro.ui.BaseActivity

    /**
     * Held weakly so this view does not keep the fragment alive; isFragmentHidden treats a cleared
     * reference as hidden.
     */
    @Inject
    lateinit var mFragment: WeakReference<ua.telviro.ui.main.BaseFragment>

    lateinit var basketViewBinding: BasketViewUpdatedBinding
    /**
     * Holds the item adapter at index 0 and the footer at index 1; refresh casts adapters[0] to
     * BasketAdapterUpdated, so the order built in createBasketAdapter must not change.
     */
    lateinit var basketListadapter: ConcatAdapter

    /**
     * The removal confirmation currently open, kept so a second removal request can dismiss it
     * before showing a new one.
     */
    private var materialDialog: com.afollestad.materialdialogs.MaterialDialog? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * SHARED_STABLE_IDS makes ConcatAdapter pass child item ids through unchanged, so ids must not
     * repeat across the item adapter and the footer.
     */
    private fun createBasketAdapter(): ConcatAdapter {
        val footerAdapter = BasketFooterAdapter()
        val listAdapter = BasketAdapterUpdated(basketController, wishlistController, profileController, mActivity)
        val config = ConcatAdapter.Config.Builder().setStableIdMode(ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS)
            .build()
        // stable ids must be set before the adapter is registered in the ConcatAdapter
        footerAdapter.setHasStableIds(true)
        return ConcatAdapter(
            config,
            listAdapter,
            footerAdapter
        )
    }

    /**
     * Needs the binding and the injected controllers, so it runs after both in onFinishInflate.
     * The tablet StaggeredGridLayoutManager has one vertical column, so both device types show a
     * single vertical list; the item animator is removed so content updates are not animated.
     */
    private fun initBasketList() {
        basketListadapter = createBasketAdapter()
        with(basketViewBinding.list) {
            setHasFixedSize(false)
            itemAnimator = null
            isFocusableInTouchMode = false
            isClickable = false
            isFocusable = false
            layoutManager = if (DeviceUtils.isTablet(this.context)) {
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            } else {
                LinearLayoutManager(this.context)
            }
            adapter = basketListadapter
        }
        // The first lambda starts the card checkout path, the second the plain checkout of all
        // groups.
        basketViewBinding.checkoutAllPane.setClickActions(
            { onCheckoutAllNortazoCardClicked() },
            { onCheckoutAllClicked() }
        )
    }

    private fun injectViewScope() {
        ViewScope.viewScope(context).inject(this)
    }

    /**
     * True when mFragment was never injected, its referent was collected, or the fragment is
     * hidden; refresh skips its analytics push in all these cases.
     */
    private val isFragmentHidden: Boolean
        get() = !::mFragment.isInitialized || (mFragment.get()?.isHidden ?: true)

    /**
     * Signing in or out scrolls the list back to the top; sign failures and validation errors are
     * deliberately ignored here.
     */
    override fun onSignIn(profileInfo: ProfileInfo) {
        basketViewBinding.list.scrollTo(0, 0)
    }

    override fun onSignFailure(retrofitError: RetrofitError) {

    }

    override fun onSignOut() {
        basketViewBinding.list.scrollTo(0, 0)
    }

    override fun onValidateError(e: ValidationException) {

    }

    /**
     * Order matters: the binding and injection must exist before initBasketList builds adapters
     * from the controllers, and reloadBasket needs authController.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        basketViewBinding = BasketViewUpdatedBinding.bind(this)
        injectViewScope()
        initBasketList()
        reloadBasket()
    }

    /**
     * For a signed-out user the list is drawn at once from the cached basket, which also hides the
     * progress again; for a signed-in user the progress stays until a NeedRefreshBasketEvent
     * arrives. This direct call runs before the bus registration in onAttachedToWindow.
     */
    private fun reloadBasket() {
        showProgress(true)

        UiUtils.show(basketViewBinding.progressView)

        if (!authController.authorized()) {
            refresh(BasketController.NeedRefreshBasketEvent())
        }
    }

    private fun showProgress(show: Boolean) {
        UiUtils.setVisible(show, basketViewBinding.progressView)
    }

    /**
     * Always hides the progress first, then returns early if mActivity was not injected. The
     * analytics hash is basket.hashCode() as a string, or null when the basket or its items are
     * null; an empty item list is sent as null under CH_BASKET_LIST.
     */
    @Subscribe
    fun refresh(needReloadBasketEvent: BasketController.NeedRefreshBasketEvent) {
        showProgress(false)
        if (!::mActivity.isInitialized) return

        if (!isFragmentHidden) {
            val items = ArrayList<BasketList>()
            var hash: String? = null
            if (basketController.basket != null && basketController.basket?.items != null) {
                items.addAll(basketController.basket?.items ?: emptyList())
                hash = (basketController.basket?.hashCode() ?: 0).toString()
            }
            MKAnalytics.get().putData(MKAnalytics.mapOf("CH_BASKET_LIST", if (items.isEmpty()) null else items))
                .pushEvent(EventType.BASKET, hash)
        }

        // The pane gets the checkout-all data even when hidden; it is shown only when
        // checkoutAllEnabled() returns true.
        basketViewBinding.checkoutAllPane.setCheckoutAllData(basketController.basket?.checkoutAll)
        basketViewBinding.checkoutAllPane.visibility =
            if (basketController.checkoutAllEnabled()) View.VISIBLE else View.GONE

        val basketLists = basketController.basket?.items
        if (basketLists == null) {
            (basketListadapter.adapters.get(0) as BasketAdapterUpdated).replaceWith(
                null
            )
        } else {
            (basketListadapter.adapters.get(0) as BasketAdapterUpdated).replaceWith(
                basketLists
            )
        }

        // An empty message shows nothing. A message containing the no-connection text opens the
        // connection error handler and returns without the dialog; any other message appears in a
        // plain error dialog.
        val message: String = basketController.getErrorMessage()
        if (message.isNotEmpty()) {
            val noConnection = context.getString(R.string.no_internet_connection)
            if (message.contains(noConnection)) {
                ua.telviro.ui.view.ConnectionErrorHandler.show(context, null)
                return
            }
            com.afollestad.materialdialogs.MaterialDialog.Builder(context)
                .title(R.string.error_title)
                .content(message)
                .positiveText(R.string.button_ok)
                .show()
        }
    }

    /**
     * Forwards the item with its position in the group and the group's position in the list, which
     * are later sent to analytics.
     */
    @Subscribe
    fun remove(removeEvent: RemoveProductEvent) {
        if (removeEvent.get() != null && removeEvent.get() != null) {
            remove(removeEvent.get(), removeEvent.position, removeEvent.listPosition)
        }
    }

    /**
     * Submits pending quantity changes; the progress stays up until refresh runs again.
     */
    @Subscribe
    fun applyChanges(applyChanges: ProductQuantityPane.ApplyChanges) {
        showProgress(true)
        basketController.applyChanges()
    }

    /**
     * Lets other code, including the removal confirmation below, show this view's progress through
     * the bus.
     */
    @Subscribe
    fun showProgress(showProgress: BaseActivity.ShowProgress) {
        showProgress(true)
    }

    /**
     * The dialog shows the product name in quotes, taking full_name first, then short_desc, then
     * the generic product string; a full_name of Socks gives "Socks". Cancelling, or closing the
     * dialog in any other way, posts NeedRefreshBasketEvent through the dismiss listener so the
     * list is redrawn unchanged.
     */
    private fun remove(item: BasketItem?, position: Int, listPosition: Int) {
        if (!::mActivity.isInitialized) return
        mActivity.let { activity ->

            if (materialDialog?.isShowing == true) {
                materialDialog?.dismiss()
            }

            var itemName = context.getString(R.string.product)
            if (item?.mProductInfo?.full_name != null) {
                itemName = "\"" + (item.mProductInfo?.full_name) + "\""
            }
            else if (item?.mProductInfo?.short_desc != null) {
                itemName = "\"" + (item.mProductInfo?.short_desc) + "\""
            }
            materialDialog = com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                .title(R.string.removing_product_title_q)
                .content(String.format(context.getString(R.string.you_removing_product_message), itemName))
                .positiveText(R.string.remove_caps)
                .negativeText(R.string.delete_cancel)
                .titleColor(ContextCompat.getColor(context, R.color.black))
                .contentColor(ContextCompat.getColor(context, R.color.charcoal_grey_54))
                .negativeColor(ContextCompat.getColor(context, R.color.mid_green))
                .positiveColor(ContextCompat.getColor(context, R.color.mid_green))
                .onPositive { dialog, _ ->
                    // drop the dismiss listener that would post a basket refresh
                    dialog.setOnDismissListener { }
                    // The item is non-null here because the event handler forwards only non-null
                    // items; marking it removed is what applyChanges then sends.
                    item!!.removed = true
                    EventBus.post(BaseActivity.ShowProgress())

                    basketController.applyChanges()

                    // Both positions are reported with the CART_REMOVE event, so the indices from
                    // RemoveProductEvent reach analytics unchanged.
                    MKAnalytics.get().putData(MKAnalytics.mapOf("CH_BASKET_REMOVE_POSITION", position))
                        .putData(MKAnalytics.mapOf("CH_BASKET_REMOVE_LIST_POSITION", listPosition))
                        .pushEvent(EventType.CART_REMOVE)
                }
                .onNegative { dialog: MaterialDialog?, which: DialogAction? ->
                }
                .dismissListener(DialogInterface.OnDismissListener {
                    EventBus.post(BasketController.NeedRefreshBasketEvent())
                })
                .show()
        }
    }

    /**
     * Registering only while attached keeps bus events and sign callbacks from reaching a detached
     * view; the isInitialized check covers a view that was never injected.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
        if (::authController.isInitialized) authController.addSignListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        if (::authController.isInitialized) authController.removeSignListener(this)
    }

    /**
     * Clearing selectedBasketGroup makes prepareCheckout cover the whole basket. The two putData
     * calls only stage analytics data; this method pushes no event itself.
     */
    fun onCheckoutAllClicked() {

        MKAnalytics.get().putData(MKAnalytics.mapOf("CH_ORDER_METHOD", "make_all"))

        basketController.selectedBasketGroup = null
        showProgress(true)
        basketController.prepareCheckout(true)

        MKAnalytics.get().putData(MKAnalytics.mapOf("CH_ORDER_PLACE", "cart"))

        if (authController.authorized()) {
            NewCheckoutFragment.show(context)
        } else {
            // For a signed-out user, checkout opens from signInLister once sign-in succeeds, not
            // here.
            authController.addSignListener(signInLister)
            authController.runAuthenticated(Intent(), null)
        }
    }

    /**
     * The analytics event is pushed before branching, so it is sent whichever path follows, with
     * ch_next_action naming that path.
     */
    fun onCheckoutAllNortazoCardClicked() {
        val analytics = MKAnalytics.get()
        val checkoutAll = basketController.basket?.checkoutAll
        val hasNortazoCard = profileController.userProfileInfo?.hasNortazoCard() ?: false
        analytics.putData(MKAnalytics.mapOf("ch_all_basket_list_order", basketController.basket?.items))
        analytics.putData(MKAnalytics.mapOf("ch_has_kvc_card", hasNortazoCard.toString()))
        analytics.putData(MKAnalytics.mapOf("ch_next_action", if (hasNortazoCard) "go_to_checkout" else "preonboarding"))
        analytics.putData(MKAnalytics.mapOf("ch_price_kvc", checkoutAll?.kastacard_price?.price?.toString()))
        analytics.putData(MKAnalytics.mapOf("ch_price_regular", checkoutAll?.price?.toString()))
        analytics.pushEvent(EventType.KVC_PRICE_CHECKOUT_ALL_CLICK)

        // Checkout opens directly with NORTAZO_CARD only for a signed-in user whose profile has the
        // card. A missing profile counts as having no card, so the user is sent to bank onboarding
        // instead.
        if (authController.authorized() && profileController.userProfileInfo?.hasNortazoCard() == true) {
            basketController.selectedBasketGroup = null

            showProgress(true)
            basketController.prepareCheckout(true)

            NewCheckoutFragment.show(context, Payment.PaymentMethod.NORTAZO_CARD, true)
        } else {
            freeBankController.launchBankOrOnboarding(context, FreeBankController.FreeBankStartsFromEnum.BASKET)
        }
    }

    /**
     * Runs once per registration: 300 ms after sign-in it removes itself on the main thread and
     * opens checkout. Inside the lambda, this is the listener object, not the view.
     */
    private val signInLister = object : SimpleSignListener() {
        override fun onSignIn(profileInfo: ProfileInfo) {
            Handler(Looper.getMainLooper()).postDelayed({
                authController.removeSignListener(this)
                NewCheckoutFragment.show(context)
            }, 300)
        }
    }

    companion object {
        @JvmField
        val BASKET_ITEMS = 0
    }
}
