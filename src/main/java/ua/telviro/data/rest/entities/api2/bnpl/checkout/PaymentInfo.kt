/*
 * One label-value row; only tooltipText, read from tooltip-text, may be null.
 */
package ua.telviro.data.rest.entities.api2.bnpl.checkout

import com.google.gson.annotations.SerializedName

data class PaymentInfo(
	@SerializedName("label")
	val label: String,
	@SerializedName("value")
	val value: String,
	@SerializedName("tooltip-text")
	val tooltipText: String?
)
