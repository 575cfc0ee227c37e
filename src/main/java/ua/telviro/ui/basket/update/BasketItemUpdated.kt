/*
 * A card view that shows one basket group: its item count, supplier row, regular, old and card
 * prices, a product list, and the checkout entry points. onFinishInflate injects the dependencies,
 * binds the layout and sets the fixed listeners, and bind() must then be called to store the
 * BasketList and controllers that every price calculation and click handler reads. Each checkout
 * path starts with onSelectedBasketGroup, which records analytics, posts a progress event and
 * marks this group as selected in BasketController. Only then does the path open checkout, BNPL,
 * bank onboarding or sign-in. After a sign-in, signInLister reopens checkout and unregisters
 * itself.
 */
package ua.telviro.ui.basket.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.SimpleSignListener
import ua.telviro.data.basket.BasketController
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.basket.ActionBasketButton
import ua.telviro.data.rest.entities.api2.basket.BasketButton
import ua.telviro.data.rest.entities.api2.basket.BasketButtonType
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.databinding.BasketItemUpdatedBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.basket.NewBasketProductAdapter
import ua.telviro.ui.basket.ViewScope
import ua.telviro.ui.bnpl.registration.BnplStepsController
import ua.telviro.ui.cashback.formatPrice
import ua.telviro.ui.checkout.NewCheckoutFragment
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.landing.LandingFragment
import ua.telviro.ui.tools.UiUtils

class BasketItemUpdated : CardView {
    /**
     * Assigned in onFinishInflate, so any access before inflation finishes throws.
     */
    lateinit var basketItemBinding: BasketItemUpdatedBinding
    @Inject
    lateinit var bnplStepsController: BnplStepsController
    @Inject
    lateinit var mAuthController: AuthController
    @Inject
    lateinit var profileController: ProfileController
    @Inject
    lateinit var checkoutState: CheckoutState
    @Inject
    lateinit var freeBankController: FreeBankController

    /**
     * Set only by bind; all calculations and click handlers except onSupplierClicked read it
     * without an isInitialized check.
     */
    private lateinit var mBasketList: BasketList
    /**
     * Created on the first bind and reused for later binds, so the position passed to its
     * constructor stays the one from that first bind.
     */
    private lateinit var newBasketProductAdapter: NewBasketProductAdapter
    private lateinit var basketController: BasketController
    private lateinit var wishlistController: WishlistController

    /**
     * Both constructors take an AttributeSet, so the view is meant to be inflated from a layout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Registered only by onProcessOrderClicked when the user is not authorized; on sign-in it
     * posts to the main looper so checkout opens 300 ms later.
     */
    val signInLister: SimpleSignListener = object : SimpleSignListener() {
        override fun onSignIn(profileInfo: ProfileInfo) {
            val handler = Handler(Looper.getMainLooper());
            handler.postDelayed({ onSignInCheckout(this) }, 300)
        }
    }
    /**
     * Removing the listener first keeps a later sign-in from opening checkout again.
     */
    private fun onSignInCheckout(simpleSignListener: SimpleSignListener) {
        mAuthController.removeSignListener(simpleSignListener)
        NewCheckoutFragment.show(context)
    }

    /**
     * Items with a positive nortazoCardPrice use it and the rest fall back to price. For example, 2
     * × (card 90, price 100) plus 1 × (card 0, price 50) gives 230. A null item list gives 0.
     */
    private fun calculateNortazoCardPrice(): Float {
        return mBasketList.items
            ?.map { it ->
                if (it.nortazoCardPrice > 0) it.nortazoCardPrice * it.quantity
                else it.price * it.quantity
            }
            ?.sum()
            ?: 0F
    }

    /**
     * Sum of price × quantity with no card discount, e.g. 2 × 100 plus 1 × 50 gives 250; a null
     * item list gives 0.
     */
    private fun calculateRegularPrice(): Float {
        return (mBasketList.items
            ?.map { it.price * it.quantity }
            ?.sum() ?: 0F)
    }

    private fun initCheckoutButtons() {
        // The generic checkout button is shown only when the server sends no buttons. Otherwise
        // the MAIN button, if present, takes its place, and the SECONDARY one (BNPL) runs its own
        // action.
        basketItemBinding.checkoutButtonView.visibility =
            if (mBasketList.buttons.isNullOrEmpty()) View.VISIBLE else View.GONE
        // A type missing from the map passes null, which hides that button view.
        mBasketList.buttons?.let {
            setupMainBasketButton(it[BasketButtonType.MAIN], basketItemBinding.basketMainView)
            setupSecondaryBasketButton(it[BasketButtonType.SECONDARY], basketItemBinding.basketSecondaryView)
        }
    }

    /**
     * The card price block and first-buy badge are shown only when the list reports a card price;
     * otherwise both are hidden.
     */
    private fun initNortazoCardButton() {
        if (mBasketList.hasNortazoCardPrice()) {
            val nortazoCardPriceValue = calculateNortazoCardPrice()
            basketItemBinding.nortazoCardPrice.text = resources.getString(
                R.string.hrn_string, nortazoCardPriceValue.formatPrice()
            )
            basketItemBinding.nortazoCardPriceContainer.visibility = View.VISIBLE
            basketItemBinding.nortazoCardPriceButton.setOnClickListener {
                onProcessOrderByNortazoCardClicked()
            }
            // The == true comparison turns a null item list into false.
            val firstBuyActive = mBasketList.items?.any { it.kastacardIsFirstBuy == true } == true
            basketItemBinding.firstBuyBadgeBasket.visibility =
                if (firstBuyActive) View.VISIBLE else View.GONE
            // The extra top padding leaves room for the badge; dp are converted to pixels with
            // truncation, e.g. 20 dp at density 2.0 gives 40 px.
            val paddingTop = if(firstBuyActive) 20 else 10
            val pixelsDip = (paddingTop * resources.displayMetrics.density).toInt()
            basketItemBinding.nortazoCardPriceContainer.setPadding(
                basketItemBinding.nortazoCardPriceContainer.paddingLeft,
                pixelsDip,
                basketItemBinding.nortazoCardPriceContainer.paddingRight,
                basketItemBinding.nortazoCardPriceContainer.paddingBottom
            )
        } else {
            basketItemBinding.nortazoCardPriceContainer.visibility = View.GONE
            basketItemBinding.firstBuyBadgeBasket.visibility = View.GONE
        }
    }

    private fun initViews() {
        basketItemBinding.checkoutButton.setOnClickListener {
            onProcessOrderClicked()
        }
        basketItemBinding.supplierInfoLayout.setOnClickListener {
            onSupplierClicked()
        }
        // OR keeps the existing paint flags and only adds the strike-through.
        basketItemBinding.oldPrice.paintFlags =
            basketItemBinding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Dispatches on the button's action; CHECKOUT and any unlisted action take the ordinary order
     * path.
     */
    private fun onBasketButtonClick(
        basketButton: BasketButton
    ) {
        when (basketButton.action) {
            ActionBasketButton.CHECKOUT -> {
                onProcessOrderClicked()
            }
            ActionBasketButton.BNPL_CHECKOUT -> {
                onSelectedBasketGroup()
                NewCheckoutFragment.show(
                    context,
                    Payment.PaymentMethod.BNPL,
                    true
                )
            }
            ActionBasketButton.BNPL_GET -> {
                // Without a URL the BNPL button falls back to ordinary checkout.
                if (basketButton.url.isNullOrEmpty()) {
                    onProcessOrderClicked()
                } else {
                    onSelectedBasketGroup()
                    bnplStepsController.getBnplPanel(
                        context,
                        basketButton.url
                    )
                }
            }
            else -> {
                onProcessOrderClicked()
            }
        }
    }
    private fun onProcessOrderByNortazoCardClicked() {
        onSelectedBasketGroup()
        // A missing profile counts as having no card, so the analytics report "preonboarding".
        val hasNortazoCard = profileController.userProfileInfo?.hasNortazoCard() ?: false
        val nextAction = if (hasNortazoCard) "go_to_checkout" else "preonboarding"

        // The selected list, card ownership, next action and both totals are put as data before
        // KVC_PRICE_CLICK is pushed.
        MKAnalytics.get().putData(MKAnalytics.mapOf("ch_selected_basket_list_order", mBasketList))
        MKAnalytics.get().putData(MKAnalytics.mapOf("ch_has_kvc_card", hasNortazoCard.toString()))
        MKAnalytics.get().putData(MKAnalytics.mapOf("ch_next_action", nextAction))
        MKAnalytics.get().putData(MKAnalytics.mapOf("ch_price_kvc", calculateNortazoCardPrice().toString()))
        MKAnalytics.get().putData(MKAnalytics.mapOf("ch_price_regular", calculateRegularPrice().toString()))
        MKAnalytics.get().pushEvent(EventType.KVC_PRICE_CLICK)

        // Card payment checkout opens only for an authorized user who has the card; every other
        // case goes to the bank launch or onboarding flow started from the basket.
        if (mAuthController.authorized() && profileController.userProfileInfo?.hasNortazoCard() == true) {
            NewCheckoutFragment.show(
                context,
                Payment.PaymentMethod.NORTAZO_CARD,
                true
            )
        } else {
            freeBankController.launchBankOrOnboarding(
                context,
                FreeBankController.FreeBankStartsFromEnum.BASKET
            )
        }
    }

    /**
     * When not authorized, the listener is registered before runAuthenticated is called, so that
     * it is in place when sign-in completes.
     */
    private fun onProcessOrderClicked() {
        onSelectedBasketGroup()
        if (mAuthController.authorized()) {
            NewCheckoutFragment.show(context)
        } else {
            mAuthController.addSignListener(signInLister)
            mAuthController.runAuthenticated(Intent(), null)
        }
    }

    /**
     * Shared first step of every checkout path; the group is stored as selectedBasketGroup before
     * prepareTheOneCheckout(true) is called.
     */
    private fun onSelectedBasketGroup() {
        MKAnalytics.get().putData(MKAnalytics.mapOf("CH_ORDER_METHOD", "make_one"))
        EventBus.post(BaseActivity.ShowProgress())
        basketController.selectedBasketGroup = mBasketList
        basketController.prepareTheOneCheckout(true)
        MKAnalytics.get().putData(MKAnalytics.mapOf("CH_ORDER_PLACE", "cart"))
    }

    private fun onSupplierClicked() {
        // Guards against clicks before bind and against an empty supplier slug.
        if (::mBasketList.isInitialized && !TextUtils.isEmpty(mBasketList.supplierSlug)) {
            LandingFragment.show(
                context,
                TabFragments.BASKET,
                "supplier",
                mBasketList.supplierSlug,
                null
            )
        }
    }

    private fun setUpButtonsBlocksVisibility(){
        // True when no item is unexpired, which also holds for a null or empty item list, so the
        // whole button container is hidden.
        val isNoAnyAvalableItem = mBasketList.items?.firstOrNull {
            !it.isExpired()
        } == null
        if(isNoAnyAvalableItem){
            basketItemBinding.bottomButtonContainer.visibility = View.GONE
        } else {
            basketItemBinding.bottomButtonContainer.visibility = View.VISIBLE
        }
    }

    private fun setupMainBasketButton(
        basketButton: BasketButton?,
        basketSecondaryButtonView: BasketMainButtonView
    ) {
        if (basketButton != null) {
            // The second argument is true when checkoutAllEnabled() returns false.
            basketSecondaryButtonView.setData(basketButton, !basketController.checkoutAllEnabled())
            // The main button always takes the ordinary order path, whatever its action.
            basketSecondaryButtonView.setOnClickListener {
                onProcessOrderClicked()
            }
            basketSecondaryButtonView.visibility = View.VISIBLE
        } else {
            basketSecondaryButtonView.visibility = View.GONE
        }
    }
    private fun setupSecondaryBasketButton(
        basketButton: BasketButton?,
        basketSecondaryButtonView: BasketSecondaryButtonView
    ) {
        if (basketButton != null) {
            basketSecondaryButtonView.setData(basketButton)
            basketSecondaryButtonView.setOnClickListener {
                onBasketButtonClick(basketButton)
            }
            basketSecondaryButtonView.visibility = View.VISIBLE
        } else {
            basketSecondaryButtonView.visibility = View.GONE
        }
    }
    /**
     * Can be called again on the same view with new data; every visibility is reset on each call.
     */
    fun bind(
        items: BasketList,
        basketController: BasketController,
        wishlistController: WishlistController,
        activity: Activity,
        position: Int
    ) {
        mBasketList = items
        this.basketController = basketController
        this.wishlistController = wishlistController
        // The count is passed twice: once to pick the plural form and once as the number shown.
        val productCount = BasketController.getProductCount(items.items)
        basketItemBinding.totalProductsCount.text = String.format(
            context.getString(R.string.basket_total_count_label),
            resources.getQuantityString(
                R.plurals.plurals_product_count,
                productCount,
                productCount
            )
        )
        // The supplier row is shown only when the list asks for it and a supplier is present.
        if (mBasketList.isShowSupplierInfo()) {
            if (mBasketList.mSupplier != null) {
                basketItemBinding.supplierName.text = String.format(
                    context.getString(R.string.order_label_simple),
                    mBasketList.mSupplier?.name
                )
                UiUtils.show(basketItemBinding.supplierInfoLayout)
            } else {
                UiUtils.hide(basketItemBinding.supplierInfoLayout)
            }
        } else {
            UiUtils.hide(basketItemBinding.supplierInfoLayout)
        }
        val priceValue = calculateRegularPrice()
        basketItemBinding.price.text = resources.getString(
            R.string.hrn_string, priceValue.formatPrice()
        )

        // The old total is shown only when strictly greater, e.g. 2 × 120 = 240 against 200; an
        // equal total is hidden.
        val oldPriceValue = items.items?.map { it.old_price * it.quantity }?.sum() ?: 0F
        if (oldPriceValue > priceValue) {
            basketItemBinding.oldPrice.visibility = View.VISIBLE
            basketItemBinding.oldPrice.text = resources.getString(
                R.string.hrn_string, oldPriceValue.formatPrice()
            )
        } else {
            basketItemBinding.oldPrice.visibility = View.GONE
        }
        // The adapter and RecyclerView setup run only on the first bind.
        if (!::newBasketProductAdapter.isInitialized) {
            newBasketProductAdapter = NewBasketProductAdapter(
                MainApplication[context],
                basketController,
                wishlistController,
                position,
                R.layout.basket_product_item_updated
            ).apply {
                setActivity(activity)
            }
            basketItemBinding.listBasket.apply {
                setHasFixedSize(false)
                // The list does not scroll or take focus on its own, so it lays out at full height
                // inside the card.
                isNestedScrollingEnabled = false
                isScrollContainer = false
                isFocusableInTouchMode = false
                isClickable = false
                isFocusable = false

                layoutManager =
                    LinearLayoutManager(context)
                // A null animator disables change animations when the items are replaced.
                itemAnimator = null
                adapter = newBasketProductAdapter
            }
        }
        newBasketProductAdapter.replaceWith(mBasketList.items)
        // The container visibility is set last, because it can hide the buttons configured here.
        initCheckoutButtons()
        initNortazoCardButton()
        setUpButtonsBlocksVisibility()
    }

    /**
     * Injection and binding happen even in edit mode; only the click listeners and the
     * strike-through are skipped.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)
        basketItemBinding = BasketItemUpdatedBinding.bind(this)
        if (isInEditMode) {
            return
        }
        initViews()
    }
}
