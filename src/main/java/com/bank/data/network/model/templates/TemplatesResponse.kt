package com.bank.data.network.model.templates

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.templates.Template

data class TemplatesResponse(
    val data: TemplateResponseData?,
    override val errors: List<ErrorApi>?
): BaseResponse(), DomainMapper<List<Template>> {

    /**
     * Missing data yields an empty list, so callers cannot tell it from zero templates without
     * checking errors.
     */
    override fun mapToDomainModel(): List<Template> {
        return data?.mapToDomainModel() ?: emptyList()
    }
}
