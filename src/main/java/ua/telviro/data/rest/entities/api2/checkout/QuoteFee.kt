/*
 * Holds a fee amount with its hint, label and type, which Gson maps from hyphenated keys such as
 * fee-amount.
 */
package ua.telviro.data.rest.entities.api2.checkout

import com.google.gson.annotations.SerializedName

data class QuoteFee (
	@SerializedName("fee-amount") val feeAmount: Float,
	@SerializedName("fee-hint") val feeHint : String,
	@SerializedName("fee-label") val feeLabel : String,
	@SerializedName("fee-type") val feeType : String
)
