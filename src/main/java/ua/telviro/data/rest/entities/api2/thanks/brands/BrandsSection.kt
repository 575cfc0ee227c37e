/*
 * Gson-mapped section of the payment-done landing that pairs an image, title and description with
 * a list of brand subscriptions read from the "brands-subs" key.
 */
package ua.telviro.data.rest.entities.api2.thanks.brands

import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.thanks.BasePaymentDoneLandingSection
import ua.telviro.data.wishlist.brands.BrandSub

data class BrandsSection(
    @SerializedName("image-url") val imageUrl: String?,
    @SerializedName("title-text") val titleText: String?,
    @SerializedName("descr-text") val descrText: String?,
    @SerializedName("brands-subs") val brandsSubs: ArrayList<BrandSub>?,
) : BasePaymentDoneLandingSection()
