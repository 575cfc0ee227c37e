/*
 * Re-identification screen state with nullable order, deep link, request, flag and error data.
 */
package com.bank.domain.model.reidentification

data class LaunchDiya(
    val orderId: String?,
    val deepLink: String?,
    override val step: String?,
    val isVpo: Boolean?,
    val diyaRequestId: String?,
    val errorMessage: String?
) : ReIdentificationScreen()
