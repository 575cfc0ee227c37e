/*
 * A mutable holder that pairs a product id with its Status and whether its sizes differ in price.
 */
package ua.telviro.ui.product.landing.sections.size.help

data class ProductStatus(
    var productId: String,
    var status: Status,
    var differentPrices: Boolean = false
) {

    override fun toString(): String {
        return "ProductStatus(productId=$productId, status=$status, differentPrices=$differentPrices)"
    }

}
