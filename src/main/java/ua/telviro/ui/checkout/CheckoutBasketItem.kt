/*
 * Renders one basket group on the checkout screen as a recycled item view, which bind() fills from
 * a BasketList and the shared CheckoutState. Child views are looked up once in onFinishInflate, so
 * bind() must run after inflation, because every binder writes to those lateinit fields. bind()
 * stores the group in basketList and then calls each private binder, which reads the group from
 * there. calculateDeliveryPrice combines the group's price table with the delivery method and
 * payment chosen in the state, and the depot tip dialog reads the stored group when tapped.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import ua.telviro.R
import ua.telviro.data.basket.BasketController
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.ui.checkout.fees.GroupFeesAdapter
import ua.telviro.ui.tools.MaterialDialogHelper
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.SupplierDeliveryPriceView

class CheckoutBasketItem : LinearLayout {

    /**
     * Group from the latest non-null bind(); the binders and the depot tip click handler read it,
     * and each returns early while it is null.
     */
    private var basketList: BasketList? = null

    private lateinit var nameView: TextView

    private lateinit var depotInfoLayout: View

    private lateinit var depotName: TextView

    private lateinit var groupPosition: TextView

    private lateinit var productCount: TextView

    private lateinit var priceView: TextView

    private lateinit var arrivalDateText: TextView

    private lateinit var arrivalDateLayout: View

    private lateinit var deliveryPriceText: TextView

    private lateinit var deliveryPriceLayout: View

    private lateinit var weightSumText: TextView

    private lateinit var weightSumLayout: View

    private lateinit var overWeightMessage: TextView

    private lateinit var listBasket: RecyclerView

    private lateinit var supplierInfoLayout: View

    private lateinit var supplierName: TextView

    private lateinit var supplierDeliveryPriceView: SupplierDeliveryPriceView

    private lateinit var groupFeeList: RecyclerView

    /**
     * A new product adapter is created on every bind.
     */
    private var adapter: CheckoutBasketProductAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun bindArrivalDate() {
        val basketList = basketList ?: return
        // Tries the group's delivery_date first; if that gives null or empty text, it falls back
        // to a date taken from the group's items, and the row is hidden when both are empty.
        var arrivalDate: CharSequence? = BasketController.getCheckoutArrivalDate(
            basketList.delivery_date,
            "dd MMM",
            " - ",
            "dd MMM yyyy"
        )
        if (arrivalDate.isNullOrEmpty()) {
            arrivalDate = BasketController.getBasketArrivalDate(basketList.items)
        }
        if (!TextUtils.isEmpty(arrivalDate)) {
            arrivalDateText.text = arrivalDate
            UiUtils.show(arrivalDateText)
            UiUtils.show(arrivalDateLayout)
        } else {
            UiUtils.hide(arrivalDateText)
            UiUtils.hide(arrivalDateLayout)
        }
    }

    private fun bindDeliveryPrice(checkoutState: CheckoutState) {
        val basketList = basketList ?: return
        val price = calculateDeliveryPrice(basketList, checkoutState)
        // Three cases: no price and no supplier slug hides every delivery view; a computed price
        // is shown through the hrn_float string; the last branch runs only when price is null and
        // supplierSlug is set, because calculateDeliveryPrice returns null whenever
        // isSupplierDeliveryCost() is true.
        if (price == null && basketList.supplierSlug == null) {
            UiUtils.hide(deliveryPriceText)
            UiUtils.hide(deliveryPriceLayout)
            UiUtils.hide(supplierDeliveryPriceView)
        } else if (price != null && !basketList.isSupplierDeliveryCost()) {
            deliveryPriceText.text = resources.getString(R.string.hrn_float, price)
            UiUtils.show(deliveryPriceText)
            UiUtils.show(deliveryPriceLayout)
            UiUtils.hide(supplierDeliveryPriceView)
        } else {
            bindSupplierDeliveryPrice(basketList)
        }
    }

    private fun bindDepotInfo() {
        val basketList = basketList ?: return
        depotName.text = basketList.depot_name
        // The depot row is shown only when depot_name is non-empty, and enabled only when a depot
        // tip exists to open.
        UiUtils.setVisible(depotName.text.isNotEmpty(), depotInfoLayout)
        depotInfoLayout.isEnabled = !basketList.depot_tip.isNullOrEmpty()
    }

    private fun bindGroupFees() {
        val basketList = basketList ?: return
        val groupFees = basketList.groupFees
        // Null or empty fees detach the adapter, so a recycled view shows no fees from an earlier
        // group; otherwise a fresh adapter is built on each bind.
        if (groupFees.isNullOrEmpty()) {
            groupFeeList.adapter = null
        } else {
            val adapter = GroupFeesAdapter(context)
            groupFeeList.layoutManager = LinearLayoutManager(context)
            groupFeeList.adapter = adapter
            adapter.replaceWith(groupFees)
        }
    }

    private fun bindGroupPosition(groupPositionValue: Int) {
        // Positions are zero-based, so position 0 is shown as 1.
        groupPosition.text =
            resources.getString(R.string.basket_group_order, groupPositionValue + 1)
        UiUtils.show(groupPosition)
    }

    private fun bindOverweightMessage() {
        val basketList = basketList ?: return
        if (basketList.overweightMessage.isNullOrEmpty()) {
            UiUtils.hide(overWeightMessage)
        } else {
            UiUtils.show(overWeightMessage)
            overWeightMessage.text = basketList.overweightMessage
        }
    }

    private fun bindPrice() {
        val basketList = basketList ?: return
        // Falls back to the sum of item prices when the group total is not set
        val priceValue =
            basketList.totalPriceValue
                ?: basketList.items?.sumOf { (it.price * it.quantityForView).toDouble() }?.toFloat()
                ?: 0.0f
        priceView.text = resources.getString(R.string.hrn_float, priceValue)
    }

    private fun bindProductCount() {
        val basketList = basketList ?: return
        val basketCount = BasketController.getProductCount(basketList.items)
        // The count both selects the plural form and fills the placeholder.
        productCount.text =
            resources.getQuantityString(R.plurals.plurals_product_count, basketCount, basketCount)
    }

    private fun bindProductList(groupPositionValue: Int) {
        val basketList = basketList ?: return
        // A new adapter that carries the group position replaces any earlier one; null items bind
        // an empty list.
        adapter = CheckoutBasketProductAdapter(context, groupPositionValue)
        listBasket.layoutManager = LinearLayoutManager(context)
        listBasket.adapter = adapter
        adapter?.replaceWith(basketList.items ?: listOf())
    }

    private fun bindSupplierDeliveryPrice(basketList: BasketList) {
        // Supplier rich delivery descriptions go to the dedicated view; without them, the generic
        // supplier_delivery_tariffs text is shown in the plain delivery row.
        val descriptions = basketList.mSupplier?.richDeliveryDesc
        if (descriptions != null) {
            UiUtils.hide(deliveryPriceLayout)
            UiUtils.show(supplierDeliveryPriceView)
            supplierDeliveryPriceView.setDeliveryInfo(descriptions)
        } else {
            deliveryPriceText.setText(R.string.supplier_delivery_tariffs)
            UiUtils.show(deliveryPriceText)
            UiUtils.show(deliveryPriceLayout)
            UiUtils.hide(supplierDeliveryPriceView)
        }
    }

    private fun bindSupplierInfo() {
        val basketList = basketList ?: return
        val info = basketList.mSupplier
        // The supplier row needs both isShowSupplierInfo() and a supplier object.
        if (basketList.isShowSupplierInfo() && info != null) {
            supplierName.text = info.name
            UiUtils.show(supplierInfoLayout)
            UiUtils.show(supplierName)
        } else {
            UiUtils.hide(supplierInfoLayout)
            UiUtils.hide(supplierName)
        }
    }


    private fun bindTitle() {
        val basketList = basketList ?: return
        // An empty name is skipped in favour of the first item's campaign name, then the market
        // string; an empty campaign name is not skipped.
        nameView.text =
            (basketList.name?.takeIf { it.isNotEmpty() })
                ?: basketList.items?.firstOrNull()?.mCampaignInfo?.mName
                ?: context.getString(R.string.market)
    }

    private fun bindWeight() {
        val basketList = basketList ?: return
        if (basketList.weight.isNullOrEmpty()) {
            UiUtils.hide(weightSumText)
            UiUtils.hide(weightSumLayout)
        } else {
            UiUtils.show(weightSumText)
            UiUtils.show(weightSumLayout)
            weightSumText.text = basketList.weight
        }
    }

    private fun calculateDeliveryPrice(groupData: BasketList, checkoutState: CheckoutState): Float? {
        val delivery = groupData.delivery
        // Supplier-priced groups never get a computed price, which is what sends bindDeliveryPrice
        // to its supplier branch.
        if (groupData.isSupplierDeliveryCost()) {
            return null
        }
        val deliveryMethod = checkoutState.delivery
        val payment = checkoutState.payment
        var deliveryValue: Map<Payment.PaymentMethod, Float>?
        if (delivery == null || deliveryMethod == null || deliveryMethod == "" || payment == null || payment == Payment.PaymentMethod.NOT_SET) {
            return null
        } else {
            deliveryValue = delivery[deliveryMethod]
        }
        var realDelivery: Float? = null
        // A group-level deliveryPrice overrides the table. Example: with table {"courier": {P:
        // 50}}, state delivery "courier" and payment P, the result is 50 when deliveryPrice is
        // null, or the override (say 0) when it is set; a missing method or payment key gives
        // null.
        if (groupData.deliveryPrice == null) {
            if (deliveryValue != null) {
                realDelivery = deliveryValue[payment]
            }
        } else {
            realDelivery = groupData.deliveryPrice
        }
        return realDelivery
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor initViews is skipped, leaving the lateinit fields unset.
        if (isInEditMode) {
            return
        }
        initViews()
    }

    private fun initViews() {
        nameView = findViewById(R.id.campaign_name)
        depotInfoLayout = findViewById(R.id.depot_info_layout)
        depotName = findViewById(R.id.depot_name)
        groupPosition = findViewById(R.id.basket_group_item_position)
        productCount = findViewById(R.id.products_count)
        priceView = findViewById(R.id.price)
        arrivalDateText = findViewById(R.id.bottom_arrival_date)
        arrivalDateLayout = findViewById(R.id.arrival_date_layout)
        deliveryPriceText = findViewById(R.id.delivery_price)
        deliveryPriceLayout = findViewById(R.id.delivery_price_label)
        weightSumText = findViewById(R.id.weight_sum)
        weightSumLayout = findViewById(R.id.checkout_item_order_weight_label)
        overWeightMessage = findViewById(R.id.overweight_message)
        listBasket = findViewById(R.id.list_basket)
        supplierInfoLayout = findViewById(R.id.supplier_info_layout)
        supplierName = findViewById(R.id.supplier_info_name)
        supplierDeliveryPriceView = findViewById(R.id.supplier_delivery_price_view)
        groupFeeList = findViewById(R.id.group_fee_list)
        // The listener sits on the depot_tip view itself, which is separate from depotInfoLayout,
        // whose enabled state bindDepotInfo sets.
        findViewById<View>(R.id.depot_tip).setOnClickListener {
            onOpenDepotTipClicked()
        }
    }

    private fun onOpenDepotTipClicked() {
        // Does nothing when no group is bound or its tip is null or empty; otherwise it opens a
        // dialog that its agree button dismisses.
        basketList?.depot_tip
            ?.takeIf { it.isNotEmpty() }
            ?.let { dialogDescription ->
                val builder = MaterialDialog.Builder(context)
                    .content(dialogDescription)
                    .autoDismiss(true)
                    .positiveText(R.string.dialog_agree)
                MaterialDialogHelper.buildCustomDialog(builder, R.style.MK_MD_Light, Gravity.CENTER, -2, -2, false, false)
                    .show()
            }
    }

    fun bind(groupData: BasketList?, groupPosition: Int, checkoutState: CheckoutState) {
        // A null group leaves the previously bound group and views untouched.
        groupData ?: return
        // Stored before the binders run, since each reads basketList and would otherwise see the
        // previous group or none.
        basketList = groupData

        bindTitle()
        bindDepotInfo()
        bindProductCount()
        bindGroupPosition(groupPosition)
        bindSupplierInfo()
        bindPrice()
        bindArrivalDate()
        bindDeliveryPrice(checkoutState)
        bindWeight()
        bindOverweightMessage()
        bindProductList(groupPosition)
        bindGroupFees()
    }

}
