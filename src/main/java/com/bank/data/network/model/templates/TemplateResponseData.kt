package com.bank.data.network.model.templates

import com.bank.data.common.DomainMapper
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType

data class TemplateResponseData(
    val result: String?,
    val templates: List<TemplateData>?,
): DomainMapper<List<Template>>{

    override fun mapToDomainModel(): List<Template> {
        // A missing list maps to empty; a template of a type this app doesn't know is left out.
        return templates?.filter { data -> data.operationType == null || TemplateOperationType.values().any { it.name == data.operationType } }
            ?.map(TemplateData::mapToDomainModel) ?: emptyList()
    }
}
