/*
 * Pairs a product list with a wishlist into one CatalogData, as an RxJava Func2 combiner suited to
 * merging two streams.
 */
package ua.telviro.ui.products.similar

import rx.functions.Func2
import ua.telviro.data.rest.entities.api2.ProductInfoList
import ua.telviro.data.rest.entities.api2.Wishlist
import ua.telviro.ui.wishlist.products.CatalogData

class SimilarProductDetailsObserver : Func2<ProductInfoList, Wishlist, CatalogData> {

	override fun call(t1: ProductInfoList, t2: Wishlist): CatalogData {
		return CatalogData(
			productInfoList = t1,
			wishlist = t2
		)
	}
}
