/*
 * Pairs optional black-view and try-view parts that Gson reads from hyphenated keys, and either
 * may be null.
 */
package ua.telviro.data.rest.entities.api2.checkout

import com.google.gson.annotations.SerializedName

data class TryBlack(
		@SerializedName("black-view")
		val blackView: BlackViewInfo?,
		@SerializedName("try-view")
		val tryViewInfo: TryViewInfo?)
