package com.bank.data.network.model.templates

import com.bank.data.common.DomainMapper
import com.bank.domain.model.templates.Template

data class TemplateResponseData(
    val result: String?,
    val templates: List<TemplateData>?,
): DomainMapper<List<Template>>{

    override fun mapToDomainModel(): List<Template> {
        // A missing list maps to empty; one bad entry makes the whole mapping throw.
        return templates?.map(TemplateData::mapToDomainModel) ?: emptyList()
    }
}
