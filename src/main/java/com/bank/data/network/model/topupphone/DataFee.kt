/*
 * Fee payload whose feeTextLocal TopUpPhoneFeeResponse maps to a string.
 */
package com.bank.data.network.model.topupphone

data class DataFee(
    val value: String?,
    val feeTextLocal: String?
)
