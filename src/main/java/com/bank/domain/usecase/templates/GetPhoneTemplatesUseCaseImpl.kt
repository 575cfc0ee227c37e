/*
 * Builds lists for phone payments as cold flows that each emit a loading result first and run
 * upstream on the io dispatcher. getPhoneTemplates keeps only the user's mobile-refill templates
 * and copies the name and avatar of a matching stored contact onto each one. invoke builds an
 * own-contact entry from the profile, then either searches contacts by the query or lists phone
 * templates. It emits a new success for every list the repository flow sends.
 */
package com.bank.domain.usecase.templates

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.extensions.indexesOf
import com.bank.domain.model.Result
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.topupphone.PaymentItem
import com.bank.domain.model.topupphone.PaymentItem.PaymentContact
import com.bank.domain.repository.ProfileRepository
import com.bank.domain.repository.TemplatesRepository
import com.bank.domain.utils.PaymentItemMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class GetPhoneTemplatesUseCaseImpl(
    private val profileRepository: ProfileRepository,
    private val templatesRepository: TemplatesRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : GetPhoneTemplatesUseCase {

    override fun getPhoneTemplates(): Flow<Result<List<Template>>>  = flow {
        val phoneTemplates = mutableListOf<Template>()
        emit(Result.loading(null))
        // Contacts are read once and reused for every template matched below.
        val contacts = templatesRepository.getAllContacts()

        templatesRepository.getUserTemplates().let { result ->
            if (result.status == Result.Status.SUCCESS) {
                // onEach changes the template objects in place, so the emitted list holds the same
                // objects the repository returned. A match always sets contactName, but it
                // replaces picture only when the contact has an avatar.
                phoneTemplates += result.data!!.filter {
                    it.operationType == TemplateOperationType.CDB_IBANK_MOBILE_REFILL } .onEach { phoneTemplate ->
                    if (phoneTemplate.params is TemplateParams.MobileRefillParams) {
                        // A contact matches a template by the last 9 digits of the phone number
                        contacts.firstOrNull { contact ->
                            val templatePhone = (phoneTemplate.params as TemplateParams.MobileRefillParams).phoneNumber
                            // Non-digits are stripped from both numbers before their last nine
                            // digits are compared. For example, "+12 345 678 901" and "8
                            // 345-678-901" both reduce to "345678901" and match. firstOrNull keeps
                            // the first matching contact.
                            templatePhone.replace(Regex("[^\\d]"), "").takeLast(9).equals(
                                contact.phone.toString().replace(Regex("[^\\d]"), "").takeLast(9),
                                ignoreCase = false
                            )
                        }?.let { contact ->
                            contact.avatar?.let { phoneTemplate.picture = it }
                            (phoneTemplate.params as TemplateParams.MobileRefillParams).contactName = contact.name
                        }
                    }
                }
                // Success is emitted even when no template is a mobile refill, giving an empty
                // list.
                emit(Result.success(phoneTemplates))
            }

            // Any other status ends the flow after the loading result with nothing more emitted.
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(result.error!!, null))
            }
        }

    }.flowOn(coroutineDispatcher.io)

    /**
     * Each repository emission becomes its own success, so consumers may see several lists after
     * one loading result.
     */
    override fun invoke(searchQuery: String): Flow<Result<List<PaymentItem>>>  = flow {
        emit(Result.loading(null))

        // Add my own contact
        var myContact: PaymentContact? = null
        // With no profile, myContact stays null and reaches prepareData as null.
        profileRepository.getProfile()?.let { profile ->
            myContact = PaymentContact(
                id = "id",
                name = profile.displayedName,
                avatar = profile.displayedPhoto,
                phone = profile.contactData.phone,
                order = null,
                maskedPan = null,
                isClient = true,
                contactAvatarColor = "#55B741"
            )
        }
        if (searchQuery.isNotEmpty()) {
            // If search line is not empty, find contacts by query
            templatesRepository.searchContactWithPhone(searchQuery).collect { allContacts ->
                val searchResult = mutableListOf<PaymentItem>()
                val preparedData = PaymentItemMapper.prepareData(myContact, allContacts as List<PaymentContact>, true).map {
                    if (it is PaymentContact) {
                        // The range that indexesOf returns is copied into a Pair of start and
                        // inclusive end, for both name and phone. With no match, the marker is set
                        // to null.
                        it.titleMarkerRange = it.name.indexesOf(searchQuery, true)?.run {
                            Pair(start, endInclusive)
                        }
                        it.subtitleMarkerRange = it.phone.indexesOf(searchQuery, true)?.run {
                            Pair(start, endInclusive)
                        }
                    }
                    it
                }
                searchResult.addAll(preparedData)
                emit(Result.success(searchResult))
            }
        } else {
            // If search line is empty, find contacts by templates
            templatesRepository.getTemplatesWithPhoneNumber().collect { allTemplates ->
                val templates = mutableListOf<PaymentItem>()
                templates.addAll(
                    PaymentItemMapper.prepareData(myContact, allTemplates)
                )
                emit(Result.success(templates))
            }
        }
    }.flowOn(coroutineDispatcher.io)

}
