/*
 * Brand landing section where every field is nullable, and Gson fills isUkrBrand from the JSON key
 * "uk-brand?".
 */
package ua.telviro.data.rest.entities.api2.product.sections.brand

import com.google.gson.annotations.SerializedName

import ua.telviro.data.rest.entities.api2.LandingBaseSection

data class ProductLandingSectionBrand(val name: String?, val subscriptions: Int?, val logo: String?, val description: String?, @SerializedName("uk-brand?") val isUkrBrand: Boolean?, val url: String?) : LandingBaseSection()
