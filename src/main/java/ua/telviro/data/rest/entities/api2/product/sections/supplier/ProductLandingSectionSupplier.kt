/*
 * Models the supplier section of a product landing page; Gson fills it from hyphenated JSON keys,
 * and every field is nullable, so any key may be missing.
 */
package ua.telviro.data.rest.entities.api2.product.sections.supplier

import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.LandingBaseSection

data class ProductLandingSectionSupplier(
	@SerializedName("supplier-title") val title: String?,
	@SerializedName("supplier-logo-url") val logoUrl: String?,
	@SerializedName("supplier-description") val description: String?,
	@SerializedName("supplier-show-star?") val isShowStar: Boolean?,
	@SerializedName("supplier-landing-url") val url: String?,
) : LandingBaseSection()
