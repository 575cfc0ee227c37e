/*
 * Unwraps a payment-repeat response: the result string is ignored, and a missing template maps to
 * null rather than a default.
 */
package com.bank.data.network.model.templates

import com.bank.data.common.DomainMapper
import com.bank.domain.model.templates.TemplateForPaymentRepeat

data class TemplateForPaymentRepeatResponseData(
    val result: String?,
    val template: TemplateForPaymentRepeatData?,
): DomainMapper<TemplateForPaymentRepeat?> {

    override fun mapToDomainModel(): TemplateForPaymentRepeat? {
        return template?.mapToDomainModel()
    }
}
