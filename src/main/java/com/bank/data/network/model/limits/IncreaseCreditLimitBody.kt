/*
 * Request payload for a credit-limit increase step; every field defaults to null, so callers set
 * only the fields they need.
 */
package com.bank.data.network.model.limits

data class IncreaseCreditLimitBody(
	val step: String? = null,
	val creditContractID: Int? = null,
	val orderId: String? = null,
	val plasticId: String? = null,
	val accountNum: String? = null,
	val currencyCode: String? = null,
	val creditLimit: Double? = null,
	val fields: List<FieldBody>? = null
)
