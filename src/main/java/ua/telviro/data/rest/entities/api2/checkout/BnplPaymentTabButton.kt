/*
 * Pairs an action with its button text, read by Gson under the keys action and text.
 */
package ua.telviro.data.rest.entities.api2.checkout

import com.google.gson.annotations.SerializedName

data class BnplPaymentTabButton(
	@SerializedName("action")
	val bnplPaymentTabAction: BnplPaymentTabAction,
	@SerializedName("text")
	val text: String
)
