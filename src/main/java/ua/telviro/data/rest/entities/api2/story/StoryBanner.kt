/*
 * Describes the banner shown on a slide, where type tells whether it points to a product or a
 * custom target.
 */
package ua.telviro.data.rest.entities.api2.story

import com.google.gson.annotations.SerializedName

data class StoryBanner(
        val type: String,
        @SerializedName("target-url") var targetUrl: String,
        @SerializedName("product-id") val productId: String?,
        val title: String?,
        val description: String?,
        val image: String?) {

    /**
     * Expected values for the type field.
     */
    companion object {
        const val PRODUCT_TYPE = "product"
        const val CUSTOM_TYPE = "custom"
    }
}
