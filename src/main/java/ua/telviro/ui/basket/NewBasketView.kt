/*
 * Custom basket screen built on RelativeLayout. When inflation finishes it injects its
 * controllers, finds its child views, installs the adapter and starts a reload. While attached to
 * a window it listens on the event bus, and each NeedRefreshBasketEvent rebuilds the list, totals,
 * buy bar and error display from BasketController. Removal is confirmed in a dialog.
 * Confirmations, quantity changes and checkout all show the progress view and hand work to the
 * controller, and a later refresh hides that progress view again. Injection has to happen before
 * adapter setup, because the adapter reads the injected controllers.
 */
package ua.telviro.ui.basket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.basket.BasketController
import ua.telviro.data.rest.entities.api2.BasketItem
import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.checkout.NewCheckoutFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.CountDownLabel
import ua.telviro.utils.DeviceUtils

open class NewBasketView : RelativeLayout {
    /**
     * Set in setupRecyclerView; updateBasketItems pushes each new item list through it.
     */
    protected var adapter: BindableRecyclerAdapter<*>? = null

    /**
     * Read only by isFragmentHidden to decide whether a refresh should send analytics.
     */
    @Inject
    lateinit var mFragment: WeakReference<BaseFragment>

    @Inject
    lateinit var mActivity: BaseActivity

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var basketController: BasketController

    @Inject
    lateinit var wishlistController: WishlistController

    /**
     * Holds the open removal dialog so a new request closes the previous one first.
     */
    private var materialDialog: MaterialDialog? = null

    /**
     * Every child view is looked up by id and may be absent from a given layout, so each use
     * checks for null first.
     */
    private var list: RecyclerView? = null
    private var totalProduct: TextView? = null
    private var textTotalAmount: TextView? = null
    private var progressView: View? = null
    private var layoutBuy: View? = null
    private var checkoutAllButton: View? = null

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    /**
     * An event whose get() returns null is ignored.
     */
    @Subscribe
    fun remove(removeEvent: RemoveProductEvent) {
        val item = removeEvent.get() ?: return
        showRemoveDialog(item, removeEvent.position, removeEvent.listPosition)
    }

    /**
     * Example: a product whose short_desc is Phone gets the title "Phone" in quotes in the
     * message; a product without product info gets the generic product string.
     */
    private fun showRemoveDialog(item: BasketItem, position: Int, listPosition: Int) {
        materialDialog?.dismiss()

        val productInfo: ProductInfo? = item.mProductInfo
        val productTitle = productInfo?.short_desc?.let { "\"$it\"" } ?: context.getString(
            R.string.product
        )

        val message = context.getString(R.string.you_removing_product_message)
            .format(productTitle)

        materialDialog = MaterialDialog.Builder(mActivity)
            .title(R.string.removing_product_title)
            .content(message)
            .positiveText(R.string.remove_caps)
            .onPositive { dialog, _ ->
                // Replace the refresh-on-dismiss listener; applyChanges() takes care of the refresh
                dialog.setOnDismissListener { }
                // Declining or closing the dialog any other way posts a refresh, which restores
                // the unchanged list.
                handleRemoveConfirmation(item, position, listPosition)
            }
            .negativeText(R.string.cancel_upper)
            .onNegative { _, _ -> }
            .dismissListener { EventBus.post(BasketController.NeedRefreshBasketEvent()) }
            .show()
    }

    /**
     * Flags the item, shows progress and applies the change. It then records the row position and
     * the list position for the CART_REMOVE analytics event.
     */
    private fun handleRemoveConfirmation(item: BasketItem, position: Int, listPosition: Int) {
        item.removed = true
        EventBus.post(BaseActivity.ShowProgress())
        basketController.applyChanges()
        val analytics = MKAnalytics.get()

        MKAnalytics.Companion.let { companion ->
            analytics.putData(
                companion.mapOf("CH_BASKET_REMOVE_POSITION", position)
            )
            analytics.putData(
                companion.mapOf("CH_BASKET_REMOVE_LIST_POSITION", listPosition)
            )

            analytics.pushEvent(EventType.CART_REMOVE)
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    /**
     * Unregistering on detach stops events from reaching a view that is no longer on screen.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * When a countdown ends, the basket view is redrawn from the controller's current basket.
     */
    @Subscribe
    fun expired(timeEndEvent: CountDownLabel.TimeEndEvent?) {
        refresh(BasketController.NeedRefreshBasketEvent())
    }

    /**
     * Only shows progress; the next refresh hides it.
     */
    @Subscribe
    fun showProgress(showProgress: BaseActivity.ShowProgress?) {
        showProgress(true)
    }

    /**
     * The order matters: setupRecyclerView reads the injected controllers and activity, and
     * reloadBasket reads authController.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        injectViewScope()
        initViews()
        setupRecyclerView()
        reloadBasket()
    }

    private fun initViews() {
        list = findViewById<RecyclerView?>(R.id.list)
        progressView = findViewById<View?>(R.id.progress_view)
        layoutBuy = findViewById<View?>(R.id.layout_buy)
        totalProduct = findViewById<TextView?>(R.id.total_products)
        textTotalAmount = findViewById<TextView?>(R.id.total_cost)
        checkoutAllButton = findViewById<View?>(R.id.checkout_all_button)
        if (checkoutAllButton != null) {
            checkoutAllButton!!.setOnClickListener { onProcessOrderClicked() }
        }
    }

    /**
     * An empty item list is sent as null. The basket id is the basket object's hashCode as a
     * string, or null when there is no basket.
     */
    private fun sendBasketAnalytics() {
        val basketList: List<BasketList?> = basketController?.basket?.items?.toMutableList() ?: mutableListOf()

        val basketId: String? = basketController?.basket?.hashCode()?.toString()

        val analytics: MKAnalytics = MKAnalytics.get()

        MKAnalytics.Companion.let { companion ->
            analytics.putData(
                companion.mapOf(
                    "CH_BASKET_LIST", if (basketList.isEmpty()) null else basketList
                )
            )

            analytics.pushEvent(EventType.BASKET, basketId)
        }
    }

    private fun setupRecyclerView() {
        list?.apply {
            setHasFixedSize(false)
            isFocusableInTouchMode = false
            isClickable = false
            isFocusable = false

            layoutManager = if (DeviceUtils.isTablet(this.context)) {
                // On tablets a staggered grid with one span is used, which still lays out a single
                // vertical column.
                StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
            } else {
                LinearLayoutManager(this.context)
            }

            // Inside apply, adapter means the RecyclerView's own property, so also() stores the
            // same instance in this view's field.
            adapter = createBasketAdapter().also { this@NewBasketView.adapter = it }
        }
    }

    /**
     * For an authorized user the progress view stays up until a NeedRefreshBasketEvent arrives.
     * For any other user the view refreshes at once from the controller.
     */
    open fun reloadBasket() {
        showProgress(true)

        if (progressView != null) {
            UiUtils.show(progressView!!)
        }
        if (!authController.authorized()) {
            refresh(BasketController.NeedRefreshBasketEvent())
        }
    }

    /**
     * Progress is hidden first. Analytics are sent only when the owning fragment is visible, and
     * then the buy bar, items, list visibility and any error are updated from the controller.
     */
    @Subscribe
    fun refresh(needReloadBasketEvent: BasketController.NeedRefreshBasketEvent?) {
        showProgress(false)

        if (!isFragmentHidden) {
            sendBasketAnalytics()
        }
        updateBuyLayout()
        updateBasketItems()
        updateListVisibility()
        this.showErrorIfNeeded()
    }

    private fun updateListVisibility() {
        if (list != null) {
            UiUtils.setVisible(!basketController.isEmpty, list!!)
        }
    }

    private fun updateBuyLayout() {
        if (layoutBuy != null) {
            // The buy bar shows only when checkout-all is enabled and the basket has items.
            val visible = basketController.checkoutAllEnabled() && !basketController.isEmpty
            UiUtils.setVisible(visible, layoutBuy!!)
        }
    }

    private fun updateBasketItems() {
        // With no basket, neither the items nor the total are touched, though later steps still
        // run.
        val items = basketController.basket?.items ?: return
        if (adapter != null) {
            (adapter as BindableRecyclerAdapter<Any?>?)!!.replaceWith(items)
        }

        if (textTotalAmount != null) {
            textTotalAmount!!.text = resources.getString(
                R.string.hrn_float, basketController.getTheOneTotalAmount()
            )
        }
    }

    /**
     * The progress view stays up until the following refresh hides it.
     */
    @Subscribe
    fun applyChanges(applyChanges: ProductQuantityPane.ApplyChanges?) {
        showProgress(true)
        basketController.applyChanges()
    }

    private fun showErrorIfNeeded() {
        val error = basketController.getErrorMessage()
        // An empty error message means there is nothing to show.
        if (error.isEmpty()) return

        val noConnectionStr = context.getString(R.string.no_internet_connection)
        // Errors whose text contains the no-connection string go to ConnectionErrorHandler; any
        // other error is shown as its raw text in a dialog.
        if (error.contains(noConnectionStr)) {
            ConnectionErrorHandler.show(context, null)
        } else {
            MaterialDialog.Builder(context)
                .title(R.string.error_title)
                .content(error)
                .positiveText(R.string.button_ok)
                .show()
        }
    }

    private fun showProgress(show: Boolean) {
        if (progressView != null) {
            UiUtils.setVisible(show, progressView!!)
        }
    }

    /**
     * True when the fragment has been collected or is hidden; false only for a live fragment that
     * is not hidden.
     */
    val isFragmentHidden: Boolean
        get() {
            val fragment = mFragment!!.get()
            return !(fragment != null && !fragment.isHidden)
        }

    fun onProcessOrderClicked() {
        MKAnalytics.get().apply {
            putData(MKAnalytics.mapOf("CH_ORDER_METHOD", "make_all"))
            putData(MKAnalytics.mapOf("CH_ORDER_PLACE", "cart"))
        }

        // The selected group is cleared before prepareCheckout(true), then progress is shown and
        // the checkout screen opens.
        basketController.selectedBasketGroup = null
        basketController.prepareCheckout(true)
        showProgress(true)
        NewCheckoutFragment.show(context)
    }

    /**
     * Open so subclasses can supply a different adapter; this one adds a footer row layout.
     */
    open fun createBasketAdapter(): BindableRecyclerAdapter<*> {
        return NewBasketAdapter(
            basketController,
            wishlistController, mActivity
        ).apply {
            setFooterLayoutId(R.layout.basket_related_product_kinds)
        }
    }

    /**
     * Open so subclasses can inject from a different scope; it must run before anything reads the
     * injected fields.
     */
    open fun injectViewScope() {
        ViewScope.viewScope(context).inject(this)
    }
}
