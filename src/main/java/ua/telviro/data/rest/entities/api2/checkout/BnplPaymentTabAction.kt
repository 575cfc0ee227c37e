/*
 * Maps two actions to the hyphenated strings that Gson reads and writes.
 */
package ua.telviro.data.rest.entities.api2.checkout

import com.google.gson.annotations.SerializedName

/**
 * Under Gson, a string that matches neither name deserializes to null.
 */
enum class BnplPaymentTabAction {
	@SerializedName("bnpl-payment-tab-action-getlimit")
	GET_LIMIT,
	@SerializedName("bnpl-payment-tab-action-gotoacc")
	GO_TO_ACC
}
