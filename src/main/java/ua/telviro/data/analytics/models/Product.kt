/*
 * Defines the product record sent with analytics events, plus companion factories that build it
 * from several source types. The sources are an analytics data collection, return requests,
 * ProductInfo and ProductAnalytics. Each factory returns a new list, which is empty when its
 * source is null or yields nothing. Missing ProductInfo ids become 0. getProductStock separately
 * sums the available quantity across a product's SKUs.
 */
package ua.telviro.data.analytics.models

import ua.telviro.data.analytics.AnalyticsData
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.order.return_order.create.request.ProductReturn
import ua.telviro.data.rest.entities.api2.product.landing.ProductAnalytics

data class Product(
    val id: Int,
    val pp_id: Int?,
    val color_id: Int?,
    val price: Float?,
    val campaign_id: Int?,
    val index: Int?,
    val quantity: Int? = null,
) {

    companion object {
        /**
         * Each non-null entry holding a CH_PRODUCT value yields one Product, and entries without
         * one are skipped. The stored index is CH_INDEX plus one, with a missing index counted as
         * 0. For example, CH_INDEX 4 gives 5 and null gives 1. The casts throw if the stored
         * values are of another type. Quantity is left null.
         */
        fun getProductsInfoFromCollection(analyticsDataCollection: Collection<AnalyticsData?>): List<Product> {
            val result = ArrayList<Product>()
            analyticsDataCollection.forEach { analyticsData ->
                analyticsData?.let {
                    val index = it.getValue("CH_INDEX") as Int?
                    val productInfo = it.getValue("CH_PRODUCT") as ProductInfo?
                    productInfo?.let { product ->
                        result.add(
                            Product(id = product.id?.toInt() ?: 0,
                            pp_id = product.pp_id,
                            color_id = product.color_id,
                            price = product.getCurrentPrice(),
                            campaign_id = product.getCampaignId(),
                            index = (index ?: 0) + 1)
                        )
                    }
                }
            }

            return result
        }

        /**
         * One Product per return item, using basketitem_id as the id. Index and campaign are
         * always null here.
         */
        fun getReturnProductsInfo(returnProductList: ArrayList<ProductReturn>?): List<Product> {
            val result = ArrayList<Product>()
            returnProductList?.forEach { item ->
                result.add(
                    Product(
                        id = item.basketitem_id,
                        pp_id = item.product_pp_id,
                        color_id = item.product_color_id,
                        quantity = item.quantity,
                        price = item.price,
                        index = null,
                        campaign_id = null,
                    )
                )
            }
            return result
        }

        /**
         * Price prefers size.new_price and falls back to getCurrentPrice() when the size or its
         * new price is null. At most one element is returned.
         */
        fun getProductsInfo(productInfo: ProductInfo?,
                            index: Int?,
                            size: ProductInfo.Size?,
                            quantity: Int? = null): List<Product> {

            val result = productInfo?.let {
                arrayListOf<Product>(
                    Product(
                        it.id?.toInt() ?: 0,
                        it.pp_id,
                        it.color_id,
                        size?.new_price ?: it.getCurrentPrice(),
                        it.getCampaignId(),
                        index,
                        quantity
                    )
                )
            } ?: arrayListOf<Product>()
            return result
        }

        /**
         * Same as the size-based overload, except the caller's price is used exactly as given,
         * even when null.
         */
        fun getProductsInfo(productInfo: ProductInfo?,
                            index: Int?,
                            price: Float?,
                            quantity: Int? = null): List<Product> {

            val result = productInfo?.let {
                arrayListOf<Product>(
                    Product(
                        it.id?.toInt() ?: 0,
                        it.pp_id,
                        it.color_id,
                        price,
                        it.getCampaignId(),
                        index,
                        quantity
                    )
                )
            } ?: arrayListOf<Product>()
            return result
        }

        /**
         * A null price becomes 0f and a null campaign becomes 0. The quantity slot is filled with
         * total_stock.
         */
        fun getProductsInfo(productInfo: ProductAnalytics?,
                            index: Int?): List<Product> {

            val result = productInfo?.let {
                arrayListOf<Product>(
                    Product(
                        it.id,
                        it.pp_id,
                        it.color_id,
                        it.price ?: 0f,
                        it.campaign_id ?: 0,
                        index,
                        it.total_stock
                    )
                )
            } ?: arrayListOf<Product>()
            return result
        }

        /**
         * Uses the caller's price and quantity instead of the record's own. A null campaign_id
         * still becomes 0.
         */
        fun getProductsInfo(productInfo: ProductAnalytics?,
                            index: Int?,
                            price: Float?,
                            quantity: Int? = null): List<Product> {

            val result = productInfo?.let {
                arrayListOf<Product>(
                    Product(
                        it.id,
                        it.pp_id,
                        it.color_id,
                        price,
                        it.campaign_id ?: 0,
                        index,
                        quantity
                    )
                )
            } ?: arrayListOf<Product>()
            return result
        }

        /**
         * Returns null only when productInfo is null. A product with null skus gives 0, so a
         * missing product is told apart from zero stock. For example, SKUs with 2 and 3 available
         * give 5.
         */
        fun getProductStock(productInfo: ProductInfo?): Int? {
            var productStock: Int? = null
            productInfo?.let { productInfo ->
                productStock = 0
                productInfo.skus?.forEach { sku ->
                    productStock = productStock?.plus(sku.getAvailableQuantity())
                }
            }

            return productStock
        }
    }
}
