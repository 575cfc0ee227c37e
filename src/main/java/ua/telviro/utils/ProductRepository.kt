package ua.telviro.utils

import ua.telviro.data.rest.entities.api2.ProductInfo

/**
 * In-memory store of the products the user is about to buy, keyed by product id, so analytics
 * can read a product's sizes and prices by its id when it is added to the basket.
 */
class ProductRepository private constructor() {

    private val products = HashMap<String, ProductInfo>()

    @Synchronized
    fun putProduct(product: ProductInfo?) {
        val id = product?.getId() ?: return
        products[id] = product
    }

    /**
     * Returns the stored product with the given id, or null when none is stored. With
     * [copy] true a clone is returned, so the caller may change it without touching the stored one.
     */
    @Synchronized
    fun getProduct(id: String?, copy: Boolean): ProductInfo? {
        val product = products[id ?: return null] ?: return null
        return if (copy) product.clone() else product
    }

    companion object {
        private val instance = ProductRepository()

        @JvmStatic
        fun getInstance(): ProductRepository = instance
    }
}
