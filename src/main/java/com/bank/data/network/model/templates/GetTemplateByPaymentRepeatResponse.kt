/*
 * Network response with optional template data and an errors list, mapped to the domain
 * TemplateForPaymentRepeat.
 */
package com.bank.data.network.model.templates

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.templates.TemplateForPaymentRepeat

data class GetTemplateByPaymentRepeatResponse(
    val data: TemplateForPaymentRepeatResponseData?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<TemplateForPaymentRepeat> {

    override fun mapToDomainModel(): TemplateForPaymentRepeat {
        // Null data yields a default TemplateForPaymentRepeat(), so the mapped result doesn't show
        // whether errors came back.
        return data?.mapToDomainModel() ?: TemplateForPaymentRepeat()
    }
}
