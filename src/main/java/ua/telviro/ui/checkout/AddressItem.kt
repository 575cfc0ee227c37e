/*
 * Shows one address row in checkout and fills it from an Address and the shared CheckoutState.
 * After inflation the row looks up its child views and gets its ContentController injected; each
 * call to bind then fills it. The selected id comes from the state's current address, or else its
 * default delivery. The delivery type matched by ds_subtype sets the title and either a price-hint
 * list or a supplier tariff text, while the address text, activation, hint and icon come from the
 * Address itself. Call bind only after onFinishInflate, because every view field is lateinit.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.CollectionUtils2
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.data.rest.entities.api2.CheckoutRequest
import ua.telviro.ui.checkout.try_black.delivery.BlackHintDeliveryAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKImageView

class AddressItem : LinearLayout {

    @Inject
    lateinit var contentController: ContentController

    /**
     * Assigned only in initViews, so reading any of these before onFinishInflate throws.
     */
    private lateinit var deliveryPriceRecyclerView: RecyclerView
    private lateinit var addressDeliveryTitle: TextView
    private lateinit var addressPriceText: TextView
    private lateinit var icon: MKImageView
    private lateinit var addressView: TextView
    private lateinit var nameView: TextView
    private lateinit var hintView: TextView
    private lateinit var descriptionContent: LinearLayout

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initViews() {
        deliveryPriceRecyclerView = findViewById(R.id.delivery_price_recycler_view)
        addressDeliveryTitle = findViewById(R.id.address_delivery_title)
        addressPriceText = findViewById(R.id.address_price_text)
        icon = findViewById(R.id.delivery_icon)
        addressView = findViewById(R.id.address)
        nameView = findViewById(R.id.name)
        hintView = findViewById(R.id.hint)
        descriptionContent = findViewById(R.id.address_description_content)
    }

    private fun bindAddressInfo(item: Address, selectedAddressId: Int, showHint: Boolean) {
        addressView.text = item.address_label
        nameView.text = item.personalInfo
        hintView.text = item.select_error_hint

        // A row is activated only when its id equals the id from getSelectedAddressId.
        val selected = item.id == selectedAddressId
        isActivated = selected
        // Only the description block is disabled for an unavailable address; the row itself keeps
        // its activated state.
        descriptionContent.isEnabled = item.isAvailable()

        // The hint shows when showHint is true or the row is selected. For example, with showHint
        // false, an address with id 5 and selected id 5 shows its hint, and with selected id 7 it
        // does not.
        UiUtils.setVisible(showHint || item.id == selectedAddressId, hintView)
    }

    private fun bindIcon(item: Address) {
        // Without ds_subtype the icon is cleared, since no URL is set.
        icon.isSaveInMemoryCash = true
        val dsSubtype = item.ds_subtype
        if (dsSubtype != null) {
            icon.setImageUrl(contentController.getDeliveryIconUrl(dsSubtype))
        } else {
            icon.setImageUrl(null)
            icon.setImageDrawable(null)
        }
    }

    /**
     * Prefers the current address over the checkout's default delivery and returns -1 when neither
     * is set, so then no row is activated unless an Address has id -1.
     */
    private fun getSelectedAddressId(checkoutState: CheckoutState): Int {
        return when {
            checkoutState.currentAddress != null -> checkoutState.currentAddress!!.id
            checkoutState.checkoutInfo?.defaultDelivery != null -> checkoutState.checkoutInfo!!.defaultDelivery!!.id
            else -> -1
        }
    }

    private fun bindDeliveryType(item: Address, checkoutState: CheckoutState) {
        // Rows whose ds_subtype has no matching delivery type clear the title, price text and
        // adapter from whatever address this view showed before, then return.
        val deliveryType = checkoutState.getCheckoutDeliveryType(item.ds_subtype)
        if (deliveryType == null) {
            addressDeliveryTitle.text = null
            UiUtils.hide(addressPriceText)
            deliveryPriceRecyclerView.adapter = null
            return
        }
        addressDeliveryTitle.text = deliveryType.label

        // Any non-empty select_error_hint suppresses all price output, so the row then shows only
        // the delivery title.
        if (item.select_error_hint.isNullOrEmpty()) {
            bindDeliveryPrice(deliveryType, checkoutState)
        } else {
            UiUtils.hide(addressPriceText)
            deliveryPriceRecyclerView.adapter = null
        }
    }

    private fun bindDeliveryPrice(deliveryType: CheckoutRequest.CheckoutDeliveryType, checkoutState: CheckoutState) {
        val checkoutDeliveryCostsHint = deliveryType.costsHint
        if (checkoutDeliveryCostsHint != null) {
            // A new layout manager is attached on every bind, replacing the one from a previous
            // bind.
            deliveryPriceRecyclerView.layoutManager = LinearLayoutManager(context)
            val checkoutDeliveryCostsHintList = CollectionUtils2.toList(checkoutDeliveryCostsHint) //transform to list
            deliveryPriceRecyclerView.adapter = BlackHintDeliveryAdapter(checkoutDeliveryCostsHintList)
            // The hint list and the price text are exclusive, so the text is hidden whenever the
            // list is shown.
            UiUtils.hide(addressPriceText)
        } else {
            deliveryPriceRecyclerView.adapter = null
            // Price text is shown only when supplier cost applies and every supplier is a market
            // v4 one; otherwise it is hidden.
            if (checkoutState.isSupplierDeliveryCost && checkoutState.hasAllMarketV4Suppliers()) {
                UiUtils.show(addressPriceText)
                // The rich description from the state takes priority, and the generic tariffs
                // string is the fallback.
                val richDeliveryDesc = checkoutState.richDeliveryDesc
                if (richDeliveryDesc != null) {
                    addressPriceText.text = richDeliveryDesc
                } else {
                    addressPriceText.setText(R.string.supplier_delivery_tariffs)
                }
            } else {
                UiUtils.hide(addressPriceText)
            }
        }
    }

    /**
     * Every branch below writes each view it touches, so a reused row keeps nothing from the
     * address it showed before.
     */
    fun bind(item: Address, checkoutState: CheckoutState, showHint: Boolean) {
        // show/highlight selected address item
        val selectedAddressId = getSelectedAddressId(checkoutState)

        // delivery type
        bindDeliveryType(item, checkoutState)

        // bind address info
        bindAddressInfo(item, selectedAddressId, showHint)

        // set icon
        bindIcon(item)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()

        // Injection runs after the views are found, and bindIcon needs contentController, so bind
        // must not run before inflation finishes.
        ViewScope.viewScope(context).inject(this)
    }
}
