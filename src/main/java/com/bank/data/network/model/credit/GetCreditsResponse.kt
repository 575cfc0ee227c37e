/*
 * Envelope for the credits list response; unlike the other responses here, it defines no domain
 * mapping.
 */
package com.bank.data.network.model.credit

import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi

data class GetCreditsResponse(
    override val errors: List<ErrorApi>?,
    val data: GetCreditResponseData?
) : BaseResponse()
