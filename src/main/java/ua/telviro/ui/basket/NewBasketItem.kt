/*
 * Renders one basket group (BasketList) as a card. It shows the campaign name, depot and tip
 * button, product count, optional supplier logo, total price, arrival date and a nested product
 * list. Child views are looked up once after inflation. bind then stores the group and controllers
 * and fills the views. The click handlers read the stored group and controller, so they only act
 * after bind. The checkout button marks this group as selected before opening checkout.
 */
package ua.telviro.ui.basket

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.basket.BasketController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.data.wishlist.WishlistController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.checkout.NewCheckoutFragment
import ua.telviro.ui.landing.LandingFragment
import ua.telviro.ui.tools.MaterialDialogHelper
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKImageView

class NewBasketItem : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var name: TextView? = null
    var depotName: TextView? = null
    var depotTipBtn: View? = null
    var productCount: TextView? = null
    var price: TextView? = null
    var arrivalDateText: TextView? = null
    private var adapter: NewBasketProductAdapter? = null
    var listBasket: RecyclerView? = null
    var supplierInfoLayout: View? = null
    var supplierLogo: MKImageView? = null
    var arrivalDateLayout: View? = null

    private var wishlistController: WishlistController? = null
    private var basketController: BasketController? = null
    private var mBasketList: BasketList? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor preview the lookups are skipped and every view field stays null,
        // which the safe calls below allow for.
        if (isInEditMode) return
        initViews()
    }

    private fun initViews() {
        name = findViewById<TextView>(R.id.campaign_name)
        depotName = findViewById<TextView>(R.id.depot_name)
        depotTipBtn= findViewById(R.id.depot_tip)
        productCount = findViewById<TextView>(R.id.products_count)
        price = findViewById<TextView>(R.id.price)
        arrivalDateText = findViewById<TextView>(R.id.bottom_arrival_date)
        arrivalDateLayout = findViewById(R.id.arrival_date_layout)
        listBasket = findViewById<RecyclerView>(R.id.list_basket)
        supplierInfoLayout = findViewById(R.id.supplier_info_layout)
        supplierLogo = findViewById<MKImageView>(R.id.supplier_logo)

        depotTipBtn?.setOnClickListener { onOpenDepotTipClicked() }
        // The checkout button is not kept in a field. Its listener is attached directly here.
        findViewById<View>(R.id.checkout_button).setOnClickListener { onProcessOrderClicked() }
        supplierInfoLayout?.setOnClickListener { onSupplierClicked() }
    }

    /**
     * The selected group must be set before prepareTheOneCheckout(true), so checkout is prepared
     * for this group. Before bind has run, basketController is null and both calls are skipped,
     * but the checkout fragment is still shown.
     */
    fun onProcessOrderClicked() {
        MKAnalytics.get().putData(MKAnalytics.mapOf("CH_ORDER_METHOD", "make_one"))
        EventBus.post(BaseActivity.ShowProgress())

        basketController?.selectedBasketGroup = mBasketList
        basketController?.prepareTheOneCheckout(true)
        NewCheckoutFragment.show(context)
        MKAnalytics.get().putData(MKAnalytics.mapOf("CH_ORDER_PLACE", "cart"))
    }

    fun onSupplierClicked() {
        val supplierSlug = mBasketList?.supplierSlug
        // With no supplier slug there is nothing to open, so the click is ignored.
        if (supplierSlug.isNullOrEmpty()) return

        LandingFragment.show(context, TabFragments.BASKET, "supplier", supplierSlug, null)
    }

    fun onOpenDepotTipClicked() {
        val text = mBasketList?.depot_tip
        // The tip dialog opens only for a non-empty depot_tip. It is centered, wrap-content and
        // closes itself on the positive button.
        if (text.isNullOrEmpty()) return
        val builder = MaterialDialog.Builder(context).content(text).autoDismiss(true).positiveText(R.string.dialog_agree)
        MaterialDialogHelper.buildCustomDialog(builder, R.style.MK_MD_Light, Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false, false).show()
    }


    fun bind(basketList: BasketList?, basketController: BasketController,
             wishlistController: WishlistController, activity: Activity?, campaignPosition: Int, isLastBasketGroup: Boolean) {
        // The group and controllers are stored even when basketList is null. In that case bind
        // returns without touching any view.
        mBasketList = basketList
        this.basketController = basketController
        this.wishlistController = wishlistController
        basketList ?: return

        var campaignName: CharSequence? = basketList.name
        // The name falls back from the group name to the first item's campaign name, then to the
        // market string. Only null triggers the last step, so an empty campaign name is shown as
        // is.
        if (campaignName.isNullOrEmpty()) {
            campaignName = basketList.items?.getOrNull(0)?.mCampaignInfo?.mName
            if (campaignName == null) {
                campaignName = context.getString(R.string.market)
            }
        }

        name?.setText(campaignName)
        depotName?.setText(basketList.depot_name)

        // Visibility is judged from the text just set, so a null or empty depot_name hides the
        // label.
        val showDepotName =  !depotName?.text.isNullOrEmpty()
        UiUtils.setVisible(showDepotName, depotName)

        // The tip button needs both a non-empty tip and a visible depot name.
        val show = basketList.depot_tip?.isNotEmpty() == true && !depotName?.text.isNullOrEmpty()
        UiUtils.setVisible(show, depotTipBtn)

        val productCount = BasketController.getProductCount(basketList.items)
        // The count both selects the plural form and fills its placeholder. For example, 1 picks
        // the singular form and 5 the form the locale uses for 5.
        this.productCount?.text = resources.getQuantityString(R.plurals.plurals_product_count, productCount, productCount)

        // Supplier info needs both the isShowSupplierInfo flag and a supplier object. A logo that
        // fails to load hides itself. The else branch hides only the layout and leaves the logo's
        // own visibility as it was.
        if (basketList.isShowSupplierInfo() && basketList.mSupplier != null) {
            UiUtils.show(supplierInfoLayout)
            UiUtils.show(supplierLogo)
            supplierLogo?.hideOnLoadError = true
            supplierLogo?.setImageUrl(basketList.mSupplier?.logo)
        } else {
            UiUtils.hide(supplierInfoLayout)
        }

        // The total adds price times quantityForView over all items. For example, 100.5 × 2 plus
        // 50 × 1 gives 251.0, which is formatted with hrn_float. A group with no items shows 0.
        var priceValue = 0f

        basketList.items?.forEach {
            priceValue += it.price * it.quantityForView
        }

        price?.text = resources.getString(R.string.hrn_float, priceValue)


        // The arrival date comes from the controller, not from this group, so every group shows
        // the same date.
        val arrivalDate = basketController.basketArrivalDate
        if (arrivalDate.isNullOrEmpty()) {
            UiUtils.hide(arrivalDateText)
            UiUtils.hide(arrivalDateLayout)
        } else {
            arrivalDateText?.text = arrivalDate
            UiUtils.show(arrivalDateText)
            UiUtils.show(arrivalDateLayout)
        }

        // The inner list is set non-scrolling and non-focusable and gets a fresh vertical
        // LinearLayoutManager on every bind.
        listBasket?.let {
            it.setHasFixedSize(false)
            it.isNestedScrollingEnabled = false
            it.isScrollContainer = false
            it.isFocusableInTouchMode = false
            it.isClickable = false
            it.isFocusable = false
            it.setLayoutManager(LinearLayoutManager(it.context))
        }


        // A new adapter is made on every bind with this group's campaignPosition. It is filled
        // from the group's items and kept in the adapter field.
        val adapter = NewBasketProductAdapter(MainApplication.get(context), basketController, wishlistController, campaignPosition, R.layout.new_basket_product_item)
        adapter.setActivity(activity)
        listBasket?.adapter = adapter
        adapter.replaceWith(basketList.items)
        this.adapter = adapter

    }
}
