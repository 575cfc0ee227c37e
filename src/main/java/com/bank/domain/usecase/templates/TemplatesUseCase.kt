/*
 * Declares the template operations: repeat lookup by operation id, load, edit, add and delete.
 * Each returns a Flow of Result.
 */
package com.bank.domain.usecase.templates

import com.bank.domain.model.Result
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateForPaymentRepeat
import kotlinx.coroutines.flow.Flow

interface TemplatesUseCase {
    /**
     * The found template may be null.
     */
    fun getTemplateByPaymentRepeat(operId: Int): Flow<Result<TemplateForPaymentRepeat?>>

    fun loadTemplates(): Flow<Result<List<Template>>>

    fun editTemplate(editedTemplate: Template): Flow<Result<Unit>>

    fun addTemplate(newTemplate: Template): Flow<Result<Unit>>

    fun deleteTemplate(templateId: String): Flow<Result<Unit>>
}
