/*
 * Shows or hides a campaign arrival date for a product. Once the view is inflated from XML, it
 * adds its own child layout. When product info arrives, it either writes the date into the text
 * view and shows itself or hides itself. Because the text view is looked up from that child
 * layout, initProductInfo must run after onFinishInflate. Source and campaign updates are ignored.
 */
package ua.telviro.ui.product.pane

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import ua.telviro.R
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Properties
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.ui.product.InitProduct
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKTextView

@StabilityInferred(parameters = 0)
class ProductArrivalDatePane : LinearLayout, InitProduct {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initProductInfo(info: ProductInfo?, params: Boolean) {
        // Assumes info is non-null; a null value throws here.
        val campaignArrivalDate = info!!.campaignArrivalDate
        // A product with no properties map counts as non-virtual, and only the presence of the
        // virtual key matters, not its value.
        val isVirtual = info.properties?.containsKey(Properties.PropertyKeys.VIRTUAL.toString())
            ?: false

        // Дата прибытия показывается только для невиртуальных товаров с доставкой от поставщика
        if (!TextUtils.isEmpty(campaignArrivalDate) && info.isSupplierDeliveryCost() && !isVirtual) {
            UiUtils.show(this)
            // This view exists only after onFinishInflate has inflated the pane's layout.
            findViewById<MKTextView>(R.id.product_arrival_date_text).text = campaignArrivalDate
        } else {
            UiUtils.hide(this)
        }
    }

    override fun initSource(source: Source?) {}

    override fun initCampaign(
        campaign: Campaign?,
        pricePromoWithCurrency: String?,
        params: Boolean
    ) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Passing this as the root attaches the inflated views as children of this LinearLayout.
        View.inflate(context, R.layout.product_arrival_date_pane, this)
    }
}
