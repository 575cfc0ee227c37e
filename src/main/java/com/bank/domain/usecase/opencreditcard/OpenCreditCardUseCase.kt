/*
 * Declares the credit card opening steps: fetching the current step of an order, sending a CRS
 * answer, and reading a client id.
 */
package com.bank.domain.usecase.opencreditcard

import com.bank.domain.model.Result
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.limits.Field
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep
import kotlinx.coroutines.flow.Flow

interface OpenCreditCardUseCase {

    /**
     * Every argument but publicKey defaults to null, so callers may omit them; publicKey has no
     * default and must be given, even as null.
     */
    fun getActualStep(
        orderId: String? = null,
        step: String? = null,
        type: String? = null,
        productId: String? = null,
        productCode: String? = null,
        email: String? = null,
        deviceInfo: DeviceInfoDomain? = null,
        base64CertData: String? = null,
        fields: List<Field>? = null,
        publicKey: String?,
        partnerClientUid: String? = null
    ): Flow<Result<OpenCreditCardActualStep>>

    fun crsCheck(
        isCrsNoresUSAUA: Boolean,
    ): Flow<Result<Unit>>

    fun getNortazoClientId(): String?
}
