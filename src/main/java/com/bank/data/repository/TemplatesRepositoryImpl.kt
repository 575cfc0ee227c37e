/*
 * Implements the templates repository by pairing server template calls with a local contacts table
 * kept in step with the phone book. Template reads, saves and deletes go to NetworkApi inside
 * callApi with the error mapper, which returns a Result. Contact sync maps stored and phone-book
 * contacts to ContactRemote, lets compareContacts pick a Sync case, and passes each case to
 * updateLocalDatabase, which writes through ContactsDao and emits the permission flag. The other
 * methods read or patch the same table through the DAO and map rows to PaymentContact or
 * P2pItem.Contact.
 */
package com.bank.data.repository

import com.bank.data.contentprovider.ContentDataSource
import com.bank.data.database.dao.ContactsDao
import com.bank.data.database.enity.ContactEntity
import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.templates.ContactRemote
import com.bank.data.network.model.templates.GetTemplateByPaymentRepeatRequest
import com.bank.data.network.model.templates.SaveTemplateRequest
import com.bank.data.network.model.templates.TemplateIdBody
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateForPaymentRepeat
import com.bank.domain.model.templates.TemplateOperationType
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.topupphone.PaymentItem.PaymentContact
import com.bank.domain.model.topupphone.PhoneContact
import com.bank.domain.repository.TemplatesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class TemplatesRepositoryImpl(
    private val contentDataSource: ContentDataSource,
    internal val contactsDao: ContactsDao,
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper,
) : TemplatesRepository {

    /**
     * Stored contacts are read once, when this flow is collected, while the phone-book flow may
     * emit many times; combine pairs each new phone-book list with that one snapshot, so rows
     * written in an earlier round are not part of later comparisons.
     */
    override suspend fun syncTemplatesWithServer(isPermissionGranted: Boolean): Flow<Boolean> = flow {
        val dataBaseContactFlow = flow {
            emit(getAllContacts())
        }
        val phoneBookContactFlow = contentDataSource.getContacts(isPermissionGranted)
        combine(
            dataBaseContactFlow.map { contacts -> contacts.map { it.mapToNetworkModel() } },
            phoneBookContactFlow.map { contacts -> contacts.map { it.mapToNetworkModel() } },
        ) { dataBaseContact, phoneBookContact ->
            val sync = compareContacts(dataBaseContact, phoneBookContact)
            // After a Remove, the comparison runs again on the stored list minus the removed
            // entries. For stored [A, B, C] and phone book [B, C, D], the first pass gives Remove
            // [A] and the second Insert [D]. The second pass can only give Insert or Nothing,
            // because every remaining stored contact is in the phone book, and Nothing is dropped.
            if (sync is Sync.Remove) {
                listOf(sync, compareContacts(dataBaseContact - sync.list.toSet(), phoneBookContact))
                    .filterNot { it is Sync.Nothing }
            } else listOf(sync)
        }.collect { syncs ->
                // Every Sync result produces one emission of isPermissionGranted, after an insert
                // or before a removal; a Remove is followed by the Insert still needed.
                syncs.forEach { emitAll(updateLocalDatabase(it, isPermissionGranted)) }
            }
    }

    override suspend fun getTemplateByPaymentRepeat(operId: Int): Result<TemplateForPaymentRepeat> {
        return callApi(mapper) {
            networkApi.getTemplateByPaymentRepeat(GetTemplateByPaymentRepeatRequest(operId)).mapToDomainModel()
        }
    }

    override suspend fun getUserTemplates(): Result<List<Template>> {
        return callApi(mapper) {
            networkApi.getUserTemplates().mapToDomainModel()
        }
    }

    override suspend fun saveUserTemplate(
        id: String,
        operationType: TemplateOperationType,
        name: String,
        picture: String,
        params: TemplateParams
    ): Result<Unit> {
        return callApi(mapper) {
            networkApi.saveUserTemplate(
                SaveTemplateRequest(
                    id = id,
                    operationType = operationType.operationTypeString,
                    name = name,
                    picture = picture,
                    params = when (operationType) {
                        // For CDB_IBANK_UTILITIES the cast requires a UtilitiesParams and throws
                        // ClassCastException for any other params; every other type sends params
                        // unchanged.
                        TemplateOperationType.CDB_IBANK_UTILITIES -> {
                            (params as TemplateParams.UtilitiesParams).mapToApiModel()
                        }

                        else -> params
                    }
                )
            )
        }
    }

    override suspend fun deleteUserTemplate(id: String): Result<Unit> {
        return callApi(mapper) {
            networkApi.deleteUserTemplate(TemplateIdBody(id))
        }
    }

    /**
     * Emits loading, then sets isReferralRequestSend on the stored contact whose phone equals each
     * item's phone, then emits success. The table is read once before the loop. Items with no
     * stored match are skipped, only the first stored row with a given phone is updated, and when
     * the input repeats a phone the last item's flag is the one written.
     */
    override suspend fun updateContactDataBase(listP2pItem: List<P2pItem.Contact>) = flow<Result<Unit>> {
        emit(Result.loading())
        val contactsInDb = contactsDao.getAll()
        listP2pItem.forEach { p2pItem ->
            val contactsRoom = contactsInDb.find { p2pItem.phone == it.phone }
            contactsRoom?.let {
                it.isReferralRequestSend = p2pItem.isReferralChecked
                contactsDao.update(it)
            }
        }
        emit(Result.success(Unit))
    }

    /**
     * Returns a one-time snapshot of the table, unlike the Flow-returning reads below, which
     * re-emit when getAllFlow or getAllContactWithPhoneNumber emits.
     */
    override suspend fun getAllContacts(): List<PaymentContact> =
        contactsDao.getAll().map { it.mapToDomainModel() }

    override suspend fun getTemplatesWithPhoneNumber(): Flow<List<PaymentContact>> =
        contactsDao.getAllContactWithPhoneNumber()
            .map { contacts -> contacts.map { it.mapToDomainModel() } }

    override suspend fun getTemplatesWithPhoneNumberForP2p(): Flow<List<P2pItem.Contact>> =
        contactsDao.getAllContactWithPhoneNumber()
            .map { contacts -> contacts.map { it.mapToDomainModelForP2p() } }

    /**
     * Filters the full table rather than the phone-number subset, so a contact can match on its
     * name alone.
     */
    override suspend fun searchContactWithPhone(query: String): Flow<List<PaymentContact>> =
        contactsDao.getAllFlow()
            .map { contacts -> contacts.filter { it.matchesQuery(query) } }
            .map { contacts -> contacts.map { it.mapToDomainModel() } }

    override suspend fun searchContactWithPhoneForP2p(query: String): Flow<List<P2pItem.Contact>> =
        contactsDao.getAllFlow()
            .map { contacts -> contacts.filter { it.matchesQuery(query) } }
            .map { contacts -> contacts.map { it.mapToDomainModelForP2p() } }

    /**
     * Phone matching is a case-sensitive substring test, name matching ignores case, and a null
     * field never matches. Query "an" matches the name "Anna". An empty query matches every
     * contact with a non-null phone or name, since any string contains the empty string.
     */
    private fun ContactEntity.matchesQuery(query: String): Boolean =
        phone?.contains(query) == true || name?.contains(query, ignoreCase = true) == true

    /**
     * Applies [sync] to the local contacts database.
     * @param isPermissionGranted value emitted once the database has been handled.
     */
    internal suspend fun updateLocalDatabase(sync: Sync, isPermissionGranted: Boolean): Flow<Boolean> =
        flow {
            when (sync) {
                is Sync.Remove -> {
                    emit(isPermissionGranted)
                    // Only the stored contacts in the Remove list are deleted. The value is emitted
                    // before the deletion, so a collector sees it while the rows still exist.
                    contactsDao.deleteAll(contactsDao.getAll().filter { it.mapToNetworkModel() in sync.list })
                }

                is Sync.Insert -> {
                    // Rows are inserted before the emit, so a collector reacting to the value can
                    // already read them.
                    contactsDao.insert(sync.list.map { it.mapToRoomModel() })
                    emit(isPermissionGranted)
                }

                else -> emit(isPermissionGranted)
            }
        }

    // Stored contacts absent on the phone give a Remove first; otherwise phone contacts absent locally give an Insert.
    internal fun compareContacts(
        localContacts: List<ContactRemote>,
        phoneBookContacts: List<ContactRemote>
    ): Sync = when {
        // An empty phone book always gives Nothing, so no stored contact is removed: [A, B]
        // against [] gives Nothing.
        phoneBookContacts.isEmpty() -> Sync.Nothing
        localContacts.isEmpty() && phoneBookContacts.isEmpty() -> Sync.Nothing
        // With no stored contacts the whole phone book is inserted: [] against [A, B] gives Insert
        // [A, B].
        localContacts.isEmpty() && phoneBookContacts.isNotEmpty() -> Sync.Insert(phoneBookContacts)
        localContacts.minus(phoneBookContacts.toSet()).isNotEmpty() -> {
            // Only local contacts absent from the phone book are collected, by ContactRemote's
            // equality of id and name, so a change in another field alone does not count as a
            // different contact. For example, 5 local against 3 phone-book contacts yields the
            // local ones not found among those 3.
            val elementnotInPhoneBook = localContacts.toMutableList().minus(phoneBookContacts)
            Sync.Remove(elementnotInPhoneBook)
        }

        // Reached only when every stored contact is in the phone book, so this collects phone-book
        // entries with no equal stored entry: [A] against [A, B] gives Insert [B].
        phoneBookContacts.minus(localContacts.toSet()).isNotEmpty() -> {
            val elementNotInLocalBase = phoneBookContacts.toMutableList().minus(localContacts)
            Sync.Insert(elementNotInLocalBase)
        }

        else -> Sync.Nothing
    }

    /**
     * Copies each stored field one to one, carrying isClient into isBankCard. The result feeds the
     * membership test that picks rows to delete in updateLocalDatabase.
     */
    private fun ContactEntity.mapToNetworkModel() = ContactRemote(
        id = id,
        name = name,
        phone = phone,
        order = order,
        avatar = avatar,
        maskedPan = maskedPan,
        isBankCard = isClient,
        isReferralRequestSend = isReferralRequestSend
    )

    /**
     * Uses the same field mapping as for stored rows, so contacts from getAllContacts and rows
     * read in updateLocalDatabase produce matching ContactRemote values.
     */
    internal fun PaymentContact.mapToNetworkModel() = ContactRemote(
        id = id,
        name = name,
        phone = phone,
        order = order,
        avatar = avatar,
        maskedPan = maskedPan,
        isBankCard = isClient,
        isReferralRequestSend = isReferralRequestSend
    )

    /**
     * Phone-book entries have no order, masked PAN or client or referral state, so these defaults
     * are used. The comparison matches by id and name only, so they do not make a stored contact
     * differ from its phone-book copy.
     */
    internal fun PhoneContact.mapToNetworkModel() = ContactRemote(
        id = id,
        name = name,
        phone = phone,
        order = null,
        avatar = avatar,
        maskedPan = null,
        isBankCard = false,
        isReferralRequestSend = false
    )

    /**
     * Result of compareContacts, where list holds the ContactRemote entries to delete or insert.
     * Nothing carries an empty list, and updateLocalDatabase answers it with the emit alone.
     */
    sealed class Sync(open val list: List<ContactRemote>) {
        data class Remove(override val list: List<ContactRemote>) : Sync(list)
        data class Insert(override val list: List<ContactRemote>) : Sync(list)
        object Nothing : Sync(emptyList())
    }
}
