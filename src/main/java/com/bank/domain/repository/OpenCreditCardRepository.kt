/*
 * Declares a CRS check and a single getActualStep call that carries the inputs of every credit
 * card opening step.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.limits.Field
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep

interface OpenCreditCardRepository {
    suspend fun openCreditCardCrsCheck(isCrsNoresUSAUA: Boolean): Result<Unit>
    /**
     * Only publicKey has no default, so it must always be passed, even as null; any other argument
     * may be omitted.
     */
    suspend fun getActualStep(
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
        partnerClientUid: String? = null,
    ): Result<OpenCreditCardActualStep>
}
