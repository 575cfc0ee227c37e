/*
 * Builds the data for the referral screens as Flows of Result, running the work on dispatcher.io.
 * Most methods emit a loading state, call ReferralRepository, and then map the returned status to
 * a success or a failure emission. getReferralInfo is the central path. It pairs the referral
 * summary with the invited and completed contacts, then, on each emission of P2P templates with
 * phone numbers, merges those contacts into the template list by matching the last nine digits of
 * the phone. The merged list is split into a main-screen list (plain contacts, then invited ones)
 * and a history list (completed ones), which are written onto the ReferralInfo before it is
 * emitted.
 */
package com.bank.domain.usecase.referral

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.extensions.indexesOf
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.referral.ReferralInfo
import com.bank.domain.model.referral.ReferralSms
import com.bank.domain.repository.ReferralRepository
import com.bank.domain.repository.TemplatesRepository
import com.bank.domain.utils.PaymentItemMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

/**
 * Implements ReferralUseCase and keeps no mutable state of its own; every returned flow is cold,
 * so each collection repeats its repository calls.
 */
class GetReferralInfoUseCaseImpl(
    private val repository: ReferralRepository,
    val templatesRepository: TemplatesRepository,
    private val dispatcher: CoroutineDispatcher
) : ReferralUseCase {


    /**
     * countContacts goes only to repository.getReferralInfo and channelIssueCode only to
     * getReferralInfoContacts. The result is loading, followed by either one failure or one
     * success for each templates emission.
     */
    override fun getReferralInfo(
        countContacts: Int,
        channelIssueCode: String
    ): Flow<Result<ReferralInfo>> {
        return flow {
            emit(Result.loading(null))
            // Both repository calls run inside the flow block, the summary first and then the
            // contacts. Because each flowOf wraps a single value, combine yields exactly one pair.
            flowOf(repository.getReferralInfo(countContacts))
                .combine(flowOf(repository.getReferralInfoContacts(channelIssueCode))) { referralInfo, contacts ->
                    referralInfo to contacts
                }.collect { res ->
                    if (res.first.status == Result.Status.ERROR || res.second.status == Result.Status.ERROR) {
                        // An error on either side produces a single failure, and the summary's
                        // error takes precedence when both carry one.
                        val firstError = res.first.error
                        if (firstError != null) {
                            emit(Result.failure(firstError, null))
                        } else {
                            val secondError = res.second.error
                            if (secondError != null) {
                                emit(Result.failure(secondError, null))
                            }
                        }
                    } else {
                        // Only a pair where both sides are SUCCESS goes on to the merge; a LOADING
                        // status on either side emits nothing more after the initial loading.
                        if (res.first.status == Result.Status.SUCCESS && res.second.status == Result.Status.SUCCESS) {
                            // Each emission of templates reruns the whole merge, so the collector
                            // may receive several successes.
                            templatesRepository.getTemplatesWithPhoneNumberForP2p()
                                .collect { templates ->
                                    val templates = templates.toMutableList()
                                    // Without contact data this templates emission is skipped and
                                    // nothing is emitted for it.
                                    val contactsInfo = res.second.data ?: return@collect
                                    // contacts are matched by the last nine digits of the phone number
                                    contactsInfo.listCompleted.forEach { completed ->
                                        val clearScopeNumberText = completed.recipient
                                            .replace("[^\\d]".toRegex(), "")
                                            .takeLast(9)
                                        // Example: the recipient "+7 (912) 345-67-89" reduces to
                                        // "123456789", and a template phone "8 912 345 67 89"
                                        // reduces to the same string, so they match. A template
                                        // with a null phone never matches.
                                        val phoneInBase =
                                            templates.find { contact ->
                                                contact.phone?.replace("[^\\d]".toRegex(),"")
                                                    ?.takeLast(9) == clearScopeNumberText
                                            }
                                        if (phoneInBase != null) {
                                            // phoneInBase has a non-null phone and is the first
                                            // digit match, so this exact-phone lookup resolves to
                                            // that same template, which is then flagged as
                                            // completed.
                                            templates.find { contact ->
                                                contact.phone == phoneInBase.phone
                                            }?.apply {
                                                isReferralCompleted = true
                                                referralDateOpen = completed.dateOpen
                                            }
                                        } else {
                                            // An unmatched completed recipient becomes a new
                                            // contact whose id, name and phone all hold the raw
                                            // recipient string. Later recipients with the same
                                            // last nine digits then match it.
                                            templates.add(
                                                P2pItem.Contact(
                                                    id = completed.recipient,
                                                    null,
                                                    name = completed.recipient,
                                                    null,
                                                    phone = completed.recipient,
                                                    null,
                                                    null,
                                                    false,
                                                    contactAvatarColor = "",
                                                    isReferralCompleted = true,
                                                    referralDateOpen = completed.dateOpen,
                                                )
                                            )
                                        }
                                    }

                                    // Invited recipients are processed after completed ones, so a
                                    // number that appears in both lists ends up as one contact
                                    // with both flags set.
                                    contactsInfo.listInvited.forEach { invited ->
                                        val clearScopeNumberText = invited.recipient
                                            .replace("[^\\d]".toRegex(), "")
                                            .takeLast(9)
                                        val phoneInBase =
                                            templates.find { contact ->
                                                contact.phone?.replace("[^\\d]".toRegex(),"")
                                                    ?.takeLast(9) == clearScopeNumberText
                                            }
                                        if (phoneInBase != null) {
                                            templates.find { contact ->
                                                contact.phone == phoneInBase.phone
                                            }?.apply {
                                                isReferralInvited = true
                                            }
                                        } else {
                                            // Unlike the completed branch, no open date is set on
                                            // a newly added invited contact.
                                            templates.add(
                                                P2pItem.Contact(
                                                    id = invited.recipient,
                                                    null,
                                                    name = invited.recipient,
                                                    null,
                                                    phone = invited.recipient,
                                                    null,
                                                    null,
                                                    false,
                                                    contactAvatarColor = "",
                                                    isReferralInvited = true,
                                                )
                                            )
                                        }
                                    }

                                    val listForScreen = mutableListOf<P2pItem>()
                                    // Plain contacts are the templates carrying neither referral
                                    // flag. The null first argument and true third argument are
                                    // passed to PaymentItemMapper.prepareDataForP2p as given.
                                    val listForScreenFirst = PaymentItemMapper.prepareDataForP2p(
                                        null,
                                        templates.filter {
                                            !it.isReferralInvited && !it.isReferralCompleted
                                        },
                                        true
                                    )
                                        .map {
                                            if (it is P2pItem.Contact) {
                                                // The range returned by indexesOf is stored as a
                                                // first-to-last pair, or as null when indexesOf
                                                // returns null.
                                                it.titleMarkerRange =
                                                    it.name.indexesOf("", true)?.let { range ->
                                                        range.first to range.last
                                                    }
                                                it.subtitleMarkerRange =
                                                    it.phone.indexesOf("", true)?.let { range ->
                                                        range.first to range.last
                                                    }
                                            }
                                            it
                                        }
                                    val listForHistorySecond = PaymentItemMapper.prepareDataForP2p(
                                        null,
                                        templates.filter {
                                            // This filter also keeps invited contacts that are
                                            // completed, so such a contact appears both on the
                                            // main list and in the history list.
                                            it.isReferralInvited
                                        },
                                        true
                                    )
                                        .map {
                                            if (it is P2pItem.Contact) {
                                                it.titleMarkerRange =
                                                    it.name.indexesOf("", true)?.let { range ->
                                                        range.first to range.last
                                                    }
                                                it.subtitleMarkerRange =
                                                    it.phone.indexesOf("", true)?.let { range ->
                                                        range.first to range.last
                                                    }
                                            }
                                            it
                                        }
                                    val listForHistoryThird = PaymentItemMapper.prepareDataForP2p(
                                        null,
                                        templates.filter {
                                            it.isReferralCompleted
                                        },
                                        true
                                    )
                                        .map {
                                            if (it is P2pItem.Contact) {
                                                it.titleMarkerRange =
                                                    it.name.indexesOf("", true)?.let { range ->
                                                        range.first to range.last
                                                    }
                                                it.subtitleMarkerRange =
                                                    it.phone.indexesOf("", true)?.let { range ->
                                                        range.first to range.last
                                                    }
                                            }
                                            it
                                        }
                                    // The main list places plain contacts first, followed by
                                    // invited ones.
                                    listForScreen.addAll(listForScreenFirst)
                                    listForScreen.addAll(listForHistorySecond)
                                    // The repository's ReferralInfo object is mutated and then
                                    // emitted. If its data is null, these assignments are skipped
                                    // and no success is emitted.
                                    res.first.data?.contactsForMainScreen = listForScreen
                                    res.first.data?.contactsForHistoryScreen = listForHistoryThird
                                    res.first.data?.let {
                                        emit(Result.success(it))
                                    }
                                }
                        }
                    }
                }
        }.flowOn(dispatcher.io)
    }

    /**
     * Emits loading, then success with the details or failure with the error; any other status
     * leaves loading as the only emission. A SUCCESS result must carry data and an ERROR result an
     * error, otherwise the !! throws inside the flow.
     */
    override fun getReferralInfoDetails(ref: String): Flow<Result<CashbackInfoScreen>> {
        return flow {
            emit(Result.loading())
            repository.getReferralInfoDetails(
                ref
            ).let { check ->
                if (check.status == Result.Status.SUCCESS) {
                    emit(Result.success(check.data!!))
                }
                if (check.status == Result.Status.ERROR) {
                    emit(Result.failure(check.error!!, null))
                }
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Follows the same loading, success or failure mapping as getReferralInfoDetails, with the
     * same requirement that data or error be present for its status.
     */
    override fun getReferralSms(ref: String): Flow<Result<ReferralSms>> {
        return flow {
            emit(Result.loading())
            repository.getReferralSms(
                ref
            ).let { check ->
                if (check.status == Result.Status.SUCCESS) {
                    emit(Result.success(check.data!!))
                }
                if (check.status == Result.Status.ERROR) {
                    emit(Result.failure(check.error!!, null))
                }
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * No loading is emitted up front; a loading emission appears only if the repository itself
     * returns LOADING. Success still requires non-null data and failure a non-null error.
     */
    override fun setCustomerInvites(contacts: List<P2pItem.Contact>): Flow<Result<Unit>> {
        return flow {

            repository.setCustomerInvites(
                contacts
            ).also { checkResult ->
                if (checkResult.status == Result.Status.LOADING) {
                    emit(Result.loading(null))
                }
                if (checkResult.status == Result.Status.SUCCESS) {
                    emit(Result.success(checkResult.data!!))
                }
                if (checkResult.status == Result.Status.ERROR) {
                    emit(Result.failure(checkResult.error!!, null))
                }
            }
        }.flowOn(dispatcher.io)
    }
}
