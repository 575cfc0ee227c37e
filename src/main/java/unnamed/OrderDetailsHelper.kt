package unnamed

import android.content.Context
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.navigation.Navigation
import ua.telviro.utils.AnalyticsUtils

/**
 * Actions of the order details screen's product rows.
 */
object OrderDetailsHelper {

    /**
     * Opens the ordered product (not for a global order, and only when the item has its product
     * info), with the order as the source, and reports the click with the row position.
     */
    @JvmStatic
    fun openProductItem(context: Context, orderId: String?, orderHistoryBasketItem: OrderHistoryBasketItem, position: Int, isGlobal: Boolean) {
        if (isGlobal) return
        val productInfo = orderHistoryBasketItem.mProductInfo
        if (productInfo != null) {
            val source = Source(Source.SourceList.ORDER, Source.SourcePlace.PRODUCT, orderId, 0, null)
            Navigation.showProduct(context, productInfo.uuid, 0, context.getString(R.string.order), source)
        }
        AnalyticsUtils.getHelper().pushOrderProductListItemClick(context, orderId, orderHistoryBasketItem, position)
    }
}
