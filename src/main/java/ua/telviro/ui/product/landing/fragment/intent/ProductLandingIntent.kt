/*
 * The landing screen's single intent: fetch landing data, with every parameter nullable.
 */
package ua.telviro.ui.product.landing.fragment.intent

sealed class ProductLandingIntent {
    data class FetchProductLanding(val productId: String?, val campaign: Int?, var cache_segment: String?) : ProductLandingIntent()
}
