/*
 * Loads product pages through RestApi using query maps from the FilterController and keeps every
 * product id seen so far. Each page from getProductList passes through InterceptNextObservable,
 * which appends its ids to mProductUUIDs and stores its cursor, and that cursor goes into the next
 * list request. The filters request always uses a null cursor, and reset clears both ids and
 * cursor so paging restarts from the first page.
 */
package ua.telviro.ui.products.filter.controller

import rx.Observable
import rx.functions.Func1
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.ProductList
import ua.telviro.data.rest.entities.api2.QueryMapMultiKey

open class ProductListLoader(val mFilterController: FilterController, private val mRestApi: RestApi) : ProductLoader() {
    @Volatile private var mProductUUIDs: List<String> = ArrayList()
    @Volatile var mCursor: String? = null


    override fun createRequestQueryMapForFilters(): Map<QueryMapMultiKey, String> {
        return mFilterController.createRequestQueryMap(null)
    }

    override fun createRequestQueryMapForList(): Map<QueryMapMultiKey, String> {
        return mFilterController.createRequestQueryMap(mCursor)
    }

    override fun getProductList(): Observable<ProductList> {
        return mRestApi.getProducts(createRequestQueryMapForList())
                .map(InterceptNextObservable())
    }

    /**
     * Returns the ids after fromProductUuid, excluding it, up to and including toProductUuid. A
     * null from starts at the first id, a missing to runs to the end, and a from that is not in
     * the list gives an empty result; with ids a, b, c, d, from b to d gives c, d.
     */
    override fun getProductsRange(fromProductUuid: String?, toProductUuid: String?): List<String> {
        val tmp = ArrayList<String>()
        var in_range = fromProductUuid == null
        for (s in mProductUUIDs) {
            if (s == null) continue
            if (!in_range) {
                if (s == fromProductUuid) {
                    in_range = true
                }
                continue
            }

            tmp.add(s)

            if (s == toProductUuid) break
        }
        return tmp
    }

    override fun reset() {
        mProductUUIDs = ArrayList()
        mCursor = null
    }

    inner class InterceptNextObservable : Func1<ProductList, ProductList> {
        override fun call(newProductList: ProductList?): ProductList? {
            if (newProductList != null) {
                synchronized(mFilterController) {
                    // Builds a new list and swaps the volatile reference instead of adding in
                    // place, so getProductsRange iterating the old list never sees it change. The
                    // lock on mFilterController keeps two pages arriving at once from each copying
                    // the same old list and losing one page's ids.
                    val tmp = if (mProductUUIDs.isEmpty()) ArrayList<String>() else ArrayList(mProductUUIDs)
                    val productIds = newProductList.product_ids
                    // A page with null product_ids adds nothing but still replaces the cursor.
                    tmp.addAll(productIds ?: emptyList<String>())
                    mProductUUIDs = tmp
                    mCursor = newProductList.cursor
                }
            }
            return newProductList
        }
    }
}
