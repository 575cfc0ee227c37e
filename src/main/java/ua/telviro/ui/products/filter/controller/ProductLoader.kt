package ua.telviro.ui.products.filter.controller

import rx.Observable
import ua.telviro.data.rest.entities.api2.ProductList
import ua.telviro.data.rest.entities.api2.QueryMapMultiKey

abstract class ProductLoader {

    /**
     * Returns query map for remote filters load, this method never returns null
     */
    abstract fun createRequestQueryMapForFilters(): Map<QueryMapMultiKey, String>

    abstract fun createRequestQueryMapForList(): Map<QueryMapMultiKey, String>

    /**
     * Each emission is one page; implementations may record its ids for range queries.
     */
    abstract fun getProductList(): Observable<ProductList>

    /**
     * Returns the ids after the first one up to and including the second, from pages loaded so
     * far.
     */
    abstract fun getProductsRange(fromProductUuid: String?, toProductUuid: String?): List<String>

    abstract fun reset()
}
