/*
 * Wraps template repository calls in cold flows that first emit a loading result, then one success
 * or failure that mirrors the repository's status. The two read paths also fetch the contact list
 * and write a matching contact's avatar and name into phone-based template params in place before
 * emitting. Reads run on the injected io dispatcher. The save and delete flows have no flowOn, so
 * their repository calls run in the collector's context. A repository status other than SUCCESS or
 * ERROR ends a flow after the loading item alone.
 */
package com.bank.domain.usecase.templates

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateForPaymentRepeat
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.repository.TemplatesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TemplatesUseCaseImpl(
    private val templatesRepository: TemplatesRepository,
    private val dispatcher: CoroutineDispatcher,
) : TemplatesUseCase {

    override fun loadTemplates(): Flow<Result<List<Template>>> {
        return flow {
            emit(Result.loading())
            // список контаков для более умного нейминга на стадии загрузки
            val phoneList =
                templatesRepository.getAllContacts().map { SimpleContact(it.phone.toString(), it.name, it.avatar) }
            // associateBy keeps the last contact for a repeated phone string, so a duplicate
            // number resolves to whichever contact the repository listed later.
            val contactMapping = phoneList.associateBy { it.phone }
            val templatesLoad = templatesRepository.getUserTemplates()
            if (templatesLoad.status == Result.Status.SUCCESS) {
                // data!! throws if a successful result carries no list, which ends the flow with
                // an exception instead of a failure item.
                val templates = templatesLoad.data!!
                for (template in templates) {
                    if (template.params is TemplateParams.MobileRefillParams) {
                        val phoneNumber =
                            (template.params as TemplateParams.MobileRefillParams).phoneNumber.take(10)
                        // The first key in contact-list order that occurs in the number wins, even
                        // if a longer key would also match.
                        val nearest = contactMapping.keys.firstOrNull { key ->
                            phoneNumber.contains(key)
                        }?.let { selected ->
                            contactMapping[selected]
                        }
                        // picture is only overwritten when the contact has an avatar, while
                        // contactName is set for any match.
                        nearest?.avatar?.let { template.picture = it }
                        nearest?.let { (template.params as TemplateParams.MobileRefillParams).contactName = it.name }
                    } else if (template.params is TemplateParams.MobileP2PParams) {
                        val phoneNumber = (template.params as TemplateParams.MobileP2PParams).phoneNumber.take(10)
                        val nearest = contactMapping.keys.firstOrNull { key ->
                            phoneNumber.contains(key)
                        }?.let { selected ->
                            contactMapping[selected]
                        }
                        nearest?.avatar?.let { template.picture = it }
                        nearest?.let { (template.params as TemplateParams.MobileP2PParams).contactName = it.name }
                    }
                }
                // The emitted list holds the same Template objects that were mutated above.
                emit(Result.success(templates))
            }
            if (templatesLoad.status == Result.Status.ERROR) {
                emit(Result.failure(templatesLoad.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    override fun getTemplateByPaymentRepeat(operId: Int): Flow<Result<TemplateForPaymentRepeat>> {
        return flow {
            emit(Result.loading())
            // список контаков для более умного нейминга на стадии загрузки
            val contacts = templatesRepository.getAllContacts()

            val paymentLoad = templatesRepository.getTemplateByPaymentRepeat(operId)
            if (paymentLoad.status == Result.Status.SUCCESS) {
                val paymentTemplate = paymentLoad.data!!
                // Only mobile refill templates are enriched on this path; P2P params pass through
                // untouched.
                if (paymentTemplate.params is TemplateParams.MobileRefillParams) {
                    // сравниваются только цифры номеров
                    val nearest = contacts.firstOrNull { contact ->
                        val phoneNumber = (paymentTemplate.params as TemplateParams.MobileRefillParams).phoneNumber
                        // Both sides are reduced to digits and their last 9 (the number without 0 or
                        // 380) compared, so formatting such as "+", spaces or dashes does not block a
                        // match; unlike loadTemplates, this path strips non-digits.
                        val contactDigits = contact.phone.toString().replace(Regex("[^\\d]"), "").takeLast(9)
                        // For example, "+38 (050) 123-45-67" and "0501234567" both reduce to
                        // "501234567" and match. The emptiness check stops a contact whose phone
                        // has no digits from matching a template number that also has none.
                        contactDigits.isNotEmpty() &&
                            phoneNumber.replace(Regex("[^\\d]"), "").takeLast(9) == contactDigits
                    }
                    nearest?.avatar?.let { paymentTemplate.picture = it }
                    nearest?.let { (paymentTemplate.params as TemplateParams.MobileRefillParams).contactName = it.name }
                }
                emit(Result.success(paymentTemplate))
            }

            if (paymentLoad.status == Result.Status.ERROR) {
                emit(Result.failure(paymentLoad.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    override fun addTemplate(newTemplate: Template): Flow<Result<Unit>> {
        return flow {
            emit(Result.loading())
            // addTemplate and editTemplate pass the same five fields to saveUserTemplate, so this
            // use case does nothing itself to tell a new template from an edited one.
            val saveTemplateRequest = templatesRepository.saveUserTemplate(
                newTemplate.id,
                newTemplate.operationType,
                newTemplate.name,
                newTemplate.picture,
                newTemplate.params
            )
            if (saveTemplateRequest.status == Result.Status.SUCCESS) {
                // data!! expects the repository to return Unit on success; a null would throw
                // inside the flow.
                emit(Result.success(saveTemplateRequest.data!!))
            }

            if (saveTemplateRequest.status == Result.Status.ERROR) {
                emit(Result.failure(saveTemplateRequest.error!!, null))
            }
        }
    }

    override fun editTemplate(editedTemplate: Template): Flow<Result<Unit>> {
        return flow {
            emit(Result.loading())
            val saveTemplateRequest = templatesRepository.saveUserTemplate(
                editedTemplate.id,
                editedTemplate.operationType,
                editedTemplate.name,
                editedTemplate.picture,
                editedTemplate.params
            )
            if (saveTemplateRequest.status == Result.Status.SUCCESS) {
                emit(Result.success(saveTemplateRequest.data!!))
            }

            if (saveTemplateRequest.status == Result.Status.ERROR) {
                emit(Result.failure(saveTemplateRequest.error!!, null))
            }
        }
    }

    override fun deleteTemplate(templateId: String): Flow<Result<Unit>> {
        return flow {
            emit(Result.loading())
            // The id is passed unchanged, and the result follows the same loading-then-status
            // pattern as the save flows.
            val deleteTemplateRequest = templatesRepository.deleteUserTemplate(templateId)
            if (deleteTemplateRequest.status == Result.Status.SUCCESS) {
                emit(Result.success(deleteTemplateRequest.data!!))
            }

            if (deleteTemplateRequest.status == Result.Status.ERROR) {
                emit(Result.failure(deleteTemplateRequest.error!!, null))
            }
        }
    }
}
